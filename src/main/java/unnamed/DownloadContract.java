/*
 * Lists what the update download screen must give its presenter: the target file and the two
 * install steps.
 */
package unnamed;

import java.io.File;

public interface DownloadContract {

    interface DownloadView {
        /** Where the update APK is written. */
        File getApkFile();

        void showInstallButton();

        void requestInstall();
    }
}
