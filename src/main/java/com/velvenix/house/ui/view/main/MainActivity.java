/*
 * Runs the app's main screen, which holds three bottom-navigation tabs (home, latest news, user
 * center) in one container and shows one tab at a time. Each tab's fragment is created only when
 * that tab is first chosen. After that, switchTab hides all three fragments and shows the chosen
 * one in a single committed batch. On a fresh start, initView sets up the subscription container,
 * opens the home tab, starts location behind a location-permission task and asks the presenter to
 * refresh if a city is stored. On recreation, it restores the fragments from the saved bundle.
 * onDestroy detaches the location listener and disposes the subscriptions.
 */
package com.velvenix.house.ui.view.main;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.velvenix.house.R;
import com.velvenix.house.ui.view.home.fragment.NavHomeFragment;
import com.velvenix.house.ui.view.latest_news.fragment.NavLatestNewsFragment;
import com.velvenix.house.ui.view.user_center.NavUserCenterFragment;

import unnamed.ActivityStack;
import unnamed.BaseActivity;
import unnamed.CallPhoneTask;
import unnamed.CityPreferences;
import unnamed.FragmentStateHelper;
import unnamed.FragmentSwitcher;
import unnamed.LocationClientFactory;
import unnamed.LocationService;
import unnamed.LogUtil;
import unnamed.MainContract;
import unnamed.MainLocationListener;
import unnamed.MainPresenter;
import unnamed.PhotoPresenter;
import unnamed.SiteUtil;
import unnamed.StatusBarUtils;
import unnamed.ToastUtils;

public class MainActivity extends BaseActivity<MainPresenter> implements MainContract.View {

    /**
     * Subscription container, created only on the fresh-start branch of initView. startLocation
     * needs it to exist, and onDestroy unsubscribes it when it is non-null.
     */
    public PhotoPresenter disposables;
    /**
     * Each tab fragment stays null until its tab is first selected or it is restored, so switchTab
     * and onSaveInstanceState null-check them.
     */
    public NavHomeFragment homeFragment; // 首页
    public NavLatestNewsFragment latestNewsFragment; // 资讯
    public NavUserCenterFragment userCenterFragment; // 我的
    /**
     * Assigned only inside the permission callback in startLocation, so it can be null until
     * location starts.
     */
    public LocationService locationClient;
    /**
     * Rebuilt on every switchTab call, so each instance carries one batch of hide, add and show
     * steps that is committed once.
     */
    public FragmentSwitcher fragmentSwitcher;
    public FragmentStateHelper fragmentHelper;
    /**
     * onSaveInstanceState stores each fragment under one of these keys and initView restores it
     * from the same key, so both sides must use matching values.
     */
    public String homeFragmentKey = "key_homeFragment",
            latestNewsFragmentKey = "key_latestNewsFragment",
            userCenterFragmentKey = "key_userCenterFragment";
    /**
     * Set on the first run of the permission callback so the location client is created and
     * started at most once.
     */
    public boolean locationStarted;
    /**
     * Index of the shown tab: 0 home, 1 latest news, 2 user center.
     */
    public int currentTab;
    /**
     * Time in milliseconds of the back press that last showed the exit toast. Starting at 0 means
     * the first press always gives a difference above 2000.
     */
    public long lastBackPressTime = 0;
    /**
     * The same listener instance is added in startLocation and removed in onDestroy, so removal
     * matches the registration.
     */
    public BDAbstractLocationListener mLocListener = new MainLocationListener(this);

