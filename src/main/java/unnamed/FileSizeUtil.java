/*
 * Turns a byte count into B, KB or MB text, stepping by 1024.
 */
package unnamed;

import java.util.Locale;

/**
 * Byte counts for display.
 */
public final class FileSizeUtil {

    private FileSizeUtil() {
    }

    /** 512 gives "512 B", 1536 "1.50 KB", 3145728 "3.00 MB". */
    public static String formatSize(long bytes) {
        if (bytes < 1024) {
            return bytes + " B";
        }
        if (bytes < 1024 * 1024) {
            // Locale.US keeps "." as the decimal mark; 1048575 bytes, just below the MB step,
            // rounds to "1024.00 KB".
            return String.format(Locale.US, "%.2f KB", bytes / 1024.0);
        }
        return String.format(Locale.US, "%.2f MB", bytes / (1024.0 * 1024.0));
    }
}
