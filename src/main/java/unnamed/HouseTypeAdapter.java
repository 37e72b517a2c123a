/*
 * Shows the new-house page's house types as cards, each with a plan picture and a full title.
 * Click handling comes from the clickable base adapter. This class only creates and fills the
 * rows.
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
import com.velvenix.house.model.baen.DetailsNewHouseBean;

/** House-type cards of the new-house page: plan picture and name. */
public class HouseTypeAdapter extends ClickableAdapter<DetailsNewHouseBean.HxBean, HouseTypeAdapter.ViewHolder> {

    public HouseTypeAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against the parent so that its layout parameters apply.
        return new ViewHolder(ViewUtils.inflate(mContext, R.layout.item_details_house_type, parent));
    }

    @Override
    protected void bindItem(ViewHolder holder, DetailsNewHouseBean.HxBean item, int position) {
        // The thumbnail loads asynchronously, so a recycled card can briefly show its previous
        // picture.
        ImageLoader.loadImage(mContext, item.getThumb(), holder.thumbIv);
        // The full title is shown, not the short one.
        holder.titleTv.setText(item.getFulltitle());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView thumbIv;
        final TextView titleTv;

        ViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once per holder and reused at every bind.
            thumbIv = itemView.findViewById(R.id.iv_house_type);
            titleTv = itemView.findViewById(R.id.tv_house_type_name);
        }
    }
}
