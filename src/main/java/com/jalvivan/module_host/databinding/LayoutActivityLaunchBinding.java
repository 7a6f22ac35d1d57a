// Hand-written in place of the binding that the Android build generates from layout_activity_launch.xml.
package com.jalvivan.module_host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.viewbinding.ViewBinding;
import com.jalvivan.module_host.R;

/**
 * Launch screen binding with no child views: only the inflated root is kept, and LaunchTest finds
 * the consent dialog through ShadowDialog rather than through this layout.
 */
public final class LayoutActivityLaunchBinding implements ViewBinding {
  private final View root;

  private LayoutActivityLaunchBinding(View root) {
    this.root = root;
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static LayoutActivityLaunchBinding inflate(LayoutInflater inflater) {
    // The root is returned detached; nothing here can fail beyond inflation itself.
    return bind(inflater.inflate(R.layout.layout_activity_launch, null, false));
  }

  public static LayoutActivityLaunchBinding bind(View root) {
    return new LayoutActivityLaunchBinding(root);
  }
}
