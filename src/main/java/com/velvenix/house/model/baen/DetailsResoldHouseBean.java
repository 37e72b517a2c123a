package com.velvenix.house.model.baen;

import java.io.Serializable;
import java.util.List;

import unnamed.JsonName;

/**
 * Resold or rented house detail: photos, the house, and similar houses.
 */
public class DetailsResoldHouseBean implements Serializable {

    @JsonName(value = {"banner"})
    public BannerBean banner;
    @JsonName(value = {"detail"})
    public DetailBean detail;
    @JsonName(value = {"like"})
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

        @JsonName(value = {"list"})
        public List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One photo.
         */
        public static class ListBean implements Serializable {

            @JsonName(value = {"title"})
            public String title;
            @JsonName(value = {"bigpic"})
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

        @JsonName(value = {"title"})
        public String title;
        @JsonName(value = {"jiage"})
        public String jiage;
        @JsonName(value = {"shi"})
        public String shi;
        @JsonName(value = {"ting"})
        public String ting;
        @JsonName(value = {"wei"})
        public String wei;
        @JsonName(value = {"mianji"})
        public String mianji;
        @JsonName(value = {"danjia"})
        public String danjia;
        @JsonName(value = {"zhuangxiu"})
        public String zhuangxiu;
        @JsonName(value = {"louceng"})
        public String louceng;
        @JsonName(value = {"jzlb"})
        public String jzlb;
        @JsonName(value = {"chaoxiang"})
        public String chaoxiang;
        @JsonName(value = {"niandai"})
        public String niandai;
        @JsonName(value = {"chanquan"})
        public String chanquan;
        @JsonName(value = {"dianhua"})
        public String dianhua;
        @JsonName(value = {"fyms"})
        public String fyms;
        @JsonName(value = {"maidian"})
        public String maidian;
        @JsonName(value = {"zbpt"})
        public String zbpt;
        @JsonName(value = {"tese"})
        public String tese;
        @JsonName(value = {"dizhi"})
        public String dizhi;
        @JsonName(value = {"bx"})
        public String bx;
        @JsonName(value = {"by"})
        public String by;
        @JsonName(value = {"gongsi"})
        public String gongsi;
        @JsonName(value = {"jingjiren"})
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
