/*
 * Binds a scan-history item to a list row. For a ScanResultModel it writes the formatted scan
 * date, a type label and a detected-value text into a ScanItemViewHolder built over the row view,
 * then hands off to BaseViewHolder.bindData. setScanItemIcon picks the label from the numeric
 * scanType: some types get a fixed label, type 8 goes to setURLorURI, and type 7 and unmatched
 * types go to setRawValueType. setRawValueType classifies strings by ISBN checksum, global phone
 * format, known social-media prefixes and java.net.URL parsing. setURLorURI turns the prefix label
 * from set_SOCIALMEDIA_FLAG into a string resource, and the only instance state is the formatter
 * holder read by getDate.
 */
package pdf.scanner.docscanner.scannerapp.free.activities.qrscanner;

import android.content.Context;
import android.telephony.PhoneNumberUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.v_2;

import androidx.recyclerview.selection.SelectionTracker;

import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Arrays;
import java.util.Date;
import java.util.regex.Pattern;

import app.scan.ParsedScanDetails;
import app.scan.ScanBarcodeInfo;
import app.scan.ScanDataItem;
import app.scan.ScanFields;
import app.scan.ScanItemViewHolder;
import app.scan.ScanLinkData;
import app.scan.ScanResultModel;

import pdf.scanner.docscanner.scannerapp.free.R;

import pe.c_2;
import pe.g_2;

import app.pdfimport.BaseViewHolder;
import kotlin.text.StringsKt;

/**
 * Fills the row views from a scan model and then always defers to BaseViewHolder for the rest of
 * the binding.
 */
public final class CodeScannerViewHolder extends BaseViewHolder {
    /**
     * Holder whose getValue result getFormatter casts to SimpleDateFormat; set once in the
     * constructor and shared by every getDate call on this row.
     */
    private final c_2 formatter$delegate;

    /**
     * Takes the row view; the formatter holder is created here, so getFormatter can be called as
     * soon as the holder exists.
     */
    public CodeScannerViewHolder(View view) {
        super(view);
        this.formatter$delegate = new g_2(v_2.v0);
    }

    /**
     * Formats a millisecond timestamp with the shared formatter. A timestamp of exactly 0 yields
     * the literal "0" instead of a formatted epoch date, so a model with a null scanDate and a
     * scanTime of 0 shows "0".
     */
    private final String getDate(long j) {
        // The Calendar only turns j back into a Date, which is what SimpleDateFormat.format takes.
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(j);
        return j == 0 ? "0" : getFormatter().format(instance.getTime());
    }

    /**
     * Picks the row label from rawValue in a fixed order: ISBN, then global phone number, then
     * known social-media prefixes, then any string java.net.URL accepts, else plain text. The
     * order matters: a 10-digit string that passes the ISBN-10 checksum, e.g. "0306406152", gets
     * the product label before the phone check ever sees it.
     */
    private final void setRawValueType(ImageView imageView, TextView textView, ScanResultModel scanResultModel, Context context) {
        Log.e("isINRawData", "A");
        // is_valid_isbn returns false for a null rawValue, so a null value moves on to the later
        // checks.
        if (is_valid_isbn(context, scanResultModel.rawValue)) {
            textView.setText(context.getString(R.string.product_txt));
            return;
        }
        String str = scanResultModel.rawValue;
        if (is_valid_Phone(context, str)) {
            textView.setText(context.getString(R.string.phone_txt));
            return;
        }
        if (is_valid_SocialMediaUrl(context, str)) {
            setURLorURI(imageView, textView, scanResultModel, context);
        } else {
            if (is_valid_URL(context, str)) {
                setURLorURI(imageView, textView, scanResultModel, context);
                return;
            }
            textView.setText(context.getString(R.string.text_txt));
        }
    }

