/*
 * Empty view contract for the main screen; MainPresenter calls nothing on it.
 */
package unnamed;

/** The main screen and its presenter. */
public interface MainContract {

    interface View {
    }
}
