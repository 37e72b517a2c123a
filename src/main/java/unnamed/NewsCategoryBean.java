/*
 * Gson fills these beans from a reply whose "data" key holds the categories, each read from its
 * "id" and "name" keys; being Serializable, they can be put in an Intent or Bundle.
 */
package unnamed;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * News categories of a city.
 */
public class NewsCategoryBean implements Serializable {

    /**
     * A missing key leaves this null, so check it before iterating.
     */
    @SerializedName("data")
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One category.
     */
    public static class DataBean implements Serializable {

        @SerializedName("id")
        public String id;
        @SerializedName("name")
        public String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
