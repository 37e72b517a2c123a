package standin.server;

import com.google.gson.JsonObject;

/**
 * The stand-in server's web pages: the news article page (which calls the app through the JS
 * bridge object HouseBridge: "showArticleId" on load, "showComment" from its comment button) and
 * the shared page of a listing.
 */
final class Pages {

    private Pages() {
    }

    static String article(HouseData data, String site, String id) {
        data.city(site);
        JsonObject article = data.content(113, id);
        StringBuilder comments = new StringBuilder();
        for (JsonObject comment : data.commentsOf(113, id)) {
            comments.append("<li><b>").append(escape(HouseData.str(comment, "username"))).append("</b> ")
                    .append(HouseData.str(comment, "replyto").isEmpty() ? "" : "回复 " + escape(HouseData.str(comment, "replyto")) + ": ")
                    .append(escape(HouseData.str(comment, "content"))).append("</li>");
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(HouseData.str(article, "title")) + "</title>"
                + "<script>function callApp(name, data) { if (window.HouseBridge) { HouseBridge.callHandler(name, data); } }</script>"
                + "</head><body onload=\"callApp('showArticleId', '" + id + "')\">"
                + "<h1>" + escape(HouseData.str(article, "title")) + "</h1><p>" + escape(HouseData.str(article, "inputtime")) + "</p>"
                + "<img src=\"" + data.fileUrl("news.png") + "\"><p>" + escape(HouseData.str(article, "content")) + "</p>"
                + "<h2>评论</h2><ul id=\"comments\">" + comments + "</ul>"
                + "<button onclick=\"callApp('showComment', '" + id + "')\">写评论</button></body></html>";
    }

    static String house(HouseData data, int type, String id) {
        JsonObject info = data.share(type, id).getAsJsonObject("info");
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(HouseData.str(info, "title")) + "</title></head><body>"
                + "<h1>" + escape(HouseData.str(info, "title")) + "</h1><img src=\"" + HouseData.str(info, "thumb") + "\">"
                + "<p>" + escape(HouseData.str(info, "desc")) + "</p></body></html>";
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
