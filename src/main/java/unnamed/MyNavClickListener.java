/*
 * Debounced click listener that forwards a bottom-navigation tap to MainActivity's navClickEvent.
 * DebouncingOnClickListener drops a further tap that comes before the pending one has been
 * handled.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.velvenix.house.ui.view.main.MainActivity;
import com.velvenix.house.ui.view.main.MainActivity_ViewBinding;

/** Hands a bottom-navigation click to the main screen. */
public class MyNavClickListener extends DebouncingOnClickListener {

    private final MainActivity target;

    public MyNavClickListener(MainActivity_ViewBinding binding, MainActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.navClickEvent(v);
    }
}
