// Stand-in for androidx.databinding.DataBindingUtil: the androidx databinding runtime is not served here.
package androidx.databinding;

import android.view.View;

import java.lang.reflect.InvocationTargetException;

/**
 * Binds an inflated data-binding layout. Each such layout carries on its root an android:tag with
 * the fully qualified name of its binding class, whose static bind(View) is called.
 */
public class DataBindingUtil {

    private DataBindingUtil() {
    }

    /** Returns the binding for {@code root}, or null when the root has no binding class tag. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(View root) {
        Object tag = root.getTag();
        if (!(tag instanceof String)) {
            return null;
        }
        try {
            Class<?> bindingClass = Class.forName((String) tag);
            return (T) bindingClass.getMethod("bind", View.class).invoke(null, root);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("View tag is not a binding class: " + tag, e);
        }
    }
}
