package com.obleno.zxzz.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * 类描述：默认空白的ViewModel
 */
public class EmptyViewModel extends ViewModel {


}
