/*
 * Joins the API base URL with "article/", the site and the id. Example: site sz and id 7 give base
 * + "article/sz/7.html".
 */
package unnamed;

/** Addresses of the app's web pages. */
public final class UrlBuilder {

    private UrlBuilder() {
    }

    /** The news article page of a city's site. */
    public static String buildUrl(String site, String articleId) {
        return ApiClient.getBaseUrl() + "article/" + site + "/" + articleId + ".html";
    }
}
