// Stand-in for Tencent's X5 web engine (QbSdk): the served jar downloads its engine from Tencent's servers at init, which cannot happen here. No engine is rebuilt: the system WebView stays in use.
package com.tencent.smtt.sdk;

import android.content.Context;

public class QbSdk {
    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5Core);
    }

    /** Reports at once that no X5 core is loaded. */
    public static void initX5Environment(Context context, PreInitCallback callback) {
        callback.onCoreInitFinished();
        callback.onViewInitFinished(false);
    }
}
