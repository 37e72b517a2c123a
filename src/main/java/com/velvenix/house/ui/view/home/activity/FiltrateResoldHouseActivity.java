/*
 * Filter-and-list screen for resold houses, using FiltrateResoldHousePresenter and the shared
 * BaseFilterateActivity flow. Rows are ResoldHouseBean.DataBean, and the tab names come from
 * filtrate_resold. Tapping a row posts a sticky HouseTypeEvent with the row id and the type 二手房,
 * then opens DetailsResoldApartmentActivity, the same detail screen the rental list opens with its
 * own type string. The contract getters map the base class's filter values and search text to the
 * titles the contract asks for.
 */
package com.velvenix.house.ui.view.home.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvenix.house.R;
import com.velvenix.house.model.baen.ResoldHouseBean;
import com.velvenix.house.ui.view.gank.activity.DetailsResoldApartmentActivity;
import com.velvenix.house.ui.view.home.base.BaseFilterateActivity;

import java.util.List;

import unnamed.DensityUtil;
import unnamed.DividerDecoration;
import unnamed.EventBusHelper;
import unnamed.FiltrateManageLayout;
import unnamed.FiltrateResoldHouseContract;
import unnamed.FiltrateResoldHousePresenter;
import unnamed.HouseTypeEvent;
import unnamed.Navigator;
import unnamed.ResoldHouseAdapter;

/**
 * 筛选 二手房 界面
 */

public class FiltrateResoldHouseActivity extends BaseFilterateActivity<FiltrateResoldHousePresenter> implements FiltrateResoldHouseContract.View {
    /**
     * Created in setupRecyclerView; the click handler reads the tapped row from it.
     */
    public ResoldHouseAdapter adapter;
    /**
     * Built on the first loadData and reused after that.
     */
    public FiltrateManageLayout manageLayout;

    @Override
    public void setupRecyclerView(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerDecoration(this, 0, DensityUtil.dpToPx(1.0F), R.color.colorCuttingLine));
        recyclerView.setAdapter(adapter = new ResoldHouseAdapter(this));
        adapter.setOnItemClickListener((view, position) -> {
            HouseTypeEvent event = new HouseTypeEvent();
            event.setHouseId(adapter.getItem(position).getId());
            // This type string is what separates resold listings from rental ones in the shared
            // detail screen. The event is posted sticky before the activity starts.
            event.setHouseType("二手房");
            EventBusHelper.postSticky(event);
            Navigator.startActivity(FiltrateResoldHouseActivity.this, DetailsResoldApartmentActivity.class);
        });
    }

    @Override
    public void injectDependencies() {
        getActivityComponent().inject(this);
    }

    @Override
    public void loadData() {
        // Keeps a single FiltrateManageLayout across later loadData calls.
        if (manageLayout == null) {
            manageLayout = new FiltrateManageLayout(this);
        }
        // Filter conditions are requested before the list.
        mPresenter.loadFilterConditions();
        mPresenter.loadList();
    }

    @Override
    public void updateAdapter() {
        // Only ends the refresh state; the rows come through showList.
        finishRefresh();
    }

    @Override
    public int getSearchType() {
        return 116;
    }

    @Override
    public void showList(List<ResoldHouseBean.DataBean> dataBeans) {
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
        return getResources().getStringArray(R.array.filtrate_resold);
    }

    @Override
    public void refreshContent() {
        mPresenter.loadList();
    }

    @Override
    public void showFiltrateContent(int index) {
        // Tabs 0, 1, 2 and 4 show one list with the tab index, while tab 3 shows two lists through
        // showPairedTabData. Other indexes leave the layout as it was, and the popup still opens.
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
    public String getFilterTitle1() {
        // Titles map out of order: title1 is the first filter, title2 the fourth, title3 the
        // second, title4 the search text, and getTitleText the third.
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
        // Passes on the base class's selected extra options.
        return getMoreOptions();
    }

}
