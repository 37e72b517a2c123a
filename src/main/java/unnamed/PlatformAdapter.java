/*
 * Shows each share platform as a cell built from a map holding its icon and name. The maps are
 * read by key on every bind, and the holder caches the two views, found once per inflated cell.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvenix.house.R;
import com.velvenix.house.ui.view.gank.activity.ShareActivity;

import java.util.Map;

/**
 * Cells of the share sheet: a platform's icon ("plat_form_image") above its name ("plat_form_name").
 */
public class PlatformAdapter extends ClickableAdapter<Map<String, Object>, PlatformAdapter.PlatformHolder> {

    public PlatformAdapter(Context context, ShareActivity activity) {
        super(context);
    }

    @NonNull
    @Override
    public PlatformHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout params but not attached, because RecyclerView
        // attaches the row itself.
        return new PlatformHolder(LayoutInflater.from(mContext).inflate(R.layout.item_share_platform, parent, false));
    }

    @Override
    protected void bindItem(PlatformHolder holder, Map<String, Object> item, int position) {
        // Every map must hold an Integer drawable id under this key; a missing one fails when
        // unboxed.
        holder.icon.setImageResource((Integer) item.get("plat_form_image"));
        // A missing name reaches setText as null, which TextView shows as empty text.
        holder.name.setText((String) item.get("plat_form_name"));
    }

    static class PlatformHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;

        PlatformHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_platform_icon);
            name = itemView.findViewById(R.id.tv_platform_name);
        }
    }
}
