// Hand-written in place of the binding that the Android build generates from activity_photo.xml.
package com.jalvivan.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.jalvivan.module_home.R;

/**
 * View binding for the photo screen: the inflated root plus five children found once by id, with
 * no variables or listeners, so the activity sets every click itself.
 */
public final class ActivityPhotoBinding implements ViewBinding {
  private final View root;
  public final ImageView ivBack;
  public final ImageView ivPhoto;
  public final ImageView ivTranslation;
  public final TextView tvLanguageA;
  public final TextView tvLanguageB;

  private ActivityPhotoBinding(View root) {
    this.root = root;
    // Lookups don't check their result; an id missing from root leaves its field null until first
    // use fails.
    ivBack = root.findViewById(R.id.iv_back);
    ivPhoto = root.findViewById(R.id.iv_photo);
    ivTranslation = root.findViewById(R.id.iv_translation);
    tvLanguageA = root.findViewById(R.id.tv_language_a);
    tvLanguageB = root.findViewById(R.id.tv_language_b);
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static ActivityPhotoBinding inflate(LayoutInflater inflater) {
    // The null parent leaves the root unattached until the caller sets it as content.
    return bind(inflater.inflate(R.layout.activity_photo, null, false));
  }

  public static ActivityPhotoBinding bind(View root) {
    return new ActivityPhotoBinding(root);
  }
}
