/*
 * Posted by FiltrateManageLayout when a single-choice option is tapped; name is for display and
 * value is what the listing request sends.
 */
package unnamed;

/** An option picked in a single-choice filter list (tab 0, 1, 2 or the sort list). */
public class FiltrateEvent {

    private final String name;
    private final String value;

    public FiltrateEvent(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
