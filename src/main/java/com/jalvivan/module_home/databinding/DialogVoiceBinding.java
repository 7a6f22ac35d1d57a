// Hand-written in place of the binding that the Android build generates from dialog_voice.xml.
package com.jalvivan.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;
import com.jalvivan.module_home.R;

/**
 * Binding for the voice dialog's close and complete icons; it extends ViewDataBinding like
 * ActivityMeBinding but declares no variable, so nothing here attaches listeners.
 */
public final class DialogVoiceBinding extends ViewDataBinding {
  public final ImageView ivClose;
  public final ImageView ivComplete;

  private DialogVoiceBinding(View root) {
    super(root);
    ivClose = root.findViewById(R.id.iv_close);
    ivComplete = root.findViewById(R.id.iv_complete);
  }

  public static DialogVoiceBinding inflate(LayoutInflater inflater) {
    // The dialog layout comes back detached, and the caller supplies its parent.
    return bind(inflater.inflate(R.layout.dialog_voice, null, false));
  }

  public static DialogVoiceBinding bind(View root) {
    return new DialogVoiceBinding(root);
  }
}
