/*
 * Holds a parsed JSON detail payload as public fields that Gson fills by reflection from the keys
 * named in each @SerializedName annotation. The top level joins one banner object, one detail
 * object and four lists, and each list element is mapped by its own static nested class. Gson
 * writes the fields directly, not through the setters, so the accessors serve only other callers;
 * they return and store the same references with no copying or checks. Every type here implements
 * Serializable, so a whole instance, with its nested objects and lists, can pass through Java
 * serialization. Instances share no state, and no call order is required.
 */
package com.velvenix.house.model.baen;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * @Description: 新房详情页面
 */
public class DetailsNewHouseBean implements Serializable {

    /**
     * Key for the single banner object. When the key is absent or JSON null, Gson leaves this
     * field null, so readers must null-check it before calling getCount or getList.
     */
    @SerializedName("banner")
    public BannerBean banner;
    /**
     * No serialVersionUID is declared in any class here, so the JVM derives one from each class's
     * shape. Adding, removing or retyping a field changes that value, and bytes written before the
     * change then fail to deserialize with InvalidClassException.
     */
    @SerializedName("detail")
    public DetailBean detail;
    /**
     * The annotation pins the JSON key, so renaming this Java field does not change what Gson
     * reads. The list holds one HxBean per array element; an empty JSON array gives an empty list,
     * while a missing key gives null.
     */
    @SerializedName("hx")
    public List<HxBean> hx;
    /**
     * Gson builds a List-typed field as an ArrayList, which is itself serializable, so the outer
     * class's Serializable contract also holds for this list and the others.
     */
    @SerializedName("lpdt")
    public List<LpdtBean> lpdt;
    /**
     * Element order follows the order of the JSON array, since Gson appends items as it reads
     * them.
     */
    @SerializedName("news")
    public List<NewsBean> news;
    /**
     * Its elements read the xmlbn key as a list of strings, while DetailBean reads the same key as
     * one string, so the two shapes must not be swapped when either class is edited.
     */
    @SerializedName("like")
    public List<LikeBean> like;

    /**
     * Returns the stored reference. Because the field is public, a caller may also read banner
     * directly, and both paths see the same object.
     */
    public BannerBean getBanner() {
        return banner;
    }

    /**
     * Replaces the reference without validation; null is accepted, and the getter then returns
     * null.
     */
    public void setBanner(BannerBean banner) {
        this.banner = banner;
    }

    public DetailBean getDetail() {
        return detail;
    }

    public void setDetail(DetailBean detail) {
        this.detail = detail;
    }

