// Hand-written in place of the binding that the Android build generates from activity_result.xml.
package com.jalvivan.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.jalvivan.module_home.R;

/**
 * Binding for the result screen, which PhotoTest reads through tvContext to see the translated
 * text; only the back icon and that text view are kept.
 */
public final class ActivityResultBinding implements ViewBinding {
  private final View root;
  public final ImageView ivBack;
  public final TextView tvContext;

  private ActivityResultBinding(View root) {
    this.root = root;
    ivBack = root.findViewById(R.id.iv_back);
    tvContext = root.findViewById(R.id.tv_context);
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static ActivityResultBinding inflate(LayoutInflater inflater) {
    // Without a parent, the XML root's layout_ attributes are not turned into layout params, and
    // the caller must attach the view.
    return bind(inflater.inflate(R.layout.activity_result, null, false));
  }

  public static ActivityResultBinding bind(View root) {
    return new ActivityResultBinding(root);
  }
}
