/*
 * Gson-mapped list reply with a status, a row value and a list of entries. Each entry holds the
 * seven string fields of MapHousingDetailBean.ListBean plus quyu. Nothing here ties row to the
 * size of data, so the two can differ and each should be read for what it is.
 */
package com.velvenix.house.model.baen;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * List response for new-house entries.
 */
public class NewHouseBean implements Serializable {

    /**
     * Defaults to 0 when missing, since Gson leaves primitive fields untouched for absent keys.
     */
    @SerializedName("status")
    public int status;
    /**
     * An independent int from the JSON; it is never computed from data here.
     */
    @SerializedName("row")
    public int row;
    /**
     * Null if the key is absent; an empty JSON array gives an empty list instead.
     */
    @SerializedName("data")
    public List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public int getRow() {
        return row;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setRow(int row) {
        this.row = row;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * All values are strings, so jiage or any other numeric-looking field must be parsed by the
     * caller; missing keys leave null.
     */
    public static class DataBean implements Serializable {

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
        @SerializedName("quyu")
        public String quyu;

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

        public String getQuyu() {
            return quyu;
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

        public void setQuyu(String quyu) {
            this.quyu = quyu;
        }
    }
}
