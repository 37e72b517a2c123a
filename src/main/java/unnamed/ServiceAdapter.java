/*
 * Renders service rows from maps read by key on every bind. setRemark changes one map in place and
 * rebinds only that row, so a remark can change without replacing the list.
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

import java.util.Map;

/** The user centre's service rows: icon ("Images"), name ("ServicesName") and remark ("Remarks"). */
public class ServiceAdapter extends ClickableAdapter<Map<String, Object>, ServiceAdapter.ViewHolder> {

    public ServiceAdapter(Context context) {
        super(context);
    }

    /** Shows a new remark in one row. */
    public void setRemark(int position, String remark) {
        // The stored map must be mutable, since put on an unmodifiable map throws; changing it in
        // place also means later rebinds keep the new remark.
        getItem(position).put("Remarks", remark);
        // Rebinds only this row and leaves the others untouched.
        notifyItemChanged(position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ViewUtils.inflate(mContext, R.layout.item_user_center_service, parent));
    }

    @Override
    protected void bindItem(ViewHolder holder, Map<String, Object> item, int position) {
        // Each map needs an Integer drawable id under "Images"; a missing one fails when unboxed.
        holder.iconIv.setImageResource((Integer) item.get("Images"));
        holder.nameTv.setText((String) item.get("ServicesName"));
        holder.remarkTv.setText((String) item.get("Remarks"));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView iconIv;
        final TextView nameTv;
        final TextView remarkTv;

        ViewHolder(View itemView) {
            super(itemView);
            iconIv = itemView.findViewById(R.id.iv_service_icon);
            nameTv = itemView.findViewById(R.id.tv_service_name);
            remarkTv = itemView.findViewById(R.id.tv_service_remark);
        }
    }
}
