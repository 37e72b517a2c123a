/*
 * Gives every page the same setup order inside onCreateView: inflate the subclass layout, bind
 * views with ButterKnife, let the subclass inject, attach the presenter, then initData.
 * onDestroyView undoes this in reverse order: it unbinds the views, detaches the presenter so its
 * pending requests are disposed, and unregisters from the event bus.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every fragment: layout from the subclass, ButterKnife binding, injection, the presenter
 * attached, then {@link #initData()}.
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment {

    /**
     * Set only by injectDependencies. It stays null when a subclass does not override that method,
     * and every use below checks for null.
     */
    @Inject
    public P mPresenter;

    private Unbinder mUnbinder;

    public abstract int getLayoutId();

    /** Asks Dagger for the presenter: {@code getComponent().inject(this)}. */
    public void injectDependencies() {
    }

    /** Views are bound and the presenter attached: set the page up. */
    public abstract void initData();

    public String getPageName() {
        return getClass().getSimpleName();
    }

    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's container adds the returned view itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        injectDependencies();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        // Runs last, so the bound views and the attached presenter are ready. Presenter calls made
        // here already reach this fragment as the view.
        initData();
        return view;
    }

    public AppComponent getComponent() {
        return HouseApplication.get().getAppComponent();
    }

    /** The host activity, for dialogs, permissions and navigation. */
    public Context getHostContext() {
        return getActivity();
    }

    @Override
    public void onDestroyView() {
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        EventBusHelper.unregister(this);
        super.onDestroyView();
    }
}
