package unnamed;

/**
 * The base of the bottom-navigation pages; the presenter handling lives in {@link BaseFragment}.
 */
public abstract class BasePresenterFragment<P extends BasePresenter> extends BaseFragment<P> {
}
