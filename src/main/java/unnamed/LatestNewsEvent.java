/*
 * Carries one list of news in an immutable event for the home tab's news page.
 */
package unnamed;

import com.velvenix.house.model.baen.LatestNewsListBean;

import java.util.List;

/** The current city's latest news for the home tab's news list, posted sticky. */
public class LatestNewsEvent {

    /**
     * The list itself is kept, so changes to it after posting are seen by receivers.
     */
    private final List<LatestNewsListBean.DataBean> news;

    public LatestNewsEvent(List<LatestNewsListBean.DataBean> news) {
        this.news = news;
    }

    public List<LatestNewsListBean.DataBean> getNews() {
        return news;
    }
}
