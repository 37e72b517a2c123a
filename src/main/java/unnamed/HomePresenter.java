/*
 * Loads everything the home tab shows. loadHeadNews runs once and builds the tabs, then fetches
 * the menu, the city list, the version check and the headlines. Each list loader posts its result
 * as a sticky event, so a tab created later still receives it. All city-bound requests go through
 * request, which does nothing while no city is chosen. When the city list then has to pick a
 * default city, it reruns every loader.
 */
package unnamed;

import android.text.TextUtils;

import com.velvenix.house.model.baen.HomeHeadNewBean;
import com.velvenix.house.ui.view.home.fragment.HomeLatestNewsFragment;
import com.velvenix.house.ui.view.home.fragment.HomeNewHouseFragment;
import com.velvenix.house.ui.view.home.fragment.HomeRentingHouseFragment;
import com.velvenix.house.ui.view.home.fragment.HomeResoldHouseFragment;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

/**
 * The home tab's data: the four lists of the current city (handed to the list tabs as sticky
 * events), the headlines, the menu, the city list and the update offer.
 */
public class HomePresenter extends BasePresenter<HomeContract.HomeView> {

    /**
     * Holds the ticker's headlines in the same order as the titles given to showNotices, so a
     * ticker position is also an index here.
     */
    private final List<HomeHeadNewBean.ListBean> mHeadNews = new ArrayList<>();
    /**
     * These three lists are parallel: index i of each describes the same city from the server's
     * list.
     */
    private final ArrayList<String> mCityNames = new ArrayList<>();
    private final ArrayList<String> mSiteInfos = new ArrayList<>();
    private final ArrayList<String> mLatLngs = new ArrayList<>();

    @Inject
    public HomePresenter() {
    }

    /**
     * Requests page 1 of the current city's news with no category and no keyword.
     */
    public void loadLatestNews() {
        // Each loader passes the site value and page 1, with null for every filter.
        request(ApiClient.getApiService().getNewsList(city(), null, null, 1),
                bean -> EventBusHelper.postSticky(new LatestNewsEvent(bean.getData())));
    }

    public void loadNewHouses() {
        request(ApiClient.getApiService().getNewHouses(city(), null, null, null, null, null, null, 1),
                bean -> EventBusHelper.postSticky(new NewHousesEvent(bean.getData())));
    }

    public void loadRentingHouses() {
        request(ApiClient.getApiService().getRentingHouses(city(), null, null, null, null, null, null, 1),
                bean -> EventBusHelper.postSticky(new RentingHousesEvent(bean.getData())));
    }

    public void loadResoldHouses() {
        request(ApiClient.getApiService().getResoldHouses(city(), null, null, null, null, null, null, 1),
                bean -> EventBusHelper.postSticky(new ResoldApartmentEvent(bean.getData())));
    }

    /**
     * The page is set up once: the list tabs, the menu, the city list and the update offer, then
     * the headlines of the current city.
     */
    public void loadHeadNews() {
        // The titles and fragments lists pair by index: news, new houses, resold houses, then
        // rentals.
        getView().setupTabs(Arrays.asList("资讯", "新房", "二手房", "租房"), Arrays.<BaseFragment>asList(
                new HomeLatestNewsFragment(), new HomeNewHouseFragment(),
                new HomeResoldHouseFragment(), new HomeRentingHouseFragment()));
        addSubscription(ApiClient.getApiService().getHomeMenu()
                .compose(ApiTransformer.apply())
                .subscribe(bean -> getView().setMenuData(bean.getList()), this::showError));
        addSubscription(ApiClient.getApiService().getCityList()
                .compose(ApiTransformer.apply())
                .subscribe(bean -> {
                    // Entries are appended without clearing, so the lists grow with each response
                    // received.
                    for (CityListBean.DataBean item : bean.getData()) {
                        mCityNames.add(item.getName());
                        mSiteInfos.add(item.getSite());
                        // Stored as "lat,lng", for example 30.5 and 114.3 give "30.5,114.3".
                        mLatLngs.add(item.getLat() + "," + item.getLng());
                    }
                    // This also fires when no city is stored yet, because an empty or unknown
                    // current city is not in the list.
                    if (!mCityNames.isEmpty() && !mCityNames.contains(CityPreferences.getCurrentCity())) {
                        // 尚未选择城市: 默认第一个城市
                        CityPreferences.setCurrentCity(mCityNames.get(0));
                        CityPreferences.setCurrentSite(mSiteInfos.get(0), bean.getData().get(0).getLat(),
                                bean.getData().get(0).getLng());
                        getView().showCity(mCityNames.get(0));
                        // The earlier loads skipped their requests while no city was set, so every
                        // list and the headlines are fetched again for the chosen default city.
                        loadLatestNews();
                        loadNewHouses();
                        loadRentingHouses();
                        loadResoldHouses();
                        loadHeadlines();
                    }
                    // 定位城市若先于城市列表到达, 再投递一次
                    HomeCityEvent located = EventBus.getDefault().getStickyEvent(HomeCityEvent.class);
                    // Posting again delivers the event to subscribers that registered after the
                    // first post.
                    if (located != null) EventBusHelper.postSticky(located);
                }, this::showError));
        addSubscription(ApiClient.getApiService().getLatestVersion()
                .compose(ApiTransformer.apply())
                .subscribe(bean -> {
                    // The server's latest version is saved before the comparison, whatever the
                    // result.
                    CityPreferences.setLatestVersion(bean.getData());
                    // The update dialog is shown only when the comparison of the installed version
                    // name with the server's version is below zero.
                    if (VersionUtil.compare(SiteUtil.getVersionName(HouseApplication.getContext()), bean.getData()) < 0)
                        getView().showUpdateDialog(bean.getMsg());
                }, this::showError));
        // If no city is stored yet, this returns at once, and the default-city branch above loads
        // the headlines.
        loadHeadlines();
    }

    private void loadHeadlines() {
        request(ApiClient.getApiService().getHeadNews(city()), bean -> {
            // The headlines are cleared before the add, so a reload replaces the previous ones.
            mHeadNews.clear();
            mHeadNews.addAll(bean.getList());
            List<String> titles = new ArrayList<>();
            for (HomeHeadNewBean.ListBean item : mHeadNews) titles.add(item.getTitle());
            getView().showNotices(titles);
        });
    }

    /** The headline shown at that place of the ticker, or null. */
    public HomeHeadNewBean.ListBean getHomeNews(int position) {
        // A position outside the list, including -1, yields null rather than an exception.
        return position >= 0 && position < mHeadNews.size() ? mHeadNews.get(position) : null;
    }

    public ArrayList<String> getCityNames() {
        // Returns the live lists, so callers see later additions and any change they make.
        return mCityNames;
    }

    public ArrayList<String> getSiteInfos() {
        return mSiteInfos;
    }

    /** "lat,lng" of each city. */
    public ArrayList<String> getLatLngs() {
        return mLatLngs;
    }

    private static String city() {
        return CityPreferences.getCurrentCity();
    }

    /** Asks the server for the current city's data; with no city chosen yet the city list picks one. */
    private <T> void request(Observable<T> call, Consumer<T> onResult) {
        // An empty or null city means the request is never made and the view gets no result.
        if (TextUtils.isEmpty(city())) return;
        // The subscription is registered with the base presenter, and every failure is shown as a
        // toast of its message.
        addSubscription(call.compose(ApiTransformer.<T>apply()).subscribe(onResult, this::showError));
    }

    private void showError(Throwable throwable) {
        ToastUtils.show(throwable.getMessage());
    }
}
