/*
 * Reports a view's size or position after layout, either once or on every size change. The
 * one-shot methods register a global layout listener that removes itself before running. The
 * size-change method compares new bounds with old ones.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

/** Callbacks with a view's size or place once it is laid out. */
public final class LayoutUtils {

    public interface SizeListener {
        void onSize(int width, int height);
    }

    public interface PositionListener {
        void onPosition(int left, int top);
    }

    private LayoutUtils() {
    }

    /** Once, after the next layout. */
    public static void measureSize(View view, SizeListener listener) {
        // The width and height are read inside the callback, after layout, so they are not 0 for a
        // view not yet laid out.
        onNextLayout(view, () -> listener.onSize(view.getWidth(), view.getHeight()));
    }

    /** Once, after the next layout. */
    public static void observeLayout(View view, PositionListener listener) {
        // The left and top are relative to the parent.
        onNextLayout(view, () -> listener.onPosition(view.getLeft(), view.getTop()));
    }

    /** On every change of the view's size. */
    public static void setOnSizeChangedListener(View view, SizeListener listener) {
        view.addOnLayoutChangeListener((v, left, top, right, bottom,
                                        oldLeft, oldTop, oldRight, oldBottom) -> {
            // For example, old bounds of 0,0 to 0,0 and new bounds of 0,0 to 1080,300 give
            // 1080x300, which differs from 0x0, so the size is reported.
            int width = right - left;
            int height = bottom - top;
            // A move that keeps the same size changes only the position, so it is ignored.
            if (width != oldRight - oldLeft || height != oldBottom - oldTop) {
                listener.onSize(width, height);
            }
        });
    }

    private static void onNextLayout(View view, Runnable action) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener is removed before the action runs, so the action runs once
                        // even if it triggers another layout.
                        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        action.run();
                    }
                });
    }
}
