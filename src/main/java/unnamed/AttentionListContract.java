/*
 * AttentionListPresenter calls showList with the whole list so far, then finishRefresh and
 * finishLoadMore after every page, on success or failure.
 */
package unnamed;

import com.velvenix.house.model.baen.AttentionListBean;

import java.util.List;

/** The listings the user follows. */
public interface AttentionListContract {

    interface View {

        void finishRefresh();

        void finishLoadMore();

        void autoRefresh();

        void showList(List<AttentionListBean.ListBean> list);
    }
}
