/*
 * Shows the new-house tab as a vertical list filled by a sticky NewHousesEvent. Tapping a row
 * opens DetailsNewHouseActivity with that house's id under details_id. initData creates the
 * adapter before registering on the bus. A sticky event posted earlier arrives in newHousesEvent
 * during registration, and that handler needs the adapter to exist.
 */
package com.velvenix.house.ui.view.home.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velvenix.house.R;
import com.velvenix.house.ui.view.gank.activity.DetailsNewHouseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.BaseFragment;
import unnamed.DividerDecoration;
import unnamed.DensityUtil;
import unnamed.EventBusHelper;
import unnamed.Navigator;
import unnamed.NewHouseAdapter;
import unnamed.NewHousesEvent;
import unnamed.LogUtil;

/**
 * 新房页面
 */
public class HomeNewHouseFragment extends BaseFragment {

    @BindView(R.id.module_refresh_layout)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.module_recyclerview)
    public RecyclerView mRcv;
    /**
     * Assigned in initRecyclerView. Both the click lambda and newHousesEvent read it, so neither
     * may run before initData.
     */
    public NewHouseAdapter newHouseAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.module_refresh_layout_and_recyclerview;
    }

    @Override
    public void injectDependencies() {

    }

    /**
     * 初始化列表
     */
    private void initRecyclerView() {
        mRcv.setLayoutManager(new LinearLayoutManager(getHostContext()));
        // The divider is 1dp converted to pixels, drawn in the cutting-line colour.
        mRcv.addItemDecoration(new DividerDecoration(getHostContext(), 0, DensityUtil.dpToPx(1f), R.color.colorCuttingLine));
        mRcv.setAdapter(newHouseAdapter = new NewHouseAdapter(getHostContext()));
        newHouseAdapter.setOnItemClickListener((view, position) -> {
            // 携带id到详情页面
            Bundle bundle = new Bundle();
            // getItem(position) reads the list most recently set by newHousesEvent, so the id
            // always matches the row as drawn.
            bundle.putString("details_id", newHouseAdapter.getItem(position).getId());
            Navigator.startActivity(getHostContext(), DetailsNewHouseActivity.class, bundle);
        });
    }

    /**
     * 初始化下拉刷新
     */
    private void initRefresh() {
        // Disables pulling by hand, then starts one automatic refresh.
        mRefreshLayout.setEnableRefresh(false).autoRefresh();
    }

    @Override
    public void initData() {
        LogUtil.debug("新房页面数据初始化");
        initRefresh();
        initRecyclerView();
        // 注册EventBus
        EventBusHelper.register(this);
    }

    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    public void newHousesEvent(NewHousesEvent event) {
        newHouseAdapter.setData(event.getHouses());
        // Every row is rebound, since each event delivers a complete list.
        newHouseAdapter.notifyDataSetChanged();
        // 清除Sticky事件
        EventBusHelper.removeStickyEvent(event.getClass());
    }
}
