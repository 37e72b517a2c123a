/*
 * Debounced listener that passes commit-button clicks, with their view, to CommentActivity's
 * clickEvent. ButterKnife's base ignores repeat clicks until it re-enables itself, so a double tap
 * posts one comment.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.velvenix.house.ui.view.gank.activity.CommentActivity;
import com.velvenix.house.ui.view.gank.activity.CommentActivity_ViewBinding;

/**
 * Click on the comment page's commit button: handled by the activity's clickEvent.
 */
public class CommitClickListener extends DebouncingOnClickListener {
    private final CommentActivity target;

    public CommitClickListener(CommentActivity_ViewBinding binding, CommentActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.clickEvent(v);
    }
}
