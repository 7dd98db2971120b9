package personal.zaldenix.personalhomelibrary.utils;

/**
 * Text checks.
 */
public class StringUtils {

    /**
     * True when the text holds at least one Chinese character.
     */
    public static boolean isChinese(String text) {
        for (int i = 0; i < text.length(); i++) {
            Character.UnicodeScript script = Character.UnicodeScript.of(text.codePointAt(i));
            if (script == Character.UnicodeScript.HAN) {
                return true;
            }
        }
        return false;
    }
}
