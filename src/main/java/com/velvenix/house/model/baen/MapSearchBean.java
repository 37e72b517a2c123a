/*
 * Gson-mapped reply for a map search, nested the same way as the JSON: a status at the top, then
 * data.list with one page of results and data.page with the paging values. Each result carries an
 * id, a name, a jiage value and a nested point, all kept as text. Both levels and every nested
 * class are Serializable, and the getters and setters only expose the public fields.
 */
package com.velvenix.house.model.baen;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class MapSearchBean implements Serializable {

    @SerializedName("status")
    public int status;
    /**
     * Holds both the results and the page info; null when the reply has no data key, so callers
     * must check it before reaching list or page.
     */
    @SerializedName("data")
    public DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Null when the key is absent and empty for a page with no results; both cases need
         * handling before iterating.
         */
        @SerializedName("list")
        public List<ListBean> list;
        @SerializedName("page")
        public PageBean page;

        public List<ListBean> getList() {
            return list;
        }

        public PageBean getPage() {
            return page;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setPage(PageBean page) {
            this.page = page;
        }

        public static class ListBean implements Serializable {

            @SerializedName("id")
            public String id;
            @SerializedName("name")
            public String name;
            @SerializedName("jiage")
            public String jiage;
            /**
             * Coordinates for this result; null when the key is absent.
             */
            @SerializedName("point")
            public PointBean point;

            public String getId() {
                return id;
            }

            public String getJiage() {
                return jiage;
            }

            public String getName() {
                return name;
            }

            public PointBean getPoint() {
                return point;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setJiage(String jiage) {
                this.jiage = jiage;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPoint(PointBean point) {
                this.point = point;
            }

            /**
             * Latitude and longitude kept as text, so they must be parsed, for example with
             * Double.parseDouble, before use as numbers; a non-numeric value would throw there.
             */
            public static class PointBean implements Serializable {

                @SerializedName("lat")
                public String lat;
                @SerializedName("lng")
                public String lng;

                public String getLat() {
                    return lat;
                }

                public String getLng() {
                    return lng;
                }

                public void setLat(String lat) {
                    this.lat = lat;
                }

                public void setLng(String lng) {
                    this.lng = lng;
                }
            }
        }

        /**
         * pageSize and pageIndex are ints while pageCount is a String, so comparing them, for
         * example pageIndex 3 against pageCount "5", needs Integer.parseInt on pageCount first.
         */
        public static class PageBean implements Serializable {
            @SerializedName("pageSize")
            public int pageSize;
            @SerializedName("pageIndex")
            public int pageIndex;
            @SerializedName("pageCount")
            public String pageCount;

            public String getPageCount() {
                return pageCount;
            }

            public int getPageIndex() {
                return pageIndex;
            }

            public int getPageSize() {
                return pageSize;
            }

            public void setPageCount(String pageCount) {
                this.pageCount = pageCount;
            }

            public void setPageIndex(int pageIndex) {
                this.pageIndex = pageIndex;
            }

            public void setPageSize(int pageSize) {
                this.pageSize = pageSize;
            }
        }
    }
}
