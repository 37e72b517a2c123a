/*
 * Carries the names, not the values, of the checked "more" options; the list presenter turns them
 * into values. refresh is false for each toggle and true from the confirm button.
 */
package unnamed;

/** The options checked in the "more" tab; refresh when the user confirms them. */
public class FiltrateMoreOptionEvent {

    private final String[] options;
    private final boolean refresh;

    public FiltrateMoreOptionEvent(String[] options, boolean refresh) {
        this.options = options;
        this.refresh = refresh;
    }

    public String[] getOptions() {
        return options;
    }

    public boolean isRefresh() {
        return refresh;
    }
}
