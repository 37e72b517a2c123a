/*
 * Runs the search screen. A query is either returned to the caller or used to open a filtered
 * listing for new, resold or rented housing, picked by a mode id of 114, 116 or 117. A sticky
 * SearchStartEvent, received when initView registers, decides the mode. A positive id fixes the
 * mode and hides the mode label, while any other value defaults to 114 and builds a drop-down menu
 * for switching modes. Submitting from the keyboard or by tapping a suggestion goes through
 * onSearchSubmit. The presenter reads getModelId and getSearchKeywordText and pushes suggestions
 * back through setSearchThinkList and setLoading.
 */
package com.velvenix.house.ui.view.gank.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velvenix.house.R;
import com.velvenix.house.model.baen.SearchThinkBean;
import com.velvenix.house.ui.view.home.activity.FiltrateNewHouseActivity;
import com.velvenix.house.ui.view.home.activity.FiltrateRentingHouseActivity;
import com.velvenix.house.ui.view.home.activity.FiltrateResoldHouseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.BaseActivity;
import unnamed.ClickableAdapter;
import androidx.core.content.ContextCompat;
import unnamed.DividerDecoration;
import unnamed.EventBusHelper;
import unnamed.KeyboardUtils;
import unnamed.Navigator;
import unnamed.PopupBuilder;
import unnamed.PopupMenuAdapter;
import androidx.core.widget.PopupWindowCompat;
import unnamed.QueryTextListener;
import unnamed.SearchContract;
import unnamed.SearchExitEvent;
import unnamed.SearchPresenterImpl;
import unnamed.SearchResultAdapter;
import unnamed.SearchStartEvent;
import unnamed.StatusBarUtils;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ToastUtils;
import unnamed.ViewUtils;

