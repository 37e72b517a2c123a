/*
 * Clears a list, and does nothing when the list is null.
 */
package unnamed;

import java.util.List;

public final class ListUtils {

    private ListUtils() {
    }

    public static void clear(List<?> list) {
        if (list != null) {
            list.clear();
        }
    }
}
