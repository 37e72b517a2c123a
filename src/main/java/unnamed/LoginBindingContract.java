/*
 * Gives the binding form the phone login's view contract unchanged and adds no methods.
 */
package unnamed;

/** The binding form: the same view as the phone login's. */
public interface LoginBindingContract {

    interface View extends LoginMobileContract.View {
    }
}
