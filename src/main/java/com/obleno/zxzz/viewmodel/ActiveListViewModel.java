/*
 * Empty ViewModel with no state or methods of its own.
 */
package com.obleno.zxzz.viewmodel;

import androidx.lifecycle.ViewModel;

public class ActiveListViewModel extends ViewModel {
}
