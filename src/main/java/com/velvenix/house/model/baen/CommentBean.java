/*
 * Gson model of the comment list answer: each JSON key is copied into the public field named by
 * its SerializedName, and the getters only return those fields. A key missing from the answer
 * leaves its field null, 0 or false.
 */
package com.velvenix.house.model.baen;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Comments on a listing or article, newest first.
 */
public class CommentBean implements Serializable {

    @SerializedName("data")
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One comment; praised tells whether the asking user has praised it.
     */
    public static class DataBean implements Serializable {

        @SerializedName("id")
        public String id;
        @SerializedName("username")
        public String username;
        @SerializedName("avatar")
        public String avatar;
        @SerializedName("content")
        public String content;
        /**
         * Kept as the raw string the server sends; nothing here links it to another comment's id.
         */
        @SerializedName("replyto")
        public String replyto;
        @SerializedName("inputtime")
        public String inputtime;
        /**
         * A plain count, 0 when the key is absent.
         */
        @SerializedName("praise")
        public int praise;
        /**
         * An absent key reads as false, the same as not praised.
         */
        @SerializedName("praised")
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