    /**
     * Sets typeView and detectedTextView for one scan by matching scanType against a chain of
     * fixed values. Each matched branch returns, and a null or unmatched scanType reaches the
     * final fallback. Most branches show rawFormat when it is non-empty and rawValue otherwise.
     */
    private final void setScanItemIcon(ScanResultModel scanResultModel, ScanItemViewHolder scanItemViewHolder, Context context) {
        Integer num = scanResultModel.scanType;
        Log.e("mValueType", "valueType=" + num);
        String str = scanResultModel.rawValue;
        Log.e("mValueType", "displayeValue=" + str);
        Log.e("mValueType", "displayeValue=" + scanResultModel.rawFormat);
        // The MECARD prefix check is case-sensitive, so a value starting with lowercase "mecard"
        // gets the contact label.
        if (num != null && num.intValue() == 1) {
            if (!StringsKt.startsWith(str, "MECARD", false)) {
                scanItemViewHolder.typeView.setText(context.getString(R.string.contact_txt));
            } else {
                scanItemViewHolder.typeView.setText(context.getString(R.string.my_card_txt));
            }
            // Shows the first non-empty contact field in priority order.
            ParsedScanDetails details = scanResultModel.parsedDetails;
            String valueOf;
            if (details != null && details.dateOfBirth != null && details.dateOfBirth.length() > 0) {
                valueOf = details.dateOfBirth;
            } else if (details != null && details.organization != null && details.organization.length() > 0) {
                valueOf = details.organization;
            } else if (details != null && details.title != null && details.title.length() > 0) {
                valueOf = details.title;
            } else if (details != null && details.name != null && details.name.length() > 0) {
                valueOf = details.name;
            } else if (details != null && details.firstName != null && details.firstName.length() > 0) {
                valueOf = details.firstName;
            } else if (details != null && details.urls != null && details.urls.length() > 0) {
                valueOf = details.urls;
            } else if (details != null && details.websites != null && details.websites.length() > 0) {
                valueOf = details.websites;
            } else if (details != null && details.addresses != null && details.addresses.length() > 0) {
                valueOf = details.addresses;
            } else if (details != null && details.phoneNumbers != null && details.phoneNumbers.length() > 0) {
                valueOf = details.phoneNumbers;
            } else if (details != null && details.messages != null && details.messages.length() > 0) {
                valueOf = details.messages;
            } else if (details != null && details.phones != null && details.phones.length != 0) {
                valueOf = Arrays.toString(details.phones);
            } else if (details != null && details.lastName != null && details.lastName.length() > 0) {
                valueOf = String.valueOf(details.lastName);
            } else {
                valueOf = Arrays.toString(details != null ? details.emails : null);
            }
            scanItemViewHolder.detectedTextView.setText(valueOf);
            return;
        }
        // Types 4, 5, 4096, 16, 2048 and 3 differ only in label: 4 shows the phone label and the
        // other five share the product label. For example, rawFormat "" with rawValue "12345"
        // shows "12345".
        if (num != null && num.intValue() == 4) {
            scanItemViewHolder.typeView.setText(context.getString(R.string.phone_txt));
            String rawFormat = scanResultModel.rawFormat;
            scanItemViewHolder.detectedTextView.setText(rawFormat != null && rawFormat.length() > 0 ? scanResultModel.rawFormat : str);
            return;
        }
        if (num != null && num.intValue() == 5) {
            scanItemViewHolder.typeView.setText(context.getString(R.string.product_txt));
            String rawFormat = scanResultModel.rawFormat;
            scanItemViewHolder.detectedTextView.setText(rawFormat != null && rawFormat.length() > 0 ? scanResultModel.rawFormat : str);
            return;
        }
        if (num != null && num.intValue() == 4096) {
            scanItemViewHolder.typeView.setText(context.getString(R.string.product_txt));
            String rawFormat = scanResultModel.rawFormat;
            scanItemViewHolder.detectedTextView.setText(rawFormat != null && rawFormat.length() > 0 ? scanResultModel.rawFormat : str);
            return;
        }
        if (num != null && num.intValue() == 16) {
            scanItemViewHolder.typeView.setText(context.getString(R.string.product_txt));
            String rawFormat = scanResultModel.rawFormat;
            scanItemViewHolder.detectedTextView.setText(rawFormat != null && rawFormat.length() > 0 ? scanResultModel.rawFormat : str);
            return;
        }
        if (num != null && num.intValue() == 2048) {
            scanItemViewHolder.typeView.setText(context.getString(R.string.product_txt));
            String rawFormat = scanResultModel.rawFormat;
            scanItemViewHolder.detectedTextView.setText(rawFormat != null && rawFormat.length() > 0 ? scanResultModel.rawFormat : str);
            return;
        }
        if (num != null && num.intValue() == 3) {
            scanItemViewHolder.typeView.setText(context.getString(R.string.product_txt));
            String rawFormat = scanResultModel.rawFormat;
            scanItemViewHolder.detectedTextView.setText(rawFormat != null && rawFormat.length() > 0 ? scanResultModel.rawFormat : str);
            return;
        }
        // Type 7 has no fixed label; setRawValueType derives it from rawValue, and the shown text
        // follows the same rawFormat-then-rawValue rule.
        if (num != null && num.intValue() == 7) {
            ImageView imageView = scanItemViewHolder.imageView;
            TextView typeView = scanItemViewHolder.typeView;
            setRawValueType(imageView, typeView, scanResultModel, context);
            String rawFormat = scanResultModel.rawFormat;
            scanItemViewHolder.detectedTextView.setText(rawFormat != null && rawFormat.length() > 0 ? scanResultModel.rawFormat : str);
            return;
        }
        // Fields are tried as title, phone, subtitle, then address. email is taken unchecked, so a
        // null info or a null email passes null to setText.
        if (num != null && num.intValue() == 11) {
            scanItemViewHolder.typeView.setText(context.getString(R.string.calender_txt));
            ScanFields info = scanResultModel.parsedInfo;
            String valueOf5;
            if (info != null && info.title != null && info.title.length() > 0) {
                valueOf5 = info.title;
            } else if (info != null && info.phone != null && info.phone.length() > 0) {
                valueOf5 = info.phone;
            } else if (info != null && info.subtitle != null && info.subtitle.length() > 0) {
                valueOf5 = info.subtitle;
            } else if (info != null && info.address != null && info.address.length() > 0) {
                valueOf5 = info.address;
            } else {
                valueOf5 = info != null ? info.email : null;
            }
            scanItemViewHolder.detectedTextView.setText(valueOf5);
            return;
        }
        // Type 12 reuses the my-card label that type 1 gives to MECARD values.
        if (num != null && num.intValue() == 12) {
            scanItemViewHolder.typeView.setText(context.getString(R.string.my_card_txt));
            String rawFormat = scanResultModel.rawFormat;
            scanItemViewHolder.detectedTextView.setText(rawFormat != null && rawFormat.length() > 0 ? scanResultModel.rawFormat : str);
            return;
        }
        // Shows the first non-empty of contactPayload value and type; format is used as is, even
        // when null or empty.
        if (num != null && num.intValue() == 2) {
            scanItemViewHolder.typeView.setText(context.getString(R.string.email_txt));
            ScanDataItem contactPayload = scanResultModel.contactPayload;
            String valueOf9;
            if (contactPayload != null && contactPayload.value != null && contactPayload.value.length() > 0) {
                valueOf9 = contactPayload.value;
            } else if (contactPayload != null && contactPayload.type != null && contactPayload.type.length() > 0) {
                valueOf9 = contactPayload.type;
            } else {
                valueOf9 = contactPayload != null ? contactPayload.format : null;
            }
            scanItemViewHolder.detectedTextView.setText(valueOf9);
            return;
        }
        // Type 10 gets the geo label with the usual rawFormat-then-rawValue text.
        if (num != null && num.intValue() == 10) {
            scanItemViewHolder.typeView.setText(context.getString(R.string.geo_txt));
            String rawFormat = scanResultModel.rawFormat;
            scanItemViewHolder.detectedTextView.setText(rawFormat != null && rawFormat.length() > 0 ? scanResultModel.rawFormat : str);
            return;
        }
        // Shows linkPayload.title if non-empty; otherwise String.valueOf turns a missing payload
        // or url into the text "null".
        if (num != null && num.intValue() == 6) {
            scanItemViewHolder.typeView.setText(context.getString(R.string.sms_txt));
            ScanLinkData linkPayload = scanResultModel.linkPayload;
            String valueOf12;
            if (linkPayload != null && linkPayload.title != null && linkPayload.title.length() > 0) {
                valueOf12 = linkPayload.title;
            } else {
                Object url = linkPayload != null ? linkPayload.url : null;
                valueOf12 = String.valueOf(url);
            }
            scanItemViewHolder.detectedTextView.setText(valueOf12);
            return;
        }
        // Tries barcodePayload text, then format; errorCorrection is converted with
        // String.valueOf, so a missing payload or value shows "null".
        if (num != null && num.intValue() == 9) {
            scanItemViewHolder.typeView.setText(context.getString(R.string.wifi_txt));
            ScanBarcodeInfo barcodePayload = scanResultModel.barcodePayload;
            String valueOf13;
            if (barcodePayload != null && barcodePayload.text != null && barcodePayload.text.length() > 0) {
                valueOf13 = barcodePayload.text;
            } else if (barcodePayload != null && barcodePayload.format != null && barcodePayload.format.length() > 0) {
                valueOf13 = barcodePayload.format;
            } else {
                Object errorCorrection = barcodePayload != null ? barcodePayload.errorCorrection : null;
                valueOf13 = String.valueOf(errorCorrection);
            }
            scanItemViewHolder.detectedTextView.setText(valueOf13);
            return;
        }
        // Type 8 skips the ISBN and phone checks and goes straight to the prefix labelling in
        // setURLorURI; a rawFormat that matches no known prefix gets the URL label.
        if (num != null && num.intValue() == 8) {
            ImageView imageView2 = scanItemViewHolder.imageView;
            TextView typeView2 = scanItemViewHolder.typeView;
            setURLorURI(imageView2, typeView2, scanResultModel, context);
            String rawFormat = scanResultModel.rawFormat;
            scanItemViewHolder.detectedTextView.setText(rawFormat != null && rawFormat.length() > 0 ? scanResultModel.rawFormat : str);
            return;
        }
        // Fallback for a null or unlisted scanType, handled the same way as type 7.
        ImageView imageView3 = scanItemViewHolder.imageView;
        TextView typeView3 = scanItemViewHolder.typeView;
        setRawValueType(imageView3, typeView3, scanResultModel, context);
        String rawFormat = scanResultModel.rawFormat;
        scanItemViewHolder.detectedTextView.setText(rawFormat != null && rawFormat.length() > 0 ? scanResultModel.rawFormat : str);
    }

