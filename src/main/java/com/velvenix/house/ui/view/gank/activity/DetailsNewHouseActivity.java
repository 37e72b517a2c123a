/*
 * Shows the detail page of a new housing project. It stacks a fixed sequence of sections into the
 * page's scroll child, fills them as the presenter calls the view methods, and wires taps to the
 * photo viewer, news, comment and login pages. The bind and show methods write to views that
 * fillScrollChild creates, so it has to run first, and loadData has to run before bindMap, which
 * adds its subscription to the holder loadData creates. Most sections store their measured height
 * in a field, and the offset methods add these up to locate the house-type and comment sections
 * against the current scroll. The loginPendingAttention and pendingCommentTag fields decide what
 * the LoginEvent handler resumes after the login guide returns.
 */
package com.velvenix.house.ui.view.gank.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvenix.house.R;
import com.velvenix.house.model.baen.CommentBean;
import com.velvenix.house.model.baen.DetailsNewHouseBean;
import com.velvenix.house.ui.view.gank.base.BaseDetailsPageActivity;
import com.velvenix.house.ui.view.user_center.activity.LoginGuideActivity;
import com.youth.banner.Banner;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.CommentItemClickListener;
import unnamed.DividerDecoration;
import unnamed.BitmapUtils;
import unnamed.DetailsNewHouseContract;
import unnamed.DensityUtil;
import unnamed.EventBusHelper;
import unnamed.ImageLoader;
import unnamed.Navigator;
import unnamed.ViewUtils;
import unnamed.CityPreferences;
import unnamed.LayoutUtils;
import unnamed.CommentEvent;
import unnamed.LoginEvent;
import unnamed.PhotoEvent;
import unnamed.LogUtil;
import unnamed.RxSchedulers;
import unnamed.PhotoPresenter;
import unnamed.ColorUtil;
import unnamed.DetailsNewHousePresenter;
import unnamed.BannerImageLoader;
import unnamed.PageChangeListener;
import unnamed.NewsAdapter;
import unnamed.HouseTypeAdapter;
import unnamed.CommentAdapter;
import unnamed.LikeAdapter;
import unnamed.SpannableBuilder;

/**
 * Implements the page hooks of the base details activity (header title, offsets, bottom bar,
 * scroll content) and the View side of the new-house contract, driven by the injected presenter.
 */
