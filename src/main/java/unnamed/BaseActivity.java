/*
 * onCreate sets up the window from three flag methods a subclass may override. It then inflates
 * getLayoutId, binds views, lets the subclass inject its presenter, attaches it, and only then
 * calls initView. onDestroy undoes these in turn: it unbinds views, detaches the presenter and
 * unregisters from the event bus.
 */
package unnamed;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every screen: layout from the subclass, status bar by the flags, ButterKnife binding,
 * injection, the presenter attached to the screen, then {@link #initView(Bundle)}.
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity {

    /**
     * Filled only if the subclass's injectDependencies calls a matching inject method; otherwise
     * it stays null and no presenter is attached or detached.
     */
    @Inject
    public P mPresenter;

    private Unbinder mUnbinder;

    public abstract int getLayoutId();

    /** Asks Dagger for the presenter: {@code getActivityComponent().inject(this)}. */
    public void injectDependencies() {
    }

    /** Views are bound and the presenter attached: set the screen up. */
    public void initView(Bundle savedInstanceState) {
    }

    /** Hides the status bar. */
    public boolean isFullscreen() {
        return false;
    }

    /** The screen draws its own light title bar under the status bar. */
    public boolean isTitleBarEnabled() {
        return false;
    }

    /** The screen's content shows through the status bar. */
    public boolean isTransparentStatusBar() {
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isFullscreen()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            // Every screen pads its own title bar by the status-bar height.
            StatusBarUtils.setTransparent(this);
            // The dark mode is on only when the title bar is enabled and the status bar is not
            // transparent. For example, true and false gives dark, while any other pair gives
            // light.
            StatusBarUtils.setDarkStatusBar(this, isTitleBarEnabled() && !isTransparentStatusBar());
        }
        setContentView(getLayoutId());
        mUnbinder = ButterKnife.bind(this);
        // Injection must follow binding and come before attachView, since attachView is skipped
        // while mPresenter is still null.
        injectDependencies();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        // Last, so views and presenter are both ready when the subclass's setup runs.
        initView(savedInstanceState);
    }

    public AppComponent getActivityComponent() {
        return HouseApplication.get().getAppComponent();
    }

    public FragmentStateHelper createFragmentHelper() {
        return new FragmentStateHelper(getSupportFragmentManager());
    }

    /** Toolbar as the action bar; its back arrow closes the screen. */
    public void setupToolbar(Toolbar toolbar, Toolbar.OnMenuItemClickListener listener) {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The arrow goes through closeActivity, so a subclass that overrides closeActivity changes
        // what a back-arrow tap does.
        toolbar.setNavigationOnClickListener(v -> closeActivity());
        // Set after setSupportActionBar, which installs its own menu listener.
        if (listener != null) {
            toolbar.setOnMenuItemClickListener(listener);
        }
    }

    public void closeActivity() {
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every permission result, from any screen, also goes to CallPhoneTask with its request
        // code.
        CallPhoneTask.onRequestPermissionsResult(requestCode, grantResults);
    }

    @Override
    protected void onDestroy() {
        // Guards the case where onCreate ended before the bind step.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        // Called for every screen, whether or not it registered.
        EventBusHelper.unregister(this);
        super.onDestroy();
    }
}