    /**
     * Builds a fresh ScanItemViewHolder over itemView on every bind. Only ScanResultModel data has
     * its views filled; any other object goes straight to the superclass binding, which runs in
     * every case after the row setup.
     */
    @Override
    public void bindData(Object data1, int i, int i2, SelectionTracker selectionTracker) {
        View itemView = this.itemView;
        ScanItemViewHolder scanItemViewHolder = new ScanItemViewHolder(itemView);
        if (data1 instanceof ScanResultModel) {
            ScanResultModel scanResultModel = (ScanResultModel) data1;
            Date scanDate = scanResultModel.scanDate;
            // scanDate takes precedence, and scanTime is only used when scanDate is null.
            if (scanDate == null) {
                scanDate = new Date(scanResultModel.scanTime);
            }
            String date = getDate(scanDate.getTime());
            scanItemViewHolder.dateText.setText(date);
            Context context = itemView.getContext();
            setScanItemIcon(scanResultModel, scanItemViewHolder, context);
            View detectedTextView = scanItemViewHolder.detectedTextView;
            // 8 is View.GONE, so detectedTextView is hidden after setScanItemIcon has written its
            // text, and it takes no layout space.
            detectedTextView.setVisibility(8);
        }
        super.bindData(data1, i, i2, selectionTracker);
    }

