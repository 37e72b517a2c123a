package unnamed;

import androidx.viewpager.widget.ViewPager;

import com.velvenix.house.ui.view.gank.activity.PhotoViewActivity;
import com.velvenix.house.ui.view.latest_news.fragment.NavLatestNewsFragment;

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

    /** Selects the tab of the news page swiped to. */
    public PageChangeListener(NavLatestNewsFragment fragment) {
        handler = position -> fragment.mTabLayout.getTabAt(position).select();
    }

    @Override
    public void onPageSelected(int position) {
        handler.onPageSelected(position);
    }

    private interface PageSelectedHandler {
        void onPageSelected(int position);
    }
}
