// Stand-in for the Mob SDK's string/handler helper: no string decoding, plus a shared background Handler (the SDK is not served by the Maven registry here).
package com.mob.commons.a;

import android.os.Handler;
import android.os.HandlerThread;

public final class o {
    private static final o INSTANCE = new o();

    private Handler handler;

    private o() {
    }

    /** Decodes nothing: the encoded strings stay encoded, so this always returns null. */
    public static String a(String encoded) {
        return null;
    }

    public static o a() {
        return INSTANCE;
    }

    /** A Handler on a HandlerThread started on first use. */
    public synchronized Handler b() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("MobHandler");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }
}
