/*
 * Shows suggestion titles, reusing the filter-option row layout and holder so only its name text
 * is bound.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.velvenix.house.R;
import com.velvenix.house.model.baen.SearchThinkBean;

/** Search suggestions: one title per row. */
public class SearchResultAdapter extends ClickableAdapter<SearchThinkBean.DataBean, FiltrateOptionAdapter.ViewHolder> {

    public SearchResultAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public FiltrateOptionAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FiltrateOptionAdapter.ViewHolder(ViewUtils.inflate(mContext, R.layout.item_filtrate_option, parent));
    }

    @Override
    protected void bindItem(FiltrateOptionAdapter.ViewHolder holder, SearchThinkBean.DataBean item, int position) {
        // Only the title is shown; the entry's other fields are not read here.
        holder.nameTv.setText(item.getTitle());
    }
}
