/*
 * ViewModel that sends feedback off the main thread and reports success back to its FeedBackView.
 */
package com.jalvivan.libbasecoreui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalvivan.libbasecoreui.mvvm.utils.LogUtils
import com.wellemex.libdatarepository.manager.RepositoryManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FeedBackModel(private val view: FeedBackView) : ViewModel() {

    /** Sends the feedback; the view hears of success, a failure is logged. */
    fun getFeedback(map: Map<String, Any>) {
        // The request runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            try {
                // The network call runs on IO. returnFeedback runs back on the main thread, only
                // after the call returns without throwing.
                withContext(Dispatchers.IO) {
                    val repository = RepositoryManager.getInstance().userRepository
                    repository.feedback(repository.getNetMap(map))
                }
                view.returnFeedback()
            } catch (e: Exception) {
                LogUtils.e("feedback failed: $e")
            }
        }
    }
}
