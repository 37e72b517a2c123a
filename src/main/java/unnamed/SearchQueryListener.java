/*
 * On submit, walks every page the news pager adapter holds and hands each one the keyword. Pages
 * that are already built get it at once, and pages not yet created keep it for their first load.
 */
package unnamed;

import androidx.appcompat.widget.SearchView;

import com.velvenix.house.ui.view.latest_news.fragment.LatestNewsFragment;
import com.velvenix.house.ui.view.latest_news.fragment.NavLatestNewsFragment;

/**
 * The news tab's search bar: a submitted keyword filters every news page; a page not shown yet
 * keeps it for its first load.
 */
public class SearchQueryListener implements SearchView.OnQueryTextListener {

    private final NavLatestNewsFragment fragment;

    public SearchQueryListener(NavLatestNewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        NavLatestNewsPagerAdapter adapter = NavLatestNewsFragment.pagerAdapterOf(fragment);
        for (int i = 0; i < adapter.getCount(); i++) {
            // Every pager item must be a LatestNewsFragment, or the cast fails.
            LatestNewsFragment page = (LatestNewsFragment) adapter.getItem(i);
            // A page with a view is built and takes the keyword right away; one without a view has
            // not been created yet, so the keyword is stored on it.
            if (page.getView() != null) {
                page.setKeyword(query);
            } else {
                LatestNewsFragment.assignKeyword(page, query);
            }
        }
        // True marks the submit as handled, so SearchView runs no default action.
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Typing alone filters nothing; only a submit does.
        return false;
    }
}
