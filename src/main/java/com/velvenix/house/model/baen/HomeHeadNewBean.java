package com.velvenix.house.model.baen;

import java.io.Serializable;
import java.util.List;

import unnamed.JsonName;

/**
 * Home headlines: the ticker titles and what each opens (model "xf" new house, "news" article).
 */
public class HomeHeadNewBean implements Serializable {

    @JsonName(value = {"list"})
    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One headline.
     */
    public static class ListBean implements Serializable {

        @JsonName(value = {"infoid"})
        public String infoId;
        @JsonName(value = {"model"})
        public String model;
        @JsonName(value = {"title"})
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
