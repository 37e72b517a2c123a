/*
 * Gson model of one resold or rented house's detail page; both the resold and the rent detail
 * calls of ApiService return it. The answer has three parts: banner photos whose bigpic
 * BannerImageLoader draws in the page banner, a detail block for the house itself, and like rows
 * that reuse the resold-list row fields. Every field is public and filled by Gson from the key in
 * its SerializedName. The getters add nothing, and a key absent from the answer leaves its field
 * null.
 */
package com.velvenix.house.model.baen;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Resold or rented house detail: photos, the house, and similar houses.
 */
public class DetailsResoldHouseBean implements Serializable {

    /**
     * Null when the answer has no banner key, so getBanner().getList() must be null-checked step
     * by step.
     */
    @SerializedName("banner")
    public BannerBean banner;
    @SerializedName("detail")
    public DetailBean detail;
    /**
     * Rows of the same shape as the resold list, so they can go through code written for
     * ResoldHouseBean.DataBean.
     */
    @SerializedName("like")
    public List<LikeBean> like;

    public BannerBean getBanner() {
        return banner;
    }

    public DetailBean getDetail() {
        return detail;
    }

    public List<LikeBean> getLike() {
        return like;
    }

    /**
     * The photos.
     */
    public static class BannerBean implements Serializable {

        /**
         * Photos in the order the server lists them; each item is handed as is to the banner,
         * which asks it for bigpic.
         */
        @SerializedName("list")
        public List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One photo.
         */
        public static class ListBean implements Serializable {

            @SerializedName("title")
            public String title;
            /**
             * The picture address that BannerImageLoader passes to ImageLoader.loadImage.
             */
            @SerializedName("bigpic")
            public String bigpic;

            public String getTitle() {
                return title;
            }

            public String getBigpic() {
                return bigpic;
            }
        }
    }

    /**
     * The house; bx is the longitude and by the latitude.
     */
    public static class DetailBean implements Serializable {

        /**
         * Every value here, numbers and coordinates included, is a String exactly as the server
         * sends it. Nothing is parsed or checked, so a screen that needs a number must convert it
         * and handle an empty or null value.
         */
        @SerializedName("title")
        public String title;
        @SerializedName("jiage")
        public String jiage;
        @SerializedName("shi")
        public String shi;
        @SerializedName("ting")
        public String ting;
        @SerializedName("wei")
        public String wei;
        @SerializedName("mianji")
        public String mianji;
        @SerializedName("danjia")
        public String danjia;
        @SerializedName("zhuangxiu")
        public String zhuangxiu;
        @SerializedName("louceng")
        public String louceng;
        @SerializedName("jzlb")
        public String jzlb;
        @SerializedName("chaoxiang")
        public String chaoxiang;
        @SerializedName("niandai")
        public String niandai;
        @SerializedName("chanquan")
        public String chanquan;
        @SerializedName("dianhua")
        public String dianhua;
        @SerializedName("fyms")
        public String fyms;
        @SerializedName("maidian")
        public String maidian;
        @SerializedName("zbpt")
        public String zbpt;
        @SerializedName("tese")
        public String tese;
        @SerializedName("dizhi")
        public String dizhi;
        /**
         * Kept as text like every other field; turning it into a number for a map is left to the
         * caller.
         */
        @SerializedName("bx")
        public String bx;
        @SerializedName("by")
        public String by;
        @SerializedName("gongsi")
        public String gongsi;
        @SerializedName("jingjiren")
        public String jingjiren;

        public String getTitle() {
            return title;
        }

        public String getJiage() {
            return jiage;
        }

        public String getShi() {
            return shi;
        }

        public String getTing() {
            return ting;
        }

        public String getWei() {
            return wei;
        }

        public String getMianji() {
            return mianji;
        }

        public String getDanjia() {
            return danjia;
        }

        public String getZhuangxiu() {
            return zhuangxiu;
        }

        public String getLouceng() {
            return louceng;
        }

        public String getJzlb() {
            return jzlb;
        }

        public String getChaoxiang() {
            return chaoxiang;
        }

        public String getNiandai() {
            return niandai;
        }

        public String getChanquan() {
            return chanquan;
        }

        public String getDianhua() {
            return dianhua;
        }

        public String getFyms() {
            return fyms;
        }

        public String getMaidian() {
            return maidian;
        }

        public String getZbpt() {
            return zbpt;
        }

        public String getTese() {
            return tese;
        }

        public String getDizhi() {
            return dizhi;
        }

        public String getBx() {
            return bx;
        }

        public String getBy() {
            return by;
        }

        public String getGongsi() {
            return gongsi;
        }

        public String getJingjiren() {
            return jingjiren;
        }
    }

    /**
     * A similar house, keyed like a row of the resold list.
     */
    public static class LikeBean extends ResoldHouseBean.DataBean {
    }
}
