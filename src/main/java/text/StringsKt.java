/*
 * Provides string helpers for searching, comparing, replacing, splitting, trimming and
 * capitalizing text. Most searches go through indexOf, which uses String.indexOf for
 * case-sensitive String input and otherwise calls indexOfImpl. indexOfImpl walks a forward or
 * backward index progression and tests each position with regionMatchesImpl or regionMatches.
 * contains, replace and split build on indexOf, and lastIndexOf uses indexOfImpl in backward mode.
 */
package text;

import kotlin.collections.CollectionsKt;
import app.coroutine.EncoderBuilder;
import app.ranges.IntProgression;
import app.ranges.IntRange;
import app.sequence.SequenceIterable;
import app.util.MiscUtils;
import app.util.ScanUtils;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import kotlin.collections.ArraysKt;

public abstract class StringsKt extends StringsBase {
    /**
     * Changes only a lowercase first character. It prefers the title-case form when that differs
     * from the uppercase one, and otherwise uppercases the character with the default locale.
     * "hello" gives "Hello", while empty or already capitalized input is returned as is.
     */
    public static final String capitalize(String str) {
        Locale locale = Locale.getDefault();
        ig_2.m(locale, "getDefault()");
        if (str.length() > 0) {
            char charAt = str.charAt(0);
            if (Character.isLowerCase(charAt)) {
                StringBuilder sb = new StringBuilder();
                char titleCase = Character.toTitleCase(charAt);
                if (titleCase != Character.toUpperCase(charAt)) {
                    sb.append(titleCase);
                } else {
                    String substring = str.substring(0, 1);
                    ig_2.m(substring, "this as java.lang.String…ing(startIndex, endIndex)");
                    String upperCase = substring.toUpperCase(locale);
                    ig_2.m(upperCase, "this as java.lang.String).toUpperCase(locale)");
                    sb.append(upperCase);
                }
                String substring2 = str.substring(1);
                ig_2.m(substring2, "this as java.lang.String).substring(startIndex)");
                sb.append(substring2);
                String sb2 = sb.toString();
                ig_2.m(sb2, "StringBuilder().apply(builderAction).toString()");
                return sb2;
            }
            return str;
        }
        return str;
    }

    public static final boolean contains(CharSequence charSequence, CharSequence charSequence2, boolean z) {
        ig_2.n(charSequence, "<this>");
        ig_2.n(charSequence2, "other");
        if (charSequence2 instanceof String) {
            // Mask 2 makes indexOfOptional ignore the start argument and search from 0.
            return indexOfOptional(charSequence, (String) charSequence2, 0, z, 2) >= 0;
        }
        return indexOfImpl(charSequence, charSequence2, 0, charSequence.length(), z, false) >= 0;
    }

    /**
     * Null-safe: two nulls are equal, a null and a non-null are not, and z selects
     * equalsIgnoreCase.
     */
    public static final boolean equals(String str, String str2, boolean z) {
        if (str == null) {
            return str2 == null;
        } else if (!z) {
            return str.equals(str2);
        } else {
            return str.equalsIgnoreCase(str2);
        }
    }

    /**
     * Returns -1 for an empty sequence, which indexOfImpl uses as the backward start clamp.
     */
    public static final int getLastIndex(CharSequence charSequence) {
        ig_2.n(charSequence, "<this>");
        return charSequence.length() - 1;
    }

    public static final int indexOf(int i, CharSequence charSequence, String str, boolean z) {
        ig_2.n(charSequence, "<this>");
        ig_2.n(str, "string");
        // Only a case-sensitive search on a String takes the String.indexOf fast path.
        if (z || !(charSequence instanceof String)) {
            return indexOfImpl(charSequence, str, i, charSequence.length(), z, false);
        }
        return ((String) charSequence).indexOf(str, i);
    }

