package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvenix.house.R;
import com.velvenix.house.model.baen.AttentionListBean;

/** Followed new houses, in the rows of the new-house lists. */
public class AttentionListAdapter extends ClickableAdapter<AttentionListBean.ListBean, AttentionListAdapter.ViewHolder> {

    public AttentionListAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ViewUtils.inflate(mContext, R.layout.item_new_house, parent));
    }

    @Override
    protected void bindItem(ViewHolder holder, AttentionListBean.ListBean item, int position) {
        ImageLoader.loadImage(mContext, item.getThumb(), holder.thumbIv);
        holder.titleTv.setText(item.getTitle());
        holder.districtTv.setText(item.getQuyu());
        holder.statusTv.setText(item.getXszt());
        ViewUtils.setStatusStyle(mContext, holder.statusTv, item.getXszt());
        holder.priceTv.setText(item.getJiage() + "元/㎡");
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView thumbIv;
        final TextView titleTv;
        final TextView districtTv;
        final TextView statusTv;
        final TextView priceTv;

        ViewHolder(View itemView) {
            super(itemView);
            thumbIv = itemView.findViewById(R.id.iv_house_thumb);
            titleTv = itemView.findViewById(R.id.tv_house_title);
            districtTv = itemView.findViewById(R.id.tv_house_area);
            statusTv = itemView.findViewById(R.id.tv_house_status);
            priceTv = itemView.findViewById(R.id.tv_house_price);
        }
    }
}