    /**
     * Returns the activity's location client, which is null until the permission callback in
     * startLocation has run.
     */
    public static LocationService getLocationClient(MainActivity activity) {
        return activity.locationClient;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void injectDependencies() {
        getActivityComponent().inject(this);
    }

    @Override
    public boolean isFullscreen() {
        return false;
    }

    /**
     * Each button opens its tab and then sets the status bar style. Only the latest-news tab
     * passes true to setDarkStatusBar; the other two pass false.
     */
    @OnClick({R.id.rbtn_home, R.id.rbtn_latest_news, R.id.rbtn_my})
    public void navClickEvent(View view) {
        switch (view.getId()) {
            // 首页
            case R.id.rbtn_home:
                LogUtil.debug("底部导航 首页");
                switchTab(0);
                StatusBarUtils.setDarkStatusBar(this, false);
                break;
            // 最新资讯
            case R.id.rbtn_latest_news:
                LogUtil.debug("底部导航 资讯");
                switchTab(1);
                StatusBarUtils.setDarkStatusBar(this, true);
                break;
            // 我的
            case R.id.rbtn_my:
                LogUtil.debug("底部导航 我的");
                switchTab(2);
                StatusBarUtils.setDarkStatusBar(this, false);
                break;
        }
    }

    /**
     * 监听返回键
     */
    @Override
    public void onBackPressed() {
        // Worked example: lastBackPressTime 0, press at 10000 gives a difference above 2000, so a
        // toast shows and 10000 is stored. A press at 11500 (difference 1500) exits. A press at
        // 12500 instead (difference 2500) shows the toast again.
        long time =  System.currentTimeMillis();
        long t =time -lastBackPressTime;
        if (t>2000) {
            ToastUtils.show("再按一次退出" + SiteUtil.getAppName(this));
            lastBackPressTime= time;
        } else {
            finish();
            // After finishing the activity, the process is also terminated.
            System.exit(0);
        }
    }

    @Override
    public void onDestroy() {
        // The listener is removed before stopping, and the client is stopped only if it reports it
        // was started.
        if (locationClient != null) {
            locationClient.removeListener(mLocListener);
            if (locationClient.isStarted()) locationClient.stop();
        }
        if (disposables != null) disposables.unsubscribe();
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Only fragments that exist are saved. Tabs never opened are created fresh when first
        // selected later.
        if (homeFragment != null)
            fragmentHelper.saveFragment(outState, homeFragmentKey, homeFragment);
        if (latestNewsFragment != null)
            fragmentHelper.saveFragment(outState, latestNewsFragmentKey, latestNewsFragment);
        if (userCenterFragment != null)
            fragmentHelper.saveFragment(outState, userCenterFragmentKey, userCenterFragment);
        // The fragment entries are put into outState before the superclass saves its own state.
        super.onSaveInstanceState(outState);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            try {
                // A new helper is built here because this branch skips the fresh-start setup. Any
                // exception during restore is printed, and the fields set before it stay set.
                fragmentHelper = createFragmentHelper();
                homeFragment = (NavHomeFragment) fragmentHelper.restoreFragment(savedInstanceState, homeFragmentKey);
                latestNewsFragment = (NavLatestNewsFragment) fragmentHelper.restoreFragment(savedInstanceState, latestNewsFragmentKey);
                userCenterFragment = (NavUserCenterFragment) fragmentHelper.restoreFragment(savedInstanceState, userCenterFragmentKey);
                // Shows the tab whose index is in currentTab and hides the other restored
                // fragments.
                switchTab(currentTab);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            // Disposables管理
            disposables = new PhotoPresenter();

            // Activity栈管理
            ActivityStack.push(this);

            // fragment管理
            fragmentHelper = createFragmentHelper();
            // A fresh start always opens the home tab first.
            switchTab(0);

            // 定位
            startLocation();

            // The presenter refresh is requested only when a current city is already stored.
            if (!TextUtils.isEmpty(CityPreferences.getCurrentCity()))
                mPresenter.refreshData();
        }
    }


    /**
     * 隐藏Fragment
     */
    private void hideFragment(Fragment fragment) {
        // Tabs never created have no fragment to hide.
        if (fragment != null) fragmentSwitcher.hide(fragment);
    }

    /**
     * 切换Tab
     * @param tab 当前Tab 索引位
     */
    private void switchTab(int tab) {
        // A new switcher is needed per call because each one is committed once at the end.
        fragmentSwitcher = fragmentHelper.createSwitcher();
        hideFragment(homeFragment);
        hideFragment(latestNewsFragment);
        hideFragment(userCenterFragment);
        // Every fragment is already hidden at this point. An index other than 0 to 2 records the
        // index but shows nothing.
        currentTab = tab;
        switch (tab) {
            // 首页
            case 0:
                if (homeFragment == null) {
                    homeFragment = new NavHomeFragment();
                    fragmentSwitcher.add(R.id.fl_fragment, homeFragment);
                } else fragmentSwitcher.show(homeFragment);
                break;
            // 最新资讯
            case 1:
                if (latestNewsFragment == null) {
                    latestNewsFragment = new NavLatestNewsFragment();
                    fragmentSwitcher.add(R.id.fl_fragment, latestNewsFragment);
                } else {
                    // Only an existing news fragment is told to refresh before showing; a newly
                    // added one is only added.
                    latestNewsFragment.refreshDataIfNeeded();
                    fragmentSwitcher.show(latestNewsFragment);
                }
                break;
            // 我的
            case 2:
                if (userCenterFragment == null) {
                    userCenterFragment = new NavUserCenterFragment();
                    fragmentSwitcher.add(R.id.fl_fragment, userCenterFragment);
                } else {
                    // Recomputes the cache-size row each time an existing user center is shown
                    // again.
                    userCenterFragment.updateCacheItem();
                    fragmentSwitcher.show(userCenterFragment);
                }
                break;
        }
        // One commit applies the hides and the add or show together.
        fragmentSwitcher.commit();
    }

    /**
     * 开始定位
     */
    private void startLocation() {
        // The runnable goes to CallPhoneTask.createWithPermission with the fine and coarse
        // location permissions. The returned subscription is kept in disposables so onDestroy can
        // unsubscribe it, which is why disposables must be created before this call.
        disposables.addSubscription(CallPhoneTask.createWithPermission(this, () -> {
            if (locationStarted) return;
            locationStarted = true;
            locationClient = LocationClientFactory.create();
            locationClient.addListener(mLocListener);
            locationClient.start();
        }, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION));
    }


}
