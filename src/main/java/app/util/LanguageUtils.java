/*
 * Turns language codes into Language constants and into labels for the user. toDisplayName and
 * toDisplayLabel turn "auto" into "Auto" without parsing. They pass codes of at most five
 * characters to parseLanguage and build text from its displayName and nativeName. Longer strings
 * are returned unchanged.
 */
package app.util;

import android.util.Log;

import kotlin.collections.ArraysKt;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.KotlinIntrinsics;

import language.Language;

import java.util.ArrayList;
import java.util.Locale;
import kotlin.text.StringsKt;

/**
 * Utility functions for handling language codes, etc.
 */
public abstract class LanguageUtils {

    /**
     * For a short code, returns the display name followed by the native name in parentheses,
     * leaving off the parentheses when the native name is empty.
     */
    public static final String toDisplayName(String str) {
        KotlinIntrinsics.checkParameterNotNull(str, "code");
        if (KotlinIntrinsics.isEqual(str, "auto")) {
            str = "Auto";
        } else if (str.length() <= 5) {
            final Language language = parseLanguage(str);
            final String nativeName = language.nativeName;
            str = language.displayName;
            if (!StringsKt.equals(nativeName, "", false)) {
                str = str + " (" + nativeName + ")";
            }
        }
        return str;
    }

    /**
     * Works like toDisplayName, but uppercases the code first and puts the native name on a new
     * line, giving "displayName\n(nativeName)".
     */
    public static final String toDisplayLabel(String str) {
        String displayLabel;
        if (KotlinIntrinsics.isEqual(str, "auto")) {
            str = "Auto";
        } else {
            if (str.length() <= 5) {
                String upperCase = str.toUpperCase();
                KotlinIntrinsics.checkValueNotNull(upperCase, "this as java.lang.String).toUpperCase()");
                final String nativeName = parseLanguage(upperCase).nativeName;
                upperCase = str.toUpperCase();
                KotlinIntrinsics.checkValueNotNull(upperCase, "this as java.lang.String).toUpperCase()");
                final String displayName = parseLanguage(upperCase).displayName;
                if (!KotlinIntrinsics.isEqual(nativeName, "")) {
                    displayLabel = displayName + "\n(" + nativeName + ")";
                    return displayLabel;
                }
                return displayName;
            }
            return str;
        }
        return str;
    }

    /** The settings' OCR language label, as toDisplayLabel gives it. */
    public static final String getDisplayName(String str) {
        return toDisplayLabel(str);
    }

    /**
     * Ignores case: "zh-cn" gives ZH_CN, a code such as "de" gives DE when "de" is among
     * getLanguageCodes, and any other code gives ES.
     */
    public static final Language parseLanguage(final String str) {
        KotlinIntrinsics.checkParameterNotNull(str, "string");
        Log.i("Language Enum", "getObject: " + str);
        // The hyphenated Chinese codes need their own branches because constant names use an
        // underscore and would not match the lookup below.
        if (StringsKt.equals(str, "ZH-CN", true)) {
            return Language.valueOf("ZH_CN");
        }
        if (StringsKt.equals(str, "ZH-TW", true)) {
            return Language.valueOf("ZH_TW");
        }

        final String[] languageCodes = getLanguageCodes();
        final String s = str;
        final String lowerCase = s.toLowerCase();
        KotlinIntrinsics.checkValueNotNull(lowerCase, "this as java.lang.String).toLowerCase()");

        boolean isKnown = false;
        KotlinIntrinsics.checkParameterNotNull(languageCodes, "<this>");
        final int index = ArraysKt.indexOf(languageCodes, lowerCase);
        if (index >= 0) {
            isKnown = true;
        }
        // unknown codes fall back to Spanish
        if (!isKnown) {
            return Language.valueOf("ES");
        }
        // Locale.ROOT keeps the uppercasing independent of the device language, so valueOf
        // receives the exact constant name.
        final String upperCase = s.toUpperCase(Locale.ROOT);
        KotlinIntrinsics.checkValueNotNull(upperCase, "this as java.lang.String).toUpperCase(Locale.ROOT)");
        return Language.valueOf(upperCase);
    }

    /**
     * Returns the lowercased name of every constant, in declaration order.
     */
    public static final String[] getLanguageCodes() {
        final Language[] values = Language.values();
        final ArrayList<String> list2 = new ArrayList<String>(values.length);
        final Language[] array = values;
        for (final Language language : array) {
            final String s = language.name();
            final String lowerCase = s.toLowerCase(Locale.ROOT);
            KotlinIntrinsics.checkValueNotNull(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
            list2.add(lowerCase);
        }
        return (String[]) list2.toArray(new String[0]);
    }
}
