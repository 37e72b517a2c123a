/*
 * Fills the new-house page's "you may like" rows with a picture, a title, an info line and a price
 * per square metre. Its holder is also used by the resold and rental adapter, so both pages share
 * one row layout and the same view ids.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvenix.house.R;
import com.velvenix.house.model.baen.DetailsNewHouseBean;

/** "You may like" rows of the new-house page: picture, title, district, sale status and tags, price. */
public class LikeAdapter extends ClickableAdapter<DetailsNewHouseBean.LikeBean, LikeAdapter.ViewHolder> {

    public LikeAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ViewUtils.inflate(mContext, R.layout.item_details_like, parent));
    }

    @Override
    protected void bindItem(ViewHolder holder, DetailsNewHouseBean.LikeBean item, int position) {
        ImageLoader.loadImage(mContext, item.getThumb(), holder.thumbIv);
        holder.titleTv.setText(item.getTitle());
        // The info line joins district, sale status and tags with spaces, for example "A 在售 x y".
        holder.infoTv.setText(item.getQuyu() + " " + item.getXszt() + " "
                + (item.getXmlbn() == null ? "" : TextUtils.join(" ", item.getXmlbn())));
        // The price gets the fixed unit 元/㎡, for example 12000 becomes "12000元/㎡".
        holder.priceTv.setText(item.getJiage() + "元/㎡");
    }

    /** One "you may like" row, of the new-house and the resold/rental pages. */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView thumbIv;
        final TextView titleTv;
        final TextView infoTv;
        final TextView priceTv;

        ViewHolder(View itemView) {
            super(itemView);
            thumbIv = itemView.findViewById(R.id.iv_like_thumb);
            titleTv = itemView.findViewById(R.id.tv_like_title);
            infoTv = itemView.findViewById(R.id.tv_like_info);
            priceTv = itemView.findViewById(R.id.tv_like_price);
        }
    }
}
