/*
 * Gson model of the home menu answer. An entry holds only a name and an icon, so its position in
 * the list is all the home tab has to go on.
 */
package com.velvenix.house.model.baen;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Home menu grid entries, in the order the home tab switches on.
 */
public class HomeMenuBean implements Serializable {

    @SerializedName("list")
    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One menu entry.
     */
    public static class ListBean implements Serializable {

        @SerializedName("name")
        public String name;
        @SerializedName("icon")
        public String icon;

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }
    }
}
