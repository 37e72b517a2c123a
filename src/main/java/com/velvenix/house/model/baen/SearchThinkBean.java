package com.velvenix.house.model.baen;

import java.io.Serializable;
import java.util.List;

import unnamed.JsonName;

/**
 * Search suggestions for a keyword.
 */
public class SearchThinkBean implements Serializable {

    @JsonName(value = {"data"})
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One suggestion.
     */
    public static class DataBean implements Serializable {

        @JsonName(value = {"title"})
        public String title;

        public String getTitle() {
            return title;
        }
    }
}
