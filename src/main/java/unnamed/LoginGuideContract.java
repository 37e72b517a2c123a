/*
 * The guide view's one callback after sign-in: city, nickname, avatar URL and user id.
 */
package unnamed;

public interface LoginGuideContract {

    interface View {
        void onLoginSuccess(String city, String nickname, String headImgUrl, String userId);
    }
}
