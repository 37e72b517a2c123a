package unnamed;

/** The splash screen and its presenter. */
public interface SplashContract {

    interface View2 {
        void showSplashImage(String imgUrl);
    }
}