    /**
     * With z2 false, positions run forward from max(i, 0) to min(i2, length), inclusive; with z2
     * true, they run backward from min(i, lastIndex) down to max(i2, 0). Searching "ab" forward in
     * "xxab" tries 0, 1 and 2 and returns 2; -1 means no position matched.
     */
    public static final int indexOfImpl(CharSequence charSequence, CharSequence charSequence2, int i, int i2, boolean z, boolean z2) {
        IntProgression intProgression;
        if (!z2) {
            if (i < 0) {
                i = 0;
            }
            if (i2 > charSequence.length()) {
                i2 = charSequence.length();
            }
            intProgression = new IntRange(i, i2);
        } else {
            int lastIndex = getLastIndex(charSequence);
            if (i > lastIndex) {
                i = lastIndex;
            }
            if (i2 < 0) {
                i2 = 0;
            }
            intProgression = new IntProgression(i, i2, -1);
        }
        int first = intProgression.first;
        int step = intProgression.step;
        int last = intProgression.last;
        // The progression is walked forwards or backwards depending on its step.
        if ((charSequence instanceof String) && (charSequence2 instanceof String)) {
            // An empty progression, such as a start past the end, skips the loop and yields -1.
            if ((step > 0 && first <= last) || (step < 0 && last <= first)) {
                while (true) {
                    String str = (String) charSequence2;
                    // Compares the needle from offset 0 with the haystack at first; positions too
                    // close to the end fail the bounds check inside String.regionMatches.
                    if (regionMatchesImpl(first, charSequence2.length(), str, (String) charSequence, z)) {
                        return first;
                    }
                    if (first == last) {
                        break;
                    }
                    first += step;
                }
            }
        } else if ((step > 0 && first <= last) || (step < 0 && last <= first)) {
            while (true) {
                if (regionMatches(charSequence2, charSequence, first, charSequence2.length(), z)) {
                    return first;
                }
                if (first == last) {
                    break;
                }
                first += step;
            }
        }
        return -1;
    }

    /**
     * Bit 2 of the mask forces the start to 0, and bit 4 forces a case-sensitive search.
     */
    public static int indexOfOptional(CharSequence charSequence, String str, int i, boolean z, int i2) {
        return indexOf((i2 & 2) != 0 ? 0 : i, charSequence, str, (i2 & 4) != 0 ? false : z);
    }

    public static int lastIndexOf(CharSequence charSequence, String str, int i) {
        // Bit 2 of the mask starts the search at the last index, otherwise at 0.
        int i2 = (i & 2) != 0 ? getLastIndex(charSequence) : 0;
        ig_2.n(charSequence, "<this>");
        ig_2.n(str, "string");
        // Non-String input is searched backwards by indexOfImpl down to index 0.
        if (!(charSequence instanceof String)) {
            return indexOfImpl(charSequence, str, i2, 0, false, true);
        }
        return ((String) charSequence).lastIndexOf(str, i2);
    }

    public static final boolean regionMatchesImpl(int i, int i2, String str, String str2, boolean z) {
        ig_2.n(str, "<this>");
        ig_2.n(str2, "other");
        if (!z) {
            return str.regionMatches(0, str2, i, i2);
        }
        return str.regionMatches(z, 0, str2, i, i2);
    }

    public static final boolean regionMatches(CharSequence charSequence, CharSequence charSequence2, int i, int i2, boolean z) {
        ig_2.n(charSequence, "<this>");
        ig_2.n(charSequence2, "other");
        // Fails fast when the offset is negative, when the needle is shorter than i2, or when the
        // region would run past the end of charSequence2.
        if (i < 0 || charSequence.length() - i2 < 0 || i > charSequence2.length() - i2) {
            return false;
        }
        for (int i3 = 0; i3 < i2; i3++) {
            char charAt = charSequence.charAt(i3 + 0);
            char charAt2 = charSequence2.charAt(i + i3);
            if (charAt != charAt2) {
                if (z) {
                    // Case-insensitive mode accepts characters that are equal after uppercasing,
                    // or equal after lowercasing those uppercase forms.
                    char upperCase = Character.toUpperCase(charAt);
                    char upperCase2 = Character.toUpperCase(charAt2);
                    if (upperCase != upperCase2 && Character.toLowerCase(upperCase) != Character.toLowerCase(upperCase2)) {
                        return false;
                    }
                } else {
                    return false;
                }
            }
        }
        return true;
    }

