// Stand-in for UMeng's analytics SDK (UMConfigure): the served jar fails the JVM's bytecode verifier, so it cannot load here. Analytics are not rebuilt: init only records the settings.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        Log.i("UMConfigure", "init " + context.getPackageName() + " appKey=" + appKey + " channel=" + channel);
    }
}
