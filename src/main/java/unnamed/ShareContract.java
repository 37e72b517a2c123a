/*
 * Contract between the share sheet and SharePresenter: the presenter reads what to share from it
 * and returns the server's share data.
 */
package unnamed;

public interface ShareContract {

    interface ShareCallback {
        /** The content id to share. */
        String getShareContent();

        /** The content type: 113 news, 114 new house, 116 resold, 117 rental. */
        int getShareType();

        /**
         * SharePresenter passes the server's wxurl as shareContent and its origin id as
         * showMinApp.
         */
        void shareToPlatform(String desc, String shareContent, String shareIcon, String link, String title, String showMinApp);
    }
}
