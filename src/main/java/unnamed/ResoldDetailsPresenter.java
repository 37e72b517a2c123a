/*
 * setHouseType is the entry point: it reads the house id from the view and requests the detail,
 * then showDetails pushes the reply into the view section by section. The presenter also keeps the
 * photo urls, their titles and the phone for the page to read later through the getters; the lists
 * stay empty and the phone null until a reply arrives.
 */
package unnamed;

import com.velvenix.house.model.baen.DetailsResoldHouseBean;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Loads a resold ("二手房") or rented ("租房") house once the page knows which of the two it shows.
 */
public class ResoldDetailsPresenter extends BasePresenter<ResoldDetailsContract.DetailsView> {

    private final List<String> mPhotoUrls = new ArrayList<>();
    private final List<String> mPhotoTitles = new ArrayList<>();
    private String mPhone;

    @Inject
    public ResoldDetailsPresenter() {
    }

    /** The page's house type is known: load its house ({@code getHouseId()}) from that list. */
    public void setHouseType(String houseType) {
        String houseId = getView().getHouseId();
        // Only the exact text "二手房" picks the resold request; any other value, null included, asks
        // for a rental.
        addSubscription(("二手房".equals(houseType) ? ApiClient.getApiService().getResoldDetails(houseId)
                : ApiClient.getApiService().getRentingDetails(houseId))
                .compose(ApiTransformer.apply())
                .subscribe(this::showDetails, throwable -> ToastUtils.show(throwable.getMessage())));
    }

    private void showDetails(DetailsResoldHouseBean bean) {
        DetailsResoldHouseBean.DetailBean detail = bean.getDetail();
        mPhone = detail.getDianhua();
        // Cleared first so that a second load replaces the photos instead of appending to them.
        mPhotoUrls.clear();
        mPhotoTitles.clear();
        // The lists are filled before the view calls below, so anything the view reads from the
        // getters during those calls already holds this house's photos.
        for (DetailsResoldHouseBean.BannerBean.ListBean photo : bean.getBanner().getList()) {
            mPhotoUrls.add(photo.getBigpic());
            mPhotoTitles.add(photo.getTitle());
        }
        ResoldDetailsContract.DetailsView view = getView();
        view.showTitle(detail.getTitle());
        // The rooms text is built from getShi, getTing and getWei; for example, 3, 2 and 1 give
        // "3室2厅1卫", and a getMianji of 89 gives "89㎡".
        view.showBaseInfo(bean.getBanner().getList(), detail.getTitle(), detail.getJiage(),
                detail.getShi() + "室" + detail.getTing() + "厅" + detail.getWei() + "卫",
                detail.getMianji() + "㎡", detail.getDanjia(), detail.getZhuangxiu(), detail.getLouceng(),
                detail.getJzlb(), detail.getMianji() + "㎡", detail.getChaoxiang(), detail.getNiandai(),
                detail.getChanquan(), mPhone);
        view.showHousingSituation(detail.getFyms(), detail.getMaidian(), detail.getZbpt(), detail.getTese());
        // The map url is the base url followed by the two coordinates; for example, getBx 120.1
        // and getBy 30.2 give "map/static?lng=120.1&lat=30.2".
        view.showMap(ApiClient.getBaseUrl() + "map/static?lng=" + detail.getBx() + "&lat=" + detail.getBy(),
                detail.getTitle(), detail.getDizhi());
        view.showLikeList(bean.getLike());
        view.showContact(detail.getGongsi(), detail.getJingjiren(), mPhone);
    }

    /**
     * Returns the live list rather than a copy, so it changes when a new reply arrives.
     */
    public List<String> getPhotoUrls() {
        return mPhotoUrls;
    }

    public List<String> getPhotoTitles() {
        return mPhotoTitles;
    }

    public String getPhone() {
        return mPhone;
    }
}
