/*
 * Gson model of the getSearchThink answer. Each row carries nothing but a title, and a missing
 * data key leaves the list null.
 */
package com.velvenix.house.model.baen;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Search suggestions for a keyword.
 */
public class SearchThinkBean implements Serializable {

    @SerializedName("data")
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One suggestion.
     */
    public static class DataBean implements Serializable {

        @SerializedName("title")
        public String title;

        public String getTitle() {
            return title;
        }
    }
}
