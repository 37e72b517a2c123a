/*
 * View side of the new-house detail page. The presenter reads the listing id and the praised
 * comment from it, then pushes the listing's sections, comments, follow state and map in separate
 * calls.
 */
package unnamed;

import com.velvenix.house.model.baen.CommentBean;
import com.velvenix.house.model.baen.DetailsNewHouseBean;

import java.util.List;

/**
 * New-house detail page: the listing, its comments and the user's follow state.
 */
public interface DetailsNewHouseContract {

    interface View {
        /**
         * One id string keys the details, comments and follow requests.
         */
        String getDetailsId();

        /** The comment last tapped for praise. */
        String getHeaderTitle();

        void showNews(List<DetailsNewHouseBean.NewsBean> newsBeans);

        void showHouseTypes(List<DetailsNewHouseBean.HxBean> hxBeans);

        void showComments(List<CommentBean.DataBean> comments);

        void showLikes(List<DetailsNewHouseBean.LikeBean> likeBeans);

        void setTitle(String title);

        /**
         * True when the server's follow answer is "1".
         */
        void setAttentionState(boolean isAttention);

        /**
         * All arguments are strings, so the compiler cannot catch two that are swapped. Callers
         * must pass them in exactly this order.
         */
        void bindDetailInfo(List<DetailsNewHouseBean.BannerBean.ListBean> banners, String title,
                            String sale_status, String wylx, String for_sale_price, String zjdj,
                            String kpdate, String loupanType, String xsdz, String theOffice, String kfs,
                            String wylxqt, String land_size, String jfdate, String greening_rate,
                            String total_num, String property_company, String traffic_description,
                            String fitmentx, String occupied_Area, String property_management_fee,
                            String plot_ratio, String parking_amount, String telephones);

        void bindMap(String coordinate, String peripheral_title, String peripheral_Market);

        /**
         * showDynamic is false when there are no dynamic entries, and the text is then empty.
         */
        void bindDynamic(String loupanDynamicContent, boolean showDynamic);
    }
}
