/*
 * Methods the comment page provides to CommentPresenter: the text, the target's type, id and
 * reply-to, and a call made once the comment is sent.
 */
package unnamed;

public interface CommentContract {

    interface View {
        String getInputText();

        /** 0 a comment on an article or listing, 1 a reply to a comment. */
        int getCommentType();

        int getCommentId();

        String getReplyTo();

        /** The comment was sent: close the page. */
        void onCancel();
    }
}
