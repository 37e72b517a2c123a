package unnamed;

import java.io.Serializable;
import java.util.List;

/**
 * News categories of a city.
 */
public class NewsCategoryBean implements Serializable {

    @JsonName(value = {"data"})
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One category.
     */
    public static class DataBean implements Serializable {

        @JsonName(value = {"id"})
        public String id;
        @JsonName(value = {"name"})
        public String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
