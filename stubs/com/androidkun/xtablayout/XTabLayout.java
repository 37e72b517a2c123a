// Stand-in for com.androidkun.xtablayout.XTabLayout (com.androidkun:XTabLayout, not served by the Maven
// registries): a row of tabs (text or a custom view) with one selected tab and a selection listener;
// setupWithViewPager makes one tab per adapter page title and keeps tab and page in step. No indicator
// line is drawn: the selected tab view is marked selected and a text tab is shown bold.
package com.androidkun.xtablayout;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class XTabLayout extends HorizontalScrollView {

    private final LinearLayout mStrip;
    private final List<Tab> mTabs = new ArrayList<>();
    private Tab mSelectedTab;
    private OnTabSelectedListener mListener;
    private int mDisplayNum;
    private ViewPager mViewPager;
    private PagerAdapter mPagerAdapter;
    private final DataSetObserver mAdapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            populateFromPager();
        }
    };
    private final ViewPager.OnPageChangeListener mPageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            if (position < mTabs.size()) {
                mTabs.get(position).select();
            }
        }
    };

    public XTabLayout(Context context) {
        this(context, null);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        mStrip = new LinearLayout(context);
        addView(mStrip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /** The number of tabs that share the width at once. */
    public void setxTabDisplayNum(int displayNum) {
        mDisplayNum = displayNum;
        // Only whether displayNum is above zero is used here, never its size: any positive value
        // gives every tab weight 1 and stretches the strip to the viewport, so 6 tabs with
        // displayNum 4 each get a sixth of the width and nothing scrolls; the library instead
        // sizes each tab to a displayNum share of the width and scrolls the rest.
        setFillViewport(displayNum > 0);
        for (Tab tab : mTabs) {
            tab.mView.setLayoutParams(tabParams());
        }
    }

    private LinearLayout.LayoutParams tabParams() {
        return mDisplayNum > 0
                ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
    }

    public Tab newTab() {
        return new Tab(this);
    }

    public void addTab(Tab tab) {
        addTab(tab, mTabs.isEmpty());
    }

    public void addTab(Tab tab, boolean setSelected) {
        tab.mPosition = mTabs.size();
        mTabs.add(tab);
        mStrip.addView(tab.mView, tabParams());
        if (setSelected) {
            tab.select();
        }
    }

    public void removeAllTabs() {
        mStrip.removeAllViews();
        mTabs.clear();
        mSelectedTab = null;
    }

    public Tab getTabAt(int index) {
        return index >= 0 && index < mTabs.size() ? mTabs.get(index) : null;
    }

    public int getTabCount() {
        return mTabs.size();
    }

    public int getSelectedTabPosition() {
        return mSelectedTab != null ? mSelectedTab.mPosition : -1;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        mListener = listener;
    }

    public void setupWithViewPager(ViewPager viewPager) {
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(mPageListener);
            mPagerAdapter.unregisterDataSetObserver(mAdapterObserver);
        }
        mViewPager = viewPager;
        mPagerAdapter = viewPager.getAdapter();
        mPagerAdapter.registerDataSetObserver(mAdapterObserver);
        viewPager.addOnPageChangeListener(mPageListener);
        setOnTabSelectedListener(new ViewPagerOnTabSelectedListener(viewPager));
        populateFromPager();
    }

    private void populateFromPager() {
        removeAllTabs();
        for (int i = 0; i < mPagerAdapter.getCount(); i++) {
            addTab(newTab().setText(mPagerAdapter.getPageTitle(i)), false);
        }
        if (mViewPager.getCurrentItem() < mTabs.size()) {
            mTabs.get(mViewPager.getCurrentItem()).select();
        }
    }

    void selectTab(Tab tab) {
        Tab old = mSelectedTab;
        if (old == tab) {
            if (mListener != null) {
                mListener.onTabReselected(tab);
            }
            return;
        }
        mSelectedTab = tab;
        if (old != null) {
            old.showSelected(false);
            if (mListener != null) {
                mListener.onTabUnselected(old);
            }
        }
        tab.showSelected(true);
        if (mListener != null) {
            mListener.onTabSelected(tab);
        }
    }

    public static class Tab {
        private final XTabLayout mParent;
        private final LinearLayout mView;
        private final TextView mTextView;
        private int mPosition = -1;

        Tab(XTabLayout parent) {
            mParent = parent;
            mView = new LinearLayout(parent.getContext());
            mView.setGravity(Gravity.CENTER);
            mView.setOnClickListener(v -> select());
            mTextView = new TextView(parent.getContext());
            int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
            mTextView.setPadding(padding, 0, padding, 0);
            mView.addView(mTextView);
        }

        public Tab setText(CharSequence text) {
            mTextView.setText(text);
            return this;
        }

        public CharSequence getText() {
            return mTextView.getText();
        }

        public Tab setCustomView(View view) {
            mView.removeAllViews();
            mView.addView(view);
            return this;
        }

        public int getPosition() {
            return mPosition;
        }

        public void select() {
            mParent.selectTab(this);
        }

        void showSelected(boolean selected) {
            mView.setSelected(selected);
            mTextView.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    /** Moves the pager to the selected tab's page. */
    public static class ViewPagerOnTabSelectedListener implements OnTabSelectedListener {
        private final ViewPager mViewPager;

        public ViewPagerOnTabSelectedListener(ViewPager viewPager) {
            mViewPager = viewPager;
        }

        @Override
        public void onTabSelected(Tab tab) {
            mViewPager.setCurrentItem(tab.getPosition());
        }

        @Override
        public void onTabUnselected(Tab tab) {
        }

        @Override
        public void onTabReselected(Tab tab) {
        }
    }
}
