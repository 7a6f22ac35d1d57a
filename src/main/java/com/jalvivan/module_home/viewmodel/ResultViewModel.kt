/*
 * Declares a view model with nothing beyond what BaseViewModel provides.
 */
package com.jalvivan.module_home.viewmodel

import com.jalvivan.libbasecoreui.mvvm.BaseViewModel

class ResultViewModel : BaseViewModel() {



}
