/*
 * Presenter of the new-house detail page. loadDetails fetches the listing, fills parallel URL and
 * title lists for the banner and house-type galleries, caches the title and phone, and pushes each
 * section to the view. loadComments, loadAttentionState, toggleAttention and praiseComment are
 * separate requests keyed by the view's listing id and the stored user id. Every request is
 * disposed on detach, and failures show the error message as a toast.
 */
package unnamed;

import android.text.TextUtils;

import com.velvenix.house.model.baen.DetailsNewHouseBean;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Loads a new-house listing (content type 114), its comments and the follow state of the
 * logged-in user, and sends praises and follow changes.
 */
public class DetailsNewHousePresenter extends BasePresenter<DetailsNewHouseContract.View> {

    /**
     * Banner URLs and titles share indexes, as do the two house-type lists. The getters return
     * these lists themselves, not copies.
     */
    private final List<String> mBannerUrls = new ArrayList<>();
    private final List<String> mBannerTitles = new ArrayList<>();
    private final List<String> mHouseTypeUrls = new ArrayList<>();
    private final List<String> mHouseTypeTitles = new ArrayList<>();
    /**
     * Both stay null until the details answer arrives.
     */
    private String mTitle;
    private String mPhone;

    @Inject
    public DetailsNewHousePresenter() {
    }

    public void loadDetails() {
        addSubscription(ApiClient.getApiService().getNewHouseDetails(getView().getDetailsId())
                .compose(ApiTransformer.apply())
                .subscribe(this::showDetails, throwable -> ToastUtils.show(throwable.getMessage())));
    }

    private void showDetails(DetailsNewHouseBean bean) {
        DetailsNewHouseBean.DetailBean detail = bean.getDetail();
        mTitle = detail.getTitle();
        mPhone = detail.getXsdh();
        // Each photo adds its big picture URL and its title at the same index, keeping the two
        // lists aligned.
        for (DetailsNewHouseBean.BannerBean.ListBean photo : bean.getBanner().getList()) {
            mBannerUrls.add(photo.getBigpic());
            mBannerTitles.add(photo.getTitle());
        }
        for (DetailsNewHouseBean.HxBean type : bean.getHx()) {
            mHouseTypeUrls.add(type.getBigPicUrl());
            mHouseTypeTitles.add(type.getFulltitle());
        }
        List<String> dynamics = new ArrayList<>();
        for (DetailsNewHouseBean.LpdtBean dynamic : bean.getLpdt()) {
            dynamics.add(dynamic.getContent());
        }
        DetailsNewHouseContract.View view = getView();
        view.setTitle(mTitle);
        view.bindDetailInfo(bean.getBanner().getList(), mTitle, detail.getXszt(), detail.getXmlb(),
                detail.getJiage(), detail.getQijia(), detail.getKaipan(), detail.getHuxing(),
                detail.getSldz(), detail.getSldz(), detail.getKfs(), detail.getXmlbn(),
                detail.getZdmj(), detail.getRuzhu(), detail.getLhl(), detail.getHushu(),
                detail.getWuye(), detail.getJtzk(), detail.getZhuangxiu(), detail.getJzmj(),
                detail.getWyf(), detail.getRjl(), detail.getChewei(), mPhone);
        view.showNews(bean.getNews());
        view.showHouseTypes(bean.getHx());
        // Builds a static map URL from the base URL, using the listing's bx as lng and by as lat.
        // For example, bx 120.1 and by 30.2 give the base followed by
        // "map/static?lng=120.1&lat=30.2".
        view.bindMap(ApiClient.getBaseUrl() + "map/static?lng=" + detail.getBx() + "&lat=" + detail.getBy(),
                mTitle, detail.getSldz());
        // Entries are joined one per line: entries A and B give "A\nB" with showDynamic true, and
        // no entries give "" with false.
        view.bindDynamic(TextUtils.join("\n", dynamics), !dynamics.isEmpty());
        view.showLikes(bean.getLike());
    }

    public void loadComments() {
        // 114 is the new-house content type for the comment API. The user id is sent as stored,
        // which is "" when none is saved.
        addSubscription(ApiClient.getApiService().getComments(114, getView().getDetailsId(), CityPreferences.getUserId())
                .compose(ApiTransformer.apply())
                .subscribe(bean -> getView().showComments(bean.getData()),
                        throwable -> ToastUtils.show(throwable.getMessage())));
    }

    /** Only a logged-in user follows; otherwise the page keeps its unfollowed look. */
    public void loadAttentionState() {
        if (CityPreferences.isLoggedIn()) {
            addSubscription(ApiClient.getApiService().getAttentionState(CityPreferences.getUserId(), getView().getDetailsId())
                    .compose(ApiTransformer.apply())
                    .subscribe(result -> getView().setAttentionState("1".equals(result.getData())),
                            throwable -> ToastUtils.show(throwable.getMessage())));
        }
    }

    public void toggleAttention() {
        // The answer is shown using the same "1" test as loadAttentionState.
        addSubscription(ApiClient.getApiService().toggleAttention(CityPreferences.getUserId(), getView().getDetailsId())
                .compose(ApiTransformer.apply())
                .subscribe(result -> getView().setAttentionState("1".equals(result.getData())),
                        throwable -> ToastUtils.show(throwable.getMessage())));
    }

    /** Praises the comment the page last handed over ({@code getHeaderTitle()}). */
    public void praiseComment() {
        addSubscription(ApiClient.getApiService().praiseComment(CityPreferences.getUserId(), getView().getHeaderTitle())
                .compose(ApiTransformer.apply())
                .subscribe(result -> { }, throwable -> ToastUtils.show(throwable.getMessage())));
    }

    /**
     * Empty until the details answer arrives.
     */
    public List<String> getBannerUrls() {
        return mBannerUrls;
    }

    public List<String> getBannerTitles() {
        return mBannerTitles;
    }

    public List<String> getHouseTypeUrls() {
        return mHouseTypeUrls;
    }

    public List<String> getHouseTypeTitles() {
        return mHouseTypeTitles;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getPhone() {
        return mPhone;
    }
}
