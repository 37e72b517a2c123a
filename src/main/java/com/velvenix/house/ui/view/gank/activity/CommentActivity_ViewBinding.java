/*
 * Connects CommentActivity's layout views and click handlers to the activity, and undoes that in
 * unbind. The constructor looks up each required view by id, stores it in the activity's fields,
 * and attaches click listeners to the commit and back buttons. unbind clears those fields and
 * detaches the listeners. It can run only once, because it nulls target and a second call throws.
 */
package com.velvenix.house.ui.view.gank.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.velvenix.house.R;

import androidx.annotation.UiThread;
import unnamed.CommitClickListener;
import unnamed.GoBackClickListener;
import butterknife.internal.Utils;
import androidx.annotation.CallSuper;

public class CommentActivity_ViewBinding implements Unbinder {
  public CommentActivity target;

  /**
   * Kept so unbind can detach the click listeners later.
   */
  public View commitView;
  public View goBackView;

  @UiThread
  public CommentActivity_ViewBinding(CommentActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentActivity_ViewBinding(final CommentActivity target, View source) {
    this.target = target;

    target.mTitlebarRootCl = Utils.findRequiredViewAsType(source, R.id.cl_title_bar_root, "field 'mTitlebarRootCl'", ConstraintLayout.class);
    target.mTitleNameTv = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTitleNameTv'", TextView.class);
    target.mCommentContentTv = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'mCommentContentTv'", TextView.class);
    target.mRevertCommentEdit = Utils.findRequiredViewAsType(source, R.id.edit_revert_comment, "field 'mRevertCommentEdit'", EditText.class);
    target.mInputLengthTv = Utils.findRequiredViewAsType(source, R.id.tv_input_length, "field 'mInputLengthTv'", TextView.class);
    View view;
    // The commit button is fetched as a plain View first, so the same instance is both cast into
    // mCommitBtn and given the click listener.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'mCommitBtn' and method 'clickEvent'");
    target.mCommitBtn = Utils.castView(view, R.id.btn_commit, "field 'mCommitBtn'", Button.class);
    commitView = view;
    commitView.setOnClickListener(new CommitClickListener(this, target));

    // The back button gets only a listener; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.ibtn_go_back, "method 'clickEvent'");
    goBackView = view;
    goBackView.setOnClickListener(new GoBackClickListener(this, target));

  }

  @CallSuper
  @Override
  public void unbind() {
    CommentActivity target = this.target;
    // A null target means unbind already ran, since it is nulled just below.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTitlebarRootCl = null;
    target.mTitleNameTv = null;
    target.mCommentContentTv = null;
    target.mRevertCommentEdit = null;
    target.mInputLengthTv = null;
    target.mCommitBtn = null;

    commitView.setOnClickListener(null);
    commitView = null;

    goBackView.setOnClickListener(null);
    goBackView = null;

  }
}
