package com.velvenix.house.model.baen;

import java.io.Serializable;

import unnamed.JsonName;

/**
 * Response for a single map listing. JSON keys come from the JsonName annotations, not from the
 * field names.
 */
public class MapHousingDetailBean implements Serializable {

    @JsonName(value = {"status"})
    public int status;

    /**
     * "list" holds one object here, not an array, unlike the list in MapSearchBean.DataBean.
     */
    @JsonName(value = {"list"})
    public ListBean list;


    public ListBean getList() {
        return list;
    }

    public int getStatus() {
        return status;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Every value is kept as a String, so any numeric use must parse it first and handle empty or
     * non-numeric text.
     */
    public static class ListBean implements Serializable {

        @JsonName(value = {"id"})
        public String id;
        @JsonName(value = {"fulltitle"})
        public String fulltitle;
        @JsonName(value = {"title"})
        public String title;
        @JsonName(value = {"xszt"})
        public String xszt;
        @JsonName(value = {"thumb"})
        public String thumb;
        @JsonName(value = {"xsdh"})
        public String xsdh;
        @JsonName(value = {"jiage"})
        public String jiage;

        public String getId() {
            return id;
        }

        public String getFulltitle() {
            return fulltitle;
        }

        public String getTitle() {
            return title;
        }

        public String getXszt() {
            return xszt;
        }

        public String getThumb() {
            return thumb;
        }

        public String getXsdh() {
            return xsdh;
        }

        public String getJiage() {
            return jiage;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setFulltitle(String fulltitle) {
            this.fulltitle = fulltitle;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setXszt(String xszt) {
            this.xszt = xszt;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public void setXsdh(String xsdh) {
            this.xsdh = xsdh;
        }

        public void setJiage(String jiage) {
            this.jiage = jiage;
        }
    }
}
