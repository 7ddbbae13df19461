package app.common.util.text;

/**
 * Builds log and error messages from a text and a value.
 */
public class LogBuilder {

    public static String buildMessage(String text, Object value) {
        return text + value;
    }
}