    /**
     * Returns the holder's value cast to SimpleDateFormat; the cast throws ClassCastException if
     * the holder yields any other type.
     */
    public final SimpleDateFormat getFormatter() {
        return (SimpleDateFormat) this.formatter$delegate.getValue();
    }

    /**
     * Strips hyphens and spaces, then dispatches on length: 10 characters go to the ISBN-10 check,
     * 13 to the ISBN-13 check, and any other length is rejected. For example, "978-0-306-40615-7"
     * becomes the 13-character "9780306406157".
     */
    public final boolean isValidISBN(String isbn) {
        String replace = StringsKt.replace(StringsKt.replace(isbn, "-", "", false), " ", "", false);
        if (replace.length() != 10 && replace.length() != 13) {
            return false;
        }
        return replace.length() == 10 ? isValidISBN10(replace) : isValidISBN13(replace);
    }

    /**
     * Weights the first nine characters 10 down to 2, adds the check character at weight 1, and
     * accepts when the total divides by 11. For "0306406152" the first nine give
     * 0+27+0+42+24+0+24+3+10 = 130, and adding check digit 2 gives 132 = 12 × 11, so it passes.
     * The input needs at least 10 characters.
     */
    public final boolean isValidISBN10(String isbn) {
        Integer num = null;
        int i = 0;
        for (int i2 = 0; i2 < 9; i2++) {
            // Character.digit returns -1 for a non-digit, which maps to null and rejects the
            // string; it also accepts non-ASCII Unicode decimal digits.
            int intValue = Character.digit(isbn.charAt(i2), 10);
            Integer valueOf = intValue >= 0 ? Integer.valueOf(intValue) : null;
            if (valueOf == null) {
                return false;
            }
            i += (10 - i2) * valueOf.intValue();
        }
        char charAt = isbn.charAt(9);
        // 'X' stands for a check value of 10
        int i3 = 10;
        // Only an uppercase 'X' counts as ten; a lowercase 'x' fails Character.digit and rejects
        // the string.
        if (charAt != 'X') {
            int intValue2 = Character.digit(charAt, 10);
            if (intValue2 >= 0) {
                num = Integer.valueOf(intValue2);
            }
            if (num == null) {
                return false;
            }
            i3 = num.intValue();
        }
        if ((i + i3) % 11 == 0) {
            return true;
        }
        return false;
    }

