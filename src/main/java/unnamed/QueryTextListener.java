/*
 * Keeps the search screen's keyword in step with the typed text and asks the presenter for
 * suggestions on every change.
 */
package unnamed;

import androidx.appcompat.widget.SearchView;

import com.velvenix.house.ui.view.gank.activity.SearchActivity;

/** Each change of the typed text asks for new suggestions. */
public class QueryTextListener implements SearchView.OnQueryTextListener {

    private final SearchActivity activity;

    public QueryTextListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // False leaves a submit to SearchView's default handling.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Every change, including clearing the box to empty text, updates the keyword and then
        // starts a request.
        activity.searchKeyword = newText;
        activity.mPresenter.requestSearchResult();
        return true;
    }
}
