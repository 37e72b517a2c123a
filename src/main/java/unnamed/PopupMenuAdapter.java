/*
 * Lists the search models in a popup menu, reusing the filter-option row layout and its holder, so
 * only the name text needs binding.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.velvenix.house.R;
import com.velvenix.house.ui.view.gank.activity.SearchActivity;

import java.util.Map;

/** The search model menu: one "model_name" per row. */
public class PopupMenuAdapter extends ClickableAdapter<Map<String, Object>, FiltrateOptionAdapter.ViewHolder> {

    public PopupMenuAdapter(Context context, SearchActivity activity) {
        super(context);
    }

    @NonNull
    @Override
    public FiltrateOptionAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FiltrateOptionAdapter.ViewHolder(ViewUtils.inflate(mContext, R.layout.item_filtrate_option, parent));
    }

    @Override
    protected void bindItem(FiltrateOptionAdapter.ViewHolder holder, Map<String, Object> item, int position) {
        // Each map must hold a String under "model_name", or the cast fails.
        holder.nameTv.setText((String) item.get("model_name"));
    }
}
