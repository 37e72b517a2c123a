package com.velvenix.house.ui.view.gank.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.velvenix.house.R;

import unnamed.CancelClickListener;
import unnamed.InstallClickListener;
import unnamed.db;
import unnamed.dv;
import unnamed.sa;

/**
 * Wires DownloadActivity's bound views and click handlers. unbind reverses this.
 */
public class DownloadActivity_ViewBinding implements Unbinder {
    public DownloadActivity target;

    public View installView;
    public View cancelView;

    @db
    public DownloadActivity_ViewBinding(DownloadActivity target) {
        // Uses the window's decor view as the lookup root.
        this(target, target.getWindow().getDecorView());
    }

    @db
    public DownloadActivity_ViewBinding(DownloadActivity target, View source) {
        this.target = target;

        target.mRootFl = dv.c(source, R.id.fl_root, "field 'mRootFl'", FrameLayout.class);
        target.mDownloadPb = dv.c(source, R.id.pb_download, "field 'mDownloadPb'", ProgressBar.class);
        target.mProgressTv = dv.c(source, R.id.tv_progress, "field 'mProgressTv'", TextView.class);
        target.mSizeTv = dv.c(source, R.id.tv_size, "field 'mSizeTv'", TextView.class);
        // tv_install is both a field and a click target, so it is looked up once and then cast.
        View view = dv.a(source, R.id.tv_install, "field 'mInstallTv' and method 'clickEvent'");
        target.mInstallTv = dv.a(view, R.id.tv_install, "field 'mInstallTv'", TextView.class);
        installView = view;
        view.setOnClickListener(new InstallClickListener(this, target));
        // tv_cancel only carries a click handler and has no field.
        view = dv.a(source, R.id.tv_cancel, "method 'clickEvent'");
        cancelView = view;
        view.setOnClickListener(new CancelClickListener(this, target));
    }

    @Override
    @sa
    public void unbind() {
        DownloadActivity target = this.target;
        // unbind may run only once; a second call throws.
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
