/*
 * Gson model of the city list answer: a data array whose entries carry a name, a site code and
 * coordinates, all as strings, each mapped by its SerializedName.
 */
package unnamed;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * The cities the app serves, each with its site code and centre.
 */
public class CityListBean implements Serializable {

    /**
     * Null when the answer has no data key. Both classes are Serializable, so the list can be
     * serialized together with the outer object.
     */
    @SerializedName("data")
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One city.
     */
    public static class DataBean implements Serializable {

        @SerializedName("name")
        public String name;
        @SerializedName("site")
        public String site;
        @SerializedName("lat")
        public String lat;
        @SerializedName("lng")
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