public class DetailsNewHouseActivity extends BaseDetailsPageActivity<DetailsNewHousePresenter> implements DetailsNewHouseContract.View {
    private LikeAdapter likeAdapter;
    private NewsAdapter newsAdapter;
    private HouseTypeAdapter houseTypeAdapter;
    private CommentAdapter commentAdapter;
    private FrameLayout moreInfoRoot;
    private ConstraintLayout moreLayout;
    private View defaultInfoView;
    private View newsView;
    private View houseTypeView;
    private View mapView;
    private View dynamicView;
    private LinearLayout mScrollChildLl;
    private ImageView topImage;
    private ImageView mapImage; // 周边配套地图
    private ImageView attentionIcon; // 收藏图标
    private TextView mapTitle; // 标题
    private TextView mapAddress; // 地址
    private TextView loupanDynamic; // 楼盘动态
    private TextView attentionText; // 收藏文本内容
    private Banner banner; // 顶部图集
    private TextView detailsName; // 名称
    private TextView saleStatus; // 销售状态
    private TextView projectType; // 物业类型
    private TextView averagePrice; // 平均价格
    private TextView startPrice; // 开始价格
    private TextView openingDate; // 开盘日期
    private TextView houseType; // 主力户型
    private TextView address; // 地址
    private TextView moreInfoButton; // 更多信息按钮请求事件
    private TextView salesAddress; // 更多信息请求: 售楼处地址
    private TextView developers; // 更多信息请求: 开发商
    private TextView moreProjectType; // 更多信息请求: 物业类型
    private TextView area; // 总占地面积
    private TextView deliveryDate; // 交付时间
    private TextView greeningRate; // 绿化率
    private TextView totalHouseholds; // 总户数
    private TextView propertyCompany; // 物业公司
    private TextView traffic; // 交通情况
    private TextView fitment; // 装修情况
    private TextView constructionArea; // 建筑面积
    private TextView propertyFee; // 物业费
    private TextView plotRatio; // 容积率
    private TextView parkingSpaces; // 停车位
    private TextView telephone; // 拨打手机号码
    private String detailsId;
    /**
     * Holds the more-info root's height, less the button height and bottom padding, stored when
     * the more-info button is clicked; getMoreInfoHeight counts it only while moreLayout is
     * visible.
     */
    private int moreInfoHeight;
    /**
     * These measured section heights stay 0 until each section's measure callback stores them. The
     * offset methods add them in the same order that fillScrollChild stacks the sections.
     */
    private int defaultInfoHeight;
    private int newsHeight;
    private int houseTypeHeight;
    private int mapHeight;
    private int dynamicHeight;
    /**
     * Holds the adapter position of the comment to praise, stored through setPraisePosition before
     * the praise tag is handled.
     */
    private int praisePosition;
    /**
     * Holds the distance from the banner's top to the shadow background's top, computed in the
     * banner's measure callback and used by getFadeDistance.
     */
    private int shadowTopOffset;
    /**
     * True only between an attention tap made while logged out and the next LoginEvent, which then
     * toggles attention and clears it.
     */
    private boolean loginPendingAttention;
    private String headerTitle;
    /**
     * The processed map image shown in mapImage, kept so onDestroy can recycle it.
     */
    private Bitmap mapBitmap;
    /**
     * Holds the map-loading subscription. It is created in loadData and unsubscribed in onDestroy.
     */
    private PhotoPresenter compositeDisposable;
    /**
     * The three tags are compile-time constants, which is what lets handleCommentTag use them as
     * switch case labels.
     */
    private final String praiseTag = "Praise";
    private final String commentTag = "Comment";
    private final String publishCommentTag = "PublishComment";
    /**
     * Names the comment action to resume after a login, or holds null if none has been requested.
     */
    private String pendingCommentTag;
    private String commentId;
    private String commentUserName;
    /**
     * Becomes the text of the CommentEvent when replying to a comment; it keeps this literal until
     * setCommentContent replaces it.
     */
    private String commentContentTag = "CommentContent";

