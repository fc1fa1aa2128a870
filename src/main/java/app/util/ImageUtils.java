package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import java.io.File;
import java.io.FileOutputStream;
import java.util.SimpleTimeZone;
import java.util.WeakHashMap;

import app.animation.ViewElevationHelper;
import app.animation.ViewHelper;
import app.datetime.DateTimeValue;
import app.http.RequestUrl;
import app.overlay.OverlaySettings;
import app.parsing.ConvertException;
import app.shape.AlternateShapeVariant;
import app.shape.DefaultShapeVariant;
import app.shape.DrawableState;
import app.shape.ElevatedDrawable;
import app.shape.TypeHierarchy;
import app.text.ParseCursor;
import app.xmp.XmpException;
import ui.Logger2;

public abstract class ImageUtils
{
    /**
     * Throws an IllegalArgumentException with no message when the condition is false.
     */
    public static void checkArgument(final boolean b) {
        if (b) {
            return;
        }
        throw new IllegalArgumentException();
    }
    
    /**
     * Parses an ISO 8601 date, where every part after the year is optional from the right: year,
     * -month, -day, Thour, :minute, :second, .fraction, then Z or ±hh[:mm]. A null or empty string
     * throws.
     */
    public static DateTimeValue parseIso8601(final String value) throws ConvertException, XmpException {
        if (value != null && value.length() != 0) {
            final DateTimeValue result = new DateTimeValue();
            if (value.length() == 0) {
                return result;
            }
            final ParseCursor cursor = new ParseCursor(value, 4);
            // A leading '-' is skipped before the year digits are read.
            if (cursor.charAt(0) == '-') {
                cursor.skip();
            }
            final int year = cursor.readInt(9999, "Invalid year in date string");
            // Only '-' may follow the year. If the string ends there, the result holds the year
            // alone.
            if (cursor.hasNext() && cursor.current() != '-') {
                throw new ConvertException("Invalid date string, after year", 5);
            }
            result.year = Math.min(Math.abs(cursor.charAt(0) == '-' ? -year : year), 9999);
            result.hasDate = true;
            if (cursor.hasNext()) {
                cursor.skip();
                final int month = cursor.readInt(12, "Invalid month in date string");
                if (cursor.hasNext() && cursor.current() != '-') {
                    throw new ConvertException("Invalid date string, after month", 5);
                }
                // Out-of-range months are clamped into 1..12 rather than rejected.
                if (month < 1) {
                    result.month = 1;
                }
                else if (month > 12) {
                    result.month = 12;
                }
                else {
                    result.month = month;
                }
                result.hasDate = true;
                if (cursor.hasNext()) {
                    cursor.skip();
                    final int day = cursor.readInt(31, "Invalid day in date string");
                    // The date must be followed by 'T' before the time begins.
                    if (cursor.hasNext() && cursor.current() != 'T') {
                        throw new ConvertException("Invalid date string, after day", 5);
                    }
                    // Out-of-range days are clamped into 1..31.
                    if (day < 1) {
                        result.day = 1;
                    }
                    else if (day > 31) {
                        result.day = 31;
                    }
                    else {
                        result.day = day;
                    }
                    result.hasDate = true;
                    if (cursor.hasNext()) {
                        cursor.skip();
                        // The hour alone is enough to set hasTime, even when no minutes follow.
                        result.hour = Math.min(Math.abs(cursor.readInt(23, "Invalid hour in date string")), 23);
                        result.hasTime = true;
                        if (cursor.hasNext()) {
                            if (cursor.current() == ':') {
                                cursor.skip();
                                final int minute = cursor.readInt(59, "Invalid minute in date string");
                                // After the minutes, seconds or a zone designator may follow.
                                if (cursor.hasNext() && cursor.current() != ':' && cursor.current() != 'Z' && cursor.current() != '+' && cursor.current() != '-') {
                                    throw new ConvertException("Invalid date string, after minute", 5);
                                }
                                result.minute = Math.min(Math.abs(minute), 59);
                                result.hasTime = true;
                            }
                            if (cursor.hasNext()) {
                                if (cursor.hasNext() && cursor.current() == ':') {
                                    cursor.skip();
                                    final int second = cursor.readInt(59, "Invalid whole seconds in date string");
                                    if (cursor.hasNext() && cursor.current() != '.' && cursor.current() != 'Z' && cursor.current() != '+' && cursor.current() != '-') {
                                        throw new ConvertException("Invalid date string, after whole seconds", 5);
                                    }
                                    result.second = Math.min(Math.abs(second), 59);
                                    result.hasTime = true;
                                    if (cursor.current() == '.') {
                                        cursor.skip();
                                        final int start = cursor.position();
                                        int nanos = cursor.readInt(999999999, "Invalid fractional seconds in date string");
                                        if (cursor.hasNext() && cursor.current() != 'Z' && cursor.current() != '+' && cursor.current() != '-') {
                                            throw new ConvertException("Invalid date string, after fractional second", 5);
                                        }
                                        // scale the fraction to exactly nine digits
                                        int digits;
                                        // For example, ".5" reads 5 from one digit and becomes
                                        // 500000000, and ".123" becomes 123000000.
                                        for (digits = cursor.position() - start; digits > 9; digits--) {
                                            nanos /= 10;
                                        }
                                        for (; digits < 9; digits++) {
                                            nanos *= 10;
                                        }
                                        result.nanoSecond = nanos;
                                        result.hasTime = true;
                                    }
                                }
                                else if (cursor.current() != 'Z' && cursor.current() != '+' && cursor.current() != '-') {
                                    throw new ConvertException("Invalid date string, after time", 5);
                                }
                                if (cursor.hasNext()) {
                                    // 'Z' leaves sign at 0, which gives a zero offset.
                                    int zoneHour = 0;
                                    int zoneMinute = 0;
                                    int sign = 0;
                                    if (cursor.current() == 'Z') {
                                        cursor.skip();
                                    }
                                    else if (cursor.hasNext()) {
                                        if (cursor.current() == '+') {
                                            sign = 1;
                                        }
                                        else {
                                            if (cursor.current() != '-') {
                                                throw new ConvertException("Time zone must begin with 'Z', '+', or '-'", 5);
                                            }
                                            sign = -1;
                                        }
                                        cursor.skip();
                                        zoneHour = cursor.readInt(23, "Invalid time zone hour in date string");
                                        if (cursor.hasNext()) {
                                            if (cursor.current() != ':') {
                                                throw new ConvertException("Invalid date string, after time zone hour", 5);
                                            }
                                            cursor.skip();
                                            zoneMinute = cursor.readInt(59, "Invalid time zone minute in date string");
                                        }
                                    }
                                    // Offset in milliseconds. For example, "+05:30" gives
                                    // (30*60000 + 5*3600000) * 1 = 19800000, and "-02" gives
                                    // -7200000.
                                    result.timeZone = new SimpleTimeZone((zoneMinute * 60 * 1000 + zoneHour * 3600 * 1000) * sign, "");
                                    result.hasTime = true;
                                    result.hasTimeZone = true;
                                    // Nothing may follow the time zone.
                                    if (cursor.hasNext()) {
                                        throw new ConvertException("Invalid date string, extra chars at end", 5);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return result;
        }
        throw new ConvertException("Empty convert-string", 5);
    }
    
    public static ImportViewModelState createEncoder(final int type) {
        // Only type 1 selects the alternate variant. Type 0 and every other value give the
        // default.
        if (type != 0) {
            if (type != 1) {
                return new DefaultShapeVariant();
            }
            return new AlternateShapeVariant();
        }
        else {
            return new DefaultShapeVariant();
        }
    }
    
    public static TypeHierarchy createEmptySize() {
        return new TypeHierarchy(0, 0);
    }
    
    /**
     * Writes to the app's files directory under a name built from the current time in
     * milliseconds, so two saves in the same millisecond share a file. A null quality writes PNG,
     * still under a .jpg name. Errors are logged, not thrown, and the File is returned either way.
     */
    public static final File saveBitmapToInternalStorage(Context context, Bitmap bitmapImage, Integer quality) {
        ig_2.n(context, "<this>");
        ig_2.n(bitmapImage, "bitmapImage");
        final File filesDir = context.getFilesDir();
        final File file = new File(filesDir, System.currentTimeMillis() + ".jpg");
        FileOutputStream stream = null;
        try {
            stream = new FileOutputStream(file);
            Logger2.mark();
            if (quality != null) {
                bitmapImage.compress(Bitmap.CompressFormat.JPEG, quality, stream);
            }
            else {
                bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
        }
        catch (Exception exception) {
            Log.e("saveToInternalStorage", "" + exception);
        }
        finally {
            try {
                ig_2.k(stream);
                stream.close();
            }
            catch (Exception exception) {
                Log.e("saveToInternalStorage2", "" + exception);
            }
        }
        return file;
    }
    
    /** The page image at uri, decoded for quality (ScannerHelpers.loadBitmap). */
    public static Bitmap getBitmapFromUri(final android.net.Uri uri, final app.pdfimport.ScanQuality quality) {
        return ScannerHelpers.loadBitmap(uri, quality);
    }

    public static File saveBitmap(final Context context, final Bitmap bitmap) {
        // Always JPEG at quality 100.
        return saveBitmapToInternalStorage(context, bitmap, 100);
    }
    
    public static String buildUrl(final RequestUrl url) {
        final String path = url.encodedPath();
        final String query = url.encodedQuery();
        // "?" is added only when a query exists.
        return query != null ? path + "?" + query : path;
    }
    
    public static void setElevation(final View view, final float elevation) {
        final Drawable background = view.getBackground();
        // Backgrounds that are not ElevatedDrawable are left unchanged.
        if (background instanceof ElevatedDrawable) {
            ((ElevatedDrawable)background).setElevation(elevation);
        }
    }
    
    public static void refreshElevation(final View view) {
        final Drawable background = view.getBackground();
        if (background instanceof ElevatedDrawable) {
            updateElevation(view, (ElevatedDrawable)background);
        }
    }
    
    public static void updateElevation(final View view, final ElevatedDrawable drawable) {
        final OverlaySettings overlay = drawable.state.overlay;
        // Does nothing unless the overlay exists and is enabled.
        final boolean enabled = overlay != null && overlay.enabled;
        if (enabled) {
            float elevation = 0.0f;
            ViewParent viewParent = view.getParent();
            // sum the elevation of all ancestor views
            while (viewParent instanceof View) {
                final View parentView = (View)viewParent;
                final WeakHashMap viewMap = ViewHelper.viewMap;
                elevation += ViewElevationHelper.getElevation(parentView);
                viewParent = viewParent.getParent();
            }
            final DrawableState state = drawable.state;
            // The shadow is refreshed only when the summed ancestor elevation differs from the
            // cached value.
            if (state.parentElevation != elevation) {
                state.parentElevation = elevation;
                drawable.refreshShadow();
            }
        }
    }
    
    /**
     * Maps a split APK file name to a split name after removing ".apk" and an optional "_digits"
     * before it. For example: "base-master.apk" gives "", "base-hdpi.apk" gives "config.hdpi",
     * "feature-master_2.apk" gives "feature", and "feature-hdpi.apk" gives "feature.config.hdpi".
     */
    public static String getSplitName(final File file) {
        if (file.getName().endsWith(".apk")) {
            final String replaceFirst = file.getName().replaceFirst("(_\\d+)?\\.apk", "");
            if (replaceFirst.equals("base-master") || replaceFirst.equals("base-main")) {
                return "";
            }
            if (replaceFirst.startsWith("base-")) {
                return replaceFirst.replace("base-", "config.");
            }
            return replaceFirst.replace("-", ".config.").replace(".config.master", "").replace(".config.main", "");
        }
        else {
            throw new IllegalArgumentException("Non-apk found in splits directory.");
        }
    }
}
