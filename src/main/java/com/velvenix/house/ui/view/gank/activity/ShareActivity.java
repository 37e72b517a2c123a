/*
 * Shows a bottom share panel with a two-column grid of share targets, over a root layer that fades
 * in and out. Share data arrives as a sticky ShareEvent, which is received after initView
 * registers with the event bus and is then removed. Its content and type are returned through the
 * ShareContract callback getters. Tapping a target records the chosen platform and asks the
 * presenter for share data. That data comes back through shareToPlatform, which dispatches to the
 * matching ShareUtils call and hides the panel. Tapping the root layer or cancel also hides it.
 */
package com.velvenix.house.ui.view.gank.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velvenix.house.R;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.BaseActivity;
import unnamed.ClickableAdapter;
import unnamed.ColorUtil;
import unnamed.EventBusHelper;
import unnamed.HidePanelListener;
import unnamed.LayoutUtils;
import unnamed.PlatformAdapter;
import unnamed.ShareContract;
import unnamed.ShareEvent;
import unnamed.ShareUtils;
import unnamed.SharePresenter;

public class ShareActivity extends BaseActivity<SharePresenter> implements ShareContract.ShareCallback {

    @BindView(R.id.fl_root)
    public FrameLayout mRootFl;
    @BindView(R.id.cl_share)
    public ConstraintLayout mShareCl;
    @BindView(R.id.module_recyclerview)
    public RecyclerView mRcv;

    /**
     * Height of the root frame, recorded by the size listener and 0 until then; it is the
     * off-screen translation used by both the show and hide animations.
     */
    public int mPanelHeight;
    public int mShareType;
    public String mShareContent;
    /**
     * These two names are compile-time constants (final and initialised with literals), which is
     * what lets shareToPlatform use them as switch case labels.
     */
    public final String mWechatFriend = "微信好友";
    public final String mWechatCircle = "微信朋友圈";
    /**
     * Set by the grid click handler to one of the two constants above, and read by shareToPlatform
     * to pick the target.
     */
    public String mPlatform;

    @Override
    public int getLayoutId() {
        return R.layout.activity_share;
    }

    @Override
    public boolean isTitleBarEnabled() {
        return false;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initRecyclerView();
        // The show animation starts only once the root's height is known, because it slides the
        // panel up from that offset.
        LayoutUtils.setOnSizeChangedListener(mRootFl, (w, h) -> {
            mPanelHeight = h;
            showPanelAnim();
        });
        // Registration is what lets the sticky subscriber below receive the ShareEvent posted
        // before this activity started.
        EventBusHelper.register(this);
    }

    private void initRecyclerView() {
        mRcv.setLayoutManager(new GridLayoutManager(this, 2));
        mRcv.setBackgroundColor(ColorUtil.getColor(this, R.color.colorWhite));

        String[] names = getResources().getStringArray(R.array.share_platform);
        // Icons pair with names by index, so the share_platform array must have no more entries
        // than this array. Position 0 is the WEIXIN target and 1 the WEIXIN_CIRCLE target,
        // matching the click switch below.
        int[] imgs = {R.drawable.umeng_socialize_wechat, R.drawable.umeng_socialize_wxcircle};
        List<Map<String, Object>> plats = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            Map<String, Object> map = new HashMap<>();
            map.put("plat_form_name", names[i]);
            map.put("plat_form_image", imgs[i]);
            plats.add(map);
        }
        ClickableAdapter adapter = new PlatformAdapter(ShareActivity.this, this);
        mRcv.setAdapter(adapter);
        adapter.setData(plats);
        // Any other position leaves mPlatform as it was, yet the presenter is still asked for
        // data.
        adapter.setOnItemClickListener((view, position) -> {
            switch (position) {
                case 0:
                    mPlatform = mWechatFriend;
                    break;
                case 1:
                    mPlatform = mWechatCircle;
                    break;
                default:
                    break;
            }
            // 分享
            mPresenter.requestShareData();
        });
    }

    /**
     * Taps on the root layer and on the cancel button both hide the panel.
     */
    @OnClick({R.id.fl_root, R.id.tv_cancel})
    public void clickEvent(View view) {
        switch (view.getId()) {
            case R.id.fl_root:
                hidePanelAnim();
                break;
            case R.id.tv_cancel:
                hidePanelAnim();
                break;
            default:
                break;
        }
    }

    @Override
    public void injectDependencies() {
        getActivityComponent().inject(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void shareEvent(ShareEvent event) {
        mShareType = event.getType();
        mShareContent = event.getContent();
        // Removing the sticky event after copying its fields keeps a later registration from
        // receiving the same event again.
        EventBusHelper.removeStickyEvent(event.getClass());
    }


    /**
     * Returns null until a ShareEvent has been received; getShareType likewise returns 0 until
     * then.
     */
    @Override
    public String getShareContent() {
        return mShareContent;
    }

    @Override
    public void shareToPlatform(String desc, String shareContent, String shareIcon, String link, String title, String showMinApp) {
        // The WEIXIN target gets the full share, including content and the showMinApp flag. The
        // WEIXIN_CIRCLE target gets a link share without shareContent or showMinApp.
        switch (mPlatform) {
            case mWechatFriend:
                ShareUtils.share(this, SHARE_MEDIA.WEIXIN, desc, shareIcon, link, title, shareContent, showMinApp);
                break;
            case mWechatCircle:
                ShareUtils.shareLink(this, SHARE_MEDIA.WEIXIN_CIRCLE, link, desc, shareIcon, title);
                break;
            default:
                break;
        }
        // The panel hides once the share data has been handed over.
        hidePanelAnim();
    }

    @Override
    public int getShareType() {
        return mShareType;
    }

    /**
     * 收起分享面板
     */
    private void hidePanelAnim() {
        // While mIsHiding is true, repeated hide requests return here and start no second
        // animation.
        if (mIsHiding) {
            return;
        }
        // Example: with panel height 600, translationY runs from its resting 0 to 600 while the
        // root fades from 1 to 0.
        animatePanel(0, mPanelHeight
                , 1.0f, 0.0f, new HidePanelListener(ShareActivity.this));
    }

    /**
     * Guard read by hidePanelAnim before it starts the hide animation.
     */
    public boolean mIsHiding = false;

    /**
     * 显示分享面板
     */
    private void showPanelAnim() {
        animatePanel(mPanelHeight, 0, 0.0f, 1.0f, null);
    }

    /**
     * Slides the panel on translationY while fading the root layer's alpha, both over the same 300
     * ms with an accelerating curve. The listener is attached only when given: showPanelAnim
     * passes none, and hidePanelAnim passes a HidePanelListener that receives the set's callbacks.
     */
    private void animatePanel(int startY, int endY, float startAlpha, float endAlpha, Animator.AnimatorListener listener) {
        ObjectAnimator translateAnim = ObjectAnimator.ofFloat(mShareCl, "translationY", startY, endY);
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(mRootFl, "alpha", startAlpha, endAlpha);
        AnimatorSet animSet = new AnimatorSet();
        animSet.playTogether(translateAnim, alphaAnim);
        animSet.setDuration(300);
        animSet.setInterpolator(new AccelerateInterpolator());
        if (listener != null) {
            animSet.addListener(listener);
        }
        animSet.start();
    }

}
