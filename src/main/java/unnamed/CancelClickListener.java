/*
 * Debounced click listener for the cancel buttons of the download and search pages. Each
 * constructor stores a reference to that page's clickEvent, and doClick forwards the clicked view
 * to it.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.velvenix.house.ui.view.gank.activity.DownloadActivity;
import com.velvenix.house.ui.view.gank.activity.DownloadActivity_ViewBinding;
import com.velvenix.house.ui.view.gank.activity.SearchActivity;
import com.velvenix.house.ui.view.gank.activity.SearchActivity_ViewBinding;

/**
 * Click on a page's cancel button, one constructor per page: each hands the click to that page's handler.
 */
public class CancelClickListener extends DebouncingOnClickListener {
    private final View.OnClickListener handler;

    public CancelClickListener(DownloadActivity_ViewBinding binding, DownloadActivity target) {
        handler = target::clickEvent;
    }

    public CancelClickListener(SearchActivity_ViewBinding binding, SearchActivity target) {
        handler = target::clickEvent;
    }

    /**
     * The ButterKnife base ignores further clicks on any such listener until a runnable it posts
     * re-enables them, so a quick double tap arrives here once.
     */
    @Override
    public void doClick(View v) {
        handler.onClick(v);
    }
}
