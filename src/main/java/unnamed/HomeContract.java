/*
 * Lists what the home presenter may call on the home tab: the city, the menu, the ticker
 * headlines, the paired tab titles and pages, and the update dialog.
 */
package unnamed;

import com.velvenix.house.model.baen.HomeMenuBean;

import java.util.List;

/** The home tab and its presenter. */
public interface HomeContract {

    interface HomeView {

        void showCity(String cityName);

        void setMenuData(List<HomeMenuBean.ListBean> data);

        void showNotices(List<String> notices);

        /**
         * Titles and fragments are paired by index, so both lists must be the same length.
         */
        void setupTabs(List<String> titles, List<BaseFragment> fragments);

        void showUpdateDialog(String msg);
    }
}
