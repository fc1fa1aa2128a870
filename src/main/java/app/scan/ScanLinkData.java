/*
 * Copies a LinkInfo's title and url into a serializable holder that ScanResultModel keeps as its
 * link payload; both are null when no LinkInfo is given.
 */
package app.scan;

import java.io.Serializable;

import app.link.LinkInfo;

public final class ScanLinkData implements Serializable {
   public final String title;
   public final String url;

   public ScanLinkData(final LinkInfo linkInfo) {
      String title;
      if (linkInfo != null) {
         title = linkInfo.title;
      }
      else {
         title = null;
      }
      this.title = title;
      String url;
      if (linkInfo != null) {
         url = linkInfo.url;
      }
      else {
         url = null;
      }
      this.url = url;
   }
}
