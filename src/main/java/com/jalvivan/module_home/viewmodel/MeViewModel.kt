package com.jalvivan.module_home.viewmodel

import com.jalvivan.libbasecoreui.mvvm.BaseViewModel

/**
 * The settings screen keeps its toggle in MMKV, so this adds nothing to BaseViewModel.
 */
class MeViewModel : BaseViewModel()
