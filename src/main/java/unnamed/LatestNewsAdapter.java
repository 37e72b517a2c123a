/*
 * Fills the news rows with a picture, title, summary and date for each item. Rows come from the
 * clickable base adapter's item list. This class only inflates the row layout and binds each
 * field.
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
import com.velvenix.house.model.baen.LatestNewsListBean;

/** News rows: picture, title, summary and date. */
public class LatestNewsAdapter extends ClickableAdapter<LatestNewsListBean.DataBean, LatestNewsAdapter.ViewHolder> {

    public LatestNewsAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated from the news item layout against the parent.
        return new ViewHolder(ViewUtils.inflate(mContext, R.layout.item_latest_news, parent));
    }

    @Override
    protected void bindItem(ViewHolder holder, LatestNewsListBean.DataBean item, int position) {
        // The image loads asynchronously and may arrive after the text is set.
        ImageLoader.loadImage(mContext, item.getThumb(), holder.thumbIv);
        holder.titleTv.setText(item.getTitle());
        holder.descriptionTv.setText(item.getDescription());
        // The input time is shown as the server's string, without reformatting.
        holder.timeTv.setText(item.getInputtime());
    }

    /**
     * Holds the four views of a row, looked up once when the row is created.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView thumbIv;
        final TextView titleTv;
        final TextView descriptionTv;
        final TextView timeTv;

        ViewHolder(View itemView) {
            super(itemView);
            thumbIv = itemView.findViewById(R.id.iv_news_thumb);
            titleTv = itemView.findViewById(R.id.tv_news_title);
            descriptionTv = itemView.findViewById(R.id.tv_news_description);
            timeTv = itemView.findViewById(R.id.tv_news_time);
        }
    }
}
