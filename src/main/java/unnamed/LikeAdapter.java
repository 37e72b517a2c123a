package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.velvenix.house.R;
import com.velvenix.house.model.baen.DetailsNewHouseBean;

/** "You may like" rows of the new-house page, drawn like the new-house list rows. */
public class LikeAdapter extends ClickableAdapter<DetailsNewHouseBean.LikeBean, NewHouseAdapter.ViewHolder> {

    public LikeAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public NewHouseAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NewHouseAdapter.ViewHolder(ViewUtils.inflate(mContext, R.layout.item_new_house, parent));
    }

    @Override
    protected void bindItem(NewHouseAdapter.ViewHolder holder, DetailsNewHouseBean.LikeBean item, int position) {
        ImageLoader.loadImage(mContext, item.getThumb(), holder.thumbIv);
        holder.titleTv.setText(item.getTitle());
        holder.areaTv.setText(item.getQuyu() + " " + (item.getXmlbn() == null ? "" : TextUtils.join(" ", item.getXmlbn())));
        holder.priceTv.setText(item.getJiage() + "元/㎡");
        holder.statusTv.setText(item.getXszt());
        ViewUtils.setStatusStyle(mContext, holder.statusTv, item.getXszt());
    }
}
