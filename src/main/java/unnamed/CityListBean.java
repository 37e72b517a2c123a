package unnamed;

import java.io.Serializable;
import java.util.List;

/**
 * The cities the app serves, each with its site code and centre.
 */
public class CityListBean implements Serializable {

    @JsonName(value = {"data"})
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One city.
     */
    public static class DataBean implements Serializable {

        @JsonName(value = {"name"})
        public String name;
        @JsonName(value = {"site"})
        public String site;
        @JsonName(value = {"lat"})
        public String lat;
        @JsonName(value = {"lng"})
        public String lng;

        public String getName() {
            return name;
        }

        public String getSite() {
            return site;
        }

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }
    }
}
