package com.velvenix.house.model.baen;

import java.io.Serializable;

import unnamed.JsonName;

/**
 * Share payload: a status plus one info object describing what is shared.
 */
public class ShareBean implements Serializable {

    @JsonName(value = {"status"})
    public int status;
    @JsonName(value = {"info"})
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
         * The key uses an underscore (origin_id) while the field is camel case. The annotation is
         * what links them.
         */
        @JsonName(value = {"origin_id"})
        public String originId;
        @JsonName(value = {"title"})
        public String title;
        /**
         * wxurl and weburl come from separate keys, so a caller picks the one that fits the share
         * target.
         */
        @JsonName(value = {"wxurl"})
        public String wxurl;
        @JsonName(value = {"weburl"})
        public String weburl;
        @JsonName(value = {"desc"})
        public String desc;
        @JsonName(value = {"thumb"})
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
