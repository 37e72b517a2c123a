/*
 * Debounced click listener that forwards the clicked view to the filter activity's clickEvent.
 * DebouncingOnClickListener drops a further tap that comes before the pending one has been
 * handled.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.velvenix.house.ui.view.home.base.BaseFilterateActivity;
import com.velvenix.house.ui.view.home.base.BaseFilterateActivity_ViewBinding;

/** Hands a click to the filter screen's click handler. */
public class MapMenuClickListener extends DebouncingOnClickListener {

    private final BaseFilterateActivity target;

    public MapMenuClickListener(BaseFilterateActivity_ViewBinding binding, BaseFilterateActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.clickEvent(v);
    }
}
