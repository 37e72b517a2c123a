/*
 * A PopupWindow built from content and size only, which leaves it without focus by default.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

/**
 * The drop-down under the filter tabs. It is not focusable and ignores outside touches: the
 * filter screen opens and closes it (its dim overlay closes it).
 */
public class FiltratePopupWindow extends PopupWindow {

    public FiltratePopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }
}
