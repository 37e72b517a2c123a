/*
 * Mutable holder: searchText is null until setSearchText is called, and it can still change after
 * the event is posted.
 */
package unnamed;

/** The keyword a search screen with a fixed model hands back to the screen that opened it. */
public class SearchExitEvent {

    private String searchText;

    public String getSearchText() {
        return searchText;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }
}
