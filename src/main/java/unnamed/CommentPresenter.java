/*
 * Presenter for the comment page; each commit call posts one comment.
 */
package unnamed;

import javax.inject.Inject;

/**
 * Sends the page's comment or reply as the logged-in user; the server refuses an empty or over-long
 * text, and its message is shown.
 */
public class CommentPresenter extends BasePresenter<CommentContract.View> {

    @Inject
    public CommentPresenter() {
    }

    /**
     * The view must be attached when this is called, because its fields are read at call time.
     * Success closes the page through onCancel. Detaching first disposes the request, so no answer
     * reaches a closed page, and a failure shows the error message.
     */
    public void commit() {
        CommentContract.View view = getView();
        addSubscription(ApiClient.getApiService().commitComment(CityPreferences.getUserId(), view.getCommentType(),
                view.getCommentId(), view.getReplyTo(), view.getInputText())
                .compose(ApiTransformer.apply())
                .subscribe(result -> getView().onCancel(), throwable -> ToastUtils.show(throwable.getMessage())));
    }
}