    /* 推荐楼盘 */
    private View createLikeView() {
        View inflate = ViewUtils.inflate(this, R.layout.module_details_header_tag_and_recyclerview, mScrollChildLl);
        TextView headerTag = inflate.findViewById(R.id.tv_tag_name);
        RecyclerView recyclerView = inflate.findViewById(R.id.module_recyclerview);
        headerTag.setText(getString(R.string.header_tag_like));
        // Nested scrolling is off, so the list moves with the outer page instead of scrolling on
        // its own.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerDecoration(this, 0,
                DensityUtil.dpToPx(1.0f), R.color.colorCuttingLine));
        recyclerView.setAdapter(likeAdapter = new LikeAdapter(this));

        likeAdapter.setOnItemClickListener((v, position) -> {
            // 跳转到新的详情页
            Bundle bundle = new Bundle();
            // Each recommended project opens a new instance of this same page, keyed by that
            // project's id under the details_id extra.
            bundle.putString("details_id", likeAdapter.getItem(position).getId());
            Navigator.startActivity(this, DetailsNewHouseActivity.class, bundle);
        });

        return inflate;
    }

    /* 楼盘动态 */
    private View createDynamicView() {
        View dynamic = ViewUtils.inflate(this, R.layout.details_new_house_loupan_dynamic, mScrollChildLl);
        TextView headerTag = dynamic.findViewById(R.id.tv_tag_name);
        // Kept in a field because bindDynamic later fills it and shows or hides it.
        loupanDynamic = dynamic.findViewById(R.id.tv_loupan_dynamic);

        headerTag.setText(getString(R.string.header_tag_loupan_dynamic));
        return dynamic;
    }

    /* 周边配套 */
    private View createMapView() {
        View map = ViewUtils.inflate(this, R.layout.details_new_house_map_rim, mScrollChildLl);
        // These views are kept in fields so bindMap can fill them once the map data arrives.
        mapImage = map.findViewById(R.id.iv_map);
        TextView headerTag = map.findViewById(R.id.tv_tag_name);
        mapTitle = map.findViewById(R.id.tv_map_title);
        mapAddress = map.findViewById(R.id.tv_map_address);

        headerTag.setText(getString(R.string.header_tag_map_rim));
        return map;
    }

    private View createCommentView() {
        View commentView = ViewUtils.inflate(this, R.layout.module_details_header_tag_and_recyclerview, mScrollChildLl);

        TextView headerTag = commentView.findViewById(R.id.tv_tag_name);
        TextView seeMore = commentView.findViewById(R.id.tv_see_more);
        RecyclerView recyclerView = commentView.findViewById(R.id.module_recyclerview);

        headerTag.setText(getString(R.string.header_tag_comment));
        // The see-more slot of the shared header layout is reused here as the publish-comment
        // button.
        ViewUtils.setVisibleOrGone(seeMore, true);
        seeMore.setText(getString(R.string.header_tag_comment_publish));
        seeMore.setOnClickListener(v -> {
            // The tag is recorded before the call so that, if handleCommentTag sends the user to
            // log in, the LoginEvent handler can retry publishing.
            pendingCommentTag = publishCommentTag;
            handleCommentTag(publishCommentTag);
        });

        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(commentAdapter = new CommentAdapter(this));
        // The listener gets this activity and can reach its comment state through the static
        // accessors at the end of the class.
        commentAdapter.setOnItemClickListener(new CommentItemClickListener(this));
        return commentView;
    }

    /* 默认信息 */
    @SuppressLint("SetTextI18n")
    private View createDefaultInfoView() {
        View inflate = ViewUtils.inflate(this, R.layout.details_new_house_default_info, mScrollChildLl);
        final FrameLayout bannerRoot = inflate.findViewById(R.id.fl_banner);
        banner = inflate.findViewById(R.id.banner);
        final TextView banner_index = inflate.findViewById(R.id.tv_number_indicator);
        final View bg = inflate.findViewById(R.id.view_bg);
        detailsName = inflate.findViewById(R.id.tv_details_name);
        saleStatus = inflate.findViewById(R.id.tv_status);
        projectType = inflate.findViewById(R.id.tv_project_type);
        averagePrice = inflate.findViewById(R.id.tv_average_price);
        startPrice = inflate.findViewById(R.id.tv_start_price);
        openingDate = inflate.findViewById(R.id.tv_opening_date);
        houseType = inflate.findViewById(R.id.tv_house_type);
        address = inflate.findViewById(R.id.tv_address);
        moreInfoRoot = inflate.findViewById(R.id.fl_more_info_root);
        moreLayout = inflate.findViewById(R.id.cl_more);
        moreInfoButton = inflate.findViewById(R.id.tv_more_info);
        salesAddress = inflate.findViewById(R.id.tv_sales_address);
        developers = inflate.findViewById(R.id.tv_developers);
        moreProjectType = inflate.findViewById(R.id.tv_more_project_type);
        area = inflate.findViewById(R.id.tv_area);
        deliveryDate = inflate.findViewById(R.id.tv_delivery_date);
        greeningRate = inflate.findViewById(R.id.tv_greening_rate);
        totalHouseholds = inflate.findViewById(R.id.tv_total_households);
        propertyCompany = inflate.findViewById(R.id.tv_property_company);
        traffic = inflate.findViewById(R.id.tv_traffic);
        fitment = inflate.findViewById(R.id.tv_fitment);
        constructionArea = inflate.findViewById(R.id.tv_construction_area);
        propertyFee = inflate.findViewById(R.id.tv_property_fee);
        plotRatio = inflate.findViewById(R.id.tv_plot_rati);
        parkingSpaces = inflate.findViewById(R.id.tv_parking_spaces_number);
        final ConstraintLayout telLayout = inflate.findViewById(R.id.cl_tel_root);
        telephone = inflate.findViewById(R.id.tv_tel);

        // The more-info block starts collapsed, with only its button showing.
        ViewUtils.setVisibleOrGone(moreLayout, false);
        moreInfoButton.setOnClickListener(v -> {
            ViewUtils.setVisibleOrGone(moreInfoButton, false);
            ViewUtils.setVisibleOrGone(moreLayout, true);
            // Expanding hides the button, shows the block, then stores the root's measured height
            // minus the button's layout height and the root's bottom padding. For example, a 520
            // px root with a 40 px button and 10 px padding gives 470.
            LayoutUtils.measureSize(moreInfoRoot, (width, height) -> moreInfoHeight = height
                    - moreInfoButton.getLayoutParams().height
                    - moreInfoRoot.getPaddingBottom());
        });
        // This row and the bottom bar's phone row both open the same dial prompt.
        telLayout.setOnClickListener(view -> showDialPrompt());
        // Auto-play is off. Tapping a slide posts a PhotoEvent with the slide index and the
        // presenter's banner URLs and titles, then opens the photo viewer.
        banner.isAutoPlay(false)
                .setBannerStyle(0)
                .setImageLoader(new BannerImageLoader(this))
                .setOnBannerListener(index -> {
                    EventBusHelper.postSticky(new PhotoEvent("效果图",
                            index,
                            mPresenter.getBannerUrls(),
                            mPresenter.getBannerTitles()));
                    Navigator.startActivity(this, PhotoViewActivity.class);
                });
        // The number indicator follows page changes through this listener.
        banner.setOnPageChangeListener(new PageChangeListener(this, banner_index));
        LayoutUtils.measureSize(bannerRoot, (width, height) -> {
            LogUtil.debug("Banner高度: " + height);
            // 下面方法得出指示器与Banner底部的距离
            ViewGroup.MarginLayoutParams indexLp = (ConstraintLayout.LayoutParams) banner_index.getLayoutParams();
            int bottomMargin = indexLp.bottomMargin;
            LogUtil.debug("指示器与Banner底部高度: " + indexLp.bottomMargin);

            // 下面方法得出shape阴影背景与指示器顶部的距离
            ViewGroup.MarginLayoutParams shapeLp = (ConstraintLayout.LayoutParams) bg.getLayoutParams();
            int topMargin = shapeLp.topMargin;
            LogUtil.debug("ShapeView与指示器顶部高度: " + shapeLp.topMargin);

            // 指示器与shapeView阴影背景在同一高度, 同时处于Banner相对应的高度; 将上面两处相减
            // 得出背景与Banner差, 即shapeView阴影背景与Banner顶部距离
            shadowTopOffset = (height - bottomMargin) + topMargin;
            LogUtil.debug("Shape阴影背景与Banner顶部高度:" + shadowTopOffset);
        });
        return inflate;
    }

    /* 户型展示 */
    private View createHouseTypeView() {
        View types = ViewUtils.inflate(this, R.layout.module_details_header_tag_and_recyclerview, mScrollChildLl);
        TextView headerTag = types.findViewById(R.id.tv_tag_name);
        RecyclerView recyclerView = types.findViewById(R.id.module_recyclerview);

        headerTag.setText(getString(R.string.header_tag_house_type));
        recyclerView.setBackgroundColor(ColorUtil.getColor(this, R.color.colorWhite));

        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Floor plans scroll sideways, and unlike the vertical lists this one does not turn nested
        // scrolling off.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(houseTypeAdapter = new HouseTypeAdapter(this));
        houseTypeAdapter.setOnItemClickListener((v, position) -> {
            // Tapping a plan opens the photo viewer at that position, using the presenter's
            // floor-plan URLs and titles.
            EventBusHelper.postSticky(new PhotoEvent("户型图",
                    position,
                    mPresenter.getHouseTypeUrls(),
                    mPresenter.getHouseTypeTitles()));
            Navigator.startActivity(this, PhotoViewActivity.class);
        });
        return types;
    }

    /* 最新资讯 */
    private View createNewsView() {
        View news = ViewUtils.inflate(this, R.layout.module_details_header_tag_and_recyclerview, mScrollChildLl);
        TextView headerTag = news.findViewById(R.id.tv_tag_name);
        RecyclerView recyclerView = news.findViewById(R.id.module_recyclerview);

        headerTag.setText(getString(R.string.header_tag_latest_news));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerDecoration(this, 0,
                DensityUtil.dpToPx(1.0f), R.color.colorCuttingLine));
        recyclerView.setAdapter(newsAdapter = new NewsAdapter(this));

        newsAdapter.setOnItemClickListener((v, position) -> {
            Bundle bundle = new Bundle();
            // News items open the news details page, passing the item's id under the same
            // details_id key.
            bundle.putString("details_id", newsAdapter.getItem(position).getId());
            Navigator.startActivity(this, DetailsLatestNewsActivity.class, bundle);
        });

        return news;
    }

    @Override
    public boolean hasDetailTypes() {
        return true;
    }

    @Override
    public String getHeaderTitle() {
        // Stays null until setHeaderTitle stores a title.
        return headerTitle;
    }

    @Override
    public int getTypeOffset(int scrollY) {
        // Adds the heights of the sections stacked above the house-type section and subtracts the
        // scroll. For example, collapsed more-info (0), default info 900, news 400 and scrollY 300
        // give 1000.
        return getMoreInfoHeight() + defaultInfoHeight + newsHeight - scrollY;
    }

    @Override
    public int getFadeDistance(int scrollY) {
        // Gives the pixels left before the scroll reaches the shadow background's top. With
        // shadowTopOffset 580 and scrollY 200 this is 380, and it goes negative once the scroll
        // passes it.
        return shadowTopOffset - scrollY;
    }

    @Override
    public int getContentId() {
        return 114;
    }

    @Override
    public int getCommentOffset(int scrollY) {
        // Extends getTypeOffset with the house-type, map and dynamic heights, which are the
        // remaining sections above the comment list.
        return getMoreInfoHeight() + defaultInfoHeight + newsHeight + houseTypeHeight + mapHeight +
                dynamicHeight - scrollY;
    }

    @Override
    public void injectDependencies() {
        getActivityComponent().inject(this);
    }

    @Override
    public void showNews(List<DetailsNewHouseBean.NewsBean> newsBeans) {
        newsAdapter.setData(newsBeans);
        // The section is measured after its adapter gets the data, so the stored height reflects
        // the filled list.
        LayoutUtils.measureSize(newsView, (width, height) -> {
            newsHeight = height;
            LogUtil.debug("最新资迅高度: " + newsHeight);
        });
    }

    @Override
    public void showHouseTypes(List<DetailsNewHouseBean.HxBean> hxBeans) {
        houseTypeAdapter.setData(hxBeans);
        LayoutUtils.measureSize(houseTypeView, (width, height) -> {
            houseTypeHeight = height;
            LogUtil.debug("主力户型高度: " + houseTypeHeight);
        });
    }

    @Override
    public void showComments(List<CommentBean.DataBean> comments) {
        // No height is stored here or for the likes, because the offsets reach only to the top of
        // the comment section.
        commentAdapter.setData(comments);
    }

    @Override
    public void showLikes(List<DetailsNewHouseBean.LikeBean> likeBeans) {
        likeAdapter.setData(likeBeans);
    }

    @Override
    public void setTitle(String title) {
        super.setTitle(title);
    }

    @Override
    public String getPhone() {
        return mPresenter.getPhone();
    }

    @Override
    public void setAttentionState(boolean isAttention) {
        // One boolean switches the icon, the label and the label colour together between the
        // followed and unfollowed looks.
        attentionIcon.setImageDrawable(ColorUtil.getDrawable(this,
                isAttention ? R.mipmap.ic_attention : R.mipmap.ic_attention_default));
        attentionText.setText(getString(isAttention ? R.string.str_followed : R.string.str_attention));
        attentionText.setTextColor(ColorUtil.getColor(this,
                isAttention ? R.color.colorTagRed : R.color.colorDarkBlack));
    }

    @Override
    public View createBottomBar() {
        View inflate = ViewUtils.inflate(this, R.layout.bottom_bar_details_new_house);
        LinearLayout attentionLayout = inflate.findViewById(R.id.ll_attention);
        attentionIcon = inflate.findViewById(R.id.iv_attention);
        attentionText = inflate.findViewById(R.id.tv_attention);
        LinearLayout telLayout = inflate.findViewById(R.id.ll_bottom_tel);

        attentionLayout.setOnClickListener(v -> {
            // Set only when the login guide opens, so that the LoginEvent after it toggles
            // attention instead of running a comment action.
            if (!CityPreferences.isLoggedIn()) {
                loginPendingAttention = true; // 待验证登陆
                Navigator.startActivity(this, LoginGuideActivity.class);
            } else {
                // When the user is logged in, the presenter toggles attention straight away
                // without going through the login guide.
                mPresenter.toggleAttention();
            }
        });

        telLayout.setOnClickListener(v -> showDialPrompt());

        return inflate;
    }

    @Override
    public void fillScrollChild(final LinearLayout scrollChild) {
        // The order of addView fixes the section order that getTypeOffset and getCommentOffset
        // depend on.
        mScrollChildLl = scrollChild;
        // The default info, news, house-type, map and dynamic views are kept in fields because
        // their bind methods measure them later.
        mScrollChildLl.addView(defaultInfoView = createDefaultInfoView());
        mScrollChildLl.addView(newsView = createNewsView());
        mScrollChildLl.addView(houseTypeView = createHouseTypeView());
        mScrollChildLl.addView(mapView = createMapView());
        mScrollChildLl.addView(dynamicView = createDynamicView());
        mScrollChildLl.addView(createCommentView());
        mScrollChildLl.addView(createLikeView());
    }

    @Override
    public void loadData() {
        // This holder must exist before bindMap runs, since bindMap adds its subscription to it.
        compositeDisposable = new PhotoPresenter();
        // The launching intent must carry extras. String.valueOf turns a missing details_id value
        // into the text "null".
        detailsId = String.valueOf(getIntent().getExtras().get("details_id"));
        mPresenter.loadDetails();
        mPresenter.loadComments();
        mPresenter.loadAttentionState();
        // Registering lets loginTypeEvent receive LoginEvent posts after the login guide.
        EventBusHelper.register(this);
    }

    @Override
    public String getDetailsId() {
        return detailsId;
    }

    @Override
    public String getShareTitle() {
        return this.detailsId;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The map bitmap is recycled and the field cleared so it is not referenced after
        // destruction.
        BitmapUtils.recycle(mapBitmap);
        mapBitmap = null;

        if (compositeDisposable != null) {
            // Ends the map-loading subscription held in the holder, and clears the field.
            compositeDisposable.unsubscribe();
            compositeDisposable = null;
        }
    }

    /**
     * ThreadMode.POSTING runs this handler on whichever thread posted the LoginEvent.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void loginTypeEvent(LoginEvent bean) {
        LogUtil.debug("登陆成功,返回登陆成功类型: " + bean.getType());
        // A pending attention toggle takes priority over a pending comment action, and its flag is
        // cleared after one use.
        if (loginPendingAttention) {
            mPresenter.toggleAttention();
            loginPendingAttention = false;
        } else if (pendingCommentTag != null) {
            // Runs the comment action that asked for the login, if any: handleCommentTag
            // switches on it, and a switch on a null String throws.
            handleCommentTag(pendingCommentTag);
        }
    }

    @Override
    public void bindDetailInfo(List<DetailsNewHouseBean.BannerBean.ListBean> banners, String title,
                               String sale_status,
                               String wylx,
                               String for_sale_price,
                               String zjdj, String kpdate,
                               String loupanType,
                               String xsdz,
                               String theOffice,
                               String kfs,
                               String wylxqt,
                               String land_size,
                               String jfdate,
                               String greening_rate,
                               String total_num,
                               String property_company,
                               String traffic_description,
                               String fitmentx,
                               String occupied_Area,
                               String property_management_fee,
                               String plot_ratio,
                               String parking_amount,
                               String telephones) {
        // The banner receives its image list and starts only once the details arrive.
        banner.setImages(banners).start();

        detailsName.setText(title);
        LogUtil.debug("详情标题名称: " + title);
        saleStatus.setText(sale_status);
        // The status badge is styled from the same status string it shows.
        ViewUtils.setStatusStyle(this, saleStatus, sale_status);
        projectType.setText(wylx);

        // for_sale_price must not be null. The value "0" shows the undetermined text, grey and
        // enlarged along its full length. Otherwise, for example, "12000" gets the
        // per-square-metre suffix, turns orange throughout, and only its first five characters
        // (the number) are enlarged 1.1 times.
        boolean flag = for_sale_price.equals("0");
        String price = flag ? getString(R.string.undetermined) : for_sale_price + getString(R.string.str_yuan_m2);
        SpannableStringBuilder builder = new SpannableBuilder.Builder()
                .append(price)
                .colorSpan(0,
                        price.length(),
                        flag ? R.color.colorGrey6F : R.color.colorOrange)
                .relativeSizeSpan(0, flag ? price.length() : for_sale_price.length(), 1.1f)
                .build();
        // TextUtils.isEmpty treats null and "" the same, so the start-price view is hidden in both
        // cases.
        ViewUtils.setVisibleOrGone(startPrice, !TextUtils.isEmpty(zjdj));
        startPrice.setText(zjdj);
        averagePrice.setText(builder);
        openingDate.setText(kpdate);
        houseType.setText(loupanType);
        address.setText(xsdz);
        salesAddress.setText(theOffice);
        developers.setText(kfs);
        moreProjectType.setText(wylxqt);
        area.setText(land_size);
        deliveryDate.setText(jfdate);
        greeningRate.setText(greening_rate);
        totalHouseholds.setText(total_num);
        propertyCompany.setText(property_company);
        traffic.setText(traffic_description);
        fitment.setText(fitmentx);
        constructionArea.setText(occupied_Area);
        propertyFee.setText(property_management_fee);
        plotRatio.setText(plot_ratio);
        parkingSpaces.setText(parking_amount);
        telephone.setText(telephones);

        // The default info section is measured after all of its text is set, so the stored height
        // matches the filled view.
        LayoutUtils.measureSize(defaultInfoView, (width, height) -> {
            defaultInfoHeight = height;
            LogUtil.debug("默认信息高度: " + defaultInfoHeight);
        });
    }

    @Override
    public void bindMap(String coordinate, String peripheral_title, String peripheral_Market) {
        // The bitmap loads on the io scheduler and is handled on the main thread. The subscription
        // goes into the holder so that onDestroy can end it.
        compositeDisposable.addSubscription(Observable.just(coordinate)
                .subscribeOn(RxSchedulers.io())
                .map(url -> ImageLoader.loadBitmap(this, coordinate))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bitmap -> {
                    // The processed bitmap is kept in a field so onDestroy can recycle it.
                    mapBitmap = BitmapUtils.processBitmap(this, bitmap);
                    mapImage.setImageBitmap(mapBitmap);
                    // The map section is measured only after its image is set, because the image
                    // changes the section's height.
                    LayoutUtils.measureSize(mapView, (width, height) -> {
                        mapHeight = height;
                        LogUtil.debug("周边配套高度: " + mapHeight);
                    });
                })
        );
        // The title and address are set at once, without waiting for the image load.
        mapTitle.setText(peripheral_title);
        mapAddress.setText(peripheral_Market);
    }

    @Override
    public void bindDynamic(String loupanDynamicContent, boolean showDynamic) {
        loupanDynamic.setText(loupanDynamicContent);
        // showDynamic decides whether the text shows, and the height is measured after that
        // choice.
        ViewUtils.setVisibleOrGone(loupanDynamic, showDynamic);
        LayoutUtils.measureSize(dynamicView, (width, height) -> {
            dynamicHeight = height;
            LogUtil.debug("动态内容高度: " + dynamicHeight);
        });
    }

    /**
     * Posts a CommentEvent carrying the type, id, reply name and text, then opens the comment
     * page.
     */
    private void openCommentPage(int type, int id, String commentUserName, String commentTitle) {
        CommentEvent event = new CommentEvent();
        event.setType(type);
        event.setId(id);
        event.setReplyTo(commentUserName);
        event.setText(commentTitle);
        EventBusHelper.postSticky(event);
        Navigator.startActivity(this, CommentActivity.class);
    }

    /**
     * Acts on the tag only when the user is logged in, and otherwise opens the login guide. A tag
     * that matches no case does nothing, and a null tag makes the String switch throw.
     */
    private void handleCommentTag(String tag) {
        if (CityPreferences.isLoggedIn()) {
            LogUtil.debug("获取到评论标记: " + tag);
            switch (tag) {
                case praiseTag:
                    // The praise is sent only if the adapter allows it at praisePosition; the
                    // adapter is updated right after the presenter call.
                    if (commentAdapter.canPraise(praisePosition)) {
                        mPresenter.praiseComment();
                        commentAdapter.praise(praisePosition);
                        LogUtil.debug("可以点赞: " + praisePosition);
                    } else {
                        LogUtil.debug("不可以点赞: " + praisePosition);
                    }
                    break;
                case commentTag:
                    // commentId must hold a decimal integer string set through setCommentId, or
                    // Integer.valueOf throws NumberFormatException.
                    openCommentPage(1, Integer.valueOf(commentId), commentUserName, commentContentTag);
                    break;
                case publishCommentTag:
                    // Publishing uses type 0 and the same literal content id that getContentId
                    // returns.
                    openCommentPage(0, 114, detailsId, mPresenter.getTitle());
                    break;
            }
        } else {
            // Clearing the attention flag makes the next LoginEvent resume pendingCommentTag
            // instead of toggling attention.
            loginPendingAttention = false;
            Navigator.startActivity(this, LoginGuideActivity.class);
        }
    }

    private int getMoreInfoHeight() {
        LogUtil.debug("默认更多信息高度: " + (moreLayout.getVisibility() == View.VISIBLE ? moreInfoHeight : 0));
        // Counts moreInfoHeight only while the more-info block is visible; when collapsed it
        // contributes 0.
        return moreLayout.getVisibility() == View.VISIBLE ? moreInfoHeight : 0;
    }

    /* 供评论点击监听使用 */
    public static ImageView setTopImage(DetailsNewHouseActivity activity, ImageView view) {
        // Each static setter below stores its argument in the given activity and returns that same
        // argument.
        activity.topImage = view;
        return view;
    }

    public static CommentAdapter getCommentAdapter(DetailsNewHouseActivity activity) {
        return activity.commentAdapter;
    }

    public static String setCommentContent(DetailsNewHouseActivity activity, String content) {
        activity.commentContentTag = content;
        return content;
    }

    public static String setPendingCommentTag(DetailsNewHouseActivity activity, String tag) {
        activity.pendingCommentTag = tag;
        return tag;
    }

    public static void handleCommentTag(DetailsNewHouseActivity activity, String tag) {
        // Goes through the same login-gated path as the publish button, acting on whichever tag is
        // passed in.
        activity.handleCommentTag(tag);
    }

    public static String setHeaderTitle(DetailsNewHouseActivity activity, String title) {
        activity.headerTitle = title;
        return title;
    }

    public static DetailsNewHousePresenter getPresenter(DetailsNewHouseActivity activity) {
        return activity.mPresenter;
    }

    public static String setCommentUserName(DetailsNewHouseActivity activity, String userName) {
        activity.commentUserName = userName;
        return userName;
    }

    public static String setCommentId(DetailsNewHouseActivity activity, String id) {
        activity.commentId = id;
        return id;
    }

    public static int setPraisePosition(DetailsNewHouseActivity activity, int position) {
        // Must be set before a praise tag is handled, because handleCommentTag reads this
        // position.
        activity.praisePosition = position;
        return position;
    }
}
