/*
 * Empty plain ViewModel with no state, no Application and no requests.
 */
package com.obleno.zxzz.viewmodel;

import androidx.lifecycle.ViewModel;

public class SplashViewModel extends ViewModel {
}
