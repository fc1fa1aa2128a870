/*
 * Immutable value holding a library name, a Firelog flag and an event type. Equality, hashing and
 * text are all built from these three fields.
 */
package app.util;

import com.google.android.gms.internal.measurement.o1_2;

public final class LoggingOptions {
  public final boolean enableFirelog;
  public final int firelogEventType;
  public final String libraryName;

  public LoggingOptions(String libraryName, boolean enableFirelog, int firelogEventType) {
    this.libraryName = libraryName;
    this.enableFirelog = enableFirelog;
    this.firelogEventType = firelogEventType;
  }

  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof LoggingOptions)) {
      return false;
    }
    LoggingOptions loggingOptions = (LoggingOptions) obj;
    // libraryName is dereferenced here and in hashCode, so it must be non-null, and the
    // constructor does not check it.
    return this.libraryName.equals(loggingOptions.libraryName) && this.enableFirelog == loggingOptions.enableFirelog && this.firelogEventType == loggingOptions.firelogEventType;
  }

  public final int hashCode() {
    // Mixes the fields with the multiplier 1000003, using 1231 for true and 1237 for false as
    // Boolean.hashCode does, so options that are equal hash alike.
    return (((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ (true != this.enableFirelog ? 1237 : 1231)) * 1000003 ^ this.firelogEventType;
  }

  public final String toString() {

    return o1_2.h(new StringBuilder("MLKitLoggingOptions{libraryName=").append(this.libraryName)
        .append(", enableFirelog=").append(this.enableFirelog).append(", firelogEventType="),
        this.firelogEventType, "}");
  }
}
