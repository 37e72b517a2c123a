/*
 * Gson fills msg and data from their keys, and data is read as a String; a missing key leaves its
 * field null.
 */
package unnamed;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * Reply that carries one value (or none): a message and a String data.
 */
public class ResultBean implements Serializable {

    @SerializedName("msg")
    public String msg;
    @SerializedName("data")
    public String data;

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
