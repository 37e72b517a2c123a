/*
 * Ties the filtered resold-house list screen to the shared filtered-list view, with resold-house
 * rows as its items.
 */
package unnamed;

import com.velvenix.house.model.baen.ResoldHouseBean;

public interface FiltrateResoldHouseContract {

    interface View extends FiltrateListContract.View<ResoldHouseBean.DataBean> {
    }
}