public class SearchActivity extends BaseActivity<SearchPresenterImpl>
        implements SearchContract.View {
    @BindView(R.id.cl_root)                         public ConstraintLayout mRootCl;
    @BindView(R.id.fl_search)                       public FrameLayout mSearchFl;
    @BindView(R.id.tv_model_menu)                   public TextView mModelMenuTv;
    @BindView(R.id.search_view)                     public SearchView mSearchView;
    @BindView(R.id.module_recyclerview)             public RecyclerView mRcv;

    public PopupWindow modelPopup;
    /**
     * Holds 114, 116 or 117 when set through setModel, or any positive id taken from a
     * SearchStartEvent.
     */
    public int modelId;
    public String searchKeyword;
    public SearchResultAdapter resultAdapter;
    /**
     * Set on every submit attempt. It makes searchStartEvent ignore exactly one delivery.
     */
    public boolean searchSubmitted;

    /**
     * Only 114, 116 and 117 update modelId and the label. Any other value leaves modelId unchanged
     * and sets the label text to null.
     */
    private void setModel(int modelId) {
        String modelName = null;
        switch (modelId) {
            case 114:
                this.modelId = 114;
                modelName = "新房";
                break;
            case 116:
                this.modelId = 116;
                modelName = "二手房";
                break;
            case 117:
                this.modelId = 117;
                modelName = "租房";
                break;
        }
        mModelMenuTv.setText(modelName);
    }

    private void onSearchSubmit(String query) {
        // A hidden mode label means the mode came fixed from the start event. In that case the
        // keyword is handed back through a SearchExitEvent and the screen closes.
        if (mModelMenuTv.getVisibility() != View.VISIBLE) {
            saveSearchHistory(query);
            closeSearch();
        } else {
            // Filter screens receive the keyword under "filtrate_search_name", and this screen
            // stays open. Mode 113 posts and closes like the hidden-label path, and any other id
            // does nothing.
            final Bundle bundle = new Bundle();
            bundle.putString("filtrate_search_name", query);
            switch (modelId) {
                case 114:
                    Navigator.startActivity(this, FiltrateNewHouseActivity.class, bundle);
                    break;
                case 116:
                    Navigator.startActivity(this, FiltrateResoldHouseActivity.class, bundle);
                    break;
                case 117:
                    Navigator.startActivity(this, FiltrateRentingHouseActivity.class, bundle);
                    break;
                case 113:
                    saveSearchHistory(query);
                    closeSearch();
            }
        }
    }

    private void toggleModelPopup() {
        // modelPopup is built only by showModelPopup, which runs from the branch of
        // searchStartEvent that gets no positive mode id.
        if (modelPopup.isShowing()) {
            modelPopup.dismiss();
        } else {
            // Drops down under the mode label, shifted right by dp_8 and aligned to the bottom.
            PopupWindowCompat.showAsDropDown(modelPopup, mModelMenuTv, ViewUtils.getDimension(R.dimen.dp_8),
                    0, Gravity.BOTTOM);
        }
    }

    private void showModelPopup() {
        // The two arrays run in parallel, and each row becomes a map with "model_name" and
        // "model_id". For example, row 1 holds "二手房" and 116.
        final List resultList = new ArrayList();
        final String[] modelNames = new String[]{"新房", "二手房", "租房"};
        final int[] modelIds = new int[]{114, 116, 117};
        for (int i=0; i<modelNames.length; i++) {
            final Map<String, Object> map = new HashMap<>();
            map.put("model_name", modelNames[i]);
            map.put("model_id", modelIds[i]);
            resultList.add(map);
        }

        final View popupView = ViewUtils.inflate(this, R.layout.module_recyclerview);
        final RecyclerView recyclerView = popupView.findViewById(R.id.module_recyclerview);
        recyclerView.setBackground(ContextCompat.getDrawable(this, R.mipmap.bg_search_pop_menu));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerDecoration(this, 0,
                ViewUtils.getDimension(R.dimen.dp_1), R.color.colorCuttingLine));

        final ClickableAdapter menuAdapter = new PopupMenuAdapter(this, this);
        recyclerView.setAdapter(menuAdapter);
        menuAdapter.setData(resultList);
        // Picking a row sets the mode, asks the presenter to search again (it reads the new id
        // through getModelId), then toggles the popup, which dismisses it because it is showing.
        menuAdapter.setOnItemClickListener((v, position) -> {
            final Map<String, Object> map = (Map<String, Object>) menuAdapter.getItem(position);
            setModel((int) map.get("model_id"));
            mPresenter.requestSearchResult(); // 搜索结果
            toggleModelPopup();
        });

        // Built here but shown only through toggleModelPopup.
        modelPopup = PopupBuilder.create()
                .setContentView(this, popupView)
                .setSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFocusable()
                .build();
    }

    private void initResultList() {
        mRcv.setLayoutManager(new LinearLayoutManager(this));
        mRcv.setAdapter(resultAdapter = new SearchResultAdapter(this));
        mRcv.addItemDecoration(new DividerDecoration(this, 0,
                ViewUtils.getDimension(R.dimen.dp_1), R.color.colorCuttingLine));
        // Tapping a suggestion submits its title as if it were typed, setting searchSubmitted
        // first.
        resultAdapter.setOnItemClickListener((v, position) -> {
            searchSubmitted = true;
            onSearchSubmit(resultAdapter.getItem(position).getTitle());
        });
    }

    private void initSearchView() {
        final AutoCompleteTextView autoTv = (SearchView.SearchAutoComplete) mSearchView.findViewById(R.id.search_src_text);
        autoTv.setTextSize(14.0F);
        // Only the search action is acted on. An empty query shows a toast but still sets
        // searchSubmitted. Returning true marks every editor action as consumed.
        autoTv.setOnEditorActionListener((v, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchSubmitted = true;
                CharSequence keyword = mSearchView.getQuery();
                if (!TextUtils.isEmpty(keyword)) {
                    onSearchSubmit(String.valueOf(keyword));
                } else {
                    ToastUtils.show("请输入要搜索的内容");
                }
            }
            return true;
        });
        ((ImageView) mSearchView.findViewById(R.id.search_close_btn))
                .setBackgroundColor(ContextCompat.getColor(this, R.color.colorTransparent));
        // Losing focus in the query field is handled like a back press.
        mSearchView.setOnQueryTextFocusChangeListener((v, hasFocus) -> {
            if (hasFocus == false) {
                onBackPressed();
            }
        });
        mSearchView.setOnQueryTextListener(new QueryTextListener(this));
    }

    private void closeSearch() {
        // The keyboard is hidden only when it is showing, then the screen closes.
        if (KeyboardUtils.isSoftInputShown(this)) {
            KeyboardUtils.hideSoftInput(this, mSearchView);
        }
        closeActivity();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public boolean isTitleBarEnabled() {
        return true;
    }

    @Override
    public void injectDependencies() {
        getActivityComponent().inject(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        final ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mSearchFl.getLayoutParams();
        layoutParams.topMargin += StatusBarUtils.getStatusBarHeight(this);
        initSearchView();
        initResultList();

        // Registered after the search view and list are set up, because a pending sticky
        // SearchStartEvent is delivered during registration on this thread in POSTING mode.
        EventBusHelper.register(this);
    }

    @Override
    public int getModelId() {
        return modelId;
    }

    @Override
    public String getSearchKeywordText() {
        return searchKeyword;
    }

    @Override
    public void setLoading(boolean isShow) {
        // The list's visibility follows isShow.
        ViewUtils.setVisibleOrGone(mRcv, isShow);
    }

    @Override
    public void setSearchThinkList(List<SearchThinkBean.DataBean> productSearchList) {
        resultAdapter.setData(productSearchList);
    }

    @OnClick({R.id.tv_model_menu, R.id.tv_cancel})
    public void clickEvent(final View view) {
        switch (view.getId()) {
            case R.id.tv_model_menu: // 选择搜索模式
                toggleModelPopup();
                break;

            case R.id.tv_cancel: // 关闭搜索
                closeSearch();
                break;
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void searchStartEvent(SearchStartEvent event) {
        // Skip the first event after a search was submitted
        if (searchSubmitted) {
            searchSubmitted = false;
            return;
        }

        // A positive id fixes the mode and hides the label. Zero or a negative id defaults to 114
        // and posts showModelPopup, so the popup is built later on the main thread, after this
        // handler returns.
        if (event.getModelId() > 0) {
            modelId = event.getModelId();
            ViewUtils.setVisibleOrGone(mModelMenuTv, false);
        }  else {
            setModel(114);
            mModelMenuTv.post(this::showModelPopup);
        }
    }

    private void saveSearchHistory(CharSequence keyword) {
        // Hands the keyword to other subscribers as a SearchExitEvent, converted to a String by
        // String.valueOf.
        final SearchExitEvent searchEvent = new SearchExitEvent();
        searchEvent.setSearchText(String.valueOf(keyword));
        EventBusHelper.post(searchEvent);
    }
}
