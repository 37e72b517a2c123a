package unnamed;

import androidx.viewpager.widget.ViewPager;

import com.velvenix.house.ui.view.gank.activity.PhotoViewActivity;

/**
 * Page changes of a page's ViewPager, one constructor per page: each hands the selected index to
 * that page.
 */
public class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    private final PageSelectedHandler handler;

    public PageChangeListener(PhotoViewActivity activity) {
        handler = position -> {
            activity.updateCount(position);
            activity.updateTitle(position);
        };
    }

    @Override
    public void onPageSelected(int position) {
        handler.onPageSelected(position);
    }

    private interface PageSelectedHandler {
        void onPageSelected(int position);
    }
}
