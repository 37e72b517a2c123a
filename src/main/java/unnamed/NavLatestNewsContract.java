/*
 * What the news presenter calls on the tab: clear the tabs, then add a tab text and a page built
 * by createFragment for each category id.
 */
package unnamed;

import com.velvenix.house.ui.view.latest_news.fragment.LatestNewsFragment;

/** The news tab: one tab and one list page per news category of the current city. */
public interface NavLatestNewsContract {

    interface View {

        void resetTabs();

        void addFragment(BaseFragment fragment);

        /**
         * Inserts the page at index at instead of appending it to the end.
         */
        void addFragment(int at, BaseFragment fragment);

        void addTab(String text);

        LatestNewsFragment createFragment(String categoryId);
    }
}
