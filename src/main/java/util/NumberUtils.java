package util;

/** Number parsing for values that the legacy catalogue keeps as text. */
public class NumberUtils {
    /** The decimal int that the text holds, or 0 when it holds none. */
    public static int parseInt(String text) {
        try {
            // Surrounding spaces are trimmed; null, decimals such as "4.2" and values beyond int
            // range all give 0.
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
