/*
 * Checks that the app's Glide module sets up an internal disk cache of 100 MiB. Glide.init applies
 * the generated module to the builder, and the test reads private fields of the builder and of the
 * factory by reflection. tearDown resets Glide's singleton so that other tests initialize it
 * afresh.
 */
package com.velvenix.house.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class GlideDiskCacheModuleTest {

    @After
    public void tearDown() {
        Glide.tearDown();
    }

    @Test
    public void glideUsesA100MiBInternalDiskCache() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        GlideBuilder builder = new GlideBuilder();
        // Glide finds the module through the class its annotation processor generated.
        Glide.init(context, builder);
        Object factory = field(GlideBuilder.class, "diskCacheFactory").get(builder);
        assertTrue(factory instanceof InternalCacheDiskCacheFactory);
        // 104857600 = 100 × 1024 × 1024 bytes.
        assertEquals(104857600L, field(DiskLruCacheFactory.class, "diskCacheSize").get(factory));
    }

    /**
     * setAccessible lets the test read private fields. If Glide renames them, getDeclaredField
     * throws NoSuchFieldException and the test errors.
     */
    private static Field field(Class<?> cls, String name) throws NoSuchFieldException {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
