/*
 * Dagger interface whose inject methods fill the @Inject fields of the listed screens, such as
 * BaseActivity's presenter field, from @Inject constructors like AttentionListPresenter's. A
 * screen gets its presenter only if it has a line here and its injectDependencies calls it.
 * BaseActivity attaches the presenter only when that field is non-null, so a missing line leaves
 * the screen without one.
 */
package unnamed;

import dagger.Component;

/**
 * The app's one Dagger component. Screens reach it through
 * {@code getActivityComponent()} / {@code getComponent()}; presenters have {@code @Inject}
 * constructors, so no module is needed.
 */
@Component
public interface AppComponent {

    // One `void inject(Screen screen);` line per screen, added by each area in its own block.

    void inject(com.velvenix.house.ui.view.main.MainActivity activity);

    void inject(com.velvenix.house.ui.view.main.SplashActivity activity);
    // news tab, user centre, attention list
    void inject(com.velvenix.house.ui.view.latest_news.fragment.NavLatestNewsFragment fragment);

    void inject(com.velvenix.house.ui.view.latest_news.fragment.LatestNewsFragment fragment);

    void inject(com.velvenix.house.ui.view.user_center.NavUserCenterFragment fragment);

    /**
     * Dagger injects by the declared parameter type, so each screen needs a line naming its own
     * concrete class; a line for a base class would skip the fields of its subclasses.
     */
    void inject(com.velvenix.house.ui.view.user_center.activity.AttentionListActivity activity);
    // home tab
    void inject(com.velvenix.house.ui.view.home.fragment.NavHomeFragment fragment);
    // Filter lists and search
    void inject(com.velvenix.house.ui.view.home.activity.FiltrateNewHouseActivity activity);

    void inject(com.velvenix.house.ui.view.home.activity.FiltrateResoldHouseActivity activity);

    void inject(com.velvenix.house.ui.view.home.activity.FiltrateRentingHouseActivity activity);

    void inject(com.velvenix.house.ui.view.gank.activity.SearchActivity activity);
    // map
    void inject(com.velvenix.house.ui.view.gank.activity.MapViewActivity activity);
    // detail pages
    void inject(com.velvenix.house.ui.view.gank.activity.DetailsNewHouseActivity activity);

    void inject(com.velvenix.house.ui.view.gank.activity.DetailsResoldApartmentActivity activity);
    // login
    void inject(com.velvenix.house.ui.view.user_center.activity.LoginGuideActivity activity);

    void inject(com.velvenix.house.ui.view.user_center.activity.LoginMobileActivity activity);

    void inject(com.velvenix.house.ui.view.user_center.activity.LoginBindingActivity activity);
    // share, comment, download
    void inject(com.velvenix.house.ui.view.gank.activity.ShareActivity activity);

    void inject(com.velvenix.house.ui.view.gank.activity.CommentActivity activity);

    void inject(com.velvenix.house.ui.view.gank.activity.DownloadActivity activity);
}
