package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvenix.house.R;
import com.velvenix.house.model.baen.SearchThinkBean;

/** Search suggestions: one title per row. */
public class SearchResultAdapter extends ClickableAdapter<SearchThinkBean.DataBean, SearchResultAdapter.ViewHolder> {

    public SearchResultAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ViewUtils.inflate(mContext, R.layout.item_filtrate_option, parent));
    }

    @Override
    protected void bindItem(ViewHolder holder, SearchThinkBean.DataBean item, int position) {
        holder.titleTv.setText(item.getTitle());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView titleTv;

        ViewHolder(View itemView) {
            super(itemView);
            titleTv = itemView.findViewById(R.id.tv_option_name);
        }
    }
}
