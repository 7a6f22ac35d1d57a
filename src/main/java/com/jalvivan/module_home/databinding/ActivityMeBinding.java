// Hand-written in place of the binding that the Android build generates from activity_me.xml.
package com.jalvivan.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;
import androidx.databinding.ViewDataBinding;
import com.jalvivan.module_home.R;
import com.jalvivan.module_home.activity.MeActivity;

/**
 * Keeps direct references to the settings layout's views, found once by id at bind time, plus the
 * MeActivity that the four text rows call back into.
 */
public final class ActivityMeBinding extends ViewDataBinding {
  public final ImageView ivBack;
  public final TextView llAbout;
  public final TextView llAgreement;
  public final TextView llFeedback;
  public final TextView llPrivate;
  public final ToggleButton toggleButton;
  private MeActivity mView;

  /**
   * findViewById returns null for an id the inflated layout lacks, so any of these fields can be
   * null.
   */
  private ActivityMeBinding(View root) {
    super(root);
    ivBack = root.findViewById(R.id.iv_back);
    llAbout = root.findViewById(R.id.ll_about);
    llAgreement = root.findViewById(R.id.ll_agreement);
    llFeedback = root.findViewById(R.id.ll_feedback);
    llPrivate = root.findViewById(R.id.ll_private);
    toggleButton = root.findViewById(R.id.toggle_button);
  }

  public static ActivityMeBinding inflate(LayoutInflater inflater) {
    // Inflated with no parent and not attached; the caller must make the root its content view.
    return bind(inflater.inflate(R.layout.activity_me, null, false));
  }

  public static ActivityMeBinding bind(View root) {
    return new ActivityMeBinding(root);
  }

  /** The layout's "view" variable: the clicks that the layout binds to it. */
  public void setView(MeActivity view) {
    mView = view;
    // Each listener captures the view argument rather than mView, and passing null strips all
    // four. The back icon and the toggle get no listener here.
    llFeedback.setOnClickListener(view == null ? null : v -> view.goFeedback());
    llAgreement.setOnClickListener(view == null ? null : v -> view.goAgreement());
    llPrivate.setOnClickListener(view == null ? null : v -> view.goPrivate());
    llAbout.setOnClickListener(view == null ? null : v -> view.goAbout());
  }

  public MeActivity getView() {
    return mView;
  }
}
