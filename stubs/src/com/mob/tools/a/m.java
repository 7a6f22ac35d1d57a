// Stand-in for the Mob SDK's location manager wrapper: last known location and update requests (the SDK is not served by the Maven registry here).
package com.mob.tools.a;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

public final class m {
    private final Context context;

    private m(Context context) {
        this.context = context;
    }

    public static m a(Context context) {
        return new m(context);
    }

    public m a() {
        return this;
    }

    public Location b(String provider) {
        return manager().getLastKnownLocation(provider);
    }

    /** Updates are delivered on the main Looper. */
    public void a(String provider, long minTimeMs, float minDistance, LocationListener listener) {
        manager().requestLocationUpdates(provider, minTimeMs, minDistance, listener, Looper.getMainLooper());
    }

    private LocationManager manager() {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }
}
