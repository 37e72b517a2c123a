/*
 * Base screen for a filterable, pull-to-refresh list, with a search bar, a row of filter tabs, a
 * sort button and a dim overlay frame under the tabs. Subclasses supply the tab names, the list
 * adapter, the filter content for each tab, and data loading. Tapping a tab or the sort button
 * opens its content and shows the overlay. A choice made there comes back as an EventBus event
 * that stores the value, relabels the tab and calls closeFiltrate, which hides everything and
 * calls refreshList. The flags isFiltrateOpen and isSortCollapsed, currentTabIndex and the per-tab
 * view holders are the shared state that every path reads and updates.
 */
package com.velvenix.house.ui.view.home.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.velvenix.house.R;
import com.velvenix.house.ui.view.gank.activity.MapViewActivity;
import com.velvenix.house.ui.view.gank.activity.SearchActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;
import unnamed.BaseActivity;
import unnamed.EventBusHelper;
import unnamed.BasePresenter;
import unnamed.Navigator;
import unnamed.RefreshListener;
import unnamed.AppBarOffsetListener;
import unnamed.TabSelectedListener;
import unnamed.FiltrateMoreOptionEvent;
import unnamed.FiltrateEvent;
import unnamed.FiltratePopupWindow;
import unnamed.ViewUtils;
import unnamed.StatusBarUtils;
import androidx.core.widget.PopupWindowCompat;
import unnamed.LogUtil;
import unnamed.SearchExitEvent;
import unnamed.SearchStartEvent;
import unnamed.ColorUtil;

/**
 * 带筛选列表的BaseActivity
 *
 */

