/*
 * Compares dotted version names part by part as integers, so 1.10 counts as newer than 1.9, unlike
 * a plain string comparison.
 */
package unnamed;

/** Version names such as "1.2.10", compared number by number. */
public final class VersionUtil {

    private VersionUtil() {
    }

    /** Below 0 when a is older than b, 0 when equal, above 0 when newer; a missing part counts 0. */
    public static int compare(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            // Example: "1.2" against "1.2.10" compares 1 with 1, 2 with 2, then the missing 0 with
            // 10, and returns a negative value.
            int diff = Integer.compare(i < x.length ? number(x[i]) : 0, i < y.length ? number(y[i]) : 0);
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    /** The leading digits of a part: "0-debug" gives 0. */
    private static int number(String part) {
        int end = 0;
        while (end < part.length() && Character.isDigit(part.charAt(end))) {
            end++;
        }
        // Only digits up to the first non-digit count, so an empty part or "beta" gives 0. More
        // digits than fit in an int make parseInt throw.
        return end == 0 ? 0 : Integer.parseInt(part.substring(0, end));
    }
}
