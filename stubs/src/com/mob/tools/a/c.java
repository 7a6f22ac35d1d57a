// Stand-in for the Mob SDK's permission helper (the SDK is not served by the Maven registry here).
package com.mob.tools.a;

import android.content.Context;
import android.content.pm.PackageManager;

public final class c {
    private final Context context;

    private c(Context context) {
        this.context = context;
    }

    public static c a(Context context) {
        return new c(context);
    }

    public c b() {
        return this;
    }

    /** False for a null permission; otherwise whether it is granted to the app. */
    public boolean h(String permission) {
        return permission != null
                && context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
