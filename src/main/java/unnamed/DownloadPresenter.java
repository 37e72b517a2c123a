/*
 * startDownload asks the API for the APK and streams the body into the view's file inside map. On
 * success it shows the install button and then asks for the install; any failure, including a
 * write error, ends in a toast with its message.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.inject.Inject;

import okhttp3.ResponseBody;

/**
 * Downloads the update APK to the view's file, posting a DownloadProgressEvent after each block
 * written, then offers to install it.
 */
public class DownloadPresenter extends BasePresenter<DownloadContract.DownloadView> {

    @Inject
    public DownloadPresenter() {
    }

    public void startDownload() {
        File apkFile = getView().getApkFile();
        addSubscription(ApiClient.getApiService().downloadApk()
                .map(body -> save(body, apkFile))
                .compose(ApiTransformer.apply())
                .subscribe(file -> {
                    getView().showInstallButton();
                    getView().requestInstall();
                }, throwable -> ToastUtils.show(throwable.getMessage())));
    }

    private static File save(ResponseBody body, File apkFile) throws IOException {
        long total = body.contentLength();
        long current = 0;
        // The parent folder is created first, since FileOutputStream cannot create missing
        // folders.
        apkFile.getParentFile().mkdirs();
        // try-with-resources closes both streams even when a read or write throws; the IOException
        // then reaches the subscriber's error toast.
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(apkFile)) {
            byte[] buffer = new byte[8192];
            int read;
            // Each block of up to 8192 bytes is written and then reported; total is the body's
            // contentLength, which is -1 when the server sends no length.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                current += read;
                EventBusHelper.post(new DownloadProgressEvent(current, total));
            }
        }
        return apkFile;
    }
}
