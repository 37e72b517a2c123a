/*
 * Presenter for the guide screen. It adds nothing to BasePresenter beyond its injectable
 * constructor.
 */
package unnamed;

import javax.inject.Inject;

/** The guide's presenter: the WeChat sign-in answers the guide through WxLoginCallback. */
public class LoginGuidePresenter extends BasePresenter<LoginGuideContract.View> {

    @Inject
    public LoginGuidePresenter() {
    }
}
