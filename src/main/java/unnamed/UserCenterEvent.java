/*
 * Mutable flag carrier: the value given at construction can be changed with setShouldClose before
 * the event is delivered.
 */
package unnamed;

/** Asks the login guide to close (after a phone login or binding). */
public class UserCenterEvent {

    private boolean shouldClose;

    public UserCenterEvent(boolean shouldClose) {
        this.shouldClose = shouldClose;
    }

    public boolean shouldClose() {
        return shouldClose;
    }

    public void setShouldClose(boolean shouldClose) {
        this.shouldClose = shouldClose;
    }
}
