/*
 * Gson model of the filter-conditions response: data holds three single-choice option lists, the
 * grouped "more" options and the sort list, which FiltrateListPresenter keeps and hands to the
 * drop-down. Each option pairs a shown name with a value for the listing request; "more" options
 * are picked by name and turned back into values. Every class is Serializable, so the whole tree
 * can go into a Bundle or Intent.
 */
package unnamed;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Filter options of one house type: three single-choice tabs, the grouped "more" options and the sort list.
 */
public class FilterConditionBean implements Serializable {

    /**
     * Gson leaves this null when the response has no data key; the presenter's getters check for
     * that.
     */
    @SerializedName("data")
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The option lists.
     */
    public static class DataBean implements Serializable {

        @SerializedName("tab1")
        public List<OptionBean> tab1;
        @SerializedName("tab2")
        public List<OptionBean> tab2;
        @SerializedName("tab3")
        public List<OptionBean> tab3;
        @SerializedName("more")
        public List<GroupBean> more;
        @SerializedName("sort")
        public List<OptionBean> sort;

        public List<OptionBean> getTab1() {
            return tab1;
        }

        public List<OptionBean> getTab2() {
            return tab2;
        }

        public List<OptionBean> getTab3() {
            return tab3;
        }

        public List<GroupBean> getMore() {
            return more;
        }

        public List<OptionBean> getSort() {
            return sort;
        }
    }

    /**
     * A shown name and the value sent back.
     */
    public static class OptionBean implements Serializable {

        @SerializedName("name")
        public String name;
        @SerializedName("value")
        public String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * A named group of "more" options.
     */
    public static class GroupBean implements Serializable {

        @SerializedName("name")
        public String name;
        /**
         * Checked options are matched back to values by name alone, so a name present in two
         * groups sends both values.
         */
        @SerializedName("options")
        public List<OptionBean> options;

        public String getName() {
            return name;
        }

        public List<OptionBean> getOptions() {
            return options;
        }
    }
}