    /**
     * Requires exactly 13 ASCII digits, weights them alternately 1 and 3, and compares the last
     * digit with (10 - sum % 10) % 10. For "9780306406157" the first twelve sum to
     * 9+21+8+0+3+0+6+12+0+18+1+15 = 93, giving (10 - 3) % 10 = 7, which matches. The outer % 10
     * turns a sum ending in 0 into check digit 0 rather than 10.
     */
    public final boolean isValidISBN13(String isbn) {
        Pattern compile = Pattern.compile("\\d{13}");
        if (!compile.matcher(isbn).matches()) {
            return false;
        }
        int i = 0;
        for (int i2 = 0; i2 < 12; i2++) {
            // Subtracting '0' gives the digit value because the regex has already limited every
            // character to 0-9.
            int charAt = isbn.charAt(i2) - '0';
            if (i2 % 2 != 0) {
                charAt *= 3;
            }
            i += charAt;
        }
        return isbn.charAt(12) - '0' == (10 - (i % 10)) % 10;
    }

    public final boolean isValidURL(String urlString) {
        try {
            new URL(urlString);
            return true;
        } catch (MalformedURLException unused) {
            return false;
        }
    }

    /**
     * Checks the string against Android's global phone-number pattern through PhoneNumberUtils.
     */
    public final boolean is_valid_Phone(Context context, String str) {
        return PhoneNumberUtils.isGlobalPhoneNumber(str);
    }

    /**
     * Case-sensitive prefix match against a fixed list of social and messaging links; null returns
     * false. Only these exact prefixes count here, whereas set_SOCIALMEDIA_FLAG also takes shorter
     * scheme-only prefixes such as "fb:" and the http Instagram link.
     */
    public final boolean is_valid_SocialMediaUrl(Context context, String str) {
        return (str != null && str.startsWith("https://www.paypal.com/paypalme"))
                || (str != null && str.startsWith("https://www.paypal.me"))
                || (str != null && str.startsWith("https://www.youtube.com"))
                || (str != null && str.startsWith("https://youtube.com"))
                || (str != null && str.startsWith("https://www.youtube.com/@"))
                || (str != null && str.startsWith("https://youtu.be"))
                || (str != null && str.startsWith("https://vm.tiktok.com"))
                || (str != null && str.startsWith("https://vt.tiktok.com"))
                || (str != null && str.startsWith("https://www.tiktok.com"))
                || (str != null && str.startsWith("fb://profile/"))
                || (str != null && str.startsWith("https://www.facebook.com"))
                || (str != null && str.startsWith("instagram://user?username="))
                || (str != null && str.startsWith("https://www.instagram.com"))
                || (str != null && str.startsWith("twitter://user?screen_name="))
                || (str != null && str.startsWith("https://www.twitter.com"))
                || (str != null && str.startsWith("https://wa.me/qr"))
                || (str != null && str.startsWith("https://wa.me/message/"))
                || (str != null && str.startsWith("whatsapp://send?phone="))
                || (str != null && str.startsWith("viber://add?number="))
                || (str != null && str.startsWith("spotify:search:"))
                || (str != null && str.startsWith("https://open.spotify.com/search"))
                || (str != null && str.startsWith("https://www.snapchat.com"));
    }

    /**
     * Null gives false; any other string goes through isValidURL.
     */
    public final boolean is_valid_URL(Context context, String str) {
        return str != null ? isValidURL(str) : false;
    }

    public final boolean is_valid_Youtube(Context context, String str) {
        return (str != null && StringsKt.startsWith(str, "https://www.youtube.com", false)) || (str != null && StringsKt.startsWith(str, "https://youtu.be", false)) || ((str != null && StringsKt.startsWith(str, "https://www.youtube.com/watch?v=", false)) || ((str != null && StringsKt.startsWith(str, "https://www.youtube.com/@", false)) || ((str != null && StringsKt.startsWith(str, "https://www.youtube.com/results?search_query=", false)) || (str != null && StringsKt.startsWith(str, "https://youtube.com", false)))));
    }

