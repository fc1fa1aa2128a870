/*
 * Builds camera2 capture requests from a CaptureConfig and a map of already configured surfaces,
 * with buildRequest calling applySettings to copy generic options before it sets JPEG keys and
 * targets. Alongside sit lenient %s message formatting, a wrapping counter step, a
 * name-and-identity-hash appender and a cache lookup. cache is the only shared state; it is
 * created on the first resolve, and both resolve and buildDefault hold the class lock.
 */
package app.support;

import core.CaptureConfig;
import core.Config;
import core.ConfigOption;
import core.DeferrableSurface;
import core.MutableOptionsBundle;
import core.OptionsImpl;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.view.Surface;

import app.util.LogHelper;
import app.util.ValueCache;

import options.RequestOptionsBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class CaptureUtils {
    public static ValueCache cache;

    /** Apply template-level parameters. */
    public static void applySettings(CaptureRequest.Builder builder, Config captureConfig) {
        // Apply the capture request options to the CaptureRequest.
        Config config = OptionsImpl.from(
                (MutableOptionsBundle) RequestOptionsBuilder.from(captureConfig).mutableConfig);
        // Each option's token is used directly as the CaptureRequest.Key; an unsupported key is
        // logged and skipped so the remaining options still apply.
        for (ConfigOption option :
                (Set<ConfigOption>) config.listOptions()) {
            CaptureRequest.Key key =
                    (CaptureRequest.Key) option.token;
            try {
                builder.set(key, config.retrieveOption(option));
            } catch (IllegalArgumentException e) {
                // Log and skip options that are not supported.
                LogHelper.logError(
                        "CaptureRequestBuilder",
                        "CaptureRequest.Key is not supported: " + key,
                        null);
            }
        }
    }

    /**
     * Attempts to create a {@link CaptureRequest} from the a list of {@link DeferrableSurface} to a
     * {@link Surface}
     */
    public static CaptureRequest buildRequest(
            CaptureConfig config,
            CameraDevice cameraDevice,
            HashMap<DeferrableSurface, Surface> configuredSurfaceMap) throws CameraAccessException {
        // Without a camera device nothing can be built, so null is returned before the surfaces
        // are checked.
        if (cameraDevice == null) {
            return null;
        }

        List<DeferrableSurface> outputs = config.getSurfaces();

        List<Surface> surfaceList = new ArrayList<>();
        // Every output must already be in configuredSurfaceMap; a single missing surface fails the
        // whole request.
        for (DeferrableSurface surface : outputs) {
            Surface configuredSurface = configuredSurfaceMap.get(surface);
            if (configuredSurface != null) {
                surfaceList.add(configuredSurface);
            } else {
                throw new IllegalArgumentException("DeferrableSurface not in configuredSurfaceMap");
            }
        }

        // Reached only with an empty output list, which yields null rather than a request with no
        // targets.
        if (surfaceList.isEmpty()) {
            return null;
        }

        CaptureRequest.Builder builder =
                cameraDevice.createCaptureRequest(config.templateType);
        applySettings(builder, config.implementationOptions);

        // Set after applySettings, so these JPEG values override any the generic options put under
        // the same keys.
        Config implsOptions = config.implementationOptions;
        ConfigOption jpegQualityKey = CaptureConfig.OPTION_JPEG_QUALITY;
        if (implsOptions.containsOption(jpegQualityKey)) {
            int jpegQuality = (Integer) implsOptions.retrieveOption(jpegQualityKey);
            // Narrowed to the byte the key takes, e.g. quality 90 is sent as (byte) 90.
            builder.set(CaptureRequest.JPEG_QUALITY, (byte) jpegQuality);
        }
        ConfigOption jpegOrientationKey = CaptureConfig.OPTION_ROTATION;
        if (implsOptions.containsOption(jpegOrientationKey)) {
            Integer jpegOrientation = (Integer) implsOptions.retrieveOption(jpegOrientationKey);
            builder.set(CaptureRequest.JPEG_ORIENTATION, jpegOrientation);
        }
        for (Surface surface : surfaceList) {
            builder.addTarget(surface);
        }
        builder.setTag(config.tag);
        return builder.build();
    }
    
    public static String formatMessage(String template, Object... args) {
        int numArgs = args.length;
        // Replaces each element of args in place with its string form, so an array passed by the
        // caller is changed; null becomes the text null.
        for (int i = 0; i < numArgs; i++) {
            if (args[i] == null) {
                args[i] = "null";
            } else {
                try {
                    args[i] = args[i].toString();
                } catch (Exception e) {
                    // If the toString() throws, try to get default with identityHashCode.
                    String objectToString =
                            args[i].getClass().getName() + '@' +
                                    Integer.toHexString(System.identityHashCode(args[i]));

                    Logger logger = Logger.getLogger("com.google.common.base.Strings");

                    logger.logp(
                            Level.WARNING,
                            "com.google.common.base.Strings",
                            "lenientToString",
                            "Exception during lenientFormat for " + objectToString, e);

                    // A throwing toString yields text such as <com.example.Foo@1b6d3586 threw
                    // java.lang.IllegalStateException>, after a warning is logged.
                    args[i] =
                            "<" + objectToString + " threw " + e.getClass().getName() + ">";
                }
            }
        }
        // if the args are a mismatch, we'll return the template with the mismatched args
        // appended to the end
        StringBuilder builder = new StringBuilder(template.length() + 16 * numArgs);
        int templateStart = 0;
        int i;
        // Each argument fills the next %s in order; e.g. a %s b with args 1 and 2 appends a and 1,
        // then finds no %s from index 4 and stops at i = 1.
        for (i = 0; i < numArgs; i++) {
            int placeholderStart = template.indexOf("%s", templateStart);
            if (placeholderStart == -1) {
                break;
            }
            builder.append(template, templateStart, placeholderStart);
            builder.append(args[i]);
            templateStart = placeholderStart + 2;
        }
        // Leftover placeholders stay literal when args run out, e.g. %s-%s with the single arg x
        // gives x-%s.
        builder.append(template, templateStart, template.length());

        // if we run out of placeholders, append the extra args in square braces
        if (i < numArgs) {
            // In the first example the unused 2 is appended as [2], giving a 1 b [2].
            builder.append(" [");
            builder.append(args[i++]);
            while (i < numArgs) {
                builder.append(", ");
                builder.append(args[i++]);
            }
            builder.append(']');
        }
        
        return builder.toString();
    }
    
    public static int successor(int before) {
        // 0 through 14 step up by one; 15 and any other value, negatives included, give 0, so
        // repeated calls cycle 0 to 15.
        switch (before) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
            case 5:
                return 6;
            case 6:
                return 7;
            case 7:
                return 8;
            case 8:
                return 9;
            case 9:
                return 10;
            case 10:
                return 11;
            case 11:
                return 12;
            case 12:
                return 13;
            case 13:
                return 14;
            case 14:
                return 15;
            default:
                return 0;
        }
    }

    public static void appendSimpleNameAndHash(Object obj, StringBuilder objectToString) {
        if (obj == null) {
            objectToString.append("null");
        } else {
            String name = obj.getClass().getSimpleName();
            // Anonymous classes have an empty simple name, so the binary name after its last dot
            // is used, e.g. com.example.Foo$1 becomes Foo$1.
            if (name.length() <= 0) {  // check for anonymous class names
                name = obj.getClass().getName();
                int lastDot = name.lastIndexOf('.');
                if (lastDot > 0) {
                    name = name.substring(lastDot + 1);
                }
            }
            objectToString.append(name);

            objectToString.append('{');
            // Uses the identity hash in hex rather than hashCode, so an overriding hashCode does
            // not change the text.
            objectToString.append(Integer.toHexString(System.identityHashCode(obj)));
        }
    }


    public static synchronized PageInfo resolve(TileBounds key) {
        if (cache == null) {
            // Lazy creation happens under the class lock, so concurrent first calls make one
            // cache.
            cache = new ValueCache(1);
        }
        PageInfo ret = (PageInfo) cache.get(key);

        return ret;
    }

    public static synchronized PageInfo buildDefault() {
        // Bit flags of the required properties that have been set.
        byte setProperties = (byte) ((byte) 1 | 2);

        // 1 | 2 is 3, so both required bits count as set and the default key is looked up.
        if (setProperties == 3) {
            return resolve(new TileBounds(
                    "common",
                    true,
                    1));
        }
        StringBuilder errorMsg = new StringBuilder();
        if ((setProperties & 1) == 0) {
            errorMsg.append(" enableFirelog");
        }
        if ((setProperties & 2) == 0) {
            errorMsg.append(" firelogEventType");
        }

        throw new IllegalStateException("Missing required properties:" + errorMsg);
    }
}
