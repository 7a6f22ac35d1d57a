// Stand-in for the Mob SDK's device helper: permission check and system service lookup on the current Application (the SDK is not served by the Maven registry here).
package com.mob.tools.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.mob.MobSDK;

public final class DH {
    private DH() {
    }

    public static final class SyncMtd {
        private SyncMtd() {
        }

        /** False for a null permission or when there is no Application. */
        public static boolean checkPermission(String permission) {
            Context context = MobSDK.getContext();
            if (permission == null || context == null) {
                return false;
            }
            return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        }

        /** The named system service, or null when there is no Application or the lookup fails. */
        public static Object getSystemServiceSafe(String name) {
            try {
                Context context = MobSDK.getContext();
                return context == null ? null : context.getSystemService(name);
            } catch (Throwable t) {
                return null;
            }
        }
    }
}
