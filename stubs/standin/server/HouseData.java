/*
 * Builds the JSON replies of a house-listing API from a read-only Gson data set, plus in-memory
 * state that calls add: comments, praise marks keyed "uid#commentId", per-user follow lists with
 * the newest first, one-time phone codes, and users by uid. Each success reply is {"status":1,
 * key: value} built by ok(), and each refusal is an ApiError thrown with a Chinese message.
 * Requests name a city by its site code or its name. Type codes 114, 116 and 117 pick newHouses,
 * resold or rent, and 113 picks articles. Results are filtered and sorted, then cut into pages of
 * five, where any page number below 1 counts as page 1. url() puts the value last given to
 * setBaseUrl in front of each file path, so that value must be set before any reply is built.
 * login and bind use up a code stored by sendAuthCode, and any call that needs a user creates one
 * for a uid it has not seen.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for the house API's back end: answers computed from the data set (house-data.json) and
 * from what was posted since the start (comments, praises, follows, users, auth codes).
 */
final class HouseData {

    static final int PAGE_SIZE = 5;
    private static final String[] NEW_DETAIL_KEYS = ("id title fulltitle jiage qijia xszt quyu kaipan huxing sldz kfs xmlb "
            + "jzlb zdmj jzmj ruzhu lhl hushu wuye jtzk zhuangxiu wyf rjl chewei xsdh bx by inputtime").split(" ");
    private static final String[] RESOLD_DETAIL_KEYS = ("id title jiage shi ting wei mianji zhuangxiu louceng jzlb quyu "
            + "chaoxiang niandai chanquan dianhua maidian zbpt tese dizhi bx by gongsi jingjiren").split(" ");

    /**
     * A request the data refuses; the server answers it as {"status":0,"msg":...}.
     */
    static final class ApiError extends RuntimeException {
        ApiError(String message) {
            super(message);
        }
    }

    private final JsonObject data;
    private final List<JsonObject> comments = new ArrayList<>();
    private final Set<String> praises = new HashSet<>();
    private final Map<String, LinkedList<String>> follows = new HashMap<>();
    private final Map<String, String> authCodes = new HashMap<>();
    private final Map<String, JsonObject> users = new HashMap<>();
    private final Random random = new Random();
    private int lastCommentId;
    private String baseUrl;

    HouseData(JsonObject data) {
        this.data = data;
        for (JsonElement comment : data.getAsJsonArray("comments")) {
            comments.add(comment.getAsJsonObject().deepCopy());
            lastCommentId = Math.max(lastCommentId, comment.getAsJsonObject().get("id").getAsInt());
        }
    }

    /**
     * Base of the absolute URLs in the answers, e.g. "http://127.0.0.1:18089/".
     */
    void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    String url(String path) {
        return baseUrl + path;
    }

    String fileUrl(String name) {
        return url("files/" + name);
    }

    // ---- app, city, home ----

    JsonObject splash() {
        return ok("data", fileUrl(app("splash")));
    }

    JsonObject version() {
        JsonObject reply = ok("data", app("version"));
        reply.addProperty("msg", app("update"));
        return reply;
    }

    String app(String key) {
        return data.getAsJsonObject("app").get(key).getAsString();
    }

    JsonObject cities() {
        return ok("data", data.getAsJsonArray("cities"));
    }

    JsonObject headlines(String site) {
        JsonObject city = city(site);
        JsonArray list = new JsonArray();
        for (JsonObject house : listings("newHouses", city)) {
            if ("在售".equals(str(house, "xszt")) && list.size() < 2) {
                list.add(headline(house, "xf", "[新盘] " + str(house, "title")));
            }
        }
        for (JsonObject article : newest(articles(city))) {
            if (list.size() < 5) {
                list.add(headline(article, "news", str(article, "title")));
            }
        }
        return ok("list", list);
    }

    private JsonObject headline(JsonObject item, String model, String title) {
        JsonObject line = new JsonObject();
        line.addProperty("infoid", str(item, "id"));
        line.addProperty("model", model);
        line.addProperty("title", title);
        return line;
    }

