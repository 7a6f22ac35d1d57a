// Hand-written in place of the binding that the Android build generates from activity_voice.xml.
package com.jalvivan.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.jalvivan.module_home.R;

/**
 * Binding for the voice screen: the root plus six children found by id, including the same two
 * language labels the main and photo layouts use, a size text and a context text.
 */
public final class ActivityVoiceBinding implements ViewBinding {
  private final View root;
  public final ImageView ivBack;
  public final ImageView ivVoice;
  public final TextView tvContext;
  public final TextView tvLanguageA;
  public final TextView tvLanguageB;
  public final TextView tvSize;

  private ActivityVoiceBinding(View root) {
    this.root = root;
    // getRoot() returns this same view, so the activity and every field refer to one view tree.
    ivBack = root.findViewById(R.id.iv_back);
    ivVoice = root.findViewById(R.id.iv_voice);
    tvContext = root.findViewById(R.id.tv_context);
    tvLanguageA = root.findViewById(R.id.tv_language_a);
    tvLanguageB = root.findViewById(R.id.tv_language_b);
    tvSize = root.findViewById(R.id.tv_size);
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static ActivityVoiceBinding inflate(LayoutInflater inflater) {
    // Each call inflates a new tree, while calling bind() twice on one root gives two bindings
    // over the same views.
    return bind(inflater.inflate(R.layout.activity_voice, null, false));
  }

  public static ActivityVoiceBinding bind(View root) {
    return new ActivityVoiceBinding(root);
  }
}
