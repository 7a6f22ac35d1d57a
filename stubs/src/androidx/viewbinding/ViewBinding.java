// Stand-in for androidx.viewbinding.ViewBinding: the androidx viewbinding runtime is not served here.
package androidx.viewbinding;

import android.view.View;

/** A binding of a layout's views; getRoot() is the layout's root view. */
public interface ViewBinding {
    View getRoot();
}