    public static final String replace(String str, String str2, String str3, boolean z) {
        ig_2.n(str, "<this>");
        ig_2.n(str2, "oldValue");
        ig_2.n(str3, "newValue");
        int i2 = 0;
        int index = indexOf(0, str, str2, z);
        if (index < 0) {
            return str;
        }
        int length = str2.length();
        // Stepping at least one character keeps an empty oldValue from matching the same position
        // forever; replace("ab", "", "-") yields "-a-b-".
        int i3 = length >= 1 ? length : 1;
        // This is the result's exact size; it goes negative only on int overflow, which ends in
        // OutOfMemoryError.
        int length2 = str3.length() + (str.length() - length);
        if (length2 >= 0) {
            StringBuilder sb = new StringBuilder(length2);
            // Each pass copies the text before the match and then newValue; replace("a-b-c", "-",
            // "+") appends "a+", then "b+", and finally the tail "c".
            do {
                sb.append((CharSequence) str, i2, index);
                sb.append(str3);
                i2 = index + length;
                // Only an empty oldValue can match at index str.length(), and breaking there stops
                // the loop after that final insertion.
                if (index >= str.length()) {
                    break;
                }
                index = indexOf(index + i3, str, str2, z);
            } while (index > 0);
            sb.append((CharSequence) str, i2, str.length());
            String sb2 = sb.toString();
            ig_2.m(sb2, "stringBuilder.append(this, i, length).toString()");
            return sb2;
        }
        throw new OutOfMemoryError();
    }

    public static final void checkLimit(int i) {
        if (i >= 0) {
            return;
        }
        String m = EncoderBuilder.concat("Limit must be non-negative, but was ", i);
        throw new IllegalArgumentException(m.toString());
    }

    /**
     * Splits on delimiters with no limit. A single non-empty delimiter uses a direct indexOf loop
     * that keeps empty pieces: "a,,b" split on "," gives ["a", "", "b"], and input without the
     * delimiter comes back as a one-element list.
     */
    public static List split(String str, String[] strArr) {
        if (strArr.length == 1) {
            String str2 = strArr[0];
            if (str2.length() != 0) {
                checkLimit(0);
                int index = indexOf(0, str, str2, false);
                if (index == -1) {
                    return MiscUtils.singletonList(str.toString());
                }
                ArrayList arrayList = new ArrayList(10);
                int length = 0;
                do {
                    arrayList.add(str.subSequence(length, index).toString());
                    length = str2.length() + index;
                    index = indexOf(length, str, str2, false);
                } while (index != -1);
                arrayList.add(str.subSequence(length, str.length()).toString());
                return arrayList;
            }
        }
        // checkLimit(0) never throws; it only enforces the non-negative limit rule.
        checkLimit(0);
        SequenceIterable iterable = new SequenceIterable(new ItemAdapter(str, 0, 0, new DelimiterMatcher(0, ArraysKt.asList(strArr), false)));
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            IntRange intRange2 = (IntRange) it.next();
            ig_2.n(intRange2, "range");
            // Each range is inclusive, so its last index is increased by one for the exclusive end
            // that subSequence expects.
            arrayList2.add(str.subSequence(Integer.valueOf(intRange2.first).intValue(), Integer.valueOf(intRange2.last).intValue() + 1).toString());
        }
        return arrayList2;
    }

    /**
     * Returns the text after the last occurrence of the character with code 46, or returns str2
     * unchanged when that character is absent.
     */
    public static final String substringAfterLast(String str, String str2) {
        ig_2.n(str, "<this>");
        ig_2.n(str2, "missingDelimiterValue");
        int lastIndexOf = str.lastIndexOf(46, getLastIndex(str));
        if (lastIndexOf == -1) {
            return str2;
        }
        String substring = str.substring(lastIndexOf + 1, str.length());
        ig_2.m(substring, "this as java.lang.String…ing(startIndex, endIndex)");
        return substring;
    }

    public static final CharSequence trim(CharSequence charSequence) {
        ig_2.n(charSequence, "<this>");
        // Phase one, while z is false, moves i past leading blank characters; phase two moves
        // length back over trailing ones. For "  ab " this gives subSequence(2, 4), which is "ab".
        // An all-blank input ends with i past length and yields an empty result.
        int length = charSequence.length() - 1;
        boolean z = false;
        int i = 0;
        while (i <= length) {
            boolean isBlankChar = ScanUtils.isBlankChar(charSequence.charAt(!z ? i : length));
            if (!z) {
                if (!isBlankChar) {
                    z = true;
                } else {
                    i++;
                }
            } else if (!isBlankChar) {
                break;
            } else {
                length--;
            }
        }
        return charSequence.subSequence(i, length + 1);
    }
}
