/*
 * Filter list presenter for new houses: house type 114 for the filter options and the new-house
 * listing request for the pages.
 */
package unnamed;

import com.velvenix.house.model.baen.NewHouseBean;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.Observable;

public class FiltrateNewHousePresenter extends FiltrateListPresenter<FiltrateNewHouseContract.View, NewHouseBean.DataBean> {

    @Inject
    public FiltrateNewHousePresenter() {
    }

    @Override
    protected int getHouseType() {
        return 114;
    }

    @Override
    protected Observable<List<NewHouseBean.DataBean>> requestList(String site, String filter1, String filter2,
            String filter3, String more, String sort, String keyword, int page) {
        // The response bean is unwrapped to its data list, which loadList then adds to the rows.
        return ApiClient.getApiService().getNewHouses(site, filter1, filter2, filter3, more, sort, keyword, page)
                .map(NewHouseBean::getData);
    }
}
