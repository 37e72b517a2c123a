/*
 * Lists what the search screen gives its presenter, the model id and the keyword, and how it shows
 * the suggestions that come back.
 */
package unnamed;

import com.velvenix.house.model.baen.SearchThinkBean;

import java.util.List;

public interface SearchContract {

    interface View {
        /** 113 news, 114 new, 116 resold, 117 rented. */
        int getModelId();

        String getSearchKeywordText();

        /** Shows or hides the suggestion list. */
        void setLoading(boolean isShow);

        void setSearchThinkList(List<SearchThinkBean.DataBean> productSearchList);
    }
}
