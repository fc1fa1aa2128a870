/*
 * Holds one rendered page overlay: its page index, bitmap, bounds rectangle, a selection flag and
 * a mutable layer number. Equality and hashing use only the index and the four bound edges, so
 * overlays that differ only in bitmap, selection or layer compare equal.
 */
package app.overlay;

import android.graphics.Bitmap;
import android.graphics.RectF;

public final class PageOverlay {

  public final int index;
  public final Bitmap bitmap;
  public final RectF bounds;
  public final boolean selected;
  public int layer;

  public PageOverlay(int index, Bitmap bitmap, RectF bounds, boolean selected, int layer) {
    this.index = index;
    this.bitmap = bitmap;
    this.bounds = bounds;
    this.selected = selected;
    this.layer = layer;
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof PageOverlay)) {
      return false;
    }
    PageOverlay item = (PageOverlay) obj;
    return item.index == index
        && item.bounds.left == bounds.left
        && item.bounds.right == bounds.right
        && item.bounds.top == bounds.top
        && item.bounds.bottom == bounds.bottom;
  }

  @Override
  public int hashCode() {
    // Adding 0.0f turns -0.0f into 0.0f, so edges that equals treats as equal with == also hash
    // the same.
    int result = index;
    result = 31 * result + Float.floatToIntBits(bounds.left + 0.0f);
    result = 31 * result + Float.floatToIntBits(bounds.right + 0.0f);
    result = 31 * result + Float.floatToIntBits(bounds.top + 0.0f);
    result = 31 * result + Float.floatToIntBits(bounds.bottom + 0.0f);
    return result;
  }
}
