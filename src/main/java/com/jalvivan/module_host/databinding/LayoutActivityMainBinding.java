// Hand-written in place of the binding that the Android build generates from layout_activity_main.xml.
package com.jalvivan.module_host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.jalvivan.module_host.R;

/**
 * Binding for the main translation screen. MainScreenTest drives it entirely through these fields:
 * etTransform holds the input, tvTranslation sends it, tvResult shows the answer, tvClean empties
 * both, the two language labels pick source and target by their text, and the three icons open the
 * photo, voice and settings screens.
 */
public final class LayoutActivityMainBinding implements ViewBinding {
  private final View root;
  public final EditText etTransform;
  public final ImageView ivCamera;
  public final ImageView ivMore;
  public final ImageView ivVoice;
  public final TextView tvClean;
  public final TextView tvLanguageA;
  public final TextView tvLanguageB;
  public final TextView tvResult;
  public final TextView tvTranslation;

  /**
   * Nothing is validated here; a view missing from the layout leaves its field null and fails only
   * on first use.
   */
  private LayoutActivityMainBinding(View root) {
    this.root = root;
    etTransform = root.findViewById(R.id.et_transform);
    ivCamera = root.findViewById(R.id.iv_camera);
    ivMore = root.findViewById(R.id.iv_more);
    ivVoice = root.findViewById(R.id.iv_voice);
    tvClean = root.findViewById(R.id.tv_clean);
    tvLanguageA = root.findViewById(R.id.tv_language_a);
    tvLanguageB = root.findViewById(R.id.tv_language_b);
    tvResult = root.findViewById(R.id.tv_result);
    tvTranslation = root.findViewById(R.id.tv_translation);
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static LayoutActivityMainBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.layout_activity_main, null, false));
  }

  public static LayoutActivityMainBinding bind(View root) {
    return new LayoutActivityMainBinding(root);
  }
}
