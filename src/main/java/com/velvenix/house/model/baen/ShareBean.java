/*
 * Gson-mapped reply with a status and one info block of text fields: an id, a title, two URLs, a
 * description and a thumb. The getters and setters only read and write the public fields, and both
 * classes are Serializable so a parsed reply can be handed on whole.
 */
package com.velvenix.house.model.baen;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class ShareBean implements Serializable {

    @SerializedName("status")
    public int status;
    /**
     * Null when the reply omits info, so check it before reading any field.
     */
    @SerializedName("info")
    public InfoBean info;

    public int getStatus() {
        return status;
    }

    public InfoBean getInfo() {
        return info;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public static class InfoBean implements Serializable {

        /**
         * The only field whose Java name differs from its JSON key.
         */
        @SerializedName("origin_id")
        public String originId;
        @SerializedName("title")
        public String title;
        /**
         * wxurl and weburl are independent strings; either may be null on its own.
         */
        @SerializedName("wxurl")
        public String wxurl;
        @SerializedName("weburl")
        public String weburl;
        @SerializedName("desc")
        public String desc;
        @SerializedName("thumb")
        public String thumb;

        public String getOriginId() {
            return originId;
        }

        public String getTitle() {
            return title;
        }

        public String getWxurl() {
            return wxurl;
        }

        public String getWeburl() {
            return weburl;
        }

        public String getDesc() {
            return desc;
        }

        public String getThumb() {
            return thumb;
        }

        public void setOriginId(String originId) {
            this.originId = originId;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setWxurl(String wxurl) {
            this.wxurl = wxurl;
        }

        public void setWeburl(String weburl) {
            this.weburl = weburl;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }
    }
}
