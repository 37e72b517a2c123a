package unnamed;

import java.io.Serializable;

/**
 * The signed-in user.
 */
public class LoginBean implements Serializable {

    @JsonName(value = {"data"})
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * User data and the session token.
     */
    public static class DataBean implements Serializable {

        @JsonName(value = {"uid"})
        public String uid;
        @JsonName(value = {"nickname"})
        public String nickname;
        @JsonName(value = {"avatar"})
        public String avatar;
        @JsonName(value = {"mobile"})
        public String mobile;
        @JsonName(value = {"token"})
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
