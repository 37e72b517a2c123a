/*
 * Shows a Baidu map screen for new housing, made of a toolbar, a MapView, and a detail panel
 * inside MapDragLayout that shows one housing's name, price and icon. initView sets up the toolbar
 * first, then the map through MapSetup and MapController, then the panel, and last asks the
 * presenter for map data. The presenter calls back through the MapContract.View methods to build
 * marker options, add overlays, fill the panel and refresh the map, and all map work goes through
 * mapController. The four listener objects get this activity in their constructors, and the
 * activity's fields are public.
 */
package com.velvenix.house.ui.view.gank.activity;

import android.annotation.SuppressLint;
import android.graphics.Point;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.velvenix.house.R;
import com.velvenix.house.ui.custom.MapDragLayout;

import unnamed.BaseActivity;
import unnamed.CityPreferences;
import unnamed.GestureListener;
import unnamed.ImageLoader;
import unnamed.LayoutUtils;
import unnamed.MapClickListener;
import unnamed.MapContract;
import unnamed.MapController;
import unnamed.MapSetup;
import unnamed.MapStatusListener;
import unnamed.MapViewComponent;
import unnamed.MarkerClickListener;
import unnamed.MarkerOverlayOptions;
import unnamed.StatusBarUtils;
import unnamed.ViewUtils;

public class MapViewActivity extends BaseActivity<MapViewComponent> implements MapContract.View {
    @BindView(R.id.module_toolbar)                  public Toolbar mToolbar;
    @BindView(R.id.ll_map_drag)                     public MapDragLayout mMapDragLayout;
    @BindView(R.id.tv_toolbar_name)                 public TextView mToolbarNameTv;
    @BindView(R.id.mapview)                         public MapView mMapView;

    public View detailView;
    public TextView housingNameTv, priceTv;
    public ImageView housingIconIv;

    public LatLng selectedLatLng;
    public boolean detailShown;
    public MapController mapController;
    public MapSetup mapSetup;
    public String housingName;
    public String housingId;
    public String cityName;
    /**
     * Starts at 10. The first camera move and every later drag recentering use this value.
     */
    public float zoomLevel = 10;
    /**
     * Set only after both the map and the panel have been measured in initMapLayout.
     */
    public int mapOffsetY;

    /**
     * Created when the field is initialized, before initView runs. initMap registers the first
     * three with mapController, and createDetailView passes the gesture listener to a
     * GestureDetector.
     */
    public BaiduMap.OnMarkerClickListener markerClickListener = new MarkerClickListener(this);
    public BaiduMap.OnMapClickListener mapClickListener = new MapClickListener(this);
    public BaiduMap.OnMapStatusChangeListener mapStatusListener = new MapStatusListener(this);
    public GestureDetector.SimpleOnGestureListener gestureListener = new GestureListener(this);

    @SuppressLint("ClickableViewAccessibility")
    private View createDetailView() {
        detailView = ViewUtils.inflate(this, R.layout.item_map_housing_detail, mMapDragLayout);
        housingNameTv = detailView.findViewById(R.id.tv_housing_name);
        priceTv = detailView.findViewById(R.id.tv_price);
        housingIconIv = detailView.findViewById(R.id.iv_icon);

        // One detector is made per panel. The touch listener returns its result, so a touch counts
        // as handled only when the gesture listener reports that it handled it.
        final GestureDetector detector = new GestureDetector(this, gestureListener);
        detailView.setOnTouchListener((v, event) -> detector.onTouchEvent(event));
        return detailView;
    }

    private void initMapLayout() {
        final View view = createDetailView();
        // The map is measured first and the panel inside its callback, so the map height dh and
        // the panel height h are both known when the offsets are computed.
        mMapDragLayout.addChildView(view);
        // 获取地图和view的高度
        LayoutUtils.measureSize(mMapView, (dw, dh) ->
                LayoutUtils.measureSize(view, (w, h) -> {
                    // Example: dh=1000 and h=400 give bottomViewY=(1000-400)/2=300 and
                    // mapOffsetY=500-300=200, which is about half the panel height. Integer
                    // division drops any half pixel.
                    int bottomViewY = (dh - h) / 2;
                    mapOffsetY = dh / 2 - bottomViewY;
                    mMapDragLayout.setLayoutHeights(dh, h);
                }));
        // 拖动地图的监听
        mMapDragLayout.setMapDragListener(() ->
                mapController.moveTo(selectedLatLng, zoomLevel));
    }

