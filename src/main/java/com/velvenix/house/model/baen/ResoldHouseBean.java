/*
 * Gson-mapped list reply: a status, a row value and a list of entries. Each entry has eleven
 * string fields and a label list of strings; none are converted to numbers here. The getters and
 * setters only read and write the public fields, and all classes are Serializable so a parsed
 * reply can be passed on whole.
 */
package com.velvenix.house.model.baen;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ResoldHouseBean implements Serializable {

    /**
     * 0 when absent, as with every primitive field Gson leaves unset.
     */
    @SerializedName("status")
    public int status;
    /**
     * Taken as sent; it is not derived from the length of data.
     */
    @SerializedName("row")
    public int row;
    /**
     * Null when the key is missing, empty when the array is empty.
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
     * Differs from NewHouseBean.DataBean: it has biaoti, mianji, shi, ting, wei and label but no
     * xszt or xsdh.
     */
    public static class DataBean implements Serializable {
        @SerializedName("id")
        public String id;
        @SerializedName("fulltitle")
        public String fulltitle;
        @SerializedName("title")
        public String title;
        @SerializedName("biaoti")
        public String biaoti;
        @SerializedName("thumb")
        public String thumb;
        /**
         * Kept as a String, so arithmetic or sorting on it needs parsing first; plain string order
         * puts "100" before "90".
         */
        @SerializedName("mianji")
        public String mianji;
        @SerializedName("ting")
        public String ting;
        /**
         * shi, ting and wei each arrive and stay as their own string; no combined value is built
         * here.
         */
        @SerializedName("shi")
        public String shi;
        @SerializedName("wei")
        public String wei;
        @SerializedName("quyu")
        public String quyu;
        @SerializedName("jiage")
        public String jiage;
        /**
         * A JSON array of strings; null when absent, so check before iterating or counting its
         * items.
         */
        @SerializedName("label")
        public List<String> label;

        public String getId() {
            return id;
        }

        public String getFulltitle() {
            return fulltitle;
        }

        public String getTitle() {
            return title;
        }

        public String getBiaoti() {
            return biaoti;
        }

        public String getThumb() {
            return thumb;
        }

        public String getMianji() {
            return mianji;
        }

        public String getTing() {
            return ting;
        }

        public String getShi() {
            return shi;
        }

        public String getWei() {
            return wei;
        }

        public String getQuyu() {
            return quyu;
        }

        public String getJiage() {
            return jiage;
        }

        public List<String> getLabel() {
            return label;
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

        public void setBiaoti(String biaoti) {
            this.biaoti = biaoti;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public void setMianji(String mianji) {
            this.mianji = mianji;
        }

        public void setTing(String ting) {
            this.ting = ting;
        }

        public void setShi(String shi) {
            this.shi = shi;
        }

        public void setWei(String wei) {
            this.wei = wei;
        }

        public void setQuyu(String quyu) {
            this.quyu = quyu;
        }

        public void setJiage(String jiage) {
            this.jiage = jiage;
        }

        public void setLabel(List<String> label) {
            this.label = label;
        }
    }
}
