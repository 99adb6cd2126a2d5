package util;

import android.text.TextUtils;

import java.util.List;
import java.util.regex.Pattern;

/**
 * Joins texts with a separator and splits them again; the separator is taken literally.
 */
public class StringListUtils {

    public static String join(List<String> list, String separator) {
        return TextUtils.join(separator, list);
    }

    public static String[] split(String text, String separator) {
        return text.split(Pattern.quote(separator));
    }
}
