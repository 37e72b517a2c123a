// Stand-in for com.youth.banner.Banner (com.youth.banner:banner 1.4.x, not served by the Maven registries):
// an image pager. start() makes one ImageView per image given to setImages, filled by the image loader,
// and reports its first page to the page listener; a tap on a page reaches the OnBannerListener with the
// page index, page changes reach the page listener, and with auto play on the pages turn every two
// seconds. No built-in indicator is drawn (the app asks for style 0, none, and draws its own).
package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {

    private static final int DELAY_TIME = 2000;

    private final ViewPager mViewPager;
    private final List<ImageView> mImageViews = new ArrayList<>();
    private List<?> mImages = new ArrayList<>();
    private boolean mAutoPlay = true;
    private ImageLoader mImageLoader;
    private OnBannerListener mListener;
    private ViewPager.OnPageChangeListener mPageListener;
    /**
     * Moves to the next page and re-posts itself every two seconds, even when there is only one
     * page. Here the wrap from the last page back to page 0 is an ordinary animated page change,
     * and nothing pauses the timer while the pager is touched. The library's Banner is different:
     * it loops through padded copies of the first and last pages so the wrap looks seamless, and
     * it stops auto play on touch down and restarts it on release.
     */
    private final Runnable mNextPage = new Runnable() {
        @Override
        public void run() {
            if (mImageViews.size() > 1) {
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mImageViews.size());
            }
            postDelayed(this, DELAY_TIME);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Banner isAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
        return this;
    }

    /** Style 0 shows no indicator; this stand-in draws none for any style. */
    public Banner setBannerStyle(int bannerStyle) {
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        mListener = listener;
        return this;
    }

    public Banner setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        if (mPageListener != null) {
            mViewPager.removeOnPageChangeListener(mPageListener);
        }
        mPageListener = listener;
        mViewPager.addOnPageChangeListener(listener);
        return this;
    }

    public Banner setImages(List<?> images) {
        mImages = images;
        return this;
    }

    public Banner start() {
        mImageViews.clear();
        for (int i = 0; i < mImages.size(); i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            mImageLoader.displayImage(getContext(), mImages.get(i), imageView);
            final int position = i;
            imageView.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.OnBannerClick(position);
                }
            });
            mImageViews.add(imageView);
        }
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mImageViews.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(mImageViews.get(position));
                return mImageViews.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // The first page is reported as selected, so a page counter shows from the start.
        if (mPageListener != null && !mImageViews.isEmpty()) {
            mPageListener.onPageSelected(mViewPager.getCurrentItem());
        }
        removeCallbacks(mNextPage);
        if (mAutoPlay) {
            postDelayed(mNextPage, DELAY_TIME);
        }
        return this;
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mNextPage);
        super.onDetachedFromWindow();
    }
}
