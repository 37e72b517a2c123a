/*
 * Debounced click listener that forwards the clicked view to the search activity's clickEvent.
 * DebouncingOnClickListener drops a further tap that comes before the pending one has been
 * handled.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.velvenix.house.ui.view.gank.activity.SearchActivity;
import com.velvenix.house.ui.view.gank.activity.SearchActivity_ViewBinding;

/** Hands a click on the search model menu to the search screen's click handler. */
public class ModelClickListener extends DebouncingOnClickListener {

    private final SearchActivity target;

    public ModelClickListener(SearchActivity_ViewBinding binding, SearchActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.clickEvent(v);
    }
}
