package com.jalvivan.libbasecoreui.mvvm.throwable

/** A failed request, as the view models' error callbacks get it. */
class ResponseThrowable(cause: Throwable) : Exception(cause.message, cause)
