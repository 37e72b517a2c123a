package unnamed;

import java.io.Serializable;

/**
 * Reply that carries one value (or none): a message and a String data.
 */
public class ResultBean implements Serializable {

    @JsonName(value = {"msg"})
    public String msg;
    @JsonName(value = {"data"})
    public String data;

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
