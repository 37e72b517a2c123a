/*
 * Drives the property home screen: the city label, a menu grid, a rotating notice line, search and
 * map shortcuts, and a tab pager of child fragments. It serves as HomeView for HomePresenter.
 * initData wires the views, registers on the bus, loads the four lists for the stored city and
 * requests headline notices. The presenter answers through showCity, setMenuData, showNotices,
 * setupTabs and showUpdateDialog. City changes arrive from the sticky HomeCityEvent prompt or from
 * CityUpdateEvent, and both paths end in updateCity. updateCity resets the label and requests
 * every list again.
 */
package com.velvenix.house.ui.view.home.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.velvenix.house.R;
import com.velvenix.house.model.baen.HomeHeadNewBean;
import com.velvenix.house.model.baen.HomeMenuBean;
import com.velvenix.house.ui.custom.NestGridView;
import com.velvenix.house.ui.custom.VerticalTextview;
import com.velvenix.house.ui.view.gank.activity.DetailsLatestNewsActivity;
import com.velvenix.house.ui.view.gank.activity.DetailsNewHouseActivity;
import com.velvenix.house.ui.view.gank.activity.DownloadActivity;
import com.velvenix.house.ui.view.gank.activity.MapViewActivity;
import com.velvenix.house.ui.view.gank.activity.SearchActivity;
import com.velvenix.house.ui.view.home.activity.CityInfoActivity;
import com.velvenix.house.ui.view.home.activity.FiltrateNewHouseActivity;
import com.velvenix.house.ui.view.home.activity.FiltrateRentingHouseActivity;
import com.velvenix.house.ui.view.home.activity.FiltrateResoldHouseActivity;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppBarOffsetListener;
import unnamed.BasePresenterFragment;
import unnamed.BaseFragment;
import unnamed.CityPreferences;
import unnamed.CityUpdateEvent;
import unnamed.ColorUtil;
import unnamed.DensityUtil;
import unnamed.DialogUtil;
import unnamed.EventBusHelper;
import unnamed.HomeCityEvent;
import unnamed.HomeContract;
import unnamed.HomePagerAdapter;
import unnamed.HomePresenter;
import unnamed.LogUtil;
import unnamed.MenuGridAdapter;
import unnamed.Navigator;
import unnamed.SearchStartEvent;
import unnamed.SiteUtil;
import unnamed.StatusBarUtils;
import unnamed.ViewUtils;

/**
 * 房产首页
 */
