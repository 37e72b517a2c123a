/*
 * Builds a share-data request from the view's type and content id and runs it through the shared
 * ApiTransformer. On success it hands the returned info fields to the view's shareToPlatform, and
 * on failure it toasts the error message. The subscription goes through addSubscription, so the
 * base presenter owns it.
 */
package unnamed;

import com.velvenix.house.model.baen.ShareBean;

import javax.inject.Inject;

/**
 * Asks the server what to share for the sheet's content and hands it to the sheet.
 */
public class SharePresenter extends BasePresenter<ShareContract.ShareCallback> {

    @Inject
    public SharePresenter() {
    }

    public void requestShareData() {
        // getView must return an attached view both when the request is built and when the answer
        // arrives.
        addSubscription(ApiClient.getApiService().getShareData(getView().getShareType(), getView().getShareContent())
                .compose(ApiTransformer.apply())
                .subscribe(bean -> {
                    ShareBean.InfoBean info = bean.getInfo();
                    // The argument order must match shareToPlatform: wxurl goes to shareContent
                    // and originId to showMinApp.
                    getView().shareToPlatform(info.getDesc(), info.getWxurl(), info.getThumb(), info.getWeburl(),
                            info.getTitle(), info.getOriginId());
                }, throwable -> ToastUtils.show(throwable.getMessage())));
    }
}
