/*
 * Forwards clicks on a detail page's share button to the page's clickEvent through ButterKnife's
 * debouncing listener, which ignores repeat clicks arriving in the same moment.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.velvenix.house.ui.view.gank.base.BaseDetailsPageActivity;
import com.velvenix.house.ui.view.gank.base.BaseDetailsPageActivity_ViewBinding;

/**
 * Click on a detail page's share button: handed to the page's click handler.
 */
public class DetailsShareClickListener extends DebouncingOnClickListener {
    private final BaseDetailsPageActivity target;

    public DetailsShareClickListener(BaseDetailsPageActivity_ViewBinding binding, BaseDetailsPageActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        // The clicked view is passed on so the page's handler can tell which button it was.
        target.clickEvent(v);
    }
}
