/*
 * Static view helpers: visibility switches, inflation with or without a parent, pixel dimensions
 * through the application context, opening the in-app web screen, and colouring a sale-status tag.
 * The web screen is named by a class-name string and started through Navigator, with the URL in
 * the web_url extra.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.DimenRes;
import androidx.annotation.LayoutRes;

import com.velvenix.house.R;

public final class ViewUtils {

    /**
     * Named as a string rather than a class reference, so renaming or moving that activity is not
     * caught at compile time.
     */
    private static final String WEB_VIEW_ACTIVITY =
            "com.velvenix.house.ui.view.gank.activity.DefaultWebViewActivity";

    private ViewUtils() {
    }

    /** VISIBLE or GONE. */
    public static void setVisibleOrGone(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** VISIBLE or INVISIBLE. */
    public static void setVisibleOrInvisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public static void setSelected(View view, boolean selected) {
        view.setSelected(selected);
    }

    /** Inflated with the parent's layout params, not attached: the caller adds it. */
    public static View inflate(Context context, @LayoutRes int layoutId, ViewGroup parent) {
        // The parent only supplies layout params, so the layout's own sizes and margins take
        // effect once the caller adds the view.
        return LayoutInflater.from(context).inflate(layoutId, parent, false);
    }

    public static View inflate(Context context, @LayoutRes int layoutId) {
        // Without a parent, the root's layout_ attributes are dropped and the container the view
        // is added to decides its size.
        return LayoutInflater.from(context).inflate(layoutId, null);
    }

    /** A dimension in pixels. */
    public static int getDimension(@DimenRes int dimenId) {
        return HouseApplication.getContext().getResources().getDimensionPixelSize(dimenId);
    }

    /** Opens the page in the app's web screen. */
    public static void openWebView(Context context, String url) {
        Intent intent = new Intent().setClassName(context, WEB_VIEW_ACTIVITY);
        // The web screen reads the URL under this exact key.
        intent.putExtra("web_url", url);
        Navigator.start(context, intent);
    }

    /** Colours the sale-status tag by its text: on sale, coming, or sold out/other. */
    public static void setStatusStyle(Context context, TextView statusView, String status) {
        int color;
        // The comparison is exact: any other text, including null, falls through to the sold-out
        // colour.
        if ("在售".equals(status)) {
            color = R.color.colorSaleOn;
        } else if ("待售".equals(status)) {
            color = R.color.colorSaleWait;
        } else {
            color = R.color.colorSaleOut;
        }
        // color holds a resource id, which is resolved to a colour value here.
        statusView.setTextColor(ColorUtil.getColor(context, color));
    }
}
