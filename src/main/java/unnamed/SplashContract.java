/*
 * The single view callback, which receives the image URL the presenter fetched.
 */
package unnamed;

/** The splash screen and its presenter. */
public interface SplashContract {

    interface View {
        void showSplashImage(String imgUrl);
    }
}
