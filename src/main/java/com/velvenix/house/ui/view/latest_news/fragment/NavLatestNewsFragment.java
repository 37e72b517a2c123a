/*
 * Hosts the news screen's title bar, a read-only search box, and a tab strip linked to a ViewPager
 * whose pages are LatestNewsFragment instances, one per category id. initData configures the views
 * and then asks the presenter to load categories. resetTabs, addTab, addFragment and
 * createFragment are the View methods for clearing and refilling tabs and pages. The search box
 * never accepts typing: tapping it posts a sticky SearchStartEvent and opens SearchActivity. When
 * a SearchExitEvent arrives, its text is submitted into the box and the first page is selected.
 */
package com.velvenix.house.ui.view.latest_news.fragment;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.velvenix.house.R;
import com.velvenix.house.ui.view.gank.activity.SearchActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.SearchQueryListener;
import unnamed.PageChangeListener;
import org.greenrobot.eventbus.Subscribe;
import unnamed.EventBusHelper;
import unnamed.BasePresenterFragment;
import unnamed.BaseFragment;
import unnamed.Navigator;
import unnamed.NavLatestNewsContract;
import unnamed.CityPreferences;
import unnamed.StatusBarUtils;
import unnamed.NavLatestNewsPagerAdapter;
import unnamed.LogUtil;
import unnamed.SearchExitEvent;
import unnamed.SearchStartEvent;
import unnamed.NavLatestNewsPresenter;
import unnamed.ColorUtil;

public class NavLatestNewsFragment extends BasePresenterFragment<NavLatestNewsPresenter> implements NavLatestNewsContract.View {

    @BindView(R.id.cl_title_bar)
    public ConstraintLayout mTitleBarCl;
    @BindView(R.id.search_view)
    public SearchView mSearchView;
    @BindView(R.id.xtablayout)
    public XTabLayout mTabLayout;
    @BindView(R.id.module_viewpager)
    public ViewPager mVp;

    public NavLatestNewsPagerAdapter pagerAdapter;

    /**
     * 静态访问方法
     */
    public static NavLatestNewsPagerAdapter pagerAdapterOf(NavLatestNewsFragment fragment) {
        return fragment.pagerAdapter;
    }

    @Override
    public void injectDependencies() {
        getComponent().inject(NavLatestNewsFragment.this);
    }

    @Override
    public void initData() {
        // Order matters: initViewPager creates pagerAdapter, which resetTabs and addFragment rely
        // on, and initTabLayout needs mVp's adapter in place, so every view is ready before
        // loadCategories runs.
        initTitleBarPadding();
        initSearchView();
        initViewPager();
        initTabLayout();

        mPresenter.loadCategories();

        /**
         * 注册EventBus
         */
        EventBusHelper.register(this);
    }

    /**
     * 当前城市与已加载的不同时重新加载
     */
    public void refreshDataIfNeeded() {
        // Reloads only when the city differs from the one last loaded. The null check covers calls
        // made before injection.
        if (mPresenter != null && !CityPreferences.getCurrentCity().equals(mPresenter.getCurrentCity())) {
            mPresenter.loadCategories();
        }
    }

    /**
     * 重新设置选项卡
     */
    @Override
    public void resetTabs() {
        // Tabs and pages are cleared together so that tab indexes stay aligned with page indexes
        // for the next addTab and addFragment calls.
        mTabLayout.removeAllTabs();
        pagerAdapter.setFragments(new ArrayList<>());
    }

    /**
     * With POSTING, EventBus runs this handler on the thread that posted the event; because it
     * updates views, the event has to be posted from the main thread.
     */
    @Subscribe(priority = 1112, threadMode = ThreadMode.POSTING)
    public void searchEvent(SearchExitEvent searchEvent) {
        LogUtil.debug("SearchExitEvent" + "->" + "NavLatestNewsFragment");

        // Passing true submits the query, which reaches the OnQueryTextListener set in
        // initSearchView.
        mSearchView.setQuery(searchEvent.getSearchText(), true);
        // Switches to the first page without animation.
        mVp.setCurrentItem(0, false);
    }

    /**
     * 搜索框初始化
     */
    private void initSearchView() {
        SearchView.SearchAutoComplete autoComplete = mSearchView.findViewById(R.id.search_src_text);
        autoComplete.setTextSize(14);
        autoComplete.setSingleLine();
        autoComplete.setEllipsize(TextUtils.TruncateAt.END);
        autoComplete.setHint(getString(R.string.search_bar_hint));
        // With no key listener and no focus, typing into the field is impossible and taps go to
        // the click listener, which opens the search screen instead.
        autoComplete.setKeyListener(null);
        autoComplete.setFocusable(false);
        autoComplete.setFocusableInTouchMode(false);

        autoComplete.setOnClickListener(v -> {
            LogUtil.debug("搜索框内的编辑框点击");

            openSearch();
        });
        // Both the inner text field and the outer SearchView open search, because a tap may land
        // on either of them.
        mSearchView.setOnClickListener(v -> {
            LogUtil.debug("搜索框点击");

            openSearch();
        });

        ImageView imageView = mSearchView.findViewById(R.id.search_close_btn);
        imageView.setBackgroundColor(ColorUtil.getColor(getHostContext(), R.color.colorTransparent));
        imageView.setOnClickListener(v -> {
            // The text is cleared without submitting, so no query callback fires, and
            // loadCategories then rebuilds the categories.
            mSearchView.setQuery("", false);

            mPresenter.loadCategories();
        });

        mSearchView.setOnQueryTextListener(new SearchQueryListener(this));
    }

    /**
     * 初始化顶部出现动态出现内边距
     */
    private void initTitleBarPadding() {
        // Adds the status-bar height to the existing top padding; for example, 8 px of padding
        // with a 24 px status bar gives 32 px. Left, right and bottom padding are set to 0.
        mTitleBarCl.setPadding(0, StatusBarUtils.getStatusBarHeight(getHostContext()) + mTitleBarCl.getPaddingTop(), 0, 0);
    }

    private void initTabLayout() {
        // Selecting a tab moves the pager to the page at the same index.
        mTabLayout.setOnTabSelectedListener(new XTabLayout.ViewPagerOnTabSelectedListener(mVp));
    }

    private void initViewPager() {
        mVp.setAdapter(pagerAdapter = new NavLatestNewsPagerAdapter(getChildFragmentManager()));
        // Starts empty, so there are no pages until addFragment is called.
        pagerAdapter.setFragments(new ArrayList<>());

        mVp.addOnPageChangeListener(new PageChangeListener(this));
    }

    private void openSearch() {
        // Posted as a sticky event so that a subscriber registering after this call still receives
        // it.
        EventBusHelper.postSticky(new SearchStartEvent(113));

        Navigator.startActivity(NavLatestNewsFragment.this.getHostContext(), SearchActivity.class);
    }

    /******************************View层相关******************************/

    @Override
    public int getLayoutId() {
        return R.layout.fragment_nav_latest_news;
    }

    @Override
    public void addFragment(BaseFragment fragment) {
        pagerAdapter.addFragment(fragment);
    }

    @Override
    public void addFragment(int at, BaseFragment fragment) {
        // Inserts at index at instead of appending at the end.
        pagerAdapter.insertFragment(at, fragment);
    }

    @Override
    public void addTab(String text) {
        mTabLayout.addTab(mTabLayout.newTab().setText(text));
    }

    @Override
    public LatestNewsFragment createFragment(String categoryId) {
        LatestNewsFragment latestNewsFragment = new LatestNewsFragment();
        latestNewsFragment.setCategoryId(categoryId);
        return latestNewsFragment;
    }
}
