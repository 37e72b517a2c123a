/*
 * Reuses the new-house rows for followed houses, whose rows extend NewHouseBean.DataBean. getItem
 * only narrows the return type, so an item of another type would throw ClassCastException.
 */
package unnamed;

import android.content.Context;

import com.velvenix.house.model.baen.AttentionListBean;

/** Followed new houses, in the rows of the new-house lists. */
public class AttentionListAdapter extends NewHouseAdapter {

    public AttentionListAdapter(Context context) {
        super(context);
    }

    /** The adapter is given only followed houses. */
    @Override
    public AttentionListBean.ListBean getItem(int position) {
        return (AttentionListBean.ListBean) super.getItem(position);
    }
}
