/*
 * Start-up step that runs the RepositoryManager singleton's init on the main thread.
 */
package com.jalvivan.libbasecoreui.mvvm.task

import com.jalvivan.libbasecoreui.mvvm.launch.AppStartTask
import com.wellemex.libdatarepository.manager.RepositoryManager

class RepositoryTask : AppStartTask() {
    override fun run() {
        RepositoryManager.getInstance().init()
    }
}
