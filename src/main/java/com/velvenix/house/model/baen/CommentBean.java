package com.velvenix.house.model.baen;

import java.io.Serializable;
import java.util.List;

import unnamed.JsonName;

/**
 * Comments on a listing or article, newest first.
 */
public class CommentBean implements Serializable {

    @JsonName(value = {"data"})
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One comment; praised tells whether the asking user has praised it.
     */
    public static class DataBean implements Serializable {

        @JsonName(value = {"id"})
        public String id;
        @JsonName(value = {"username"})
        public String username;
        @JsonName(value = {"avatar"})
        public String avatar;
        @JsonName(value = {"content"})
        public String content;
        @JsonName(value = {"replyto"})
        public String replyto;
        @JsonName(value = {"inputtime"})
        public String inputtime;
        @JsonName(value = {"praise"})
        public int praise;
        @JsonName(value = {"praised"})
        public boolean praised;

        public String getId() {
            return id;
        }

        public String getUsername() {
            return username;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getContent() {
            return content;
        }

        public String getReplyto() {
            return replyto;
        }

        public String getInputtime() {
            return inputtime;
        }

        public int getPraise() {
            return praise;
        }

        public boolean isPraised() {
            return praised;
        }
    }
}
