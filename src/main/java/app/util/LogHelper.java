/*
 * Wraps android.util.Log behind a static threshold that uses Log's priorities: debug 3, info 4,
 * warning 5, error 6. A message is written whenever logLevel is at or below its priority.
 * Otherwise it is written only if Log.isLoggable allows that priority for the tag, and every
 * method first passes the tag through truncateTag.
 */
package app.util;

import android.os.Build;
import android.util.Log;

public abstract class LogHelper {
   public static int logLevel = 3;

   public static void logDebug(String tag, String message, Throwable throwable) {
      if (isLoggable(tag)) {
         Log.d(truncateTag(tag), message, throwable);
      }

   }

   public static void logError(String tag, String message, Throwable throwable) {
      boolean enabled;
      // With logLevel 7, an error is written only if Log.isLoggable enables priority 6 for the
      // tag; at the default 3 it is always written.
      if (logLevel > 6 && !Log.isLoggable(truncateTag(tag), 6)) {
         enabled = false;
      } else {
         enabled = true;
      }

      if (enabled) {
         Log.e(truncateTag(tag), message, throwable);
      }

   }

   public static void logInfo(String tag, String message) {
      boolean enabled;
      if (logLevel > 4 && !Log.isLoggable(truncateTag(tag), 4)) {
         enabled = false;
      } else {
         enabled = true;
      }

      if (enabled) {
         Log.i(truncateTag(tag), message, (Throwable)null);
      }

   }

   public static boolean isLoggable(String tag) {
      boolean enabled;
      if (logLevel > 3 && !Log.isLoggable(truncateTag(tag), 3)) {
         enabled = false;
      } else {
         enabled = true;
      }

      return enabled;
   }

   // tags longer than 23 characters are rejected before API 24
   public static String truncateTag(String tag) {
      // A 30-character tag on API 23 is cut to its first 23 characters.
      if (23 < tag.length() && Build.VERSION.SDK_INT < 24) {
         tag = tag.substring(0, 23);
      }

      return tag;
   }

   public static void logWarning(String tag, String message, Throwable throwable) {
      boolean enabled;
      if (logLevel > 5 && !Log.isLoggable(truncateTag(tag), 5)) {
         enabled = false;
      } else {
         enabled = true;
      }

      if (enabled) {
         Log.w(truncateTag(tag), message, throwable);
      }

   }
}
