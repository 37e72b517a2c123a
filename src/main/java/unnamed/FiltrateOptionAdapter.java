/*
 * Shows filter option names as rows and marks those in the selected set in green. Callers change
 * the set and notify the adapter, because the adapter itself never changes it.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvenix.house.R;

import java.util.HashSet;
import java.util.Set;

/** Option names of a filter list; the chosen ones are shown in green. */
public class FiltrateOptionAdapter extends ClickableAdapter<String, FiltrateOptionAdapter.ViewHolder> {

    /**
     * Selection is kept by name, so two rows with the same name are always marked together.
     */
    private final Set<String> selected = new HashSet<>();

    public FiltrateOptionAdapter(Context context) {
        super(context);
    }

    public Set<String> getSelected() {
        return selected;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ViewUtils.inflate(mContext, R.layout.item_filtrate_option, parent));
    }

    @Override
    protected void bindItem(ViewHolder holder, String item, int position) {
        boolean chosen = selected.contains(item);
        holder.nameTv.setText(item);
        // Both the selected state and the color are set on every bind, so a recycled row always
        // matches the current set.
        holder.nameTv.setSelected(chosen);
        holder.nameTv.setTextColor(ColorUtil.getColor(mContext, chosen ? R.color.colorGreen3D : R.color.colorDarkBlack));
    }

    /** One option-name row, of the filter lists, the search model menu and the suggestions. */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView nameTv;

        ViewHolder(View itemView) {
            super(itemView);
            nameTv = itemView.findViewById(R.id.tv_option_name);
        }
    }
}
