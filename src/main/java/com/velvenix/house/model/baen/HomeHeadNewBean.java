/*
 * Gson model of the home headline answer: a list of rows that each pair a title with the model and
 * infoid that say what a tap opens.
 */
package com.velvenix.house.model.baen;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Home headlines: the ticker titles and what each opens (model "xf" new house, "news" article).
 */
public class HomeHeadNewBean implements Serializable {

    @SerializedName("list")
    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One headline.
     */
    public static class ListBean implements Serializable {

        /**
         * The Java name infoId differs from the JSON key infoid. Only SerializedName ties them, so
         * the field can be renamed but the annotation must keep the key.
         */
        @SerializedName("infoid")
        public String infoId;
        @SerializedName("model")
        public String model;
        @SerializedName("title")
        public String title;

        public String getInfoId() {
            return infoId;
        }

        public String getModel() {
            return model;
        }

        public String getTitle() {
            return title;
        }
    }
}
