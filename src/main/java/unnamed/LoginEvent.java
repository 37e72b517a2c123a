/*
 * Event object with a login flag and a type. The type has no setter, so it keeps its default of
 * null.
 */
package unnamed;

/** A phone login or binding succeeded; screens waiting for a login resume their action. */
public class LoginEvent {

    private boolean login;
    private String type;

    public void setLogin(boolean login) {
        this.login = login;
    }

    public String getType() {
        return type;
    }
}
