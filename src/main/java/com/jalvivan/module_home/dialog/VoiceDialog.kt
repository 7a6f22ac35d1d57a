/*
 * A bottom sheet that inflates its layout through data binding, pins itself to the bottom at full
 * width, and drives a recorder handed in through setRecordManager. Showing the dialog starts
 * recording and dismissing it stops recording. The complete button stops recording and then calls
 * the listener set by setCallBack. The recorder and activity are held as soft references, so a
 * cleared reference makes those steps do nothing. setRecordManager has to be called before show,
 * or nothing starts.
 */
package com.jalvivan.module_home.dialog

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jalvivan.libbasecoreui.mvvm.extensions.onClick
import com.jalvivan.module_home.R
import com.jalvivan.module_home.databinding.DialogVoiceBinding
import com.maple.recorder.recording.Recorder
import java.lang.ref.SoftReference

class VoiceDialog(context: Activity) : BottomSheetDialog(context, R.style.bottomDialog) {

    /**
     * If bind returns null, the init block is skipped, so no content view or click handlers are
     * set.
     */
    private val binding: DialogVoiceBinding? = DataBindingUtil.bind(
        LayoutInflater.from(this.context).inflate(
            R.layout.dialog_voice, null, false
        )
    )
    private var mCallback: OnDialogItemClickListener? = null
    private var mRecorder: SoftReference<Recorder>? = null
    private var mContext: SoftReference<Activity>? = null

    init {
        // initDialog reads mContext, so it has to be set first
        mContext = SoftReference(context);
        binding?.apply {
            val root = binding.root
            initDialog(root)
            ivClose.onClick({
                this@VoiceDialog.dismiss()
            })

            // Complete does not dismiss the dialog here; it stays open unless something else
            // closes it.
            ivComplete.onClick({
                mRecorder?.get()?.stopRecording()
                mCallback?.complete()
            })

        }
    }

    override fun show() {
        super.show()
        ToastUtils.showShort("开始录制")
        mRecorder?.get()?.startRecording()

    }

    override fun dismiss() {
        super.dismiss()
        // The close button also routes here, so closing stops the recording too.
        mRecorder?.get()?.stopRecording();
    }

    fun setRecordManager(recorder: Recorder) {
        mRecorder = SoftReference(recorder)
    }

    fun setCallBack(callback: OnDialogItemClickListener) {
        this.mCallback = callback
    }

    private fun initDialog(root: View) {
        setContentView(root)
        // Window sizing only runs while the activity reference has not been cleared.
        mContext?.get()?.apply {
            val window = this@VoiceDialog.window
            window?.setGravity(Gravity.BOTTOM)
            val params = window?.attributes
            params?.height = WindowManager.LayoutParams.WRAP_CONTENT
            params?.width = WindowManager.LayoutParams.MATCH_PARENT
            // The attributes are assigned back so the window applies the new gravity and size.
            window?.attributes = params
        }
    }

    interface OnDialogItemClickListener {
        fun complete()
    }


}