    /**
     * Null gives false; otherwise isValidISBN decides.
     */
    public final boolean is_valid_isbn(Context context, String str) {
        return str != null ? isValidISBN(str) : false;
    }

    /**
     * Sets typeView to the string resource for the label that set_SOCIALMEDIA_FLAG gives
     * savedItem.rawFormat. That method returns one of the eleven labels handled here for every
     * input, including null, so typeView always receives a resource string.
     */
    public final void setURLorURI(ImageView imageView, TextView typeView, ScanResultModel savedItem, Context context) {
        String string;
        switch (set_SOCIALMEDIA_FLAG(context, savedItem.rawFormat)) {
            case "FACEBOOK":
                string = context.getString(R.string.facebook_txt);
                break;
            case "INSTAGRAM":
                string = context.getString(R.string.instagram_txt);
                break;
            case "PAYPAL":
                string = context.getString(R.string.paypal_txt);
                break;
            case "SPOTIFY":
                string = context.getString(R.string.spotify_txt);
                break;
            case "SNAPCHAT":
                string = context.getString(R.string.snapchat_txt);
                break;
            case "TIKTOK":
                string = context.getString(R.string.tiktok_txt);
                break;
            case "URL":
                string = context.getString(R.string.url_txt);
                break;
            case "TWITTER":
                // The TWITTER label maps to the x_txt resource.
                string = context.getString(R.string.x_txt);
                break;
            case "VIBER":
                string = context.getString(R.string.viber_txt);
                break;
            case "WHATSAPP":
                string = context.getString(R.string.whatsapp_txt);
                break;
            case "YOUTUBE":
                string = context.getString(R.string.youtube_txt);
                break;
            default:
                return;
        }
        typeView.setText(string);
    }

    public final String set_SOCIALMEDIA_FLAG(Context context, String str) {
        return (!(str != null && StringsKt.startsWith(str, "fb:", false)) && !(str != null && StringsKt.startsWith(str, "fb://profile/", false)) && !(str != null && StringsKt.startsWith(str, "https://www.facebook.com", false))) ? (!(str != null && StringsKt.startsWith(str, "instagram:", false)) && !(str != null && StringsKt.startsWith(str, "instagram://user?username=", false)) && !(str != null && StringsKt.startsWith(str, "Instagram://user?username=", false)) && !(str != null && StringsKt.startsWith(str, "https://www.instagram.com", false)) && !(str != null && StringsKt.startsWith(str, "http://www.instagram.com", false))) ? (!(str != null && StringsKt.startsWith(str, "https://www.paypal.me/", false)) && !(str != null && StringsKt.startsWith(str, "https://www.paypal.me", false)) && !(str != null && StringsKt.startsWith(str, "https://www.paypal.com/paypalme", false))) ? (!(str != null && StringsKt.startsWith(str, "https://vt.tiktok.com/", false)) && !(str != null && StringsKt.startsWith(str, "https://vt.tiktok.com", false)) && !(str != null && StringsKt.startsWith(str, "https://vm.tiktok.com", false)) && !(str != null && StringsKt.startsWith(str, "https://www.tiktok.com", false))) ? (!(str != null && StringsKt.startsWith(str, "twitter:", false)) && !(str != null && StringsKt.startsWith(str, "twitter://user?screen_name=", false)) && !(str != null && StringsKt.startsWith(str, "https://www.twitter.com", false))) ? is_valid_Youtube(context, str) ? "YOUTUBE" : (!(str != null && StringsKt.startsWith(str, "whatsapp:", false)) && !(str != null && StringsKt.startsWith(str, "whatsapp://send?phone=", false)) && !(str != null && StringsKt.startsWith(str, "https://wa.me/qr", false)) && !(str != null && StringsKt.startsWith(str, "https://wa.me/message", false))) ? (!(str != null && StringsKt.startsWith(str, "viber:", false)) && !(str != null && StringsKt.startsWith(str, "viber://add?number=", false))) ? (!(str != null && StringsKt.startsWith(str, "spotify:", false)) && !(str != null && StringsKt.startsWith(str, "spotify:search:", false)) && !(str != null && StringsKt.startsWith(str, "https://open.spotify.com/search", false))) ? (str != null && StringsKt.startsWith(str, "https://www.snapchat.com", false)) ? "SNAPCHAT" : "URL" : "SPOTIFY" : "VIBER" : "WHATSAPP" : "TWITTER" : "TIKTOK" : "PAYPAL" : "INSTAGRAM" : "FACEBOOK";
    }
}
