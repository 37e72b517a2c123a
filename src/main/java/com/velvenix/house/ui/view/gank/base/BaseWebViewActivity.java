/*
 * Shows a web page in an activity whose WebView is built in code rather than taken from the
 * layout. initView runs four steps in a fixed order: it pads and wires the toolbar, creates the
 * CommonWebView and adds it to mWebViewFl, applies the WebSettings, and then hands off to the
 * subclass's loadData, which can call loadUrl. The share menu item posts a sticky ShareEvent and
 * then opens ShareActivity. The back key steps back through page history before it closes the
 * screen. The lifecycle callbacks pass pause and resume on to the shared webView field, and in the
 * end detach and destroy it.
 */
package com.velvenix.house.ui.view.gank.base;

import android.annotation.SuppressLint;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.velvenix.house.R;
import com.velvenix.house.ui.view.gank.activity.ShareActivity;

import unnamed.BaseActivity;
import unnamed.BasePresenter;
import unnamed.CommonWebView;
import unnamed.CommonWebViewClient;
import unnamed.EventBusHelper;
import unnamed.Navigator;
import unnamed.PageChromeClient;
import unnamed.ShareEvent;
import unnamed.StatusBarUtils;
import unnamed.ViewUtils;

/**
 * web 界面基类
 */
public abstract class BaseWebViewActivity<P extends BasePresenter> extends BaseActivity<P> {
    /**
     * Bound views, looked up by id and assigned in BaseWebViewActivity_ViewBinding.
     */
    @BindView(R.id.module_toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.tv_toolbar_name)
    public TextView mNameTv;
    @BindView(R.id.fl_webview)
    public FrameLayout mWebViewFl;
    @BindView(R.id.pb_progress)
    public ProgressBar mPb;
    /**
     * Created in setupWebView, not inflated, and set back to null in onDestroy.
     */
    public CommonWebView webView;
    public WebSettings webSettings;

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    public boolean isTitleBarEnabled() {
        return true;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // setupWebView must come before configWebSettings and loadData, because both read webView,
        // which stays null until then.
        setupToolbar();
        setupWebView();
        configWebSettings();
        loadData();
    }

    /**
     * 配置Toolbar
     */
    private void setupToolbar() {
        // 状态栏高度
        mToolbar.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
        // The listener returns true for every item, so any menu click counts as handled; only
        // menu_share does any work.
        setupToolbar(mToolbar, item -> {
            if (item.getItemId() == R.id.menu_share) {
                // 分享
                EventBusHelper.postSticky(new ShareEvent(getShareId(), getShareTitle()));
                // The ShareEvent was posted as sticky just before this, so a subscriber in
                // ShareActivity that registers after it starts can still get the share id and
                // title.
                Navigator.startActivity(BaseWebViewActivity.this, ShareActivity.class);
            }
            return true;
        });
    }

    /**
     * 配置WebView
     */
    private void setupWebView() {
        // 初始化进度条
        ViewUtils.setVisibleOrGone(mPb, false);
        // 创建WebView实例
        webView = new CommonWebView(this);
        // Fills the FrameLayout container in both directions.
        webView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // 设置WebView客户端
        webView.setWebViewClient(new PageWebViewClient(webView));
        webView.setWebChromeClient(new PageChromeClient(this));
        // Added only after both clients are set, so the view enters the hierarchy already wired.
        mWebViewFl.addView(webView);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void configWebSettings() {
        webSettings = webView.getSettings();
        // setMixedContentMode exists only from API 21, so older devices keep their default
        // behaviour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // A secure page loads no plain-HTTP scripts or resources.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // 设置是否支持缩放
        webSettings.setSupportZoom(true);
        // 设置内置的缩放控件，若为false，则该WebView不可缩放
        webSettings.setBuiltInZoomControls(true);
        //设置在WebView内部是否允许访问文件，默认允许访问
        webSettings.setAllowFileAccess(true);
        //不显示webview缩放按钮
        webSettings.setDisplayZoomControls(false);
        //关闭缩放
        webSettings.setSupportZoom(false);
        webSettings.setUseWideViewPort(true);
        //自适应屏幕
        webSettings.setLoadWithOverviewMode(true);
        //提高渲染的优先级
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        //设置 缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // 开启 DOM storage API 功能
        webSettings.setDomStorageEnabled(true);
        //设置编码格式
        webSettings.setDefaultTextEncodingName("utf-8");
        //图片自动加载
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.supportMultipleWindows();
        //获取webView焦点,触摸时获取焦点
        webView.requestFocusFromTouch();
        //启用支持javascript
        webSettings.setJavaScriptEnabled(true);
        //直接打开
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
    }

    public void loadUrl(String webUrl) {
        webView.loadUrl(webUrl);
    }

    public CommonWebView getWebView() {
        return webView;
    }

    /**
     * Client for the created webView; as an inner class it can reach the activity's toolbar title
     * view.
     */
    private class PageWebViewClient extends CommonWebViewClient {
        public PageWebViewClient(CommonWebView webView) {
            super(webView);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                url = request.getUrl().toString();
            } else {
                url = request.toString();
            }
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Puts the loaded page's title in the toolbar each time a page finishes, before the
            // parent class's handling.
            mNameTv.setText(view.getTitle());
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // 证书校验失败时取消加载
            handler.cancel();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The share item is always inflated and then shown or hidden by the subclass's
        // isShareVisible; returning true lets the menu display.
        getMenuInflater().inflate(R.menu.menu_share, menu);
        MenuItem menuItem = menu.findItem(R.id.menu_share);
        menuItem.setVisible(isShareVisible());
        return true;
    }

    /**
     * Called last in initView, once webView is added and configured; subclasses load their content
     * here, for example through loadUrl.
     */
    public abstract void loadData();

    public abstract boolean isShareVisible();

    /**
     * Default id and empty title carried in the ShareEvent; subclasses override them to share
     * something specific.
     */
    public int getShareId() {
        return 113;
    }

    public String getShareTitle() {
        return "";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check lets this run when webView was never created or was already destroyed.
        if (webView != null) {
            // The view is removed from its parent before destroy, so the container no longer holds
            // a destroyed view.
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }

            webView.destroy();
            // Cleared so that goBackOrFinish sees null and closes the activity instead of touching
            // the destroyed view.
            webView = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed: it goes back in web history when that is possible and
        // otherwise closes through closeActivity; other keys go to the parent.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBackOrFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void goBackOrFinish() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            closeActivity();
        }
    }

    @Override
    public void onPause() {
        // Each lifecycle step is passed on to the WebView after the parent's own handling.
        super.onPause();
        webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }
}
