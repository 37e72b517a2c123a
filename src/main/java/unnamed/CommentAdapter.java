/*
 * Comment list built on ClickableAdapter. Each row shows avatar, author, time, text and praise
 * count, and a local praise marks the row and raises its count before rebinding it. The praise
 * TextView has its own listener that sends the same callback with the praise view, so the callback
 * tells the two taps apart by view id.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvenix.house.R;
import com.velvenix.house.model.baen.CommentBean;

/**
 * Comment rows: avatar, name, time, text (with the user replied to) and the praise count. A tap
 * on the praise count reaches the click callback with that view, a tap elsewhere with the row.
 */
public class CommentAdapter extends ClickableAdapter<CommentBean.DataBean, CommentAdapter.ViewHolder> {

    /**
     * A separate copy of the callback, because ClickableAdapter keeps its field private and the
     * praise listener needs it.
     */
    private ItemClickCallback mCallback;

    public CommentAdapter(Context context) {
        super(context);
    }

    @Override
    public void setOnItemClickListener(ItemClickCallback callback) {
        super.setOnItemClickListener(callback);
        mCallback = callback;
    }

    /** A comment is praised once per user. */
    public boolean canPraise(int position) {
        // Reads the praised flag, whether the server sent it or praise set it locally.
        return !getItem(position).isPraised();
    }

    public void praise(int position) {
        CommentBean.DataBean item = getItem(position);
        // Changes the item in place. notifyItemChanged rebinds the row, so a count of 3 shows 4
        // and the praise view turns selected.
        item.praised = true;
        item.praise++;
        notifyItemChanged(position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ViewUtils.inflate(mContext, R.layout.item_details_comment, parent));
    }

    @Override
    protected void bindItem(ViewHolder holder, CommentBean.DataBean item, int position) {
        ImageLoader.loadImage(mContext, item.getAvatar(), holder.avatarIv);
        holder.nameTv.setText(item.getUsername());
        holder.timeTv.setText(item.getInputtime());
        // TextUtils.isEmpty covers both a null and an empty replyto. Otherwise the text is
        // prefixed with a reply label and the replied-to name.
        holder.contentTv.setText(TextUtils.isEmpty(item.getReplyto()) ? item.getContent()
                : "回复 " + item.getReplyto() + ": " + item.getContent());
        holder.praiseTv.setText("顶 " + item.getPraise());
        holder.praiseTv.setSelected(item.isPraised());
        // Set on every bind, replacing the listener of a recycled view. As a clickable child it
        // takes the tap, so the row listener does not fire.
        holder.praiseTv.setOnClickListener(v -> {
            if (mCallback != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                mCallback.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView avatarIv;
        final TextView nameTv;
        final TextView timeTv;
        final TextView contentTv;
        final TextView praiseTv;

        ViewHolder(View itemView) {
            super(itemView);
            avatarIv = itemView.findViewById(R.id.iv_comment_avatar);
            nameTv = itemView.findViewById(R.id.tv_comment_name);
            timeTv = itemView.findViewById(R.id.tv_comment_time);
            contentTv = itemView.findViewById(R.id.tv_comment_content);
            praiseTv = itemView.findViewById(R.id.tv_comment_praise);
        }
    }
}
