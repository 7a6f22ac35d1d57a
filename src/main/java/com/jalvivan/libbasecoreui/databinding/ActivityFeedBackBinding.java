// Hand-written in place of the binding that the Android build generates from activity_feed_back.xml.
package com.jalvivan.libbasecoreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.jalvivan.libbasecoreui.R;
import com.jalvivan.libbasecoreui.ui.FeedBackActivity;

/**
 * Holds the feedback screen's views, each found once by id in the inflated root, and wires the
 * submit and copy clicks to a FeedBackActivity.
 */
public final class ActivityFeedBackBinding extends ViewDataBinding {
  public final EditText etContact;
  public final EditText etInputContent;
  public final TextView tvCopyQq;
  public final TextView tvCopyWx;
  public final TextView tvQq;
  public final TextView tvSubmit;
  public final TextView tvWx;
  /**
   * Kept only so getView can return it; the click listeners capture the view directly.
   */
  private FeedBackActivity mView;

  /**
   * findViewById returns null for an id that is not in root, so with a different layout a field
   * can be null.
   */
  private ActivityFeedBackBinding(View root) {
    super(root);
    etContact = root.findViewById(R.id.et_contact);
    etInputContent = root.findViewById(R.id.et_input_content);
    tvCopyQq = root.findViewById(R.id.tv_copy_qq);
    tvCopyWx = root.findViewById(R.id.tv_copy_wx);
    tvQq = root.findViewById(R.id.tv_qq);
    tvSubmit = root.findViewById(R.id.tv_submit);
    tvWx = root.findViewById(R.id.tv_wx);
  }

  public static ActivityFeedBackBinding inflate(LayoutInflater inflater) {
    // Inflated with no parent and not attached, so the caller must set the root as its content
    // view.
    return bind(inflater.inflate(R.layout.activity_feed_back, null, false));
  }

  public static ActivityFeedBackBinding bind(View root) {
    return new ActivityFeedBackBinding(root);
  }

  /** The layout's "view" variable: the clicks that the layout binds to it. */
  public void setView(FeedBackActivity view) {
    mView = view;
    // A null view clears all three listeners. Otherwise each click calls the matching
    // FeedBackActivity method.
    tvSubmit.setOnClickListener(view == null ? null : v -> view.onSubmit());
    tvCopyQq.setOnClickListener(view == null ? null : v -> view.onCopyQQ());
    tvCopyWx.setOnClickListener(view == null ? null : v -> view.onCopyWx());
  }

  public FeedBackActivity getView() {
    return mView;
  }
}