public class NavHomeFragment extends BasePresenterFragment<HomePresenter>
        implements HomeContract.HomeView {

    @BindView(R.id.layout_app_bar)
    public AppBarLayout mAppBarLayout;
    @BindView(R.id.tv_city)
    public TextView mCurrentCityTv;
    @BindView(R.id.gv_more_houses)
    public NestGridView mMoreHousingGv;
    @BindView(R.id.tv_vertical)
    public VerticalTextview mVerticalTv;
    @BindView(R.id.tbl_housing)
    public XTabLayout mHousingTbl;
    @BindView(R.id.module_viewpager)
    public ViewPager mVp;
    @BindView(R.id.cl_search_bar)
    public ConstraintLayout mSearchBarCl;
    @BindView(R.id.ll_back_to_top)
    public LinearLayout mBackToTopLl;
    public MenuGridAdapter menuAdapter;
    public HomePagerAdapter pagerAdapter;
    /**
     * One Bundle is reused for every tap on the city label. Each tap overwrites the same four keys
     * before launching CityInfoActivity.
     */
    public Bundle cityBundle = new Bundle();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_nav_home;
    }

    @Override
    public String getPageName() {
        return SiteUtil.getCurrentSite(getHostContext());
    }

    @Override
    public void injectDependencies() {
        getComponent().inject(this);
    }

    /**
     * 初始化搜索栏
     */
    private void initSearchBarPadding() {
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(getHostContext());
        // Top padding equals the status bar height, so the search bar content starts below it. For
        // example, a 24px status bar gives 24px of padding.
        mSearchBarCl.setPadding(0, statusBarHeight, 0, 0);
    }

    /**
     * 初始化AppBar
     */
    private void initAppBar() {
        // The listener receives this fragment, so it can act on the page's views as the bar
        // scrolls.
        mAppBarLayout.addOnOffsetChangedListener(new AppBarOffsetListener(this));
    }

    /**
     * 初始化菜单
     */
    private void initMenu() {
        mMoreHousingGv.setAdapter(menuAdapter = new MenuGridAdapter(getHostContext()));
        mMoreHousingGv.setOnItemClickListener((parent, view, position, id) -> {
            LogUtil.debug("菜单: " + position);
            // Cells are matched by grid index, not by their data. Reordering the menu data changes
            // which screen each cell opens, and positions above 4 do nothing.
            switch (position) {
                case 0: // 新房
                    Navigator.startActivity(getHostContext(), FiltrateNewHouseActivity.class);
                    break;
                case 1: // 二手房
                    Navigator.startActivity(getHostContext(), FiltrateResoldHouseActivity.class);
                    break;
                case 2: // 出租
                    Navigator.startActivity(getHostContext(), FiltrateRentingHouseActivity.class);
                    break;
                case 3: // 地图
                    Navigator.startActivity(getHostContext(), MapViewActivity.class);
                    break;
                case 4: // 计算器
                    ViewUtils.openWebView(getHostContext(), "https://m.property.example/calculate/");
                    break;
            }
        });
    }

    /**
     * 初始化文字广告
     */
    private void initVerticalText() {
        mVerticalTv.setStyle(16f, DensityUtil.dpToPx(20f), ColorUtil.getColor(getHostContext(), R.color.colorDarkBlack));
        // 设置停顿耗时
        mVerticalTv.setTextStillTime(3000L);
        // 设置动画耗时
        mVerticalTv.setAnimTime(300L);
        // 监听消息列表点击事件
        mVerticalTv.setOnItemClickListener(position -> {
            // getHomeNews is called once as a guard and once for use. A position without an entry
            // is ignored.
            if (mPresenter.getHomeNews(position) == null) return;
            HomeHeadNewBean.ListBean bean = mPresenter.getHomeNews(position);
            // 携带id到详情页面
            Bundle bundle = new Bundle();
            bundle.putString("details_id", bean.getInfoId());
            // Only the model codes xf and news open a page, and any other code falls through
            // silently. A null model would throw in the string switch.
            switch (bean.getModel()) {
                case "xf": // 新房
                    Navigator.startActivity(getHostContext(), DetailsNewHouseActivity.class, bundle);
                    break;
                case "news": // 资讯
                    Navigator.startActivity(getHostContext(), DetailsLatestNewsActivity.class, bundle);
                    break;
            }
        });
    }

    /**
     * 初始化ViewPager
     */
    private void initViewPager() {
        // The child fragment manager ties the tab pages to this fragment rather than to the
        // activity.
        mVp.setAdapter(pagerAdapter = new HomePagerAdapter(getChildFragmentManager()));
    }

    /**
     * 更新城市
     *
     * @param cityName 城市名称
     */
    private void updateCity(String cityName) {
        mCurrentCityTv.setText(cityName);
        // The label is set first, then all four lists are requested again. This runs from
        // initData, the confirm button and CityUpdateEvent alike.
        mPresenter.loadLatestNews();
        mPresenter.loadNewHouses();
        mPresenter.loadRentingHouses();
        mPresenter.loadResoldHouses();
    }

    @Override
    public void initData() {
        initSearchBarPadding();
        initAppBar();
        initMenu();
        initVerticalText();
        initViewPager();
        // Registration comes after the views and adapters exist, because a sticky HomeCityEvent
        // already posted is delivered right here. homeEvent then reads the presenter lists. After
        // that, the stored city is applied through updateCity and the headline notices are
        // requested.
        EventBusHelper.register(this);
        // 更新城市
        updateCity(CityPreferences.getCurrentCity());
        // 加载头条消息
        mPresenter.loadHeadNews();
    }

    @OnClick({R.id.tv_city, R.id.ll_back_to_top, R.id.tv_menu_map, R.id.tv_search})
    public void backToTopClickEvent(View view) {
        switch (view.getId()) {
            case R.id.tv_city:
                // The three lists are parallel, so entry i of each describes the same city, the
                // same index rule homeEvent depends on. The current label text is sent as
                // CurrentSite.
                cityBundle.putStringArrayList("CityInfos", mPresenter.getCityNames());
                cityBundle.putStringArrayList("SiteInfos", mPresenter.getSiteInfos());
                cityBundle.putStringArrayList("LatLng", mPresenter.getLatLngs());
                cityBundle.putString("CurrentSite", mCurrentCityTv.getText().toString());
                Navigator.startActivity(getHostContext(), CityInfoActivity.class, cityBundle);
                break;
            case R.id.ll_back_to_top:
                // Only an AppBarLayout.Behavior is touched. Setting its offset to 0 snaps the bar
                // back to fully expanded without animation.
                CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) mAppBarLayout.getLayoutParams()).getBehavior();
                if (behavior instanceof AppBarLayout.Behavior) {
                    AppBarLayout.Behavior appBarBehavior = (AppBarLayout.Behavior) behavior;
                    int topAndBottomOffset = appBarBehavior.getTopAndBottomOffset();
                    if (topAndBottomOffset != 0) {
                        appBarBehavior.setTopAndBottomOffset(0);
                    }
                }
                // The back-to-top button is hidden whether or not the bar actually moved.
                ViewUtils.setVisibleOrGone(mBackToTopLl, false);
                break;
            case R.id.tv_menu_map:
                Navigator.startActivity(getHostContext(), MapViewActivity.class);
                break;
            case R.id.tv_search:
                // Posted sticky before the activity starts, so the event is still held when
                // SearchActivity comes up.
                EventBusHelper.postSticky(new SearchStartEvent(0));
                Navigator.startActivity(getHostContext(), SearchActivity.class);
                break;
        }
    }

    @Override
    public void showCity(String cityName) {
        mCurrentCityTv.setText(cityName);
    }

    @Override
    public void setMenuData(List<HomeMenuBean.ListBean> data) {
        menuAdapter.setData(data);
    }

    @Override
    public void showNotices(List<String> notices) {
        // The order is reset, then the new list, then the scroll start. Each call restarts the
        // rotation from the given notices.
        mVerticalTv.reset();
        mVerticalTv.setTextList(notices);
        mVerticalTv.startScroll();
    }

    @Override
    public void setupTabs(List<String> titles, List<BaseFragment> fragments) {
        pagerAdapter.setTitles(titles);
        pagerAdapter.setFragments(fragments);
        // The number of tabs shown equals titles.size(). titles and fragments are expected to pair
        // one to one.
        mHousingTbl.setxTabDisplayNum(titles.size());
        mHousingTbl.setupWithViewPager(mVp);
        // With four pages, for example, a limit of 4 keeps every page attached whichever tab is
        // current.
        mVp.setOffscreenPageLimit(fragments.size()); // 列表数据为一次性Sticky事件, 页面不可销毁
        mVp.setCurrentItem(0, false);
    }

    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    public void homeEvent(HomeCityEvent event) {
        // This early return, and the empty check below, skip the removal at the end. The sticky
        // event therefore stays held by the bus for a later delivery.
        if (!CityPreferences.isPromptEnabled()) return;
        List<String> cityNames = mPresenter.getCityNames();
        List<String> siteInfos = mPresenter.getSiteInfos();
        List<String> latLngs = mPresenter.getLatLngs();
        if (cityNames.isEmpty()) return; // 城市列表未到, 到达后重新投递
        for (int i = 0; i < cityNames.size(); i++) {
            if (cityNames.get(i).equals(event.getCityName())) {
                // On a name match, the dialog appears only when the detected city differs from the
                // stored one. A match on the current city only logs.
                if (!CityPreferences.getCurrentCity().equals(event.getCityName())) {
                    final String siteInfo = siteInfos.get(i);
                    String latLng = latLngs.get(i);
                    // Each entry is split at its first comma: "30.5,114.3" gives lat "30.5" and
                    // lng "114.3". An entry without a comma makes indexOf return -1, and substring
                    // then throws.
                    final String lat = latLng.substring(0, latLng.indexOf(","));
                    final String lng = latLng.substring(latLng.indexOf(",") + 1);
                    DialogUtil.showConfirmDialog(getHostContext(), "您当前的城市为\"" + event.getCityName() + "\"",
                            "是否切换到当前城市?", getString(R.string.btn_cancel), ((dialog, which) -> {
                        // Cancelling turns the prompt off, so every later HomeCityEvent returns at
                        // the first check.
                        CityPreferences.setPromptEnabled(false);
                        dialog.dismiss();
                    }), getString(R.string.btn_confirm), ((dialog, which) -> {
                        // 修改首选项城市
                        String cityName = event.getCityName();
                        // City and site are stored before updateCity, so anything the loads read
                        // from CityPreferences already sees the new values.
                        CityPreferences.setCurrentCity(cityName);
                        // 设置新站点
                        CityPreferences.setCurrentSite(siteInfo, lat, lng);
                        // 更新城市
                        updateCity(cityName);
                        dialog.dismiss();
                    }), false);
                }
                // Evaluated as soon as the dialog is shown, before any button is pressed. It
                // reports whether a prompt appeared, not what the user chose.
                LogUtil.debug(!CityPreferences.getCurrentCity().equals(event.getCityName()) ? "提示用户切换城市" : "不提示用户切换城市");
            }
        }
        // 清除Sticky事件
        EventBusHelper.removeStickyEvent(event.getClass());
    }

    @Override
    public void onDestroyView() {
        if (mVerticalTv != null) {
            // The notice view is released before the base class tears the view down. The null
            // check covers a field that was never set.
            mVerticalTv.release();
        }
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void updateCityInfoEvent(CityUpdateEvent event) {
        // This handler is not sticky, so only city changes posted while this page is registered
        // reload the lists.
        updateCity(event.getCityName());
    }

    @Override
    public void showUpdateDialog(String msg) {
        // Declining only dismisses the dialog, and accepting opens DownloadActivity. The final
        // flag is true here, whereas homeEvent's prompt passes false.
        DialogUtil.showConfirmDialog(getHostContext(), getHostContext().getString(R.string.str_update_software), msg,
                getHostContext().getString(R.string.str_not_update), (dialog, which) -> {
                    dialog.dismiss();
                }, getHostContext().getString(R.string.str_update), ((dialog, which) -> {
                    Navigator.startActivity(getHostContext(), DownloadActivity.class);
                    dialog.dismiss();
                }), true);
    }
}
