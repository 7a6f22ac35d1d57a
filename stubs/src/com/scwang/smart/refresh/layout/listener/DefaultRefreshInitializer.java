// Stand-in for SmartRefreshLayout's DefaultRefreshInitializer (see SmartRefreshLayout.java).
package com.scwang.smart.refresh.layout.listener;

import android.content.Context;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface DefaultRefreshInitializer {
    void initialize(Context context, RefreshLayout layout);
}
