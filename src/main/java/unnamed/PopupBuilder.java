/*
 * Wraps one PopupWindow. Each setter configures it in place and returns the builder so calls
 * chain, and build returns that same window.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

/** Builds a PopupWindow: content, size (-2 = wrap content) and focus (a tap outside closes it). */
public class PopupBuilder {

    private final PopupWindow popup = new PopupWindow();

    public static PopupBuilder create() {
        return new PopupBuilder();
    }

    public PopupBuilder setContentView(Context context, View contentView) {
        popup.setContentView(contentView);
        return this;
    }

    public PopupBuilder setSize(int width, int height) {
        popup.setWidth(width);
        popup.setHeight(height);
        return this;
    }

    public PopupBuilder setFocusable() {
        // Focus lets the popup take key input such as Back, and outside touch together with a
        // background lets a tap elsewhere close it.
        popup.setFocusable(true);
        popup.setOutsideTouchable(true);
        popup.setBackgroundDrawable(new ColorDrawable(0));
        return this;
    }

    public PopupWindow build() {
        return popup;
    }
}
