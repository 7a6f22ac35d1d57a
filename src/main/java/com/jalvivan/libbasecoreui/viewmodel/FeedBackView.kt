package com.jalvivan.libbasecoreui.viewmodel

interface FeedBackView {
    /** The feedback was accepted. */
    fun returnFeedback()
}
