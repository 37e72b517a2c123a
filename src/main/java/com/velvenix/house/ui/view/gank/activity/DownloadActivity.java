/*
 * Runs the app update download screen and installs the downloaded APK. initView hides the install
 * button, fades the root in and registers for DownloadProgressEvent, and the handler updates the
 * progress bar and size text on the main thread. showInstallButton and requestInstall are the view
 * callbacks declared by DownloadContract. On Android 8.0 and later, installing first checks the
 * permission to install unknown apps; when it is missing, the user is sent to settings and the
 * install is retried in onActivityResult. Every install attempt also checks that the APK carries
 * this package's name and signatures.
 */
package com.velvenix.house.ui.view.gank.activity;

import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.OnClick;

import com.velvenix.house.R;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.BaseActivity;
import unnamed.CityPreferences;
import unnamed.DialogUtil;
import unnamed.DownloadContract;
import unnamed.DownloadPresenter;
import unnamed.DownloadProgressEvent;
import unnamed.EventBusHelper;
import unnamed.FadeInListener;
import unnamed.FadeOutListener;
import unnamed.FileSizeUtil;
import unnamed.LogUtil;
import unnamed.Navigator;
import unnamed.ViewUtils;

/**
 * Description: 更新应用Activity
 */
public class DownloadActivity extends BaseActivity<DownloadPresenter>
        implements DownloadContract.DownloadView {
    @BindView(R.id.fl_root)
    public FrameLayout mRootFl;
    @BindView(R.id.pb_download)
    public ProgressBar mDownloadPb;
    @BindView(R.id.tv_progress)
    public TextView mProgressTv;
    @BindView(R.id.tv_size)
    public TextView mSizeTv;
    @BindView(R.id.tv_install)
    public TextView mInstallTv;
    /**
     * Request code for the unknown-sources settings screen; onActivityResult acts only on results
     * that carry it.
     */
    public final int requestCode = 1111;

    public static DownloadPresenter getPresenter(DownloadActivity activity) {
        return activity.mPresenter;
    }

    public static void closePageOf(DownloadActivity activity) {
        activity.closeActivity();
    }

    @Override
    public void injectDependencies() {
        getActivityComponent().inject(this);
    }

    @Override
    public boolean isTitleBarEnabled() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_download;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // 隐藏"安装"按钮
        ViewUtils.setVisibleOrInvisible(mInstallTv, false);
        // 动画开启
        animateAlpha(0, 1, new FadeInListener(this));
        // 注册EventBus
        EventBusHelper.register(this);
    }

    @Override
    public void onBackPressed() {
        fadeOutDialog();
    }

    /**
     * Builds the APK path in the public Downloads directory from the latest version name, with
     * dots replaced by underscores; for example, version 2.4.0 gives homeapp_v2_4_0.apk.
     * launchInstaller checks and installs this same path.
     */
    @Override
    public File getApkFile() {
        return new File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "homeapp_v" + CityPreferences.getLatestVersion().replace(".", "_") + ".apk");
    }

    @Override
    public void showInstallButton() {
        ViewUtils.setVisibleOrInvisible(mInstallTv, true);
    }

    /**
     * On Android 8.0 and later, when the install-unknown-apps permission is missing, shows a
     * confirm dialog whose confirm button opens the permission settings with requestCode, and the
     * install continues in onActivityResult. In every other case it installs at once.
     */
    @Override
    public void requestInstall() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!getPackageManager().canRequestPackageInstalls()) {
                DialogUtil.showConfirmDialog(this, getString(R.string.permissions_settings),
                        getString(R.string.permissions_install_unknown_app_source), getString(R.string.btn_cancel), (d, which) -> d.dismiss(),
                        getString(R.string.btn_confirm), (d, which) -> {
                            // 开启安装未知应用设置
                            Navigator.openInstallPermissionSettings(this, requestCode);
                            d.dismiss();
                        }, true);
            } else {
                // 安装应用
                launchInstaller();
            }
        } else {
            launchInstaller();
        }
    }

    @OnClick({R.id.tv_install, R.id.tv_cancel})
    public void clickEvent(View v) {
        switch (v.getId()) {
            case R.id.tv_install:
                requestInstall();
                break;
            case R.id.tv_cancel:
                fadeOutDialog();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("SetTextI18n")
    public void downloadProgressEvent(DownloadProgressEvent e) {
        // 获取当前进度
        long current = e.getCurrent();
        long total = e.getTotal();
        // 显示进度
        int progress = total > 0 ? (int) ((current * 100) / total) : 0;
        LogUtil.debug("当前下载进度: " + progress);
        mDownloadPb.setProgress(progress);
        mProgressTv.setText("下载进度: " + progress + " %");
        mSizeTv.setText(FileSizeUtil.formatSize(current) + " / " + FileSizeUtil.formatSize(total));
    }

    /**
     * Re-reads the permission after the settings screen returns; if it is still denied, nothing is
     * installed and only the result is logged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (requestCode == this.requestCode) {
                boolean isAllow = canInstallUnknownSources();
                if (isAllow) {
                    launchInstaller();
                }
                LogUtil.debug("是否开启安装未知来源应用的权限: " + isAllow);
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private boolean canInstallUnknownSources() {
        return getPackageManager().canRequestPackageInstalls();
    }

    /**
     * Hands the file to the installer only when its package name and signatures match this app; a
     * mismatch is logged and nothing else happens.
     */
    private void launchInstaller() {
        String apkPath = getApkFile().getAbsolutePath();
        if (!isSignedAsThisApp(apkPath)) {
            LogUtil.debug("安装包签名与当前应用不一致: " + apkPath);
            return;
        }
        Navigator.installApk(this, apkPath);
    }

    /**
     * Returns false if the archive cannot be parsed, has no signatures or names another package.
     * The comparison uses sets, so the order and duplicates of signatures do not matter, but the
     * installed set and the archived set must be equal, not merely overlap.
     */
    @SuppressWarnings("deprecation")
    private boolean isSignedAsThisApp(String apkPath) {
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || !getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return installed.signatures != null
                    && new HashSet<>(Arrays.asList(installed.signatures))
                    .equals(new HashSet<>(Arrays.asList(archive.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Animates the root layout's alpha from start to to over 300 ms and attaches the listener when
     * one is given; fade-in and fade-out differ only in direction and listener.
     */
    private void animateAlpha(float start, float to, AnimatorListenerAdapter listener) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(mRootFl, "alpha", start, to);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animator);
        set.setDuration(300);
        if (listener != null) {
            set.addListener(listener);
        }
        set.start();
    }

    /**
     * Back and the cancel button both run this fade with FadeOutListener instead of finishing
     * right away.
     */
    private void fadeOutDialog() {
        animateAlpha(1, 0, new FadeOutListener(this));
    }
}
