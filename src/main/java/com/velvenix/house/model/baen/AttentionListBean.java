package com.velvenix.house.model.baen;

import java.io.Serializable;
import java.util.List;

import unnamed.JsonName;

/**
 * The user's followed new houses.
 */
public class AttentionListBean implements Serializable {

    @JsonName(value = {"list"})
    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One followed house; infoid is the new-house id.
     */
    public static class ListBean implements Serializable {

        @JsonName(value = {"infoid"})
        public String infoid;
        @JsonName(value = {"title"})
        public String title;
        @JsonName(value = {"thumb"})
        public String thumb;
        @JsonName(value = {"jiage"})
        public String jiage;
        @JsonName(value = {"quyu"})
        public String quyu;
        @JsonName(value = {"xszt"})
        public String xszt;

        public String getInfoid() {
            return infoid;
        }

        public String getTitle() {
            return title;
        }

        public String getThumb() {
            return thumb;
        }

        public String getJiage() {
            return jiage;
        }

        public String getQuyu() {
            return quyu;
        }

        public String getXszt() {
            return xszt;
        }
    }
}
