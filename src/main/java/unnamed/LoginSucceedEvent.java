/*
 * Immutable event that carries a type string, set once in the constructor.
 */
package unnamed;

/** A WeChat login succeeded ("WX_LOGIN_SUCCEED"). */
public class LoginSucceedEvent {

    private final String type;

    public LoginSucceedEvent(String type) {
        this.type = type;
    }
}
