/*
 * The filter list view for rented houses, whose rows use ResoldHouseBean.DataBean.
 */
package unnamed;

import com.velvenix.house.model.baen.ResoldHouseBean;

public interface FiltrateRentingHouseContract {

    interface View extends FiltrateListContract.View<ResoldHouseBean.DataBean> {
    }
}
