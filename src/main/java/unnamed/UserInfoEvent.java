/*
 * Plain mutable bean whose four string fields stay null until their setters run. Nickname, avatar
 * and mobile have getters, while userId can only be set in this class.
 */
package unnamed;

/** The signed-in user's profile changed; the user centre redraws its header from it. */
public class UserInfoEvent {

    private String nickname;
    private String avatar;
    private String mobile;
    private String userId;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
