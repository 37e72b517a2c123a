/*
 * Gson model of one page of the news list call, which takes a page number. Each row holds an
 * article's id, title, thumbnail, summary and input time, all as the server's strings.
 */
package com.velvenix.house.model.baen;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * One page of news articles.
 */
public class LatestNewsListBean implements Serializable {

    @SerializedName("data")
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One article row.
     */
    public static class DataBean implements Serializable {

        @SerializedName("id")
        public String id;
        @SerializedName("title")
        public String title;
        @SerializedName("thumb")
        public String thumb;
        @SerializedName("description")
        public String description;
        /**
         * Left as the server's string; no date parsing happens here, so formatting is up to
         * whatever shows it.
         */
        @SerializedName("inputtime")
        public String inputtime;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getThumb() {
            return thumb;
        }

        public String getDescription() {
            return description;
        }

        public String getInputtime() {
            return inputtime;
        }
    }
}
