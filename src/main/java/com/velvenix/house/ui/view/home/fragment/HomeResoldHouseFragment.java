/*
 * Shows the resold-house tab as a vertical list filled by a sticky ResoldApartmentEvent. A row tap
 * posts a sticky HouseTypeEvent carrying the house id and the resold type label, then opens
 * DetailsResoldApartmentActivity without a Bundle. initData creates the adapter before registering
 * on the bus. A sticky event already posted is delivered to resoldApartmentEvent during
 * registration, and that handler writes to the adapter.
 */
package com.velvenix.house.ui.view.home.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velvenix.house.R;
import com.velvenix.house.ui.view.gank.activity.DetailsResoldApartmentActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.BaseFragment;
import unnamed.DividerDecoration;
import unnamed.DensityUtil;
import unnamed.EventBusHelper;
import unnamed.Navigator;
import unnamed.ResoldHouseAdapter;
import unnamed.ResoldApartmentEvent;
import unnamed.HouseTypeEvent;
import unnamed.LogUtil;

/**
 * 二手房页面
 */
public class HomeResoldHouseFragment extends BaseFragment {

    @BindView(R.id.module_refresh_layout)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.module_recyclerview)
    public RecyclerView mRcv;
    /**
     * Created in initRecyclerView. The click lambda and resoldApartmentEvent both read it
     * afterwards.
     */
    public ResoldHouseAdapter resoldHouseAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.module_refresh_layout_and_recyclerview;
    }

    @Override
    public void injectDependencies() {

    }

    /**
     * 初始化下拉刷新
     */
    private void initRefresh() {
        // Pull-to-refresh is disabled, then a single automatic refresh is triggered.
        mRefreshLayout.setEnableRefresh(false).autoRefresh();
    }

    /**
     * 初始化列表
     */
    private void initRecyclerView() {
        mRcv.setLayoutManager(new LinearLayoutManager(getHostContext()));
        mRcv.addItemDecoration(new DividerDecoration(getHostContext(), 0, DensityUtil.dpToPx(1f), R.color.colorCuttingLine));
        mRcv.setAdapter(resoldHouseAdapter = new ResoldHouseAdapter(getHostContext()));
        resoldHouseAdapter.setOnItemClickListener((view, position) -> {
            // 携带type到二手房公共详情页
            HouseTypeEvent event = new HouseTypeEvent();
            // Reads the id of the tapped row from the adapter's current list.
            event.setHouseId(resoldHouseAdapter.getItem(position).getId());
            // The rental tab sends its own label to this same activity, so the type string is what
            // separates the two cases.
            event.setHouseType("二手房");
            // Posting sticky before startActivity means the event is already held when the detail
            // screen starts.
            EventBusHelper.postSticky(event);
            Navigator.startActivity(getHostContext(), DetailsResoldApartmentActivity.class);
        });
    }

    @Override
    public void initData() {
        LogUtil.debug("二手房页面数据初始化");
        initRefresh();
        initRecyclerView();
        // 注册EventBus
        EventBusHelper.register(this);
    }

    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    public void resoldApartmentEvent(ResoldApartmentEvent event) {
        resoldHouseAdapter.setData(event.getHouses());
        // All rows are redrawn because each event supplies the whole list.
        resoldHouseAdapter.notifyDataSetChanged();
        // 清除Sticky事件
        EventBusHelper.removeStickyEvent(event.getClass());
    }

}
