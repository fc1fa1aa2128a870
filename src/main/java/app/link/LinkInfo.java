/*
 * Holds a title and a URL as final fields, fixed at construction.
 */
package app.link;

/** A scanned URL bookmark. */
public final class LinkInfo {
   public final String title;
   public final String url;

   public LinkInfo(String title, String url) {
      this.title = title;
      this.url = url;
   }
}
