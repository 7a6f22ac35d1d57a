// Stand-in for SmartRefreshLayout's kernel: the served AAR is built against the pre-AndroidX support library (Gradle's Jetifier rewrites it; this Maven build has none), so it cannot load here.
package com.scwang.smart.refresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshInitializer;

/** A layout that takes the app-wide defaults when it is created. */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static DefaultRefreshInitializer sRefreshInitializer;
    private boolean enableLoadMoreWhenContentNotFull = true;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (sRefreshInitializer != null) {
            sRefreshInitializer.initialize(context, this);
        }
    }

    public static void setDefaultRefreshInitializer(DefaultRefreshInitializer initializer) {
        sRefreshInitializer = initializer;
    }

    @Override
    public RefreshLayout setPrimaryColors(int... colors) {
        if (colors.length > 0) {
            setBackgroundColor(colors[0]);
        }
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        enableLoadMoreWhenContentNotFull = enabled;
        return this;
    }
}