    private void resetPoints() {
        // Every slot of the array returned by getPoints gets its own new Point at (0,0), so no
        // slot is left null and no two slots share an object.
        final Point[] points = mapController.getPoints();
        for (int i=0; i<points.length; i++) {
            Point point = new Point();
            point.x = point.y = 0;
            points[i] = point;
        }
    }

    private void initMap() {
        mapSetup = new MapSetup()
                .setMapView(mMapView)
                .hideLogo()
                .showZoomControls(false)
                .showScaleControl(false);

        // The camera starts at the coordinates stored in CityPreferences, at zoomLevel.
        // mapController must exist before initMapLayout's drag listener fires or any presenter
        // callback runs.
        mapController = new MapController()
                .setMap(mMapView.getMap())
                .moveTo(new LatLng(Double.valueOf(CityPreferences.getLatitude()),
                        Double.valueOf(CityPreferences.getLongitude())), zoomLevel)
                .setOnMarkerClickListener(markerClickListener)
                .setOnMapClickListener(mapClickListener)
                .setOnMapStatusChangeListener(mapStatusListener);
        resetPoints();
    }

    private void initToolbar() {
        // Top padding equal to the status bar height keeps the toolbar content below the status
        // bar.
        mToolbar.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
        setupToolbar(mToolbar, null);
        mToolbarNameTv.setText("新房地图");
    }

    @Override
    public boolean isTitleBarEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_map;
    }

    @Override
    public void injectDependencies() {
        getActivityComponent().inject(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        cityName = CityPreferences.getCurrentCity();
        initToolbar();
        initMap();
        initMapLayout();
        // Requested last, after mapController and the panel's text and image views exist, because
        // addOverlay, refreshMap and showHousingDetail use them.
        mPresenter.requestMapData();
    }

    @Override
    public String getCityName() {
        return cityName;
    }

    @Override
    public MarkerOverlayOptions createMarkerOptions(String title, String subText, LatLng latLng) {
        final MarkerOverlayOptions markerOptions = new MarkerOverlayOptions();
        markerOptions.setTwoLineIcon(this, title, subText);
        markerOptions.setPosition(latLng);
        // The id is title followed directly by subText, so "A1"+"0" and "A"+"10" both give "A10".
        markerOptions.setMarkerId(title + subText);
        return markerOptions;
    }

    @Override
    public MarkerOverlayOptions createSimpleMarkerOptions(String title, LatLng latLng) {
        final MarkerOverlayOptions markerOptions = new MarkerOverlayOptions();
        markerOptions.setSingleLineIcon(this, title);
        markerOptions.setPosition(latLng);
        // Simple markers carry a title in place of a marker id.
        markerOptions.setMarkerTitle(title);
        return markerOptions;
    }

    @Override
    public String getHousingNameText() {
        return housingName;
    }

    @Override
    public String getHousingIdText() {
        return housingId;
    }

    @Override
    public Overlay addOverlay(OverlayOptions options) {
        // Depends on getLastOverlay returning the overlay that addOverlay just added, and that
        // overlay is handed back to the caller.
        return mapController.addOverlay(options).getLastOverlay();
    }

    @Override
    public void showHousingDetail(String name, String price, String iconUrl) {
        housingNameTv.setText(name);
        priceTv.setText(price);
        ImageLoader.loadImage(this, iconUrl, housingIconIv);
    }

    @Override
    public void refreshMap() {
        mapController.refresh();
    }

    @Override
    public void onResume() {
        // The map view is resumed before the activity's own onResume, and in onPause it is paused
        // before super.onPause.
        mapSetup.onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        mapSetup.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Map resources are released before super.onDestroy runs.
        mapSetup.onDestroy();
        mapController.destroy();
        if (mMapDragLayout != null) {
            mMapDragLayout.reset();
        }
        super.onDestroy();
    }
}
