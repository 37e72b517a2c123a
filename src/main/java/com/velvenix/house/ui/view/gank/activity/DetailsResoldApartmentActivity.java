/*
 * Shows the detail page for one resold or rental house. fillScrollChild inflates four sections
 * into the scroll container in a fixed order: basic info with the banner, housing situation, map
 * and similar houses. It keeps their views in fields, and the presenter later fills them through
 * the show* callbacks. loadData registers for the sticky HouseTypeEvent, and its handler sets
 * houseId, houseType and priceUnit and passes the type to the presenter, so those three fields
 * stay null until it runs. Clicking a similar house posts a new sticky event and opens another
 * instance of this activity, which picks the event up the same way.
 */
package com.velvenix.house.ui.view.gank.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvenix.house.R;
import com.velvenix.house.model.baen.DetailsResoldHouseBean;
import com.velvenix.house.ui.view.gank.base.BaseDetailsPageActivity;
import com.youth.banner.Banner;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.BannerImageLoader;
import unnamed.BitmapUtils;
import unnamed.DensityUtil;
import unnamed.DividerDecoration;
import unnamed.EventBusHelper;
import unnamed.HouseTypeEvent;
import unnamed.ImageLoader;
import unnamed.LayoutUtils;
import unnamed.LikeHouseAdapter;
import unnamed.LogUtil;
import unnamed.PageChangeListener;
import unnamed.Navigator;
import unnamed.PhotoEvent;
import unnamed.PhotoPresenter;
import unnamed.ResoldDetailsContract;
import unnamed.ResoldDetailsPresenter;
import unnamed.ViewUtils;

/**
 * Description: 二手房/租房详情页
 */
