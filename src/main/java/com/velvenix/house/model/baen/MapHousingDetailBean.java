/*
 * Gson-mapped reply for one map listing: a numeric status plus a single nested listing object
 * whose values all arrive as strings. Both classes are Serializable, so a parsed instance can be
 * passed on whole, and the getters and setters only read and write the public fields.
 */
package com.velvenix.house.model.baen;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * Response for a single map listing. JSON keys come from the SerializedName annotations, not from the
 * field names.
 */
public class MapHousingDetailBean implements Serializable {

    /**
     * Primitive int, so when the key is absent Gson leaves it at 0 rather than null.
     */
    @SerializedName("status")
    public int status;

    /**
     * A single object, not an array, despite the key name; null when the key is missing.
     */
    @SerializedName("list")
    public ListBean list;


    public ListBean getList() {
        return list;
    }

    public int getStatus() {
        return status;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Same key set as NewHouseBean.DataBean minus quyu. Every value, including jiage, stays a
     * String here, so any numeric use needs parsing by the caller, and an absent key leaves null.
     */
    public static class ListBean implements Serializable {

        @SerializedName("id")
        public String id;
        @SerializedName("fulltitle")
        public String fulltitle;
        @SerializedName("title")
        public String title;
        @SerializedName("xszt")
        public String xszt;
        @SerializedName("thumb")
        public String thumb;
        @SerializedName("xsdh")
        public String xsdh;
        @SerializedName("jiage")
        public String jiage;

        public String getId() {
            return id;
        }

        public String getFulltitle() {
            return fulltitle;
        }

        public String getTitle() {
            return title;
        }

        public String getXszt() {
            return xszt;
        }

        public String getThumb() {
            return thumb;
        }

        public String getXsdh() {
            return xsdh;
        }

        public String getJiage() {
            return jiage;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setFulltitle(String fulltitle) {
            this.fulltitle = fulltitle;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setXszt(String xszt) {
            this.xszt = xszt;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public void setXsdh(String xsdh) {
            this.xsdh = xsdh;
        }

        public void setJiage(String jiage) {
            this.jiage = jiage;
        }
    }
}
