package com.velvenix.house.model.baen;

import java.io.Serializable;
import java.util.List;

import unnamed.JsonName;

/**
 * One page of news articles.
 */
public class LatestNewsListBean implements Serializable {

    @JsonName(value = {"data"})
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One article row.
     */
    public static class DataBean implements Serializable {

        @JsonName(value = {"id"})
        public String id;
        @JsonName(value = {"title"})
        public String title;
        @JsonName(value = {"thumb"})
        public String thumb;
        @JsonName(value = {"description"})
        public String description;
        @JsonName(value = {"inputtime"})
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
