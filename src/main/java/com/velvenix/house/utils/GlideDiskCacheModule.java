package com.velvenix.house.utils;

import android.content.Context;

import unnamed.BA;
import unnamed.Hv;
import unnamed.Qa;
import unnamed.Tv;
import unnamed.Zx;

/**
 * 自定义硬盘缓存
 */
@Tv
public class GlideDiskCacheModule extends BA {
    @Override
    public void a(@Qa Context context, @Qa Hv builder) {
        super.a(context, builder);
        // The size argument is 100 * 1024 * 1024 = 104,857,600 bytes.
        builder.a(new Zx(context, 100 * 1024 * 1024));
    }
}
