/*
 * RecyclerView adapter base that keeps its own copy of the rows and rebinds everything on setData.
 * It installs a row click listener on every bind before handing the row's content to bindItem. The
 * callback is read at click time, so it may be set before or after the data arrives.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the app's lists: holds the rows, refreshes on new data and reports row clicks.
 * Subclasses create the holders and bind one row in {@link #bindItem}.
 */
public abstract class ClickableAdapter<T, VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH> {

    public interface ItemClickCallback {
        void onItemClick(View view, int position);
    }

    protected final Context mContext;
    protected final List<T> mData = new ArrayList<>();
    private ItemClickCallback mItemClickCallback;

    public ClickableAdapter(Context context) {
        mContext = context;
    }

    /**
     * Copies into the adapter's own list; null empties it.
     */
    public void setData(List<? extends T> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    public void setOnItemClickListener(ItemClickCallback callback) {
        mItemClickCallback = callback;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time because rows may have moved since binding.
            // NO_POSITION, seen while a row is being removed or laid out, is ignored.
            int adapterPosition = holder.getAdapterPosition();
            if (mItemClickCallback != null && adapterPosition != RecyclerView.NO_POSITION) {
                mItemClickCallback.onItemClick(v, adapterPosition);
            }
        });
        bindItem(holder, getItem(position), position);
    }

    protected abstract void bindItem(VH holder, T item, int position);
}
