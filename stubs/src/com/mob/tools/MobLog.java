// Stand-in for the Mob SDK's logger: forwards to android.util.Log with tag "MobLog" (the SDK is not served by the Maven registry here).
package com.mob.tools;

import android.util.Log;

public final class MobLog {
    private static final String TAG = "MobLog";
    private static final MobLog INSTANCE = new MobLog();

    private MobLog() {
    }

    public static MobLog getInstance() {
        return INSTANCE;
    }

    public void d(String fmt, Object... args) {
        Log.d(TAG, format(fmt, args));
    }

    public void d(Throwable t) {
        Log.d(TAG, "", t);
    }

    public void d(Throwable t, String fmt, Object... args) {
        Log.d(TAG, format(fmt, args), t);
    }

    public void w(Throwable t) {
        Log.w(TAG, t);
    }

    private static String format(String fmt, Object... args) {
        return args == null || args.length == 0 ? fmt : String.format(fmt, args);
    }
}
