/*
 * Screen for writing a comment on an article or a reply to a comment. The target arrives as a
 * sticky CommentEvent, which sets the title, the quoted summary and the type, id and replyTo
 * fields. When commit is pressed, the presenter reads those values and the trimmed input through
 * the view contract. A text-change subscription keeps the remaining-character counter and the
 * commit button in step with the input, and onDestroy releases it.
 */
package com.velvenix.house.ui.view.gank.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.velvenix.house.R;

import com.jakewharton.rxbinding2.widget.RxTextView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.BaseActivity;
import unnamed.ColorUtil;
import unnamed.CommentContract;
import unnamed.CommentEvent;
import unnamed.CommentPresenter;
import unnamed.EventBusHelper;
import unnamed.PhotoPresenter;
import unnamed.SpannableBuilder;
import unnamed.StatusBarUtils;

/**
 * 评论
 */
public class CommentActivity extends BaseActivity<CommentPresenter> implements CommentContract.View {

    @BindView(R.id.cl_title_bar_root)
    public ConstraintLayout mTitlebarRootCl;
    @BindView(R.id.tv_title_name)
    public TextView mTitleNameTv;

    @BindView(R.id.tv_comment_content)
    public TextView mCommentContentTv;
    /**
     * 评论编辑框
     */
    @BindView(R.id.edit_revert_comment)
    public EditText mRevertCommentEdit;
    /**
     * 输入长度
     */
    @BindView(R.id.tv_input_length)
    public TextView mInputLengthTv;

    @BindView(R.id.btn_commit)
    public Button mCommitBtn;

    /**
     * Holds the text-change subscription so onDestroy can release it.
     */
    public PhotoPresenter subscriptions;
    /**
     * 评论对象类型，0-文章；1-评论
     */
    public int commentType;
    /**
     * 文章/评论id
     **/
    public int commentId;
    /**
     * 文章/评论id 原字符串
     **/
    public String replyTo;
    /**
     * 最大回复内容
     */
    public int maxInputLength = 500;

    @Override
    public void initView(Bundle savedBundle) {
        initTitleBarPadding();
        initInputWatcher();

        //注册EventBus
        EventBusHelper.register(this);
    }

    /**
     * 根据statis bar 高度设置padding
     */
    private void initTitleBarPadding() {
        mTitlebarRootCl.setPadding(
                0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
    }

    /**
     * 编辑框 textWatcher监听
     */
    @SuppressLint("SetTextI18n")
    private void initInputWatcher() {
        subscriptions = new PhotoPresenter();
        mRevertCommentEdit.setFocusableInTouchMode(true);
        mRevertCommentEdit.setFocusable(true);
        mRevertCommentEdit.requestFocus();
        subscriptions.addSubscription(RxTextView.textChanges(mRevertCommentEdit)
                .subscribe(text -> {
                    boolean isLetterCountGt0 = !TextUtils.isEmpty(text);
                    mRevertCommentEdit.setTextColor(
                            ColorUtil.getColor(CommentActivity.this, isLetterCountGt0 ?
                                    R.color.colorDarkBlack : R.color.colorGrey99));

                    //按钮是否可用
                    boolean btnUseable = true;
                    //字数变化
                    int lengthLeft = (maxInputLength - text.length());
                    // Example: 520 characters gives -20, shown as "-20/500" in red, and commit is
                    // disabled.
                    String lengthLeftStr = lengthLeft + "/" + maxInputLength;
                    //若剩余字数为负数,进行标红处理
                    if (lengthLeft < 0) {
                        btnUseable = false;
                    }
                    // Only the number before the slash is coloured; the "/500" part keeps the
                    // default colour.
                    SpannableStringBuilder inputLengthTvSpanned = new SpannableBuilder
                            .Builder()
                            .bold()
                            .append(lengthLeftStr)
                            .colorSpan(0, lengthLeftStr.indexOf("/"),
                                    btnUseable ? R.color.colorGrey99 : R.color.colorTagRed)
                            .build();
                    mInputLengthTv.setText(inputLengthTvSpanned);
                    //按钮判断
                    btnUseable = btnUseable && isLetterCountGt0;
                    mCommitBtn.setClickable(btnUseable);
                    mCommitBtn.setBackgroundColor(ColorUtil.getColor(CommentActivity.this, btnUseable ? R.color.colorGreen3D : R.color.colorGreen9E));
                }));
    }

    @OnClick({R.id.ibtn_go_back, R.id.btn_commit})
    public void clickEvent(View v) {
        switch (v.getId()) {
            case R.id.ibtn_go_back: {
                closeActivity();
            }
            break;

            case R.id.btn_commit: {
                // mPresenter comes from the base activity after injectDependencies; it pulls the
                // input, type, id and replyTo through this view.
                mPresenter.commit();
            }
            break;
            default:
                // ignore
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    @SuppressLint("SetTextI18n")
    public void commentOrRevertEvent(CommentEvent event) {
        //是否是评论
        boolean isComment = event.getType() == 0;
        String prefix = getString(isComment ? R.string.str_title_comment_publish : R.string.str_title_comment_revert);
        mTitleNameTv.setText(prefix);

        String contentStr = "以上是对 \"" + event.getText() + "\" 的" + prefix;
        // Example with text "ab": the opening quote is at index 5, so contentStart is 6 and
        // contentEnd is 8. The closing quote is at 8, so the quotes are red and "ab" is grey.
        // suffixStart assumes the prefix string contains no quote.
        int contentStart = contentStr.indexOf("\"") + 1;
        int contentEnd = contentStart + event.getText().length();
        int suffixStart = contentStr.lastIndexOf("\"");
        SpannableStringBuilder contentStrSpanned = new SpannableBuilder.Builder()
                .append(contentStr)
                .colorSpan(contentStart - 1, contentStart, R.color.colorTagRed)
                .colorSpan(contentStart, contentEnd, R.color.colorGrey4A)
                .colorSpan(contentEnd, suffixStart + 1, R.color.colorTagRed)
                .build();
        mCommentContentTv.setText(contentStrSpanned);

        commentType = event.getType();
        commentId = event.getId();
        replyTo = event.getReplyTo();

        // Removing the sticky event keeps a later CommentActivity from being filled with this
        // stale target.
        EventBusHelper.removeStickyEvent(event.getClass());
    }

    @Override
    public void injectDependencies() {
        getActivityComponent().inject(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (subscriptions != null) {
            subscriptions.unsubscribe();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_comment_content;
    }

    /**
     * 是否存在titlebar.
     */
    @Override
    public boolean isTitleBarEnabled() {
        return true;
    }

    @Override
    public String getInputText() {
        // Trimmed, so surrounding spaces are never submitted.
        return mRevertCommentEdit.getText().toString().trim();
    }

    @Override
    public int getCommentType() {
        return commentType;
    }

    @Override
    public int getCommentId() {
        return commentId;
    }

    @Override
    public void onCancel() {
        closeActivity();
    }

    @Override
    public String getReplyTo() {
        return replyTo;
    }
}
