/*
 * Gson model of the followed-houses answer; each row carries every new-house row field plus
 * infoid, so rows can go through code written for NewHouseBean.DataBean.
 */
package com.velvenix.house.model.baen;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * The user's followed new houses.
 */
public class AttentionListBean implements Serializable {

    @SerializedName("list")
    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One followed house, keyed like a row of the new-house list; infoid is the new-house id.
     */
    public static class ListBean extends NewHouseBean.DataBean {

        /**
         * A missing infoid key leaves this null, while the inherited row fields still fill.
         */
        @SerializedName("infoid")
        public String infoid;

        public String getInfoid() {
            return infoid;
        }
    }
}
