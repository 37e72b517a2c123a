/*
 * The filter list view for new houses, with NewHouseBean.DataBean rows.
 */
package unnamed;

import com.velvenix.house.model.baen.NewHouseBean;

public interface FiltrateNewHouseContract {

    interface View extends FiltrateListContract.View<NewHouseBean.DataBean> {
    }
}
