/*
 * Lets the user pick a city from a grid built from lists passed in the launching Intent. The lists
 * of city names, site values and coordinates are parallel, so one grid position points to the same
 * place in each. Tapping a cell stores the choice in CityPreferences, posts a CityUpdateEvent with
 * the city name and closes the screen.
 */
package com.velvenix.house.ui.view.home.activity;

import android.os.Bundle;
import android.widget.GridView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.velvenix.house.R;

import java.util.List;
import java.util.Objects;

import unnamed.BaseActivity;
import unnamed.CityAdapter;
import unnamed.CityPreferences;
import unnamed.CityUpdateEvent;
import unnamed.EventBusHelper;
import unnamed.StatusBarUtils;

/**
 * 筛选城市
 */
public class CityInfoActivity extends BaseActivity {
    @BindView(R.id.cl_title_bar_root)
    public ConstraintLayout mTitleBarRootCl;
    @BindView(R.id.tv_title_name)
    public TextView mTitleNameTv;
    @BindView(R.id.tv_current_city)
    public TextView mCurrentCityTv;
    @BindView(R.id.gv_city)
    public GridView mCityGv;

    public List<String> cityInfos;
    public List<String> siteInfos;
    public List<String> latLngs;
    public CityAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_city;
    }

    @Override
    public boolean isTitleBarEnabled() {
        return true;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mTitleNameTv.setText(getString(R.string.str_title_site));
        mTitleBarRootCl.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
        // Runs before the extras are read, because it creates the adapter that setCities needs
        // below.
        initCityGrid();
        Bundle bundle = getIntent().getExtras();
        // requireNonNull throws if the Intent has no extras; the later bundle calls rely on this
        // check.
        siteInfos = Objects.requireNonNull(bundle).getStringArrayList("SiteInfos");
        latLngs = Objects.requireNonNull(bundle).getStringArrayList("LatLng");
        mCurrentCityTv.setText(bundle.getString("CurrentSite"));
        cityInfos = bundle.getStringArrayList("CityInfos");
        adapter.setCities(cityInfos);
    }

    /**
     * 初始化 GridView
     */
    private void initCityGrid() {
        mCityGv.setAdapter(adapter = new CityAdapter(this));
        mCityGv.setOnItemClickListener((parent, view, position, id) -> {
            // Turns the prompt off once the user has picked a city by hand.
            CityPreferences.setPromptEnabled(false);
            // cityInfos, latLngs and siteInfos are read at the same position, so they must match
            // in order and length, or the lookup gives the wrong entry or throws.
            String cityInfo = cityInfos.get(position);
            mCurrentCityTv.setText(cityInfo);
            CityPreferences.setCurrentCity(cityInfo);
            String latLng = latLngs.get(position);
            // Splits at the first comma: "30.5,114.3" gives lat "30.5" and lng "114.3". A value
            // with no comma makes indexOf return -1, and substring then throws.
            String lat = latLng.substring(0, latLng.indexOf(","));
            String lng = latLng.substring(latLng.indexOf(",") + 1);
            CityPreferences.setCurrentSite(siteInfos.get(position), lat, lng);
            // 发送事件
            CityUpdateEvent event = new CityUpdateEvent();
            event.setCityName(cityInfo);
            EventBusHelper.post(event);
            closeActivity();
        });
    }

    /**
     * Nothing is injected for this screen.
     */
    @Override
    public void injectDependencies() {

    }

    @OnClick(R.id.ibtn_go_back)
    public void goBackClickeEvent() {
        closeActivity();
    }
}
