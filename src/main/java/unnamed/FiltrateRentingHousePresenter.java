/*
 * Filter list presenter for rented houses: house type 117 for the filter options and the renting
 * listing request for the pages, whose response shares ResoldHouseBean with resold houses.
 */
package unnamed;

import com.velvenix.house.model.baen.ResoldHouseBean;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.Observable;

public class FiltrateRentingHousePresenter extends FiltrateListPresenter<FiltrateRentingHouseContract.View, ResoldHouseBean.DataBean> {

    @Inject
    public FiltrateRentingHousePresenter() {
    }

    @Override
    protected int getHouseType() {
        return 117;
    }

    @Override
    protected Observable<List<ResoldHouseBean.DataBean>> requestList(String site, String filter1, String filter2,
            String filter3, String more, String sort, String keyword, int page) {
        // The response is unwrapped to its data list before loadList adds it to the rows.
        return ApiClient.getApiService().getRentingHouses(site, filter1, filter2, filter3, more, sort, keyword, page)
                .map(ResoldHouseBean::getData);
    }
}
