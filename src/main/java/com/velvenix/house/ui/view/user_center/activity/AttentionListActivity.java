/*
 * Shows the user's followed items in a pull-to-refresh list and opens a detail screen when a row
 * is tapped. initView builds the toolbar, the refresh layout and the list, then asks the presenter
 * to load. The presenter's results arrive through the View methods: rows go to showList, and
 * finishRefresh and finishLoadMore stop the indicators. The adapter field is shared by showList
 * and the row click handler, so it must exist before any data arrives.
 */
package com.velvenix.house.ui.view.user_center.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velvenix.house.R;
import com.velvenix.house.model.baen.AttentionListBean;
import com.velvenix.house.ui.view.gank.activity.DetailsNewHouseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import unnamed.AttentionListAdapter;
import unnamed.AttentionListContract;
import unnamed.AttentionListPresenter;
import unnamed.BaseActivity;
import unnamed.DensityUtil;
import unnamed.DividerDecoration;
import unnamed.Navigator;
import unnamed.RefreshListener;
import unnamed.StatusBarUtils;

public class AttentionListActivity extends BaseActivity<AttentionListPresenter>
        implements AttentionListContract.View {

    @BindView(R.id.module_toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.tv_toolbar_name)
    public TextView mToolbarNameTv;
    @BindView(R.id.module_refresh_layout)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.module_recyclerview)
    public RecyclerView mRcv;

    public AttentionListAdapter adapter;

    @Override
    public void finishRefresh() {
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void finishLoadMore() {
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void autoRefresh() {
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void injectDependencies() {
        getActivityComponent().inject(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initToolbar();
        initRefreshLayout();
        initRecyclerView();
        // Loading starts last because showList writes into the adapter that initRecyclerView
        // creates, and an earlier call could reach a null adapter.
        mPresenter.loadAttentionList();
    }

    @Override
    public void showList(List<AttentionListBean.ListBean> list) {
        // Replaces the adapter's rows with this list; row clicks later read the same rows back by
        // position.
        adapter.setData(list);
    }

    private void initRecyclerView(){
        mRcv.setLayoutManager(new LinearLayoutManager(this));
        // Puts a 1 dp divider between rows, converted to pixels for the screen density, in the
        // cutting-line colour.
        mRcv.addItemDecoration(new DividerDecoration(this,
                0, DensityUtil.dpToPx(1f), R.color.colorCuttingLine));
        adapter = new AttentionListAdapter(this);
        mRcv.setAdapter(adapter);
        adapter.setOnItemClickListener((view, position) -> {
            Bundle bundle = new Bundle();
            // The tapped row's info id goes into the bundle under the key "details_id" for the
            // detail screen.
            bundle.putString("details_id", adapter.getItem(position).getInfoid());
            Navigator.startActivity(AttentionListActivity.this, DetailsNewHouseActivity.class, bundle);
        });
    }

    private void initRefreshLayout() {
        // One listener object receives this activity and handles both the pull-to-refresh and the
        // load-more gestures.
        mRefreshLayout.setOnRefreshLoadMoreListener(new RefreshListener(this));
    }

    private void initToolbar() {
        // Top padding equal to the status bar height keeps the toolbar's contents below the status
        // bar.
        mToolbar.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
        setupToolbar(mToolbar, null);
        mToolbarNameTv.setText(getString(R.string.str_title_my_attention));
    }

    @Override
    public boolean isTitleBarEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_attention_list;
    }
}
