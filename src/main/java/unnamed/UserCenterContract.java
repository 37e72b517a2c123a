/*
 * The presenter calls onLogout only after the server accepts the logout.
 */
package unnamed;

/** The user centre tab. */
public interface UserCenterContract {

    interface View {

        void onLogout();
    }
}
