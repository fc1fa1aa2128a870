/*
 * Gathers static helpers used across the detector code: a status-code-to-name table, a trace check
 * with a reflection fallback, API-level-gated ImageWriter creation, factory methods that wrap
 * DetectorFactory.create results, a lazily built shared DetectorImpl, a StrictMode wrapper for
 * disk work, a lenient "%s" formatter, and index checks whose messages come from
 * CaptureUtils.formatMessage. The trace check and the shared loader keep state in static fields
 * that last for the life of the process. The other helpers keep no state between calls.
 */
package app.util;

import android.content.Context;
import android.media.ImageWriter;
import android.os.Build;
import android.os.StrictMode;
import android.os.Trace;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;

import app.camera.ImageWriterCompat;
import app.camera.ImageWriterReflection;
import app.concurrent.DiskOperation;
import app.coroutine.StringConcat;
import app.defaults.DetectorDefaults;
import app.detection.DetectorOptions;
import app.factory.DetectorFactory;
import app.metrics.encoding.TrackingConfig;
import app.model.LocalModel;
import app.model.ModelException;
import app.model.ModelSource;
import app.scaling.ScaleFactors;
import app.storage.SharedPreferencesKey;
import app.support.CaptureUtils;
import app.text.TextConcat;
import app.vision.ModelDetector;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class ApiUtils {
  /**
   * Read once from Trace.TRACE_TAG_APP by isTraceEnabled and passed on every reflective
   * isTagEnabled call; it stays 0 until the first reflective lookup succeeds.
   */
  public static long traceTagApp = 0L;
  /**
   * Cached isTagEnabled(long) handle; once it is set, isTraceEnabled skips Trace.isEnabled() and
   * goes straight to the reflective call.
   */
  public static Method isTagEnabledMethod = null;
  /**
   * Created on the first getInstance call and reused by every later one; getInstance is
   * synchronized, so this field is only touched under the class lock there.
   */
  public static DetectorImpl sInstance = null;

  /**
   * Maps a status code to its constant name, for example 7 gives "NETWORK_ERROR". Codes without a
   * case, such as 1, 9, 11 or 12, fall to the default message, which carries the number.
   */
  public static String statusCodeString(int statusCode) {
    switch(statusCode) {
      case -1:
        return "SUCCESS_CACHE";
      case 0:
        return "SUCCESS";
      case 2:
        return "SERVICE_VERSION_UPDATE_REQUIRED";
      case 3:
        return "SERVICE_DISABLED";
      case 4:
        return "SIGN_IN_REQUIRED";
      case 5:
        return "INVALID_ACCOUNT";
      case 6:
        return "RESOLUTION_REQUIRED";
      case 7:
        return "NETWORK_ERROR";
      case 8:
        return "INTERNAL_ERROR";
      case 10:
        return "DEVELOPER_ERROR";
      case 13:
        return "ERROR";
      case 14:
        return "INTERRUPTED";
      case 15:
        return "TIMEOUT";
      case 16:
        return "CANCELED";
      case 17:
        return "API_NOT_CONNECTED";
      case 18:
        return "DEAD_CLIENT";
      case 19:
        return "REMOTE_EXCEPTION";
      case 20:
        return "CONNECTION_SUSPENDED_DURING_CALL";
      case 21:
        return "RECONNECTION_TIMED_OUT_DURING_UPDATE";
      case 22:
        return "RECONNECTION_TIMED_OUT";
      default:
        return StringConcat.withInt("unknown status code: ", statusCode);
    }
  }

  /**
   * Returns Trace.isEnabled() while no reflective handle is cached. If that method or class is
   * missing at runtime, the error is swallowed and the reflective path below runs instead.
   */
  public static boolean isTraceEnabled() {
    try {
      if (isTagEnabledMethod == null) {
        return Trace.isEnabled();
      }
    } catch (NoSuchMethodError ex) {
    } catch (NoClassDefFoundError ex) {}

    // Fall back to calling Trace.isTagEnabled via reflection.
    boolean result = false;

    Field traceTagAppField;
    Method method;

    try {
      // The field and method are looked up only on the first reflective pass; later calls reuse
      // the cached statics.
      if (isTagEnabledMethod == null) {
        traceTagAppField = Trace.class.getField("TRACE_TAG_APP");
        traceTagApp = traceTagAppField.getLong(null);

        method = Trace.class.getMethod("isTagEnabled", long.class);
        isTagEnabledMethod = method;
      }

      method = isTagEnabledMethod;

      Object rawResult = method.invoke(null, traceTagApp);
      result = (Boolean)rawResult;

    } catch (Exception e) {
      // An exception thrown inside isTagEnabled is rethrown as is when it is unchecked, and
      // wrapped otherwise. Lookup or access failures are only logged, and the method then returns
      // false.
      if (e instanceof InvocationTargetException) {
        Throwable cause = e.getCause();
        if (cause instanceof RuntimeException) {
          throw (RuntimeException) cause;
        }
        throw new RuntimeException(cause);
      }

      Log.v("Trace", "Unable to call isTagEnabled via reflection", e);
    }

    return result;
  }

  /**
   * On API 26 and above, creates the writer through the cached reflective newInstance(Surface,
   * int, int), rethrowing invoke failures as RuntimeException. Below 26 the call ends in a
   * RuntimeException whose message names the running API level.
   */
  public static ImageWriter newImageWriter(
      Surface surface, int maxImages, int imageFormat) {
    int sdkInt = Build.VERSION.SDK_INT;
    if (sdkInt >= 26) {
      try {
        return (ImageWriter) ImageWriterReflection.newInstanceMethod.invoke(null, surface, maxImages, imageFormat);
      } catch (IllegalAccessException | InvocationTargetException e) {
        throw new RuntimeException("Unable to invoke newInstance(Surface, int, int) via reflection.", e);
      }
    }
    if (sdkInt < 29) {
      throw new RuntimeException(TextConcat.joinWithInt("Unable to call newInstance(Surface, int, int) on API ", sdkInt,
          ". Version 26 or higher required."));
    }
    return ImageWriterCompat.newInstance(surface, maxImages, imageFormat);
  }

  /**
   * Wraps a detector built at scale 1.0 with the default detector options. The int passed to
   * DetectorImpl differs per factory method (0 here, 2 and 3 below), and the last create argument
   * is true only in newTrackingDetector.
   */
  public static DetectorImpl newDetector(ModelSource modelSource, DetectorOptions detectorOptions) throws ModelException {
    return new DetectorImpl(0,
      DetectorFactory.create(modelSource, detectorOptions, 1.0F, DetectorDefaults.DEFAULT_OPTIONS, false));
  }

  public static ModelDetector newModelDetector(LocalModel localModel, DetectorOptions detectorOptions, boolean scaleFactorIsDefault) throws ModelException {
    // With the flag set, the scale comes from ScaleFactors.defaultScale(); otherwise it is 1.0.
    float scaleFactor = scaleFactorIsDefault ? ScaleFactors.defaultScale() : 1.0F;
    return new ModelDetector(
        DetectorFactory.create(localModel, detectorOptions, scaleFactor, ModelDefaults.MODEL_OPTIONS, false));
  }

  public static DetectorImpl newSecondaryDetector(ModelSource modelSource, DetectorOptions detectorOptions) throws ModelException {
    return new DetectorImpl(2, 
      DetectorFactory.create(modelSource, detectorOptions, 1.0F, EncoderConfigurator.ENCODER_X, false));
  }

  public static DetectorImpl newTrackingDetector(ModelSource modelSource, DetectorOptions detectorOptions) throws ModelException {
    return new DetectorImpl(3,
        DetectorFactory.create(modelSource, detectorOptions, ScaleFactors.defaultScale(), TrackingConfig.TRACKING_OPTIONS, true));
  }

  /**
   * Lazily creates the shared DetectorImpl, then calls load on it with the given options on every
   * call and casts the result. Synchronization keeps concurrent first calls from creating two
   * instances.
   */
  public static synchronized OptionalModuleLoader getInstance(LoggingOptions loggingOptions) {
    if (sInstance == null) {
      sInstance = new DetectorImpl(0);
    }

    return (OptionalModuleLoader) sInstance.load(loggingOptions);
  }

  /**
   * Temporarily widens the calling thread's StrictMode policy to allow disk reads and writes
   * around diskOperation.call(), and returns that call's result.
   */
  public static Object runWithDiskPolicyPermitted(DiskOperation diskOperation) {
    StrictMode.ThreadPolicy oldPolicy = StrictMode.getThreadPolicy();
    try {
      StrictMode.ThreadPolicy newPolicy = new StrictMode.ThreadPolicy.Builder(oldPolicy)
          .permitDiskReads()
          .permitDiskWrites()
          .build();
      StrictMode.setThreadPolicy(newPolicy);
      return diskOperation.call();
    } finally {
      // Restoring in finally brings the original policy back even when the operation throws.
      StrictMode.setThreadPolicy(oldPolicy);
    }
  }

  /**
   * Substitutes arguments into "%s" placeholders from left to right without failing on bad input.
   * For example, template "a %s b" with args 1 and 2 yields "a 1 b [2]", and "%s and %s" with the
   * single arg "x" yields "x and %s". The args array is overwritten in place with the string
   * forms.
   */
  public static String lenientFormat(String template, Object... args) {
    // Pre-convert every argument to a string; a failing toString() does not abort formatting.
    for (int i = 0; i < args.length; i++) {
      String argString;
      Object arg = args[i];
      // A null argument becomes the text "null" instead of causing an exception.
      if (arg == null) {
        argString = "null";
      } else {
        try {
          argString = arg.toString();
        } catch (Exception e) {
          // Default toString() behavior
          String objectToString =
              TextConcat.join(arg.getClass().getName(), "@", Integer.toHexString(System.identityHashCode(arg)));
          Logger.getLogger("com.google.common.base.Strings")
              .logp(
                  Level.WARNING,
                  "com.google.common.base.Strings",
                  "lenientToString",
                  "Exception during lenientFormat for " + objectToString,
                  e);
          // The replacement text names the class, the identity hash and the exception class that
          // toString threw, so one bad argument does not lose the rest of the message.
          argString = "<" + objectToString + " threw " + e.getClass().getName() + ">";
        }
      }
      args[i] = argString;
    }

    // start substituting the arguments into the '%s' placeholders
    StringBuilder builder = new StringBuilder(template.length() + 16 * args.length);
    int templateStart = 0;
    int i = 0;
    // The loop stops early when placeholders run out; templateStart then marks the unconsumed
    // tail, which is copied after the loop.
    while (i < args.length) {
      int placeholderStart = template.indexOf("%s", templateStart);

      if (placeholderStart == -1) {
        break;
      }
      builder.append(template, templateStart, placeholderStart);
      builder.append(args[i++]);
      // Moves past the two characters of "%s" so the next search starts after this placeholder.
      templateStart = placeholderStart + 2;
    }
    builder.append(template, templateStart, template.length());
    // if we run out of placeholders, append the extra args in square braces
    if (i < args.length) {
      builder.append(" [");
      builder.append(args[i++]);
      while (i < args.length) {
        builder.append(", ");
        builder.append(args[i++]);
      }
      builder.append(']');
    }
    return builder.toString();
  }

  /**
   * Turns "file/key" into a SharedPreferencesKey, or a bare "key" into one that uses the
   * "<package>_preferences" file. Returns null for null or empty input, for more than one slash,
   * or when the file or key part is empty.
   */
  public static SharedPreferencesKey parseSharedPreferences(Context context, String input) {
    if (TextUtils.isEmpty(input)) {
      return null;
    } else {
      // The -1 limit keeps trailing empty parts, so "prefs/" yields two parts with an empty key
      // and is rejected rather than read as a bare key.
      String[] parts = input.split("/", -1);
      if (parts.length == 1) {
        String name = parts[0];
        String fileName = String.valueOf(context.getPackageName()).concat("_preferences");
        return !fileName.isEmpty() && !name.isEmpty() ? new SharedPreferencesKey(fileName, name) : null;
      } else if (parts.length == 2) {
        String fileName = parts[0];
        String name = parts[1];
        return !fileName.isEmpty() && !name.isEmpty() ? new SharedPreferencesKey(fileName, name) : null;
      } else {
        return null;
      }
    }
  }

  /**
   * Throws IndexOutOfBoundsException unless 0 <= index < size. A negative index is reported before
   * size is looked at; a negative size with a non-negative index throws IllegalArgumentException
   * instead. For index 5 and size 3, the message comes from the "must be less than size" template.
   */
  public static void checkElementIndex(int index, int size) {
    if (index >= 0 && index < size) {
      return;
    }
    String badElementIndex;
    if (index < 0) {
      badElementIndex = CaptureUtils.formatMessage("%s (%s) must not be negative", "index", index);
    } else {
      if (size < 0) {
        throw new IllegalArgumentException(StringConcat.withInt("negative size: ", size));
      }
      badElementIndex = CaptureUtils.formatMessage("%s (%s) must be less than size (%s)", "index", index, size);
    }

    throw new IndexOutOfBoundsException(badElementIndex);
  }

  /**
   * Requires 0 <= start <= end <= size. The message names the first bad part: start outside
   * 0..size, then end outside 0..size, and otherwise end below start. For example, start 2, end 1
   * and size 5 pass both bound checks and report end less than start.
   */
  public static void checkPositionIndexes(int start, int end, int size) {
    if (start < 0 || end < start || end > size) {
      throw new IndexOutOfBoundsException(
          start < 0 || start > size
                  ? badPositionIndexMessage(start, size, "start index")
                  : end < 0 || end > size
                          ? badPositionIndexMessage(end, size, "end index")
                          : CaptureUtils.formatMessage(
                  "end index (%s) must not be less than start index (%s)", end, start));
    }
  }

  /**
   * Chooses the "must not be negative" template when index < 0, and otherwise the "greater than
   * size" template. A negative size throws IllegalArgumentException instead of producing a
   * message.
   */
  public static String badPositionIndexMessage(int index, int size, String desc) {
    if (index < 0) {
      return CaptureUtils.formatMessage("%s (%s) must not be negative", desc, index);
    }
    if (size < 0) {
      throw new IllegalArgumentException(StringConcat.withInt("negative size: ", size));
    }

    return CaptureUtils.formatMessage("%s (%s) must not be greater than size (%s)", desc, index, size);
  }
}
