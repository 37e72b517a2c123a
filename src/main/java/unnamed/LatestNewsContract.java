/*
 * Defines what a news page supplies and receives. The page gives the presenter the category and
 * keyword for each request, gets the accumulated list back, and ends both the refresh and the
 * load-more indicators.
 */
package unnamed;

import com.velvenix.house.model.baen.LatestNewsListBean;

import java.util.List;

/** One news list page: the news of one category, filtered by the keyword. */
public interface LatestNewsContract {

    interface View {

        void autoRefresh();

        String getCategoryId();

        String getKeyword();

        /**
         * Always receives the whole list so far, not just the newest page.
         */
        void showData(List<LatestNewsListBean.DataBean> data);

        void finishRefresh();

        void finishLoadMore();
    }
}
