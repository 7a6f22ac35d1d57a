// Stand-in for the Mob SDK entry point: only the current Application lookup (the SDK is not served by the Maven registry here).
package com.mob;

import android.content.Context;

public final class MobSDK {
    private MobSDK() {
    }

    /** The current Application via ActivityThread.currentApplication(), or null if that fails. */
    public static Context getContext() {
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            return (Context) activityThread.getMethod("currentApplication").invoke(null);
        } catch (Throwable t) {
            return null;
        }
    }
}
