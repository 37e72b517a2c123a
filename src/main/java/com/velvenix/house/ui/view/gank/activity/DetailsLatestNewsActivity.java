/*
 * Shows a news article in a web view and lets the page open the comment screen. The page's JS
 * handlers update currentId. "showComment" sends a logged-out user to the login guide; otherwise
 * it posts a sticky CommentEvent and starts CommentActivity, which consumes the event. A later
 * LoginEvent reopens the comment flow, and currentId also serves as the share title.
 */
package com.velvenix.house.ui.view.gank.activity;

import android.os.Bundle;

import com.velvenix.house.ui.view.gank.base.BaseWebViewActivity;
import com.velvenix.house.ui.view.user_center.activity.LoginGuideActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.CityPreferences;
import unnamed.CommentEvent;
import unnamed.EventBusHelper;
import unnamed.LogUtil;
import unnamed.LoginEvent;
import unnamed.Navigator;
import unnamed.SiteUtil;
import unnamed.UrlBuilder;

/**
 * DetailsLatestNewsActivity.
 */
public class DetailsLatestNewsActivity extends BaseWebViewActivity {

    /**
     * 当前新闻ID.
     */
    public String currentId;

    @Override
    public void loadData() {
        Bundle bundle = getIntent().getExtras();
        currentId = bundle.getString("details_id");

        // The article URL is built from the current site and the "details_id" extra.
        loadUrl(UrlBuilder.buildUrl(SiteUtil.getCurrentSite(this), currentId));
        registerJsBridge();
        // Registering here lets loginTypeEvent receive LoginEvent.
        EventBusHelper.register(this);
    }

    /**
     * 注册js方法.
     */
    private void registerJsBridge() {
        getWebView().addHandler("showComment", (data, function) -> {
            LogUtil.debug("showComment: " + data);
            currentId = data;
            if (!CityPreferences.isLoggedIn()) {
                Navigator.startActivity(DetailsLatestNewsActivity.this, LoginGuideActivity.class);
            } else {
                openCommentPage();
            }
        });
        getWebView().addHandler("showArticleId", (data, function) -> {
            LogUtil.debug("showArticleId: " + data);
            currentId = data;
        });
    }

    private void openCommentPage() {
        CommentEvent event = new CommentEvent();
        // Type 0 makes CommentActivity show the publish title. The id 113 matches the value
        // getShareId returns.
        event.setType(0);
        event.setId(113);
        event.setReplyTo(currentId);
        // The page title becomes the quoted text in CommentActivity's summary.
        event.setText(getWebView().getTitle());

        // Posted sticky before the activity starts, so CommentActivity receives it as soon as it
        // registers.
        EventBusHelper.postSticky(event);
        Navigator.startActivity(DetailsLatestNewsActivity.this, CommentActivity.class);
    }


    /**
     * Any LoginEvent opens the comment page using currentId at that moment.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void loginTypeEvent(LoginEvent event) {
        LogUtil.debug("登陆成功,返回登陆成功类型: " + event.getType());
        openCommentPage();
    }

    @Override
    public void injectDependencies() {
        // ignore
    }

    @Override
    public boolean isShareVisible() {
        return true;
    }

    @Override
    public String getShareTitle() {
        // Returns currentId, which the JS handlers may have replaced since load.
        return currentId;
    }

    @Override
    public int getShareId() {
        return 113;
    }

}
