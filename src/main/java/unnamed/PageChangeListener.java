/*
 * Each constructor picks what a page change does on one screen and stores it as a single handler.
 * onPageSelected only forwards the new index to that handler, so one listener class serves all
 * four screens.
 */
package unnamed;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.velvenix.house.ui.view.gank.activity.DetailsNewHouseActivity;
import com.velvenix.house.ui.view.gank.activity.DetailsResoldApartmentActivity;
import com.velvenix.house.ui.view.gank.activity.PhotoViewActivity;
import com.velvenix.house.ui.view.latest_news.fragment.NavLatestNewsFragment;

/**
 * Page changes of a page's ViewPager, one constructor per page: each hands the selected index to
 * that page.
 */
public class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    private final PageSelectedHandler handler;

    public PageChangeListener(PhotoViewActivity activity) {
        // The photo viewer's count and title both follow the selected photo.
        handler = position -> {
            activity.updateCount(position);
            activity.updateTitle(position);
        };
    }

    /** Selects the tab of the news page swiped to. */
    public PageChangeListener(NavLatestNewsFragment fragment) {
        // Assumes the tab layout has a tab for every page index, since getTabAt returns null
        // otherwise.
        handler = position -> fragment.mTabLayout.getTabAt(position).select();
    }

    /** The banner's page counter "n/total" of a new-house detail page. */
    public PageChangeListener(DetailsNewHouseActivity activity, TextView counter) {
        // The index is zero-based, so the first of five pictures reads "1/5". The total is read
        // from the presenter on every change, so it follows the current banner list.
        handler = position -> counter.setText((position + 1) + "/"
                + DetailsNewHouseActivity.getPresenter(activity).getBannerUrls().size());
    }

    /** The banner's page counter "n/total" of a resold/rental detail page. */
    public PageChangeListener(DetailsResoldApartmentActivity activity, TextView counter) {
        // The same counter as above, with the total taken from the presenter's photo url list.
        handler = position -> counter.setText((position + 1) + "/"
                + DetailsResoldApartmentActivity.getPresenter(activity).getPhotoUrls().size());
    }

    @Override
    public void onPageSelected(int position) {
        handler.onPageSelected(position);
    }

    private interface PageSelectedHandler {
        void onPageSelected(int position);
    }
}
