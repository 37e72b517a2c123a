/*
 * Measures and empties the app's cache directory by walking it recursively. File lengths are
 * summed and handed to FileSizeUtil for display.
 */
package unnamed;

import android.content.Context;

import java.io.File;

/** The app's cache folder, where Glide keeps its pictures: its size, and emptying it. */
public final class CacheUtils {

    private CacheUtils() {
    }

    public static String getTotalCacheSize(Context context) {
        return FileSizeUtil.formatSize(sizeOf(context.getCacheDir()));
    }

    public static void clearCache(Context context) {
        File[] files = context.getCacheDir().listFiles();
        if (files != null) {
            for (File file : files) {
                delete(file);
            }
        }
    }

    private static long sizeOf(File file) {
        File[] files = file.listFiles();
        // listFiles returns null for a plain file, so its length ends the recursion. A directory
        // counts only what it contains.
        if (files == null) {
            return file.length();
        }
        long size = 0;
        for (File child : files) {
            size += sizeOf(child);
        }
        return size;
    }

    private static void delete(File file) {
        // Depth-first, because a directory can be deleted only once it is empty. clearCache starts
        // at the cache directory's children, so the directory itself is kept.
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                delete(child);
            }
        }
        file.delete();
    }
}
