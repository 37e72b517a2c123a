/*
 * Forwards a click on the splash screen's skip control to SplashActivity.skipClickEvent. That
 * handler takes no view, so this listener serves only that one control.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.velvenix.house.ui.view.main.SplashActivity;
import com.velvenix.house.ui.view.main.SplashActivity_ViewBinding;

/** Hands the skip click to the splash screen. */
public class SplashSkipClickListener extends DebouncingOnClickListener {

    private final SplashActivity target;

    public SplashSkipClickListener(SplashActivity_ViewBinding binding, SplashActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.skipClickEvent();
    }
}
