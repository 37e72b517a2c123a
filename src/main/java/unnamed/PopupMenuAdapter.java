package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvenix.house.R;
import com.velvenix.house.ui.view.gank.activity.SearchActivity;

import java.util.Map;

/** The search model menu: one "model_name" per row. */
public class PopupMenuAdapter extends ClickableAdapter<Map<String, Object>, PopupMenuAdapter.ViewHolder> {

    public PopupMenuAdapter(Context context, SearchActivity activity) {
        super(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ViewUtils.inflate(mContext, R.layout.item_filtrate_option, parent));
    }

    @Override
    protected void bindItem(ViewHolder holder, Map<String, Object> item, int position) {
        holder.nameTv.setText((String) item.get("model_name"));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView nameTv;

        ViewHolder(View itemView) {
            super(itemView);
            nameTv = itemView.findViewById(R.id.tv_option_name);
        }
    }
}
