/*
 * Input filter that rejects typed or pasted text containing anything besides ASCII letters,
 * digits, hyphens and spaces.
 */
package app.merge;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

public final class AlphanumericInputFilter implements InputFilter {
    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (!Pattern.compile("[a-zA-Z0-9- ]*").matcher(String.valueOf(source)).matches()) {
            // The whole source is tested, so one bad character drops the entire insert; returning
            // null keeps it.
            return "";
        }
        return null;
    }
}
