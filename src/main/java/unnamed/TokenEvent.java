/*
 * Immutable; the token is fixed at construction.
 */
package unnamed;

/** The session token of a phone login or binding. */
public class TokenEvent {

    private final String token;

    public TokenEvent(String token) {
        this.token = token;
    }
}
