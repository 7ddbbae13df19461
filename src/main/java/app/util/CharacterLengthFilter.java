/*
 * Limits EditText input: once the existing text reaches maxLength nothing more is inserted, and an
 * insertion containing none of the listed ASCII characters is dropped.
 */
package app.util;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * 处理EditText的输入限制条件
 */


public final class CharacterLengthFilter implements InputFilter {
    public final int maxLength;

    public CharacterLengthFilter(int maxLength) {
        this.maxLength = maxLength;

    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        String allowedChars="[a-zA-Z0-9`!=^|~@#$%^*()_+?:\"{},./;\\[\\]~ ]";
        // find() needs only one allowed character, so a paste mixing allowed and other characters
        // passes whole.
        boolean hasAllowedChar= Pattern.compile(allowedChars).matcher(source).find();
        if (dest.length() >= maxLength) {
            return "";//达到最大长度时返回“”，EditText的内容将不会再增加
        }
        if (!hasAllowedChar) {
            return "";
        }
        // Null keeps the inserted text unchanged.
        return null;
    }
}
