/*
 * Builds resold-house rows: bindItem fills every view from one entry and appends getPriceUnit to
 * the price. getPriceUnit is the only hook a subclass changes, as the rental adapter does.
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
import com.velvenix.house.model.baen.ResoldHouseBean;

/** Resold-house rows: picture, title, rooms and area, district, labels and the price in 万. */
public class ResoldHouseAdapter extends ClickableAdapter<ResoldHouseBean.DataBean, ResoldHouseAdapter.ViewHolder> {

    public ResoldHouseAdapter(Context context) {
        super(context);
    }

    /** The unit after the price. */
    protected String getPriceUnit() {
        // Called on every bind, so an override applies to every row.
        return "万";
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ViewUtils.inflate(mContext, R.layout.item_resold_house, parent));
    }

    @Override
    protected void bindItem(ViewHolder holder, ResoldHouseBean.DataBean item, int position) {
        ImageLoader.loadImage(mContext, item.getThumb(), holder.thumbIv);
        holder.titleTv.setText(item.getFulltitle());
        // For example, 3, 2, 1 and 89 give "3室2厅1卫 89㎡".
        holder.roomsTv.setText(item.getShi() + "室" + item.getTing() + "厅" + item.getWei() + "卫 "
                + item.getMianji() + "㎡");
        holder.areaTv.setText(item.getQuyu());
        // A null label list shows empty text, and labels ["a","b"] show "a b".
        holder.labelTv.setText(item.getLabel() == null ? "" : TextUtils.join(" ", item.getLabel()));
        // For example, a price of 120 shows "120万" here.
        holder.priceTv.setText(item.getJiage() + getPriceUnit());
    }

    /**
     * The views are looked up once per inflated row and reused on every rebind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView thumbIv;
        final TextView titleTv;
        final TextView roomsTv;
        final TextView areaTv;
        final TextView labelTv;
        final TextView priceTv;

        ViewHolder(View itemView) {
            super(itemView);
            thumbIv = itemView.findViewById(R.id.iv_house_thumb);
            titleTv = itemView.findViewById(R.id.tv_house_title);
            roomsTv = itemView.findViewById(R.id.tv_house_rooms);
            areaTv = itemView.findViewById(R.id.tv_house_area);
            labelTv = itemView.findViewById(R.id.tv_house_label);
            priceTv = itemView.findViewById(R.id.tv_house_price);
        }
    }
}
