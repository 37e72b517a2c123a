/*
 * Checks text against a mobile-number pattern.
 */
package unnamed;

public final class RegexUtils {

    private RegexUtils() {
    }

    /** A mainland mobile number: 11 digits, 1 then 3-9. */
    public static boolean isMobile(String mobile) {
        // matches needs the whole string to fit: "13812345678" passes, while "12812345678" or any
        // 12-digit number fails, and null gives false.
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }
}
