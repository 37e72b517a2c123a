/*
 * Gson model of the login reply: the user sits under the JSON key "data", and each field maps to
 * the key named in its annotation.
 */
package unnamed;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * The signed-in user.
 */
public class LoginBean implements Serializable {

    /**
     * Gson leaves this null when the reply has no "data" key.
     */
    @SerializedName("data")
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * User data and the session token.
     */
    public static class DataBean implements Serializable {

        @SerializedName("uid")
        public String uid;
        @SerializedName("nickname")
        public String nickname;
        @SerializedName("avatar")
        public String avatar;
        @SerializedName("mobile")
        public String mobile;
        /**
         * The session token, which the presenters pass to onLoginSuccess together with the uid.
         */
        @SerializedName("token")
        public String token;

        public String getUid() {
            return uid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getMobile() {
            return mobile;
        }

        public String getToken() {
            return token;
        }
    }
}
