/*
 * Runs the user-center tab: a profile header (avatar, name, mobile, logout button) and a list of
 * four service rows for attention list, version check, cache size and service phone. initData
 * builds the list, fills the header from stored login state and registers for events, so a
 * UserInfoEvent can redraw the header later. onLogout clears the stored login and redraws with the
 * logged-out defaults. updateCacheItem rewrites the cache row; MainActivity calls it when this tab
 * is shown again. Dialing runs as a permission-gated subscription held in disposables, which is
 * disposed in onDestroyView.
 */
package com.velvenix.house.ui.view.user_center;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velvenix.house.R;
import com.velvenix.house.ui.view.gank.activity.DownloadActivity;
import com.velvenix.house.ui.view.user_center.activity.AttentionListActivity;
import com.velvenix.house.ui.view.user_center.activity.LoginGuideActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.BasePresenterFragment;
import unnamed.CacheUtils;
import unnamed.CallPhoneTask;
import unnamed.CityPreferences;
import unnamed.DialogUtil;
import unnamed.EventBusHelper;
import unnamed.ImageLoader;
import unnamed.Navigator;
import unnamed.PhotoPresenter;
import unnamed.ServiceAdapter;
import unnamed.SiteUtil;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ToastUtils;
import unnamed.UserCenterContract;
import unnamed.UserCenterPresenter;
import unnamed.UserInfoEvent;
import unnamed.VersionUtil;
import unnamed.ViewUtils;

