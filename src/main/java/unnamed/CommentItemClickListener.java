/*
 * Click callback for the new-house comment list. It fetches the tapped comment through the
 * activity's adapter and stores what the chosen action needs through the activity's static
 * setters. It then records the action tag and asks the activity to handle that tag.
 */
package unnamed;

import android.view.View;

import com.velvenix.house.R;
import com.velvenix.house.model.baen.CommentBean;
import com.velvenix.house.ui.view.gank.activity.DetailsNewHouseActivity;

/**
 * Taps on the new-house page's comments: the praise count praises that comment, the rest of the
 * row replies to it. Either runs at once when logged in, else after login.
 */
public class CommentItemClickListener implements ClickableAdapter.ItemClickCallback {
    private final DetailsNewHouseActivity activity;

    public CommentItemClickListener(DetailsNewHouseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        CommentBean.DataBean comment = DetailsNewHouseActivity.getCommentAdapter(activity).getItem(position);
        // The praise view's id marks a praise tap, since CommentAdapter sends the same callback
        // for that view and for the row.
        if (view.getId() == R.id.tv_comment_praise) {
            DetailsNewHouseActivity.setHeaderTitle(activity, comment.getId());
            DetailsNewHouseActivity.setPraisePosition(activity, position);
            DetailsNewHouseActivity.setPendingCommentTag(activity, "Praise");
            // Called after all the setters, so the handler finds the comment's data already
            // stored.
            DetailsNewHouseActivity.handleCommentTag(activity, "Praise");
        } else {
            DetailsNewHouseActivity.setCommentId(activity, comment.getId());
            DetailsNewHouseActivity.setCommentUserName(activity, comment.getUsername());
            DetailsNewHouseActivity.setCommentContent(activity, comment.getContent());
            DetailsNewHouseActivity.setPendingCommentTag(activity, "Comment");
            DetailsNewHouseActivity.handleCommentTag(activity, "Comment");
        }
    }
}
