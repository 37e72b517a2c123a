/*
 * The view side of the filter list screens, shared by the new, resold and rented house lists with
 * T as the row type; the presenter reads the filters from it when it loads a page and hands back
 * rows.
 */
package unnamed;

import java.util.List;

/** What the three filter list screens share: the rows and the request values read from the screen. */
public interface FiltrateListContract {

    interface View<T> {
        /** Ends a pull-down refresh. */
        void updateAdapter();

        /**
         * Receives the presenter's whole accumulated row list, the same list object every call,
         * not only the newest page.
         */
        void showList(List<T> dataBeans);

        /** Starts a refresh as if pulled down. */
        void onFilterReset();

        /** Ends a pull-up load. */
        void onFilterRefresh();

        /** First filter tab's value. */
        String getFilterTitle1();

        /** Sort value. */
        String getFilterTitle2();

        /** Second filter tab's value. */
        String getFilterTitle3();

        /** Search keyword. */
        String getFilterTitle4();

        /** Third filter tab's value. */
        String getTitleText();

        /** The options checked in the "more" tab, or null. */
        String[] getFilterItems();
    }
}
