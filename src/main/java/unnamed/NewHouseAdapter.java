/*
 * RecyclerView adapter for new-house listings. onCreateViewHolder inflates a row and caches its
 * five views in a ViewHolder. bindItem then fills that row from one item, including a status label
 * whose style follows the status text.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvenix.house.R;
import com.velvenix.house.model.baen.NewHouseBean;

/** New-house rows: picture, title, district, price and sale status. */
public class NewHouseAdapter extends ClickableAdapter<NewHouseBean.DataBean, NewHouseAdapter.ViewHolder> {

    public NewHouseAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ViewUtils.inflate(mContext, R.layout.item_new_house, parent));
    }

    @Override
    protected void bindItem(ViewHolder holder, NewHouseBean.DataBean item, int position) {
        ImageLoader.loadImage(mContext, item.getThumb(), holder.thumbIv);
        holder.titleTv.setText(item.getTitle());
        holder.areaTv.setText(item.getQuyu());
        // For the price "12000", the text reads "12000元/㎡", yuan per square metre.
        holder.priceTv.setText(item.getJiage() + "元/㎡");
        holder.statusTv.setText(item.getXszt());
        // The label's text and its style come from the same value, so the two always agree.
        ViewUtils.setStatusStyle(mContext, holder.statusTv, item.getXszt());
    }

    /**
     * Looks the five views up once per inflated row, so binding a row calls no findViewById.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView thumbIv;
        final TextView titleTv;
        final TextView areaTv;
        final TextView priceTv;
        final TextView statusTv;

        ViewHolder(View itemView) {
            super(itemView);
            thumbIv = itemView.findViewById(R.id.iv_house_thumb);
            titleTv = itemView.findViewById(R.id.tv_house_title);
            areaTv = itemView.findViewById(R.id.tv_house_area);
            priceTv = itemView.findViewById(R.id.tv_house_price);
            statusTv = itemView.findViewById(R.id.tv_house_status);
        }
    }
}
