// Stand-in for androidx.databinding.ViewDataBinding: the androidx databinding runtime is not served here.
package androidx.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/** Base of the hand-written data-binding classes: it holds the layout's root view. */
public abstract class ViewDataBinding implements ViewBinding {

    private final View mRoot;

    protected ViewDataBinding(View root) {
        mRoot = root;
    }

    @Override
    public View getRoot() {
        return mRoot;
    }
}