public class NavUserCenterFragment extends BasePresenterFragment<UserCenterPresenter>
        implements UserCenterContract.View {

    @BindView(R.id.module_recyclerview) public RecyclerView mRcv;
    @BindView(R.id.iv_uavatar) public ImageView mUavatarIv;
    @BindView(R.id.tv_uame) public TextView mUnameTv;
    @BindView(R.id.tv_umobile) public TextView mUmobileTv;
    @BindView(R.id.btn_login_out) public Button mLoginOutBtn;
    /**
     * Created in initServiceList, so updateCacheItem works only after initData has run.
     */
    public ServiceAdapter serviceAdapter;
    /**
     * Created lazily on the first dial, so it stays null until then.
     */
    public PhotoPresenter disposables;
    public final int pageType = 2;

    @Override
    public void injectDependencies() {
        getComponent().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_nav_user_center;
    }

    @Override
    public void initData() {
        initServiceList(); // 服务列表
        refreshUserInfo(); // 用户信息
        // Registration enables userInfoEvent, which writes to the bound views.
        EventBusHelper.register(this);
    }

    /**
     * 注销
     */
    @Override
    public void onLogout() {
        // Clears the login flag and the stored user info, then redraws the header with the
        // logged-out defaults.
        CityPreferences.setLoggedIn(false);
        CityPreferences.clearUserInfo();
        refreshUserInfo();
    }

    /**
     * 更新缓存项
     */
    public void updateCacheItem() {
        // Row 2 is the cache row in the order built by initServiceList. Its remark is null if the
        // size lookup threw.
        serviceAdapter.setRemark(2, getCacheSizeText());
    }

    @OnClick({R.id.btn_login_out, R.id.tv_uame})
    public void clickEvent(View view) {
        switch (view.getId()) {
            // 未登录
            case R.id.tv_uame:
                // The name label only reaches here while logged out, because updateUserInfoView
                // makes it clickable only then.
                Navigator.startActivity(getHostContext(), LoginGuideActivity.class);
                break;
            // 退出登录
            case R.id.btn_login_out:
                mPresenter.logout();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposes any dial subscriptions once the view is gone.
        if (disposables != null) disposables.unsubscribe();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void userInfoEvent(UserInfoEvent event) {
        // Login state is read from preferences, while the avatar, name and mobile come from the
        // event. The handler runs on the thread that posted the event.
        updateUserInfoView(CityPreferences.isLoggedIn(), event.getAvatar(), event.getNickname(), event.getMobile());
    }

    /**
     * 刷新用户信息
     */
    private void refreshUserInfo() {
        // When logged out, the avatar is a drawable resource id and the name and mobile lines show
        // login prompt strings.
        boolean loggedIn = CityPreferences.isLoggedIn();
        if (loggedIn)
            updateUserInfoView(loggedIn, CityPreferences.getUserAvatar(),
                    CityPreferences.getUserName(), CityPreferences.getUserMobile());
        else
            updateUserInfoView(loggedIn, R.mipmap.ic_default_avatar,
                    getString(R.string.str_login_or_register), getString(R.string.str_login_info));
    }

    /**
     * 更新用户信息视图
     */
    private void updateUserInfoView(boolean loggedIn, Object avatar, String name, String mobile) {
        // avatar is an Object because callers pass either a stored value or a resource id.
        ImageLoader.loadImage(getHostContext(), avatar, mUavatarIv);
        mUnameTv.setText(name);
        mUmobileTv.setText(mobile);
        // The name label is clickable only when logged out, and the logout button is visible only
        // when logged in.
        mUnameTv.setClickable(!loggedIn);
        ViewUtils.setVisibleOrGone(mLoginOutBtn, loggedIn);
    }

    /**
     * 初始化服务列表
     */
    private void initServiceList() {
        mRcv.setLayoutManager(new LinearLayoutManager(getHostContext()));
        mRcv.setAdapter(serviceAdapter = new ServiceAdapter(getHostContext()));
        // Icons, names and remarks are parallel arrays indexed by row. The loop runs over names,
        // so the string array must not have more than the four entries given here.
        int[] icons = {R.mipmap.ic_attention_center, R.mipmap.ic_version,
                R.mipmap.ic_cache, R.mipmap.ic_service};
        String[] names = getHostContext().getResources().getStringArray(R.array.user_center_service_name);
        // Remarks: empty for the attention row, "v" plus the version name, the cache size text,
        // and the service phone string.
        String[] remarks = {"","v"+SiteUtil.getVersionName(getHostContext()),getCacheSizeText(),getString(R.string.str_service_tel)};

        List<Map<String, Object>> mData = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            Map<String, Object> item = new HashMap<>();
            // The adapter reads these keys, and the row 3 handler reads "Remarks" back.
            item.put("Images", icons[i]);
            item.put("ServicesName", names[i]);
            item.put("Remarks", remarks[i]);
            mData.add(item);
        }
        serviceAdapter.setData(mData);
        serviceAdapter.setOnItemClickListener((view, position) -> {
            switch (position) {
                case 0:
                    // The attention list opens only when logged in; otherwise the login guide
                    // opens.
                    if (!CityPreferences.isLoggedIn())
                        Navigator.startActivity(getHostContext(), LoginGuideActivity.class);
                    else
                        Navigator.startActivity(getHostContext(), AttentionListActivity.class);
                    break;
                case 1:
                    String version = CityPreferences.getLatestVersion();
                    // An empty stored latest version shows an error toast and exits without a
                    // dialog.
                    if (TextUtils.isEmpty(version)) {
                        ToastUtils.show("啊哦~出错了");
                        return;
                    }
                    // Versions are compared number by number, for example "1.2.10" against "1.3.0"
                    // offers the update.
                    if (VersionUtil.compare(SiteUtil.getVersionName(getHostContext()), version) < 0)
                        DialogUtil.showConfirmDialog(getHostContext(),
                                getString(R.string.str_update_software),
                                getString(R.string.str_new_version)
                                        + CityPreferences.getLatestVersion(),
                                getString(R.string.str_not_update), (dialog, which) -> dialog.dismiss(),
                                getString(R.string.str_update), (dialog, which) -> {
                                    // The update button opens the download screen and closes the
                                    // dialog.
                                    Navigator.startActivity(getHostContext(), DownloadActivity.class);
                                    dialog.dismiss(); }, true);
                    else
                        DialogUtil.showConfirmDialog(getHostContext(),
                                getString(R.string.str_update_tip),
                                getString(R.string.str_current_version_not_need_update),
                                null, null, getString(R.string.btn_confirm),
                                (dialog, which) -> dialog.dismiss(), true);
                    break;
                case 2:
                    // Clears the cache and then recomputes the row's size text.
                    CacheUtils.clearCache(getHostContext()); // 清除缓存
                    updateCacheItem(); // 刷新缓存条目
                    break;
                case 3:
                    // The dialog body is row 3's stored remark, the service phone string, and
                    // confirming dials it.
                    DialogUtil.showConfirmDialog(getHostContext(),
                            getString(R.string.dialog_title_confirm_dialing),
                            (String) serviceAdapter.getItem(position).get("Remarks"),
                            getString(R.string.btn_cancel),
                            (dialog, which) -> dialog.dismiss(),
                            getString(R.string.btn_confirm), (dialog, which) -> {
                                callServiceTel(); // 拨打电话
                                dialog.dismiss();
                            }, true);
                    break;
            }
        });
    }

    /**
     * 拨打服务电话
     */
    private void callServiceTel() {
        // One container keeps every call's task. The dial runs only through the
        // permission-checked task.
        if (disposables == null) disposables = new PhotoPresenter();
        // The dial uses the same phone string resource that row 3 displays.
        disposables.addSubscription(CallPhoneTask.createWithPermission(getHostContext(),
                () -> Navigator.dialPhone(getHostContext(), getString(R.string.str_service_tel))));
    }

    /**
     * 获取缓存大小
     */
    private String getCacheSizeText() {
        // Returns null if reading the cache size throws, and that null becomes the row's remark.
        String cacheSize = null;
        try {
            cacheSize = CacheUtils.getTotalCacheSize(getHostContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cacheSize;
    }


}
