/*
 * Fills the resold and rental page's "you may like" rows, using the new-house adapter's holder and
 * layout. The info line is built from rooms, area, district and labels. The price unit is set from
 * outside, so one class serves both the sale and rental pages.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.velvenix.house.R;
import com.velvenix.house.model.baen.DetailsResoldHouseBean;

/** "You may like" rows of the resold/rental page: picture, title, rooms, area, district and labels, price. */
public class LikeHouseAdapter extends ClickableAdapter<DetailsResoldHouseBean.LikeBean, LikeAdapter.ViewHolder> {

    private String mPriceUnit;

    public LikeHouseAdapter(Context context) {
        super(context);
    }

    /** The unit after each price (万 or 元/月). */
    public void setPriceUnit(String priceUnit) {
        // Must be set before rows bind. Unset, the field is null and the concatenation prints
        // "null" after each price.
        mPriceUnit = priceUnit;
    }

    @NonNull
    @Override
    public LikeAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LikeAdapter.ViewHolder(ViewUtils.inflate(mContext, R.layout.item_details_like, parent));
    }

    @Override
    protected void bindItem(LikeAdapter.ViewHolder holder, DetailsResoldHouseBean.LikeBean item, int position) {
        ImageLoader.loadImage(mContext, item.getThumb(), holder.thumbIv);
        holder.titleTv.setText(item.getFulltitle());
        // For example, 3 bedrooms, 2 living rooms, 1 bathroom and 89 give "3室2厅1卫 89㎡", followed
        // by the district and the labels.
        holder.infoTv.setText(item.getShi() + "室" + item.getTing() + "厅" + item.getWei() + "卫 "
                + item.getMianji() + "㎡ " + item.getQuyu() + " "
                + (item.getLabel() == null ? "" : TextUtils.join(" ", item.getLabel())));
        // For example, a price of 250 with the unit 万 shows "250万".
        holder.priceTv.setText(item.getJiage() + mPriceUnit);
    }
}
