/*
 * Phone login view: it supplies the number and code, and receives the user data after a successful
 * login.
 */
package unnamed;

public interface LoginMobileContract {

    interface View {
        void onLoginSuccess(String token, String userId, String nickname, String headImgUrl, String mobile);

        String provideMobile();

        String provideAuthCode();
    }
}
