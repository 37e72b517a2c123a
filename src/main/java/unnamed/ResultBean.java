package unnamed;

import java.io.Serializable;

/**
 * Reply that carries one value (or none): status, message and a String data.
 */
public class ResultBean implements Serializable {

    @JsonName(value = {"status"})
    public int status;
    @JsonName(value = {"msg"})
    public String msg;
    @JsonName(value = {"data"})
    public String data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
