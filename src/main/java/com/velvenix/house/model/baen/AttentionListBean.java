package com.velvenix.house.model.baen;

import java.io.Serializable;
import java.util.List;

import unnamed.JsonName;

/**
 * The user's followed new houses.
 */
public class AttentionListBean implements Serializable {

    @JsonName(value = {"list"})
    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One followed house, keyed like a row of the new-house list; infoid is the new-house id.
     */
    public static class ListBean extends NewHouseBean.DataBean {

        @JsonName(value = {"infoid"})
        public String infoid;

        public String getInfoid() {
            return infoid;
        }
    }
}