public abstract class BaseFilterateActivity<P extends BasePresenter> extends BaseActivity<P> {
    /**
     * Filled in by the view binding class; initView dereferences all of these, so binding must
     * happen before initView runs.
     */
    @BindView(R.id.module_refresh_layout)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.layout_coordinator)
    public CoordinatorLayout mCoordinatorLayout;
    @BindView(R.id.appBarLayout)
    public AppBarLayout mAppBarLayout;
    @BindView(R.id.module_recyclerview)
    public RecyclerView mRcv;
    @BindView(R.id.search_view)
    public SearchView mSearchView;
    @BindView(R.id.tbl_filtrate)
    public XTabLayout mFiltrateTbl;
    @BindView(R.id.ibtn_filtrate_sort)
    public ImageButton mFiltrateSortIbtn;
    @BindView(R.id.fl_filtrate)
    public FrameLayout mFiltrateFl;

    /**
     * Created on the first showFiltratePopup call and reused after that; it stays null until then,
     * which dismissPopup checks before using it.
     */
    public FiltratePopupWindow popup;

    //第一个筛选项
    public final int firstTabIndex = 0;
    //第二个筛选项
    public final int secondTabIndex = 1;
    //第三个筛选项
    public final int thirdTabIndex = 2;
    //第四个筛选项
    public final int fourthtabIndex = 3;
    //排序选项
    public final int moreTabIndex = 4;
    //当前选中的Tab
    public int currentTabIndex;
    //获取Tabs选项卡名称
    public String[] tabNames;
    /**
     * True while a filter tab's content is open; toggleFiltrateTab flips it, and the overlay click
     * and closeFiltrate reset it to false.
     */
    public boolean isFiltrateOpen;
    //第一个筛选项值
    public String filtrate1;
    //第二个筛选项值
    public String filtrate2;
    //第三个筛选项值
    public String filtrate3;
    //排序选项值
    public String filtrate4;

    //更多Tab->更多筛选项值
    public String[] moreOptions;
    /**
     * Set from the intent extra on the first getSearchText call, replaced by SearchExitEvent, and
     * cleared to "" by the close button; it stays null if none of these has happened.
     */
    public String searchText;
    /**
     * Guards restoreSearchFromIntent so the intent extra is applied only once.
     */
    public boolean hasInit = false;

    /**
     * One map per tab, appended in creation order, so the list index equals the tab index that
     * updateTab looks up.
     */
    public List<Map<String, Object>> tabViewHolders = new ArrayList<>();

    //点击事件
    @OnClick({R.id.ibtn_go_back, R.id.tv_menu_map, R.id.ibtn_filtrate_sort, R.id.fl_filtrate})
    public void clickEvent(View view) {
        switch (view.getId()) {
            case R.id.ibtn_filtrate_sort:
                // The sort button toggles. If sort is open, the four filter tabs are reset and the
                // popup is closed; otherwise the sort content is opened.
                if (!isSortCollapsed) {
                    //切换图标
                    updateTab(tabNames[firstTabIndex], false, firstTabIndex);
                    updateTab(tabNames[secondTabIndex], false, secondTabIndex);
                    updateTab(tabNames[thirdTabIndex], false, thirdTabIndex);
                    updateTab(tabNames[fourthtabIndex], false, fourthtabIndex);
                    isSortCollapsed = true;
                    dismissPopup();
                } else {
                    //排序选项的序号为Tab数量
                    isSortCollapsed = false;
                    isFiltrateOpen = false;
                    // With four tab names the sort position is 4, which equals moreTabIndex and
                    // matches the case 4 branch of filtrateEvent.
                    currentTabIndex = tabNames.length;
                    showFiltrateContent(currentTabIndex);
                }
                // After either branch, the icon is highlighted and the overlay is shown exactly
                // when sort is expanded.
                setSortIcon(!isSortCollapsed);
                ViewUtils.setVisibleOrGone(mFiltrateFl, !isSortCollapsed);
                break;
            // A tap on the overlay closes any open content and resets all tabs and the sort icon.
            // Unlike closeFiltrate, it does not call refreshList.
            case R.id.fl_filtrate:
                dismissPopup();
                isFiltrateOpen = false;
                ViewUtils.setVisibleOrGone(mFiltrateFl, isFiltrateOpen);
                updateTab(tabNames[firstTabIndex], isFiltrateOpen, firstTabIndex);
                updateTab(tabNames[secondTabIndex], isFiltrateOpen, secondTabIndex);
                updateTab(tabNames[thirdTabIndex], isFiltrateOpen, thirdTabIndex);
                updateTab(tabNames[fourthtabIndex], isFiltrateOpen, fourthtabIndex);
                isSortCollapsed = true;
                setSortIcon(!isSortCollapsed);
                break;
            case R.id.ibtn_go_back:
                closeActivity();
                break;
            case R.id.tv_menu_map:
                //地图定位界面
                Navigator.startActivity(BaseFilterateActivity.this, MapViewActivity.class);
                break;
        }
    }

    //排序是否收起
    public boolean isSortCollapsed = true;

    public void autoRefresh() {
        mRefreshLayout.autoRefresh();
    }

    private void initAppBarListener() {
        mAppBarLayout.addOnOffsetChangedListener(new AppBarOffsetListener(this));
    }

    /**
     * Each tab gets a custom view whose holders are registered in createTabView.
     */
    private void initTabLayout() {
        tabNames = getFiltrateTabNames();
        XTabLayout.Tab tab;
        mFiltrateTbl.setxTabDisplayNum(tabNames.length);
        for (int i = 0; i < tabNames.length; i++) {
            tab = mFiltrateTbl.newTab();
            mFiltrateTbl.addTab(tab.setCustomView(createTabView(tabNames[i], i)), false);
        }
        // The listener is attached only after all tabs are added, so building the tabs cannot
        // trigger it.
        mFiltrateTbl.setOnTabSelectedListener(new TabSelectedListener(this));
    }

    public final String TEXT_VIEW_KEY = "TextView";
    public final String IMAGE_VIEW_KEY = "ImageView";

    /**
     * 创建TabLayout的Item
     */
    private View createTabView(String tabName, int index) {
        View view = ViewUtils.inflate(this, R.layout.item_tablayout_filtrate, mFiltrateTbl);
        TextView textView = view.findViewById(R.id.tv_filtrate_name);
        ImageView imageView = view.findViewById(R.id.iv_icon);
        //将TextView和ImageView存入Map
        Map<String, Object> map = new HashMap<>();
        map.put(TEXT_VIEW_KEY, textView);
        map.put(IMAGE_VIEW_KEY, imageView);
        // The holder must be added before updateTab runs, because updateTab fetches it by index.
        // Tabs are built in order 0..n-1, so the list size equals the index at this point.
        tabViewHolders.add(map);
        updateTab(tabName, false, index);
        return view;
    }

    /**
     * 更新Tab的文字、颜色和箭头图标
     */
    public void updateTab(String tabName, boolean selected, int index) {
        // An index at or beyond the number of created tabs throws here.
        Map<String, Object> map = tabViewHolders.get(index);
        TextView textView = (TextView) map.get(TEXT_VIEW_KEY);
        ImageView imageView = (ImageView) map.get(IMAGE_VIEW_KEY);
        textView.setText(tabName);
        // A selected tab gets green text and the open arrow; an unselected one gets dark text and
        // the closed arrow.
        textView.setTextColor(ColorUtil.getColor(this, selected ? R.color.colorGreen3D : R.color.colorDarkBlack));
        imageView.setImageDrawable(ColorUtil.getDrawable(this,
                selected ? R.mipmap.ic_arraw_filterate_open : R.mipmap.ic_arraw_filterate_close));
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        setupRecyclerView(mRcv);
    }

    /**
     * 初始化RecyclerView的适配器
     */
    public abstract void setupRecyclerView(RecyclerView rcv);

    /**
     * 显示筛选内容视图
     */
    public abstract void showFiltrateContent(int position);

    /**
     * 获取Tabs选项卡名称
     */
    public abstract String[] getFiltrateTabNames();

    private void initRefreshListener() {
        mRefreshLayout.setOnRefreshLoadMoreListener(new RefreshListener(this));
    }

    public void finishRefresh() {
        mRefreshLayout.finishRefresh();
    }

    public void finishLoadMore() {
        mRefreshLayout.finishLoadMore();
    }

    public abstract void loadData();

    public abstract void refreshList();

    public abstract void refreshContent();

    /**
     * 获取SearchType
     */
    public abstract int getSearchType();

    public String getSearchText() {
        // Reads the intent extra on the first call only; later calls return the cached field.
        restoreSearchFromIntent();
        return searchText;
    }

    public String getFirstFilterValue() {
        return filtrate1;
    }

    public String getSecondFilterValue() {
        return filtrate2;
    }

    public String getThirdFilterValue() {
        return filtrate3;
    }

    public String[] getMoreOptions() {
        return moreOptions;
    }

    public String getFourthFilterValue() {
        return filtrate4;
    }

    //首次读取时从Intent中取出搜索关键字
    private void restoreSearchFromIntent() {
        if (!hasInit) {
            hasInit = true;
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                String name = extras.getString("filtrate_search_name");
                // A missing or empty extra leaves searchText unchanged.
                if (!TextUtils.isEmpty(name)) {
                    searchText = name;
                    mSearchView.setQuery(name, false);
                    extras.remove("filtrate_search_name");
                }
            }
        }
    }

    //搜索框只作为入口，不可直接输入
    private void initSearchView() {
        // The text field is made non-editable and non-focusable, so a tap opens the search screen
        // instead of typing. Both the field and the SearchView itself route to openSearch.
        AutoCompleteTextView editText = (SearchView.SearchAutoComplete) mSearchView.findViewById(R.id.search_src_text);
        editText.setTextSize(14.0F);
        editText.setSingleLine();
        editText.setEllipsize(TextUtils.TruncateAt.END);
        editText.setHint(getString(R.string.search_bar_hint));
        editText.setKeyListener(null);
        editText.setFocusable(false);
        editText.setFocusableInTouchMode(false);
        editText.setOnClickListener(v -> {
            LogUtil.debug("\u641c\u7d22\u6846\u5185\u7684\u7f16\u8f91\u6846\u70b9\u51fb");
            openSearch();
        });
        mSearchView.setOnClickListener(v -> {
            LogUtil.debug("\u641c\u7d22\u6846\u70b9\u51fb");
            openSearch();
        });
        ImageView closeBtn = mSearchView.findViewById(R.id.search_close_btn);
        closeBtn.setBackgroundColor(ColorUtil.getColor(this, R.color.colorTransparent));
        // Clearing the query also runs closeFiltrate, so the list reloads with empty search text.
        closeBtn.setOnClickListener(v -> {
            searchText = "";
            mSearchView.setQuery("", false);
            closeFiltrate();
        });
    }

    private void dismissPopup() {
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
    }

    private void openSearch() {
        // Posting the event as sticky lets the search screen receive it when it registers after it
        // starts.
        EventBusHelper.postSticky(new SearchStartEvent(getSearchType()));
        Navigator.startActivity(this, SearchActivity.class);
    }

    //收起筛选内容并刷新列表
    private void closeFiltrate() {
        // This is the common ending for filter, sort and search changes. It does not reset tab
        // highlights; filtrateEvent relabels tabs itself before calling it.
        dismissPopup();
        isFiltrateOpen = false;
        ViewUtils.setVisibleOrGone(mFiltrateFl, false);
        isSortCollapsed = true;
        setSortIcon(!isSortCollapsed);
        refreshList();
    }

    /**
     * These static helpers give code holding an activity reference access to its private state and
     * methods. The setters return the value passed in.
     */
    public static void closeFiltrate(BaseFilterateActivity activity) {
        activity.closeFiltrate();
    }

    public static boolean isFiltrateOpen(BaseFilterateActivity activity) {
        return activity.isFiltrateOpen;
    }

    public static String[] getTabNames(BaseFilterateActivity activity) {
        return activity.tabNames;
    }

    /**
     * Marks sort as collapsed, but the icon follows highlight, so it can stay highlighted while
     * collapsed.
     */
    private void collapseSort(boolean highlight) {
        isSortCollapsed = true;
        setSortIcon(highlight);
    }

    private void setSortIcon(boolean highlight) {
        mFiltrateSortIbtn.setImageDrawable(ColorUtil.getDrawable(this,
                highlight ? R.mipmap.btn_sort_light : R.mipmap.btn_sort_defualt));
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void filtrateEvent(FiltrateEvent event) {
        String name = event.getName();
        String value = event.getValue();
        // The value is routed by the open position. Positions 0–2 store it and relabel that tab
        // with the chosen name; 4 (sort) stores only the value; any other position stores nothing.
        // The filter closes and the list refreshes in every case. For example, with
        // currentTabIndex 1, tab 1 shows the event name and filtrate2 gets its value.
        switch (currentTabIndex) {
            case 0:
                tabNames[0] = name;
                updateTab(name, false, 0);
                filtrate1 = value;
                break;
            case 1:
                tabNames[1] = name;
                updateTab(name, false, 1);
                filtrate2 = value;
                break;
            case 2:
                tabNames[2] = name;
                updateTab(name, false, 2);
                filtrate3 = value;
                break;
            case 4:
                filtrate4 = value;
                break;
            default:
                break;
        }
        closeFiltrate();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void filtrateMoreOptionEvent(FiltrateMoreOptionEvent event) {
        moreOptions = event.getOptions();
        String tabName = null;
        int count = 0;
        // Counts the non-empty options and keeps the last one. For ["", "a", ""] the count is 1
        // and the label is "a". No options gives the first fixed label, and two or more give the
        // second.
        for (String option : moreOptions) {
            if (!TextUtils.isEmpty(option)) {
                count++;
                tabName = option;
            }
        }
        if (count == 0) {
            tabName = "\u66f4\u591a";
        } else if (count > 1) {
            tabName = "\u591a\u9009";
        }
        tabNames[3] = tabName;
        updateTab(tabName, false, 3);
        // The list reloads only when the event asks for it; otherwise just the label changes.
        if (event.isRefresh()) {
            closeFiltrate();
        }
    }

    /**
     * With priority 1113 this handler runs before lower-priority subscribers. Cancelling delivery,
     * which EventBus allows only in POSTING mode, then stops the event from reaching them.
     */
    @Subscribe(priority = 1113, threadMode = ThreadMode.POSTING)
    public void searchExitEvent(SearchExitEvent event) {
        LogUtil.debug("SearchExitEvent->BaseFilterateActivity");
        // The assignment stores the returned text and also shows it in the bar.
        mSearchView.setQuery(searchText = event.getSearchText(), false);
        closeFiltrate();
        EventBusHelper.cancelEventDelivery(event);
    }

    public static boolean setSortCollapsed(BaseFilterateActivity activity, boolean collapsed) {
        activity.isSortCollapsed = collapsed;
        return collapsed;
    }

    public static boolean setFiltrateOpen(BaseFilterateActivity activity, boolean open) {
        activity.isFiltrateOpen = open;
        return open;
    }

    public static void collapseSort(BaseFilterateActivity activity, boolean highlight) {
        activity.collapseSort(highlight);
    }

    //点击Tab时展开或收起筛选内容
    private void toggleFiltrateTab(int index) {
        // If a tab is open, it closes; otherwise the content for index opens. The overlay and the
        // tab highlight then follow the new state.
        if (isFiltrateOpen) {
            isFiltrateOpen = false;
            dismissPopup();
        } else {
            isFiltrateOpen = true;
            showFiltrateContent(index);
        }
        ViewUtils.setVisibleOrGone(mFiltrateFl, isFiltrateOpen);
        updateTab(tabNames[index], isFiltrateOpen, index);
    }

    public static int setCurrentTabIndex(BaseFilterateActivity activity, int index) {
        activity.currentTabIndex = index;
        return index;
    }

    public static void toggleFiltrateTab(BaseFilterateActivity activity, int index) {
        activity.toggleFiltrateTab(index);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The top padding keeps content below the status bar, which isTransparentStatusBar makes
        // transparent.
        mCoordinatorLayout.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
        initSearchView();
        initAppBarListener();
        // Tabs must exist before the event handlers and clicks call updateTab. Registering for
        // events comes last, after tabNames and the views are ready.
        initTabLayout();
        initRefreshListener();
        initRecyclerView();
        loadData();
        ViewUtils.setVisibleOrGone(mFiltrateFl, false);
        EventBusHelper.register(this);
    }

    //在Tab栏下方弹出筛选内容
    public void showFiltratePopup(View contentView) {
        // The popup is created only once, with the first contentView. Later calls show the same
        // popup again.
        if (popup == null) {
            popup = new FiltratePopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // The popup drops down directly under the tab row.
        PopupWindowCompat.showAsDropDown(popup, mFiltrateTbl, 0, 0, Gravity.BOTTOM);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_activity_filtrate;
    }

    @Override
    public boolean isTransparentStatusBar() {
        return true;
    }

}
