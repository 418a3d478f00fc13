/*
 * Null-or-empty test for strings; whitespace-only text counts as not empty.
 */
package app.common;

public class StringUtils {

    public static boolean isNullOrEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
