// Stand-in for the Mob SDK's location reader (API 26+ path): last known and one-shot current location (the SDK is not served by the Maven registry here).
package com.mob.tools.a;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.CancellationSignal;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class i {
    private i() {
    }

    public static Location a(Context context, String provider) {
        return manager(context).getLastKnownLocation(provider);
    }

    /**
     * Asks for one fresh fix, delivered on the main executor, and waits up to timeoutMs for it.
     * Returns null on timeout. Called on the main thread it can only time out.
     */
    public static Location a(Context context, String provider, long timeoutMs) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            throw new UnsupportedOperationException("getCurrentLocation needs API 30");
        }
        LocationManager manager = manager(context);
        CancellationSignal cancel = new CancellationSignal();
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<Location> result = new AtomicReference<>();
        manager.getCurrentLocation(provider, cancel, context.getMainExecutor(), location -> {
            result.set(location);
            done.countDown();
        });
        try {
            if (!done.await(timeoutMs, TimeUnit.MILLISECONDS)) {
                cancel.cancel();
            }
        } catch (InterruptedException e) {
            cancel.cancel();
            Thread.currentThread().interrupt();
        }
        return result.get();
    }

    private static LocationManager manager(Context context) {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }
}
