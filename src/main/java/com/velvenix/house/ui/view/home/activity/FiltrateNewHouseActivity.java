/*
 * Filter-and-list screen for new houses, built on BaseFilterateActivity and driven by
 * FiltrateNewHousePresenter. This class supplies the list setup, the tab names, the search type
 * and the popup content for each filter tab. The presenter loads filter conditions and lists of
 * NewHouseBean.DataBean, which showList hands to the adapter. The contract getters expose the base
 * class's current filter values and search text. Tapping a row opens DetailsNewHouseActivity with
 * the row id in a Bundle.
 */
package com.velvenix.house.ui.view.home.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvenix.house.R;
import com.velvenix.house.model.baen.NewHouseBean;
import com.velvenix.house.ui.view.gank.activity.DetailsNewHouseActivity;
import com.velvenix.house.ui.view.home.base.BaseFilterateActivity;

import java.util.List;

import unnamed.DensityUtil;
import unnamed.DividerDecoration;
import unnamed.FiltrateManageLayout;
import unnamed.FiltrateNewHouseContract;
import unnamed.FiltrateNewHousePresenter;
import unnamed.Navigator;
import unnamed.NewHouseAdapter;

/**
 * 筛选 新房 界面
 */
public class FiltrateNewHouseActivity extends BaseFilterateActivity<FiltrateNewHousePresenter> implements FiltrateNewHouseContract.View {
    /**
     * Created in setupRecyclerView; the click handler reads rows from it by position.
     */
    public NewHouseAdapter adapter;
    /**
     * Created lazily on the first loadData and reused after that, so the filter popup keeps a
     * single layout.
     */
    public FiltrateManageLayout manageLayout;

    @Override
    public void setupRecyclerView(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerDecoration(this, 0, DensityUtil.dpToPx(1.0F), R.color.colorCuttingLine));
        recyclerView.setAdapter(adapter = new NewHouseAdapter(this));
        adapter.setOnItemClickListener((view, position) -> {
            Bundle bundle = new Bundle();
            // The id travels under the key details_id, which the detail screen must read with the
            // same key.
            bundle.putString("details_id", adapter.getItem(position).getId());
            Navigator.startActivity(FiltrateNewHouseActivity.this, DetailsNewHouseActivity.class, bundle);
        });
    }

    @Override
    public void injectDependencies() {
        getActivityComponent().inject(this);
    }

    @Override
    public void loadData() {
        // The null check stops reloads from building a new FiltrateManageLayout.
        if (manageLayout == null) {
            manageLayout = new FiltrateManageLayout(this);
        }
        // Filter conditions are requested before the list.
        mPresenter.loadFilterConditions();
        mPresenter.loadList();
    }

    @Override
    public void updateAdapter() {
        // Only ends the refresh state; the rows themselves arrive through showList.
        finishRefresh();
    }

    @Override
    public int getSearchType() {
        return 114;
    }

    @Override
    public void showList(List<NewHouseBean.DataBean> dataBeans) {
        adapter.setData(dataBeans);
    }

    @Override
    public void refreshList() {
        mPresenter.reloadList();
    }

    @Override
    public void onFilterReset() {
        // A filter reset starts an automatic refresh instead of calling the presenter directly.
        autoRefresh();
    }

    @Override
    public void onFilterRefresh() {
        finishLoadMore();
    }

    @Override
    public String[] getFiltrateTabNames() {
        return getResources().getStringArray(R.array.filtrate_new_house);
    }

    @Override
    public void showFiltrateContent(int index) {
        // Tabs 0, 1, 2 and 4 fill one list with the tab index, while tab 3 passes two lists
        // through showPairedTabData. Any other index changes nothing, and the popup still shows
        // whatever the layout held last.
        switch (index) {
            case 0:
                manageLayout.showTabData(index, mPresenter.getFirstTabData());
                break;
            case 1:
                manageLayout.showTabData(index, mPresenter.getSecondTabData());
                break;
            case 2:
                manageLayout.showTabData(index, mPresenter.getThirdTabData());
                break;
            case 3:
                manageLayout.showPairedTabData(mPresenter.getFourthTabPrimaryData(), mPresenter.getFourthTabSecondaryData());
                break;
            case 4:
                manageLayout.showTabData(index, mPresenter.getFifthTabData());
                break;
            default:
                break;
        }
        showFiltratePopup(manageLayout.getManageLayoutView());
    }

    @Override
    public void refreshContent() {
        mPresenter.loadList();
    }

    @Override
    public String getFilterTitle1() {
        // The numbered titles do not follow filter order: title1 is the first filter, title2 the
        // fourth, title3 the second, title4 the search text, and getTitleText the third.
        return getFirstFilterValue();
    }

    @Override
    public String getFilterTitle2() {
        return getFourthFilterValue();
    }

    @Override
    public String getFilterTitle3() {
        return getSecondFilterValue();
    }

    @Override
    public String getFilterTitle4() {
        return getSearchText();
    }

    @Override
    public String getTitleText() {
        return getThirdFilterValue();
    }

    @Override
    public String[] getFilterItems() {
        // Hands back the base class's selected extra options.
        return getMoreOptions();
    }
}
