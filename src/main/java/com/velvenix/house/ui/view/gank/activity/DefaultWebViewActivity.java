/*
 * Web screen that loads the URL passed in the "web_url" extra, with the title bar shown and
 * sharing hidden.
 */
package com.velvenix.house.ui.view.gank.activity;

import android.os.Bundle;

import com.velvenix.house.ui.view.gank.base.BaseWebViewActivity;

/**
 * DefaultWebViewActivity.
 */
public class DefaultWebViewActivity extends BaseWebViewActivity {

    @Override
    public void injectDependencies() {
        // ignore
    }

    @Override
    public void loadData() {
        // The starting intent must carry extras; getString is called on the bundle directly.
        Bundle bundle = getIntent().getExtras();
        String url = bundle.getString("web_url");
        loadUrl(url);
    }

    @Override
    public boolean isTitleBarEnabled() {
        return true;
    }

    @Override
    public boolean isShareVisible() {
        return false;
    }
}