    /**
     * Returns the live list, so adding to it or clearing it changes the data held by this instance
     * and by anyone else holding the same reference.
     */
    public List<HxBean> getHx() {
        return hx;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list show up
     * through getHx.
     */
    public void setHx(List<HxBean> hx) {
        this.hx = hx;
    }

    public List<LpdtBean> getLpdt() {
        return lpdt;
    }

    public void setLpdt(List<LpdtBean> lpdt) {
        this.lpdt = lpdt;
    }

    public List<NewsBean> getNews() {
        return news;
    }

    public void setNews(List<NewsBean> news) {
        this.news = news;
    }

    public List<LikeBean> getLike() {
        return like;
    }

    public void setLike(List<LikeBean> like) {
        this.like = like;
    }

    /**
     * Banner block made of a count and a list of entries. Nothing ties the two together: for JSON
     * {"count":3,"list":[a,b]}, getCount() returns 3 while getList().size() returns 2, so a loop
     * bounded by the list size stays in range, while one bounded by count does not in that case.
     */
    public static class BannerBean implements Serializable{

        /**
         * Primitive int, so it reads 0 when the key is missing or JSON null. Gson also accepts a
         * quoted number such as "5" here and yields 5, but a non-numeric string makes the parse
         * fail with an exception.
         */
        @SerializedName("count")
        public int count;
        /**
         * Entries keep JSON array order; the field is null when the key is absent.
         */
        @SerializedName("list")
        public List<ListBean> list;

        public int getCount() {
            return count;
        }

        /**
         * Sets count alone and leaves the list as it was, so the two values can drift apart.
         */
        public void setCount(int count) {
            this.count = count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One banner entry with three string fields; each stays null when its key is missing from
         * that entry.
         */
        public static class ListBean implements Serializable{

            @SerializedName("title")
            public String title;
            /**
             * smallpic and bigpic are separate keys with no fallback between them, so an entry can
             * carry one and lack the other.
             */
            @SerializedName("smallpic")
            public String smallpic;
            @SerializedName("bigpic")
            public String bigpic;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getSmallpic() {
                return smallpic;
            }

            public void setSmallpic(String smallpic) {
                this.smallpic = smallpic;
            }

            public String getBigpic() {
                return bigpic;
            }

            public void setBigpic(String bigpic) {
                this.bigpic = bigpic;
            }
        }
    }

    /**
     * Flat record of string fields mapped from the detail object. Every field is a String,
     * including any whose JSON values are numbers or booleans; Gson's string adapter accepts those
     * and stores their text. An object or array under any of these keys makes the parse fail.
     */
    public static class DetailBean implements Serializable{

        /**
         * Kept as text, so comparing two ids needs equals rather than ==, and numeric ordering
         * needs an explicit parse.
         */
        @SerializedName("id")
        public String id;
        @SerializedName("catid")
        public String catid;
        @SerializedName("title")
        public String title;
        @SerializedName("fulltitle")
        public String fulltitle;
        /**
         * The Java name and the JSON key differ here. Under Gson's default naming, only the
         * annotation links bidPicture to bid_picture, and without it the field would stay null
         * after parsing.
         */
        @SerializedName("bid_picture")
        public String bidPicture;
        @SerializedName("author")
        public String author;
        @SerializedName("description")
        public String description;
        @SerializedName("lzpic")
        public String lzpic;
        @SerializedName("islink")
        public String islink;
        @SerializedName("url")
        public String url;
        @SerializedName("keywords")
        public String keywords;
        @SerializedName("status")
        public String status;
        /**
         * Another snake_case key that reaches a camelCase field only through the annotation.
         */
        @SerializedName("allow_comment")
        public String allowComment;
        @SerializedName("fname")
        public String fname;
        @SerializedName("recommend")
        public String recommend;
        @SerializedName("uid")
        public String uid;
        /**
         * The value is text, so an empty string and null are separate states that callers have to
         * handle.
         */
        @SerializedName("project_id")
        public String projectId;
        /**
         * Stored exactly as sent. No date parsing happens in this class, so any conversion to a
         * time value is left to callers.
         */
        @SerializedName("inputtime")
        public String inputtime;
        @SerializedName("updatetime")
        public String updatetime;
        @SerializedName("huxing")
        public String huxing;
        @SerializedName("quyu")
        public String quyu;
        @SerializedName("jiage")
        public String jiage;
        @SerializedName("kaipan")
        public String kaipan;
        @SerializedName("xszt")
        public String xszt;
        @SerializedName("xsxk")
        public String xsxk;
        @SerializedName("dianhua")
        public String dianhua;
        @SerializedName("xsdh")
        public String xsdh;
        @SerializedName("jzmj")
        public String jzmj;
        /**
         * by is an ordinary Java identifier, not a reserved word, so it maps without renaming.
         */
        @SerializedName("by")
        public String by;
        @SerializedName("zdmj")
        public String zdmj;
        @SerializedName("jzlb")
        public String jzlb;
        @SerializedName("rjl")
        public String rjl;
        @SerializedName("wyf")
        public String wyf;
        @SerializedName("wuye")
        public String wuye;
        @SerializedName("kfs")
        public String kfs;
        @SerializedName("qijia")
        public String qijia;
        @SerializedName("hushu")
        public String hushu;
        @SerializedName("ruzhu")
        public String ruzhu;
        @SerializedName("chewei")
        public String chewei;
        @SerializedName("lhl")
        public String lhl;
        @SerializedName("jtzk")
        public String jtzk;
        @SerializedName("lasthitstime")
        public String lasthitstime;
        /**
         * The hit counters arrive as text. Integer.parseInt throws NumberFormatException on null,
         * empty or decimal text, so code that converts them must handle those cases.
         */
        @SerializedName("hits")
        public String hits;
        @SerializedName("hitsbyday")
        public String hitsbyday;
        @SerializedName("hitsbyweek")
        public String hitsbyweek;
        @SerializedName("hitsbymonth")
        public String hitsbymonth;
        @SerializedName("hot")
        public String hot;
        @SerializedName("relationlp")
        public String relationlp;
        @SerializedName("waptemplate")
        public String waptemplate;
        @SerializedName("template")
        public String template;
        @SerializedName("zimu")
        public String zimu;
        @SerializedName("cqlb")
        public String cqlb;
        @SerializedName("sldz")
        public String sldz;
        @SerializedName("luntan")
        public String luntan;
        @SerializedName("lzpos")
        public String lzpos;
        @SerializedName("zhuangxiu")
        public String zhuangxiu;
        @SerializedName("xmlb")
        public String xmlb;
        @SerializedName("bx")
        public String bx;
        @SerializedName("vipsmall")
        public String vipsmall;
        @SerializedName("vipbig")
        public String vipbig;
        /**
         * A single string here, while LikeBean maps the same key to List<String>. Each class is
         * parsed against its own JSON object, so the two types do not conflict.
         */
        @SerializedName("xmlbn")
        public String xmlbn;
        /**
         * ad_bid reaches this camelCase field only through the annotation.
         */
        @SerializedName("ad_bid")
        public String adBid;
        @SerializedName("groupqrcode")
        public String groupqrcode;
        /**
         * Holds the content text verbatim; nothing here strips, trims or escapes it.
         */
        @SerializedName("content")
        public String content;
        @SerializedName("thumb")
        public String thumb;

        /**
         * The accessors below only read or write the matching public field. They add no defaults,
         * trimming or null handling, so a missing key shows up as null through either path.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCatid() {
            return catid;
        }

        public void setCatid(String catid) {
            this.catid = catid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getFulltitle() {
            return fulltitle;
        }

        public void setFulltitle(String fulltitle) {
            this.fulltitle = fulltitle;
        }

        public String getBidPicture() {
            return bidPicture;
        }

        public void setBidPicture(String bidPicture) {
            this.bidPicture = bidPicture;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getLzpic() {
            return lzpic;
        }

        public void setLzpic(String lzpic) {
            this.lzpic = lzpic;
        }

        public String getIslink() {
            return islink;
        }

        public void setIslink(String islink) {
            this.islink = islink;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getKeywords() {
            return keywords;
        }

        public void setKeywords(String keywords) {
            this.keywords = keywords;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getAllowComment() {
            return allowComment;
        }

        public void setAllowComment(String allowComment) {
            this.allowComment = allowComment;
        }

        public String getFname() {
            return fname;
        }

        public void setFname(String fname) {
            this.fname = fname;
        }

        public String getRecommend() {
            return recommend;
        }

        public void setRecommend(String recommend) {
            this.recommend = recommend;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getProjectId() {
            return projectId;
        }

        public void setProjectId(String projectId) {
            this.projectId = projectId;
        }

        public String getInputtime() {
            return inputtime;
        }

        public void setInputtime(String inputtime) {
            this.inputtime = inputtime;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }

        public String getHuxing() {
            return huxing;
        }

        public void setHuxing(String huxing) {
            this.huxing = huxing;
        }

        public String getQuyu() {
            return quyu;
        }

        public void setQuyu(String quyu) {
            this.quyu = quyu;
        }

        public String getJiage() {
            return jiage;
        }

        public void setJiage(String jiage) {
            this.jiage = jiage;
        }

        public String getKaipan() {
            return kaipan;
        }

        public void setKaipan(String kaipan) {
            this.kaipan = kaipan;
        }

        public String getXszt() {
            return xszt;
        }

        public void setXszt(String xszt) {
            this.xszt = xszt;
        }

        public String getXsxk() {
            return xsxk;
        }

        public void setXsxk(String xsxk) {
            this.xsxk = xsxk;
        }

        public String getDianhua() {
            return dianhua;
        }

        public void setDianhua(String dianhua) {
            this.dianhua = dianhua;
        }

        public String getXsdh() {
            return xsdh;
        }

        public void setXsdh(String xsdh) {
            this.xsdh = xsdh;
        }

        public String getJzmj() {
            return jzmj;
        }

        public void setJzmj(String jzmj) {
            this.jzmj = jzmj;
        }

        public String getBy() {
            return by;
        }

        public void setBy(String by) {
            this.by = by;
        }

        public String getZdmj() {
            return zdmj;
        }

        public void setZdmj(String zdmj) {
            this.zdmj = zdmj;
        }

        public String getJzlb() {
            return jzlb;
        }

        public void setJzlb(String jzlb) {
            this.jzlb = jzlb;
        }

        public String getRjl() {
            return rjl;
        }

        public void setRjl(String rjl) {
            this.rjl = rjl;
        }

        public String getWyf() {
            return wyf;
        }

        public void setWyf(String wyf) {
            this.wyf = wyf;
        }

        public String getWuye() {
            return wuye;
        }

        public void setWuye(String wuye) {
            this.wuye = wuye;
        }

        public String getKfs() {
            return kfs;
        }

        public void setKfs(String kfs) {
            this.kfs = kfs;
        }

        public String getQijia() {
            return qijia;
        }

        public void setQijia(String qijia) {
            this.qijia = qijia;
        }

        public String getHushu() {
            return hushu;
        }

        public void setHushu(String hushu) {
            this.hushu = hushu;
        }

        public String getRuzhu() {
            return ruzhu;
        }

        public void setRuzhu(String ruzhu) {
            this.ruzhu = ruzhu;
        }

        public String getChewei() {
            return chewei;
        }

        public void setChewei(String chewei) {
            this.chewei = chewei;
        }

        public String getLhl() {
            return lhl;
        }

        public void setLhl(String lhl) {
            this.lhl = lhl;
        }

        public String getJtzk() {
            return jtzk;
        }

        public void setJtzk(String jtzk) {
            this.jtzk = jtzk;
        }

        public String getLasthitstime() {
            return lasthitstime;
        }

        public void setLasthitstime(String lasthitstime) {
            this.lasthitstime = lasthitstime;
        }

        public String getHits() {
            return hits;
        }

        public void setHits(String hits) {
            this.hits = hits;
        }

        public String getHitsbyday() {
            return hitsbyday;
        }

        public void setHitsbyday(String hitsbyday) {
            this.hitsbyday = hitsbyday;
        }

        public String getHitsbyweek() {
            return hitsbyweek;
        }

        public void setHitsbyweek(String hitsbyweek) {
            this.hitsbyweek = hitsbyweek;
        }

        public String getHitsbymonth() {
            return hitsbymonth;
        }

        public void setHitsbymonth(String hitsbymonth) {
            this.hitsbymonth = hitsbymonth;
        }

        public String getHot() {
            return hot;
        }

        public void setHot(String hot) {
            this.hot = hot;
        }

        public String getRelationlp() {
            return relationlp;
        }

        public void setRelationlp(String relationlp) {
            this.relationlp = relationlp;
        }

        public String getWaptemplate() {
            return waptemplate;
        }

        public void setWaptemplate(String waptemplate) {
            this.waptemplate = waptemplate;
        }

        public String getTemplate() {
            return template;
        }

        public void setTemplate(String template) {
            this.template = template;
        }

        public String getZimu() {
            return zimu;
        }

        public void setZimu(String zimu) {
            this.zimu = zimu;
        }

        public String getCqlb() {
            return cqlb;
        }

        public void setCqlb(String cqlb) {
            this.cqlb = cqlb;
        }

        public String getSldz() {
            return sldz;
        }

        public void setSldz(String sldz) {
            this.sldz = sldz;
        }

        public String getLuntan() {
            return luntan;
        }

        public void setLuntan(String luntan) {
            this.luntan = luntan;
        }

        public String getLzpos() {
            return lzpos;
        }

        public void setLzpos(String lzpos) {
            this.lzpos = lzpos;
        }

        public String getZhuangxiu() {
            return zhuangxiu;
        }

        public void setZhuangxiu(String zhuangxiu) {
            this.zhuangxiu = zhuangxiu;
        }

        public String getXmlb() {
            return xmlb;
        }

        public void setXmlb(String xmlb) {
            this.xmlb = xmlb;
        }

        public String getBx() {
            return bx;
        }

        public void setBx(String bx) {
            this.bx = bx;
        }

        public String getVipsmall() {
            return vipsmall;
        }

        public void setVipsmall(String vipsmall) {
            this.vipsmall = vipsmall;
        }

        public String getVipbig() {
            return vipbig;
        }

        public void setVipbig(String vipbig) {
            this.vipbig = vipbig;
        }

        public String getXmlbn() {
            return xmlbn;
        }

        public void setXmlbn(String xmlbn) {
            this.xmlbn = xmlbn;
        }

        public String getAdBid() {
            return adBid;
        }

        public void setAdBid(String adBid) {
            this.adBid = adBid;
        }

        public String getGroupqrcode() {
            return groupqrcode;
        }

        public void setGroupqrcode(String groupqrcode) {
            this.groupqrcode = groupqrcode;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }
    }

    /**
     * One element of the hx array: an id plus three further strings, each read from its own key.
     */
    public static class HxBean implements Serializable{

        @SerializedName("id")
        public String id;
        @SerializedName("fulltitle")
        public String fulltitle;
        /**
         * Unlike most keys in this file, this one is camelCase. The annotation has to match it
         * exactly because Gson matches keys case-sensitively.
         */
        @SerializedName("bigPicUrl")
        public String bigPicUrl;
        /**
         * thumb also appears in DetailBean, NewsBean and LikeBean. Each copy belongs to its own
         * JSON object and is filled separately.
         */
        @SerializedName("thumb")
        public String thumb;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getFulltitle() {
            return fulltitle;
        }

        public void setFulltitle(String fulltitle) {
            this.fulltitle = fulltitle;
        }

        public String getBigPicUrl() {
            return bigPicUrl;
        }

        public void setBigPicUrl(String bigPicUrl) {
            this.bigPicUrl = bigPicUrl;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }
    }

    /**
     * One element of the lpdt array, holding its own id, an lpid string and content text.
     */
    public static class LpdtBean implements Serializable{

        @SerializedName("id")
        public String id;
        /**
         * lpid is plain text with no lookup done here; resolving it against other records is left
         * to callers.
         */
        @SerializedName("lpid")
        public String lpid;
        @SerializedName("content")
        public String content;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLpid() {
            return lpid;
        }

        public void setLpid(String lpid) {
            this.lpid = lpid;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    /**
     * One element of the news array with id, title, thumb and inputtime, all kept as text.
     */
    public static class NewsBean implements Serializable{

        @SerializedName("id")
        public String id;
        @SerializedName("title")
        public String title;
        @SerializedName("thumb")
        public String thumb;
        /**
         * Handled as raw text, the same as DetailBean.inputtime; nothing in this class parses or
         * formats it.
         */
        @SerializedName("inputtime")
        public String inputtime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getInputtime() {
            return inputtime;
        }

        public void setInputtime(String inputtime) {
            this.inputtime = inputtime;
        }
    }

    /**
     * One element of the like array. It repeats several keys from DetailBean (title, fulltitle,
     * jiage, xszt, quyu, xsdh, thumb) as separate copies, so a mapping change in one class does
     * not carry over to the other.
     */
    public static class LikeBean implements Serializable{

        @SerializedName("id")
        public String id;
        @SerializedName("title")
        public String title;
        @SerializedName("fulltitle")
        public String fulltitle;
        @SerializedName("jiage")
        public String jiage;
        @SerializedName("thumb")
        public String thumb;
        @SerializedName("xszt")
        public String xszt;
        @SerializedName("quyu")
        public String quyu;
        @SerializedName("xsdh")
        public String xsdh;
        /**
         * The only list-of-strings field in the file. A JSON string under this key instead of an
         * array makes Gson fail the whole parse, and an empty array gives an empty list.
         */
        @SerializedName("xmlbn")
        public List<String> xmlbn;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getFulltitle() {
            return fulltitle;
        }

        public void setFulltitle(String fulltitle) {
            this.fulltitle = fulltitle;
        }

        public String getJiage() {
            return jiage;
        }

        public void setJiage(String jiage) {
            this.jiage = jiage;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getXszt() {
            return xszt;
        }

        public void setXszt(String xszt) {
            this.xszt = xszt;
        }

        public String getQuyu() {
            return quyu;
        }

        public void setQuyu(String quyu) {
            this.quyu = quyu;
        }

        public String getXsdh() {
            return xsdh;
        }

        public void setXsdh(String xsdh) {
            this.xsdh = xsdh;
        }

        /**
         * The returned list is the one this element holds, so edits made through it change the
         * element's data.
         */
        public List<String> getXmlbn() {
            return xmlbn;
        }

        /**
         * Stores the given list as it is, null included.
         */
        public void setXmlbn(List<String> xmlbn) {
            this.xmlbn = xmlbn;
        }
    }
}
