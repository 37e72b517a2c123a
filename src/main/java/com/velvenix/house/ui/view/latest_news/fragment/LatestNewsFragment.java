/*
 * Shows a scrolling, pull-to-refresh list of news items for one category and optional keyword,
 * driven by a presenter. Whoever creates the fragment sets categoryId before it starts. initData
 * then builds the refresh layout and the list and asks the presenter to load. getCategoryId and
 * getKeyword expose the filters through the View contract, while showData, finishRefresh and
 * finishLoadMore are how results and loading state come back to the screen. Setting the keyword
 * triggers a new load at once.
 */
package com.velvenix.house.ui.view.latest_news.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velvenix.house.R;
import com.velvenix.house.model.baen.LatestNewsListBean;
import com.velvenix.house.ui.view.gank.activity.DetailsLatestNewsActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import unnamed.DividerDecoration;
import unnamed.DensityUtil;
import unnamed.LatestNewsContract;
import unnamed.LatestNewsPresenter;
import unnamed.BaseFragment;
import unnamed.Navigator;
import unnamed.LogUtil;
import unnamed.LatestNewsAdapter;
import unnamed.LatestNewsRefreshListener;

public class LatestNewsFragment extends BaseFragment<LatestNewsPresenter> implements LatestNewsContract.View {

    @BindView(R.id.module_refresh_layout)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.module_recyclerview)
    public RecyclerView mRcv;

    public String categoryId;
    public String keyword;

    public LatestNewsAdapter adapter;

    /**
     * 静态访问方法
     */
    public static String keywordOf(LatestNewsFragment fragment) {
        return fragment.keyword;
    }

    public static String assignKeyword(LatestNewsFragment fragment, String keyword) {
        fragment.keyword = keyword;
        return keyword;
    }

    public static LatestNewsPresenter presenterOf(LatestNewsFragment fragment) {
        return fragment.mPresenter;
    }

    /**
     * Returns the same presenter as presenterOf.
     */
    public static LatestNewsPresenter presenterFor(LatestNewsFragment fragment) {
        return fragment.mPresenter;
    }

    @Override
    public void injectDependencies() {
        getComponent().inject(LatestNewsFragment.this);
    }

    @Override
    public void initData() {
        // The adapter is created in initRecyclerView and showData dereferences it, so this setup
        // must finish before loadData can report results.
        initRefreshLayout();
        initRecyclerView();

        LogUtil.debug("初始化资讯数据: "+categoryId);

        mPresenter.loadData();
    }

    private void initRefreshLayout() {
        // A single listener, given this fragment, receives both pull-to-refresh and load-more
        // gestures.
        mRefreshLayout.setOnRefreshLoadMoreListener(new LatestNewsRefreshListener(this));
    }

    private void initRecyclerView() {
        mRcv.setLayoutManager(new LinearLayoutManager(getHostContext()));
        mRcv.addItemDecoration(new DividerDecoration(getHostContext(), 0, DensityUtil.dpToPx(1.0F), R.color.colorCuttingLine));
        // The adapter is stored in the field in the same statement, so showData and the click
        // handler below use this exact instance.
        mRcv.setAdapter(adapter = new LatestNewsAdapter(getHostContext()));

        adapter.setOnItemClickListener((view, position) -> {
            Bundle bundle = new Bundle();
            // The clicked item's id is passed under the key details_id, so the detail screen must
            // read that same key.
            bundle.putString("details_id", adapter.getItem(position).getId());

            Navigator.startActivity(getHostContext(), DetailsLatestNewsActivity.class, bundle);
        });

    }

    /****************************View层*******************************/
    @Override
    public int getLayoutId() {
        return R.layout.module_refresh_layout_and_recyclerview;
    }

    @Override
    public void autoRefresh() {
        mRefreshLayout.autoRefresh();
    }

    @Override
    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        // Unlike setCategoryId, this reloads immediately, so mPresenter must already be set when
        // it is called.
        mPresenter.loadData();
    }

    @Override
    public void showData(List<LatestNewsListBean.DataBean> data) {
        // Only valid after initRecyclerView, because adapter stays null until then.
        adapter.setData(data);
    }

    @Override
    public void finishRefresh() {
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void finishLoadMore() {
        mRefreshLayout.finishLoadMore();
    }
}
