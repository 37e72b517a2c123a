/*
 * Declares what the resold or rented detail page gives its presenter, namely the house id to load,
 * plus one show method for each section the presenter fills after a reply.
 */
package unnamed;

import com.velvenix.house.model.baen.DetailsResoldHouseBean;

import java.util.List;

/**
 * Resold or rented house detail page.
 */
public interface ResoldDetailsContract {

    interface DetailsView {
        void showLikeList(List<DetailsResoldHouseBean.LikeBean> data);

        /**
         * The fourteen String parameters are matched by position only, so a swapped argument still
         * compiles; callers must keep this order.
         */
        void showBaseInfo(List<DetailsResoldHouseBean.BannerBean.ListBean> banners,
                          String name, String price, String houseType, String acreage,
                          String univalence, String fitment, String tower, String type,
                          String area, String orientation, String year, String equity, String tel);

        void showHousingSituation(String seeMore, String sellingPoints, String areaMating, String characteristics);

        void showMap(String latlngUrl, String mapTitle, String mapLocation);

        String getHouseId();

        void showTitle(String title);

        void showContact(String contactUnit, String agent, String tel);
    }
}