public class DetailsResoldApartmentActivity
        extends BaseDetailsPageActivity<ResoldDetailsPresenter>
        implements ResoldDetailsContract.DetailsView {
    public Banner banner;
    public TextView nameTv, priceTv, houseTypeTv,
            acreageTv, univalenceTv, fitmentTv, towerTv, typeTv,
            areaTv, orientationTv, yearTv, equityTv, telTv;
    /**
     * When true, the next HouseTypeEvent that reaches resoldApartmentEvent is dropped and the flag
     * is cleared, so each time it is set, one delivery is skipped.
     */
    public boolean skipNextEvent;
    /**
     * Banner frame height minus the page indicator's bottom margin, computed in
     * buildDefaultInfoView once the frame is measured and 0 until then; getFadeDistance subtracts
     * the scroll position from it.
     */
    public int shadowOffset;
    public TextView seeMoreTv, sellingPointsTagTv, areaMatingTagTv, characteristicsTagTv;
    public TextView sellingPointsTv, areaMatingTv, characteristicsTv;
    public LikeHouseAdapter likeAdapter;
    public ImageView mapIv;
    public TextView mapTitleTv, mapAddressTv;
    /**
     * Processed map image shown in mapIv, kept in a field so onDestroy can recycle it.
     */
    public Bitmap mapBitmap;
    public LinearLayout mScrollChildLl;
    /**
     * Holds the map-loading subscription; it is created in loadData, and onDestroy unsubscribes
     * and nulls it.
     */
    public PhotoPresenter compositeDisposable;
    /**
     * Set only by resoldApartmentEvent: houseType selects the price unit and the content id,
     * priceUnit is appended to prices, and houseId is returned by getHouseId and getShareTitle.
     */
    public String houseType, priceUnit, houseId;

    public static ResoldDetailsPresenter getPresenter(DetailsResoldApartmentActivity activity) {
        return activity.mPresenter;
    }

    /**
     * Inflates the top section, stores its text views in fields for showBaseInfo, wires the
     * contact row to the dial prompt and configures the banner without autoplay. On a banner
     * click, the listener reads the photo URLs and titles from the presenter at that moment. It
     * posts them in a sticky PhotoEvent with the tapped position, then opens PhotoViewActivity.
     */
    @SuppressLint("SetTextI18n")
    private View buildDefaultInfoView() {
        // 主布局
        View view = ViewUtils.inflate(this, R.layout.details_resold_default_info, mScrollChildLl);
        // 轮播图片
        FrameLayout fl_banner = (FrameLayout) view.findViewById(R.id.fl_banner);
        banner = (Banner) view.findViewById(R.id.banner);
        // 指示器
        TextView numberIndicatorTv = (TextView) view.findViewById(R.id.tv_number_indicator);
        // 楼盘名
        nameTv = (TextView) view.findViewById(R.id.tv_details_name);
        // 售价
        priceTv = (TextView) view.findViewById(R.id.tv_details_price);
        // 户型/面积
        houseTypeTv = (TextView) view.findViewById(R.id.tv_details_house_type);
        acreageTv = (TextView) view.findViewById(R.id.tv_details_house_acreage);
        // 单价/装修
        univalenceTv = (TextView) view.findViewById(R.id.tv_details_univalence);
        fitmentTv = (TextView) view.findViewById(R.id.tv_details_fitment);
        // 楼层/楼型
        towerTv = (TextView) view.findViewById(R.id.tv_details_tower);
        typeTv = (TextView) view.findViewById(R.id.tv_details_type);
        // 建筑面积/朝向
        areaTv = (TextView) view.findViewById(R.id.tv_details_area);
        orientationTv = (TextView) view.findViewById(R.id.tv_details_orientation);
        // 建筑年代/产权类型
        yearTv = (TextView) view.findViewById(R.id.tv_details_year);
        equityTv = (TextView) view.findViewById(R.id.tv_details_equity);
        // 联系我
        ((TextView) view.findViewById(R.id.tv_tel_remark_info)).setText(getString(R.string.str_tel_remark_info_resold));
        ConstraintLayout cl_tel_root = (ConstraintLayout) view.findViewById(R.id.cl_tel_root);
        telTv = (TextView) view.findViewById(R.id.tv_tel);
        cl_tel_root.setOnClickListener(v -> showDialPrompt());


        // 设置样式, 里面有很多种样式可以自己都看看效果
        banner.isAutoPlay(false)
                .setBannerStyle(0)
                // 设置图片加载器
                .setImageLoader(new BannerImageLoader(this))
                // 设置图片点击事件
                .setOnBannerListener(position -> {
                    // 发送PhotoEvent
                    EventBusHelper.postSticky(new PhotoEvent("实景图", position,
                            mPresenter.getPhotoUrls(),
                            mPresenter.getPhotoTitles()));
                    Navigator.startActivity(this, PhotoViewActivity.class);
                })
                // 设置页码监听
                .setOnPageChangeListener(new PageChangeListener(this, numberIndicatorTv));

        // 获取Banner高度
        LayoutUtils.measureSize(fl_banner, (w, h) -> {
            LogUtil.debug("Banner高度: " + h);

            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) numberIndicatorTv.getLayoutParams();
            int margin = lp.bottomMargin;
            LogUtil.debug("指示器与Banner底部高度: " + lp.bottomMargin);

            // For example, a 600 px banner frame with a 40 px indicator bottom margin gives
            // shadowOffset 560.
            shadowOffset = h - margin;
            LogUtil.debug("Shape阴影背景与Banner顶部高度:" + shadowOffset);
        });
        return view;
    }

    /**
     * Hands the adapter the current priceUnit together with the list; priceUnit is null until
     * resoldApartmentEvent has run.
     */
    @Override
    public void showLikeList(List<DetailsResoldHouseBean.LikeBean> data) {
        // 绘制数据
        likeAdapter.setPriceUnit(priceUnit);
        likeAdapter.setData(data);
    }

    /**
     * Fills the top section: it starts the banner with the given images and writes each value into
     * its text view. The price is the raw string followed by the unit, for example "350" followed
     * by the str_ten_thousand text for a resold house.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void showBaseInfo(List<DetailsResoldHouseBean.BannerBean.ListBean> banners,
                  String name, String price, String houseType, String acreage,
                  String univalence, String fitment, String tower, String type,
                  String area, String orientation, String year, String equity, String tel) {

        banner.setImages(banners).start();

        // 顶部基础信息
        nameTv.setText(name);
        priceTv.setText(price + priceUnit);

        // 基本户型信息
        houseTypeTv.setText(houseType);
        acreageTv.setText(acreage);
        univalenceTv.setText(univalence);
        fitmentTv.setText(fitment);

        towerTv.setText(tower);
        typeTv.setText(type);
        areaTv.setText(area);
        orientationTv.setText(orientation);
        yearTv.setText(year);
        equityTv.setText(equity);

        // 联系方式
        telTv.setText(tel);
    }

    /**
     * Each of the three sections shows its tag and body only when its text is non-empty and hides
     * both otherwise; for example, an empty areaMating hides both areaMatingTagTv and
     * areaMatingTv. seeMore is written in every case.
     */
    @Override
    public void showHousingSituation(String seeMore, String sellingPoints,
                  String areaMating, String characteristics) {
        // 房源情况 楼盘卖点 房屋特色 配套区域
        ViewUtils.setVisibleOrGone(sellingPointsTagTv, !TextUtils.isEmpty(sellingPoints));
        ViewUtils.setVisibleOrGone(areaMatingTagTv, !TextUtils.isEmpty(areaMating));
        ViewUtils.setVisibleOrGone(characteristicsTagTv, !TextUtils.isEmpty(characteristics));

        ViewUtils.setVisibleOrGone(sellingPointsTv, !TextUtils.isEmpty(sellingPoints));
        ViewUtils.setVisibleOrGone(areaMatingTv, !TextUtils.isEmpty(areaMating));
        ViewUtils.setVisibleOrGone(characteristicsTv, !TextUtils.isEmpty(characteristics));

        seeMoreTv.setText(seeMore);
        sellingPointsTv.setText(sellingPoints);
        areaMatingTv.setText(areaMating);
        characteristicsTv.setText(characteristics);
    }

    /**
     * Loads the map image on an io thread, processes it with BitmapUtils on the main thread and
     * shows it in mapIv. The subscription is added to compositeDisposable so onDestroy can cancel
     * it, which means loadData must already have created that holder. The title and address text
     * are set at once, before the image arrives.
     */
    @Override
    public void showMap(String latlngUrl, String mapTitle, String mapLocation) {
        compositeDisposable.addSubscription(Observable.just(latlngUrl)
                // 异步请求网络数据
                .subscribeOn(Schedulers.io())
                // 请求网络图片数据
                .map(url -> ImageLoader.loadBitmap(this, latlngUrl))
                // 在UI线程显示图片数据
                .observeOn(AndroidSchedulers.mainThread())
                // 当数据可以被观察到才加载UI
                .subscribe(bitmap -> {
                    // Kept in a field so onDestroy can recycle it.
                    mapBitmap = BitmapUtils.processBitmap(this, bitmap);
                    mapIv.setImageBitmap(mapBitmap);
                }));

        // 显示信息
        mapTitleTv.setText(mapTitle);
        mapAddressTv.setText(mapLocation);
    }

    /**
     * Inflates the housing situation section and keeps its tag and body views for
     * showHousingSituation; the see-more view is made visible with its compound drawables cleared,
     * so it shows as text only.
     */
    private View buildHousingSituationView() {
        View view = ViewUtils.inflate(this, R.layout.details_resold_housing_situation, mScrollChildLl);
        TextView tv_tag_name = (TextView) view.findViewById(R.id.tv_tag_name);
        seeMoreTv = (TextView) view.findViewById(R.id.tv_see_more);

        // 房源情况 楼盘卖点 房屋特色 配套区域
        sellingPointsTagTv = (TextView) view.findViewById(R.id.tv_tag_selling_points);
        areaMatingTagTv = (TextView) view.findViewById(R.id.tv_tag_area_mating);
        characteristicsTagTv = (TextView) view.findViewById(R.id.tv_tag_housing_characteristics);

        sellingPointsTv = (TextView) view.findViewById(R.id.tv_selling_points);
        areaMatingTv = (TextView) view.findViewById(R.id.tv_area_mating);
        characteristicsTv = (TextView) view.findViewById(R.id.tv_housing_characteristics);

        // 显示更多按钮
        ViewUtils.setVisibleOrInvisible(seeMoreTv, true);
        tv_tag_name.setText(getString(R.string.header_tag_housing_situation));
        seeMoreTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        return view;
    }

    /**
     * Builds the similar-houses list with a 1 dp divider in the cutting-line color, with nested
     * scrolling turned off so the list moves with the outer page. likeAdapter is created here, so
     * showLikeList must run after fillScrollChild.
     */
    private View buildLikeRecyclerView() {
        View view = ViewUtils.inflate(this, R.layout.module_details_header_tag_and_recyclerview, mScrollChildLl);
        TextView tv_tag_name = (TextView) view.findViewById(R.id.tv_tag_name);
        RecyclerView recyclerview = (RecyclerView) view.findViewById(R.id.module_recyclerview);

        tv_tag_name.setText(getString(R.string.header_tag_like));
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.addItemDecoration(new DividerDecoration(this, 0, DensityUtil.dpToPx(1.0F), R.color.colorCuttingLine));
        recyclerview.setAdapter(likeAdapter = new LikeHouseAdapter(this));
        // On a click, sets skipNextEvent and posts a sticky HouseTypeEvent carrying the clicked
        // house's id and this page's houseType. It then opens a new instance of this activity,
        // which reads that event once it registers in loadData.
        likeAdapter.setOnItemClickListener((v, p) -> {
            // 拦截第一次EventBus
            skipNextEvent = true;

            // 传递选中房源的id与类型
            HouseTypeEvent event = new HouseTypeEvent();
            event.setHouseId(likeAdapter.getItem(p).getId());
            event.setHouseType(houseType);
            EventBusHelper.postSticky(event);
            Navigator.startActivity(DetailsResoldApartmentActivity.this, DetailsResoldApartmentActivity.class);
        });
        return view;
    }

    private View buildMapView() {
        View view = ViewUtils.inflate(this, R.layout.details_new_house_map_rim, mScrollChildLl);

        mapIv = (ImageView) view.findViewById(R.id.iv_map);
        TextView tv_tag_name = (TextView) view.findViewById(R.id.tv_tag_name);
        mapTitleTv = (TextView) view.findViewById(R.id.tv_map_title);
        mapAddressTv = (TextView) view.findViewById(R.id.tv_map_address);

        tv_tag_name.setText(getString(R.string.header_tag_area_info));
        return view;
    }

    /**
     * Stores the container first because each builder inflates against it, and the order of the
     * addView calls is the on-screen order of the sections. Every view field the show* callbacks
     * use is assigned here, so those callbacks must come after this.
     */
    @Override
    public void fillScrollChild(LinearLayout mScrollChildLl) {
        this.mScrollChildLl = mScrollChildLl;

        mScrollChildLl.addView(buildDefaultInfoView());
        mScrollChildLl.addView(buildHousingSituationView());
        mScrollChildLl.addView(buildMapView());
        mScrollChildLl.addView(buildLikeRecyclerView());
    }

    @Override
    public View createBottomBar() {
        return createResoldBottomBar();
    }

    /**
     * Maps the type text to a fixed id and returns 0 for any other type; houseType must already be
     * set, because a switch on a null String throws NullPointerException.
     */
    @Override
    public int getContentId() {
        switch (houseType) {
            case "二手房":
                return 116;
            case "租房":
                return 117;
            default:
                return 0;
        }
    }

    @Override
    public boolean hasDetailTypes() {
        return false;
    }

    @Override
    public String getPhone() {
        return mPresenter.getPhone();
    }

    @Override
    public String getShareTitle() {
        return houseId;
    }

    /**
     * Returns the distance left before the scroll position Y reaches shadowOffset; for example,
     * shadowOffset 560 and Y 100 give 460, and the result goes negative once Y passes 560.
     */
    @Override
    public int getFadeDistance(int Y) {
        return shadowOffset - Y;
    }

    @Override
    public String getHouseId() {
        return houseId;
    }

    /**
     * resoldApartmentEvent can receive the sticky HouseTypeEvent only after the registration here.
     */
    @Override
    public void loadData() {
        compositeDisposable = new PhotoPresenter();

        // 注册EventBus
        EventBusHelper.register(this);
    }

    @Override
    public void showTitle(String title) {
        setTitle(title);
    }

    @Override
    public void showContact(String contactUnit, String agent, String tel) {
        bindContact(null, agent, contactUnit);
    }

    @Override
    public void injectDependencies() {
        // 注入依赖
        getActivityComponent().inject(this);
    }

    /**
     * Recycles the map bitmap and cancels the map-loading subscription; the null check covers a
     * destroy that happens before loadData ran.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        // GC
        BitmapUtils.recycle(mapBitmap);
        mapBitmap = null;
        if (compositeDisposable != null) {
            compositeDisposable.unsubscribe();
            compositeDisposable = null;
        }
    }

    /**
     * 监听EventBus
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void resoldApartmentEvent(HouseTypeEvent e) {
        // A pending skip consumes this delivery without reading it or unregistering, so the page
        // stays registered for the next event.
        if (skipNextEvent) {
            skipNextEvent = false;
            return;
        }
        // 获取值
        houseId = e.getHouseId();
        houseType = e.getHouseType();
        // This page shows one house: later HouseTypeEvents are for the pages opened from it.
        EventBusHelper.unregister(this);

        // 把值绑定到P层
        mPresenter.setHouseType(houseType);

        // 根据房子类型设置价格单位
        if (houseType.equals("二手房")) {
            // Only the exact text 二手房 gets this unit, and every other type goes to the else
            // branch; equals needs houseType to be non-null here.
            priceUnit = getString(R.string.str_ten_thousand);
        } else {
            priceUnit = getString(R.string.str_yuan_month);
        }
    }
}
