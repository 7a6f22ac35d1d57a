package com.wellemex.libcore.mvvm.factory

import androidx.lifecycle.ViewModel
import kotlin.reflect.KClass

/** The ViewModel that a BaseMVVMActivity creates. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class CreateViewModel(val value: KClass<out ViewModel>)
