/*
 * Click listener for the agreement link of the login and binding forms. DebouncingOnClickListener
 * drops a tap that comes while another is still being handled, and the rest go to the activity's
 * shared clickEvent with the tapped view.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.velvenix.house.ui.view.user_center.base.BaseLoginOrBindingActivity;
import com.velvenix.house.ui.view.user_center.base.BaseLoginOrBindingActivity_ViewBinding;

/** A tap on the login form's agreement link. */
public class AgreementListener extends DebouncingOnClickListener {

    private final BaseLoginOrBindingActivity target;

    public AgreementListener(BaseLoginOrBindingActivity_ViewBinding binding, BaseLoginOrBindingActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        // The agreement, clear-code and get-code listeners all call this same clickEvent.
        target.clickEvent(v);
    }
}