    JsonObject menu() {
        JsonArray list = new JsonArray();
        for (JsonElement item : data.getAsJsonArray("menu")) {
            JsonObject entry = new JsonObject();
            entry.addProperty("name", str(item.getAsJsonObject(), "name"));
            entry.addProperty("icon", fileUrl(str(item.getAsJsonObject(), "icon")));
            list.add(entry);
        }
        return ok("list", list);
    }

    // ---- news ----

    JsonObject newsCategories(String site) {
        List<JsonObject> articles = articles(city(site));
        JsonArray list = new JsonArray();
        for (JsonElement category : data.getAsJsonArray("newsCategories")) {
            for (JsonObject article : articles) {
                if (str(article, "catid").equals(str(category.getAsJsonObject(), "id"))) {
                    list.add(category);
                    break;
                }
            }
        }
        return ok("data", list);
    }

    JsonObject newsList(String site, String catId, String keyword, int page) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject article : newest(articles(city(site)))) {
            if ((empty(catId) || catId.equals(str(article, "catid")))
                    && (empty(keyword) || str(article, "title").contains(keyword))) {
                found.add(article);
            }
        }
        JsonArray rows = new JsonArray();
        for (JsonObject article : page(found, page)) {
            JsonObject row = copy(article, "id", "catid", "title", "description", "inputtime");
            row.addProperty("thumb", fileUrl("news.png"));
            rows.add(row);
        }
        JsonObject reply = ok("data", rows);
        reply.addProperty("row", found.size());
        return reply;
    }

    // ---- listings and filters ----

    JsonObject filterConditions(int type, String site) {
        JsonObject config = data.getAsJsonObject("filters").getAsJsonObject(String.valueOf(type));
        if (config == null) {
            throw new ApiError("未知类型");
        }
        JsonArray districts = new JsonArray();
        districts.add(option("不限", ""));
        Set<String> seen = new LinkedHashSet<>();
        for (JsonObject house : listings(listingKey(type), city(site))) {
            if (seen.add(str(house, "quyu"))) {
                districts.add(option(str(house, "quyu"), str(house, "quyu")));
            }
        }
        JsonObject conditions = new JsonObject();
        conditions.add("tab1", districts);
        conditions.add("tab2", options(config.getAsJsonArray("tab2"), "不限"));
        conditions.add("tab3", options(config.getAsJsonArray("tab3"), "不限"));
        JsonArray groups = new JsonArray();
        for (JsonElement group : config.getAsJsonArray("more")) {
            JsonObject more = new JsonObject();
            more.addProperty("name", group.getAsJsonArray().get(0).getAsString());
            more.add("options", options(group.getAsJsonArray().get(1).getAsJsonArray(), null));
            groups.add(more);
        }
        conditions.add("more", groups);
        conditions.add("sort", options(config.getAsJsonArray("sort"), "默认排序"));
        return ok("data", conditions);
    }

    private JsonArray options(JsonArray pairs, String anyName) {
        JsonArray list = new JsonArray();
        if (anyName != null) {
            list.add(option(anyName, ""));
        }
        for (JsonElement pair : pairs) {
            list.add(option(pair.getAsJsonArray().get(0).getAsString(), pair.getAsJsonArray().get(1).getAsString()));
        }
        return list;
    }

    private JsonObject option(String name, String value) {
        JsonObject option = new JsonObject();
        option.addProperty("name", name);
        option.addProperty("value", value);
        return option;
    }

    /**
     * One page of a city's listings of a type (114, 116, 117) matching the filters, keyword and sort.
     */
    JsonObject houses(int type, Map<String, String> p) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject house : listings(listingKey(type), city(p.get("site")))) {
            if (matches(type, house, p)) {
                found.add(house);
            }
        }
        String sort = p.get("sort");
        if ("price_asc".equals(sort) || "price_desc".equals(sort)) {
            found.sort(Comparator.comparingDouble(house -> number(house, "jiage")));
        } else if ("area_desc".equals(sort)) {
            found.sort(Comparator.comparingDouble(house -> -number(house, "mianji")));
        } else if ("newest".equals(sort)) {
            found.sort(Comparator.comparing(house -> str(house, "kaipan")));
            Collections.reverse(found);
        }
        if ("price_desc".equals(sort)) {
            Collections.reverse(found);
        }
        JsonArray rows = new JsonArray();
        for (JsonObject house : page(found, intParam(p.get("page")))) {
            rows.add(type == 114 ? newHouseRow(house) : resoldRow(house));
        }
        JsonObject reply = ok("data", rows);
        reply.addProperty("row", found.size());
        return reply;
    }

    private boolean matches(int type, JsonObject house, Map<String, String> p) {
        String keyword = p.get("keyword");
        if (!empty(keyword) && !(str(house, "title") + str(house, "fulltitle") + str(house, "biaoti")
                + str(house, "quyu")).contains(keyword)) {
            return false;
        }
        if (!empty(p.get("f1")) && !p.get("f1").equals(str(house, "quyu"))) {
            return false;
        }
        if (!empty(p.get("f2")) && !inRange(number(house, "jiage"), p.get("f2"))) {
            return false;
        }
        if (!empty(p.get("f3")) && !(type == 114 ? p.get("f3").equals(str(house, "xmlb"))
                : inRange(number(house, "shi"), p.get("f3")))) {
            return false;
        }
        // "more" options: any of one key, all of the keys.
        Map<String, Boolean> keys = new LinkedHashMap<>();
        if (!empty(p.get("more"))) {
            for (String option : p.get("more").split(",")) {
                int colon = option.indexOf(':');
                if (colon < 0) {
                    continue;
                }
                String key = option.substring(0, colon);
                String value = option.substring(colon + 1);
                boolean hit = value.contains("-") ? inRange(number(house, key), value) : value.equals(str(house, key));
                keys.put(key, Boolean.TRUE.equals(keys.get(key)) || hit);
            }
        }
        return !keys.containsValue(false);
    }

    private boolean inRange(double value, String range) {
        int dash = range.indexOf('-');
        String low = dash < 0 ? range : range.substring(0, dash);
        String high = dash < 0 ? range : range.substring(dash + 1);
        return (low.isEmpty() || value >= Double.parseDouble(low)) && (high.isEmpty() || value <= Double.parseDouble(high));
    }

    private JsonObject newHouseRow(JsonObject house) {
        JsonObject row = copy(house, "id", "fulltitle", "title", "xszt", "xsdh", "jiage", "quyu");
        row.addProperty("thumb", fileUrl(str(house, "thumb")));
        return row;
    }

    private JsonObject resoldRow(JsonObject house) {
        JsonObject row = copy(house, "id", "title", "biaoti", "mianji", "ting", "shi", "wei", "quyu", "jiage");
        row.addProperty("fulltitle", str(house, "title") + " " + str(house, "biaoti"));
        row.addProperty("thumb", fileUrl(str(house, "thumb")));
        row.add("label", house.get("label"));
        return row;
    }

    JsonObject searchThink(String site, String keyword, int modelId) {
        List<JsonObject> items;
        if (modelId == 113) {
            items = newest(articles(city(site)));
        } else if (modelId == 114 || modelId == 116 || modelId == 117) {
            items = listings(listingKey(modelId), city(site));
        } else {
            throw new ApiError("未知类型");
        }
        JsonArray list = new JsonArray();
        for (JsonObject item : items) {
            if (!empty(keyword) && str(item, "title").contains(keyword) && list.size() < 10) {
                list.add(copy(item, "id", "title"));
            }
        }
        return ok("data", list);
    }

    // ---- map ----

    JsonObject mapHouses(String site) {
        JsonArray list = new JsonArray();
        for (JsonObject house : listings("newHouses", city(site))) {
            JsonObject item = copy(house, "id", "jiage");
            item.addProperty("name", str(house, "title"));
            JsonObject point = new JsonObject();
            point.addProperty("lat", str(house, "by"));
            point.addProperty("lng", str(house, "bx"));
            item.add("point", point);
            list.add(item);
        }
        JsonObject page = new JsonObject();
        page.addProperty("pageSize", list.size());
        page.addProperty("pageIndex", 1);
        page.addProperty("pageCount", "1");
        JsonObject result = new JsonObject();
        result.add("list", list);
        result.add("page", page);
        return ok("data", result);
    }

    JsonObject mapDetail(String id) {
        return ok("list", newHouseRow(listing("newHouses", id)));
    }

    // ---- details ----

    JsonObject newHouseDetails(String id) {
        JsonObject house = listing("newHouses", id);
        JsonObject detail = copy(house, NEW_DETAIL_KEYS);
        detail.addProperty("xmlbn", str(house, "xmlb"));
        detail.addProperty("dianhua", str(house, "xsdh"));
        detail.addProperty("description", str(house, "fulltitle"));
        JsonArray photos = new JsonArray();
        photos.add(photo("效果图", fileUrl(str(house, "thumb"))));
        JsonArray types = new JsonArray();
        for (JsonElement name : house.getAsJsonArray("hx")) {
            photos.add(photo(name.getAsString(), fileUrl("hx.png")));
            JsonObject type = new JsonObject();
            type.addProperty("id", id + "-" + (types.size() + 1));
            type.addProperty("fulltitle", name.getAsString());
            type.addProperty("bigPicUrl", fileUrl("hx.png"));
            type.addProperty("thumb", fileUrl("hx.png"));
            types.add(type);
        }
        JsonArray dynamics = new JsonArray();
        for (JsonElement content : house.getAsJsonArray("lpdt")) {
            JsonObject dynamic = new JsonObject();
            dynamic.addProperty("id", String.valueOf(dynamics.size() + 1));
            dynamic.addProperty("lpid", id);
            dynamic.addProperty("content", content.getAsString());
            dynamics.add(dynamic);
        }
        JsonArray news = new JsonArray();
        for (JsonObject article : newest(articles(null))) {
            if (id.equals(str(article, "lpid"))) {
                JsonObject row = copy(article, "id", "title", "inputtime");
                row.addProperty("thumb", fileUrl("news.png"));
                news.add(row);
            }
        }
        JsonArray likes = new JsonArray();
        for (JsonObject other : listings("newHouses", city(str(house, "site")))) {
            if (!other.equals(house) && likes.size() < 3) {
                JsonObject like = newHouseRow(other);
                JsonArray tags = new JsonArray();
                tags.add(str(other, "xmlb"));
                tags.add(str(other, "zhuangxiu"));
                like.add("xmlbn", tags);
                likes.add(like);
            }
        }
        JsonObject reply = ok("banner", banner(photos));
        reply.add("detail", detail);
        reply.add("hx", types);
        reply.add("lpdt", dynamics);
        reply.add("news", news);
        reply.add("like", likes);
        return reply;
    }

    JsonObject resoldDetails(int type, String id) {
        String key = listingKey(type);
        JsonObject house = listing(key, id);
        JsonObject detail = copy(house, RESOLD_DETAIL_KEYS);
        detail.addProperty("fyms", str(house, "biaoti"));
        double area = number(house, "mianji");
        detail.addProperty("danjia", area <= 0 ? "" : type == 116
                ? Math.round(number(house, "jiage") * 10000 / area) + "元/㎡"
                : Math.round(number(house, "jiage") / area) + "元/㎡·月");
        JsonArray photos = new JsonArray();
        photos.add(photo("实景图", fileUrl(str(house, "thumb"))));
        photos.add(photo("户型图", fileUrl("hx.png")));
        JsonArray likes = new JsonArray();
        for (JsonObject other : listings(key, city(str(house, "site")))) {
            if (!other.equals(house) && likes.size() < 3) {
                likes.add(resoldRow(other));
            }
        }
        JsonObject reply = ok("banner", banner(photos));
        reply.add("detail", detail);
        reply.add("like", likes);
        return reply;
    }

    private JsonObject photo(String title, String url) {
        JsonObject photo = new JsonObject();
        photo.addProperty("title", title);
        photo.addProperty("smallpic", url);
        photo.addProperty("bigpic", url);
        return photo;
    }

    private JsonObject banner(JsonArray photos) {
        JsonObject banner = new JsonObject();
        banner.addProperty("count", photos.size());
        banner.add("list", photos);
        return banner;
    }

    // ---- comments, praise, follow ----

    JsonObject comments(int modelId, String id, String uid) {
        content(modelId, id);
        JsonArray list = new JsonArray();
        for (JsonObject comment : commentsOf(modelId, id)) {
            JsonObject row = copy(comment, "id", "uid", "username", "content", "replyto", "inputtime", "praise");
            row.addProperty("avatar", fileUrl(app("avatar")));
            row.addProperty("praised", praises.contains(uid + "#" + str(comment, "id")));
            list.add(row);
        }
        return ok("data", list);
    }

    List<JsonObject> commentsOf(int modelId, String id) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject comment : comments) {
            if (comment.get("modelid").getAsInt() == modelId && str(comment, "contentid").equals(id)) {
                list.add(0, comment);
            }
        }
        return list;
    }

    /**
     * type 0: id is the content type (113/114) and replyTo the content id; type 1: id is the
     * comment replied to and replyTo the name of its author.
     */
    JsonObject commitComment(String uid, int type, String id, String replyTo, String content) {
        user(uid);
        String text = content == null ? "" : content.trim();
        if (text.isEmpty()) {
            throw new ApiError("评论内容不能为空");
        }
        if (text.length() > 500) {
            throw new ApiError("评论内容不能超过500字");
        }
        JsonObject comment = new JsonObject();
        if (type == 0) {
            content(intParam(id), replyTo);
            comment.addProperty("modelid", intParam(id));
            comment.addProperty("contentid", replyTo);
            comment.addProperty("replyto", "");
        } else {
            JsonObject replied = comment(id);
            comment.add("modelid", replied.get("modelid"));
            comment.add("contentid", replied.get("contentid"));
            comment.addProperty("replyto", empty(replyTo) ? str(replied, "username") : replyTo);
        }
        comment.addProperty("id", String.valueOf(++lastCommentId));
        comment.addProperty("uid", uid);
        comment.addProperty("username", str(user(uid), "nickname"));
        comment.addProperty("content", text);
        comment.addProperty("inputtime", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()));
        comment.addProperty("praise", 0);
        comments.add(comment);
        JsonObject reply = ok("data", str(comment, "id"));
        reply.addProperty("msg", "评论成功");
        return reply;
    }

    JsonObject praise(String uid, String commentId) {
        user(uid);
        JsonObject comment = comment(commentId);
        if (!praises.add(uid + "#" + commentId)) {
            throw new ApiError("您已经点过赞了");
        }
        comment.addProperty("praise", comment.get("praise").getAsInt() + 1);
        return ok("data", str(comment, "praise"));
    }

    JsonObject attentionState(String uid, String id) {
        user(uid);
        listing("newHouses", id);
        return ok("data", followsOf(uid).contains(id) ? "1" : "0");
    }

    JsonObject toggleAttention(String uid, String id) {
        user(uid);
        listing("newHouses", id);
        LinkedList<String> followed = followsOf(uid);
        boolean follow = !followed.remove(id);
        if (follow) {
            followed.addFirst(id);
        }
        JsonObject reply = ok("data", follow ? "1" : "0");
        reply.addProperty("msg", follow ? "关注成功" : "已取消关注");
        return reply;
    }

    JsonObject attentionList(String uid, int page) {
        user(uid);
        List<JsonObject> houses = new ArrayList<>();
        for (String id : followsOf(uid)) {
            houses.add(listing("newHouses", id));
        }
        JsonArray list = new JsonArray();
        for (JsonObject house : page(houses, page)) {
            JsonObject row = copy(house, "title", "jiage", "quyu", "xszt");
            row.addProperty("infoid", str(house, "id"));
            row.addProperty("thumb", fileUrl(str(house, "thumb")));
            list.add(row);
        }
        JsonObject reply = ok("list", list);
        reply.addProperty("row", houses.size());
        return reply;
    }

    private LinkedList<String> followsOf(String uid) {
        LinkedList<String> followed = follows.get(uid);
        if (followed == null) {
            followed = new LinkedList<>();
            follows.put(uid, followed);
        }
        return followed;
    }

    // ---- share and pages ----

    JsonObject share(int type, String id) {
        JsonObject item = content(type, id);
        JsonObject info = new JsonObject();
        info.addProperty("origin_id", app("originId"));
        if (type == 113) {
            info.addProperty("title", str(item, "title"));
            info.addProperty("desc", str(item, "description"));
            info.addProperty("thumb", fileUrl("news.png"));
            info.addProperty("weburl", url("article/" + str(item, "site") + "/" + id + ".html"));
            info.addProperty("wxurl", "pages/news/detail?id=" + id);
        } else {
            info.addProperty("title", type == 114 ? str(item, "fulltitle") : str(item, "title") + " " + str(item, "biaoti"));
            info.addProperty("desc", str(item, "quyu") + " " + str(item, "jiage") + (type == 114 ? "元/㎡" : type == 116 ? "万" : "元/月"));
            info.addProperty("thumb", fileUrl(str(item, "thumb")));
            info.addProperty("weburl", url("house/" + type + "/" + id + ".html"));
            info.addProperty("wxurl", "pages/house/detail?type=" + type + "&id=" + id);
        }
        return ok("info", info);
    }

    /**
     * The content a type and id name: 113 article, 114 new house, 116 resold, 117 rented.
     */
    JsonObject content(int type, String id) {
        if (type == 113) {
            for (JsonObject article : articles(null)) {
                if (str(article, "id").equals(id)) {
                    return article;
                }
            }
            throw new ApiError("文章不存在");
        }
        return listing(listingKey(type), id);
    }

    // ---- users ----

    JsonObject sendAuthCode(String mobile) {
        if (mobile == null || !mobile.matches("1[3-9]\\d{9}")) {
            throw new ApiError("手机号码格式不正确");
        }
        String code = String.valueOf(1000 + random.nextInt(9000));
        authCodes.put(mobile, code);
        JsonObject reply = ok("data", "");
        reply.addProperty("msg", "验证码已发送");
        return reply;
    }

    String authCode(String mobile) {
        return authCodes.get(mobile);
    }

    JsonObject login(String mobile, String code, String city) {
        checkCode(mobile, code);
        JsonObject user = null;
        for (JsonObject known : users.values()) {
            if (mobile.equals(str(known, "mobile"))) {
                user = known;
            }
        }
        if (user == null) {
            user = newUser("m" + mobile);
            user.addProperty("mobile", mobile);
        }
        if (!empty(city)) {
            user.addProperty("city", city);
        }
        user.addProperty("token", UUID.randomUUID().toString());
        return ok("data", user);
    }

    JsonObject bind(String uid, String mobile, String code) {
        if (empty(uid)) {
            throw new ApiError("请先登录");
        }
        checkCode(mobile, code);
        JsonObject user = users.containsKey(uid) ? users.get(uid) : newUser(uid);
        user.addProperty("mobile", mobile);
        if (empty(str(user, "token"))) {
            user.addProperty("token", UUID.randomUUID().toString());
        }
        return ok("data", user);
    }

    JsonObject logout(String uid) {
        user(uid).addProperty("token", "");
        JsonObject reply = ok("data", "");
        reply.addProperty("msg", "已退出登录");
        return reply;
    }

    private void checkCode(String mobile, String code) {
        if (mobile == null || code == null || !code.equals(authCodes.get(mobile))) {
            throw new ApiError("验证码错误");
        }
        authCodes.remove(mobile);
    }

    private JsonObject newUser(String uid) {
        JsonObject user = new JsonObject();
        user.addProperty("uid", uid);
        user.addProperty("nickname", "用户" + uid.substring(Math.max(0, uid.length() - 4)));
        user.addProperty("avatar", fileUrl(app("avatar")));
        user.addProperty("mobile", "");
        user.addProperty("city", "");
        user.addProperty("token", "");
        users.put(uid, user);
        return user;
    }

    /**
     * The user of a uid; a uid the server has not seen (e.g. a WeChat sign-in) is taken as a new user.
     */
    private JsonObject user(String uid) {
        if (empty(uid)) {
            throw new ApiError("请先登录");
        }
        return users.containsKey(uid) ? users.get(uid) : newUser(uid);
    }

    // ---- helpers ----

    /**
     * The city of a site code or city name.
     */
    JsonObject city(String site) {
        for (JsonElement city : data.getAsJsonArray("cities")) {
            JsonObject object = city.getAsJsonObject();
            if (str(object, "site").equals(site) || str(object, "name").equals(site)) {
                return object;
            }
        }
        throw new ApiError("未知城市");
    }

    private String listingKey(int type) {
        if (type == 114) {
            return "newHouses";
        } else if (type == 116) {
            return "resold";
        } else if (type == 117) {
            return "rent";
        }
        throw new ApiError("未知类型");
    }

    private List<JsonObject> listings(String key, JsonObject city) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement item : data.getAsJsonArray(key)) {
            if (str(item.getAsJsonObject(), "site").equals(str(city, "site"))) {
                list.add(item.getAsJsonObject());
            }
        }
        return list;
    }

    private JsonObject listing(String key, String id) {
        for (JsonElement item : data.getAsJsonArray(key)) {
            if (str(item.getAsJsonObject(), "id").equals(id)) {
                return item.getAsJsonObject();
            }
        }
        throw new ApiError("房源不存在");
    }

    /**
     * Articles of a city (all cities for null).
     */
    List<JsonObject> articles(JsonObject city) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement item : data.getAsJsonArray("news")) {
            if (city == null || str(item.getAsJsonObject(), "site").equals(str(city, "site"))) {
                list.add(item.getAsJsonObject());
            }
        }
        return list;
    }

    private List<JsonObject> newest(List<JsonObject> list) {
        List<JsonObject> sorted = new ArrayList<>(list);
        sorted.sort(Comparator.comparing(item -> str(item, "inputtime")));
        Collections.reverse(sorted);
        return sorted;
    }

    private JsonObject comment(String id) {
        for (JsonObject comment : comments) {
            if (str(comment, "id").equals(id)) {
                return comment;
            }
        }
        throw new ApiError("评论不存在");
    }

    private <T> List<T> page(List<T> list, int page) {
        int from = Math.max(page - 1, 0) * PAGE_SIZE;
        return from >= list.size() ? Collections.<T>emptyList() : list.subList(from, Math.min(from + PAGE_SIZE, list.size()));
    }

    private JsonObject ok(String key, Object value) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", 1);
        if (value instanceof JsonElement) {
            reply.add(key, (JsonElement) value);
        } else {
            reply.addProperty(key, (String) value);
        }
        return reply;
    }

    private JsonObject copy(JsonObject from, String... keys) {
        JsonObject to = new JsonObject();
        for (String key : keys) {
            if (from.has(key)) {
                to.add(key, from.get(key));
            } else {
                to.addProperty(key, "");
            }
        }
        return to;
    }

    static String str(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private double number(JsonObject object, String key) {
        try {
            return Double.parseDouble(str(object, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static int intParam(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static boolean empty(String value) {
        return value == null || value.isEmpty();
    }
}
