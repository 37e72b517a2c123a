/*
 * Binds DownloadActivity's views and click handlers in the Butter Knife style. The constructor
 * looks up each required view in the given root, assigns the activity's fields and attaches click
 * listeners to the install and cancel views, and unbind undoes all of it. The one-argument
 * constructor uses the window's decor view as the root.
 */
package com.velvenix.house.ui.view.gank.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.velvenix.house.R;

import unnamed.CancelClickListener;
import unnamed.InstallClickListener;
import androidx.annotation.UiThread;
import butterknife.internal.Utils;
import androidx.annotation.CallSuper;

public class DownloadActivity_ViewBinding implements Unbinder {
    public DownloadActivity target;

    public View installView;
    public View cancelView;

    @UiThread
    public DownloadActivity_ViewBinding(DownloadActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DownloadActivity_ViewBinding(DownloadActivity target, View source) {
        this.target = target;

        // Required lookups throw when a view is missing or has the wrong type, so a layout without
        // these ids fails at bind time.
        target.mRootFl = Utils.findRequiredViewAsType(source, R.id.fl_root, "field 'mRootFl'", FrameLayout.class);
        target.mDownloadPb = Utils.findRequiredViewAsType(source, R.id.pb_download, "field 'mDownloadPb'", ProgressBar.class);
        target.mProgressTv = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'mProgressTv'", TextView.class);
        target.mSizeTv = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'mSizeTv'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.tv_install, "field 'mInstallTv' and method 'clickEvent'");
        target.mInstallTv = Utils.castView(view, R.id.tv_install, "field 'mInstallTv'", TextView.class);
        // The install view is both a field and a click target, so it is kept here for unbind to
        // detach its listener.
        installView = view;
        view.setOnClickListener(new InstallClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'clickEvent'");
        cancelView = view;
        view.setOnClickListener(new CancelClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        DownloadActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRootFl = null;
        target.mDownloadPb = null;
        target.mProgressTv = null;
        target.mSizeTv = null;
        target.mInstallTv = null;

        installView.setOnClickListener(null);
        installView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
