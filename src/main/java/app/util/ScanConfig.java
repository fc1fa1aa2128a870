/*
 * Copies eleven settings from a ScanConfigBuilder into final fields, casting each builder value to
 * the field's declared type, so a value of another type makes construction fail with
 * ClassCastException. Because all the fields are reference types, each setting may stay null.
 */
package app.util;

public final class ScanConfig {
   public final String uri;
   public final Integer minSize;
   public final ImmutableCollection labels;
   public final String hash;
   public final String title;
   public final String locale;
   public final Boolean autoRotate;
   public final Integer maxSize;
   public final Boolean fastMode;
   public final String source;
   public final Boolean debugOutput;

   public ScanConfig(ScanConfigBuilder builder) {
      this.title = (String)builder.title;
      this.uri = (String)builder.uri;
      this.hash = (String)builder.hash;
      this.source = (String)builder.source;
      this.labels = (ImmutableCollection)builder.labels;
      this.locale = (String)builder.locale;
      this.fastMode = (Boolean)builder.fastMode;
      this.autoRotate = (Boolean)builder.autoRotate;
      this.debugOutput = (Boolean)builder.debugOutput;
      this.minSize = (Integer)builder.minSize;
      this.maxSize = (Integer)builder.maxSize;
   }
}
