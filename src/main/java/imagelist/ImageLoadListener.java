package imagelist;

import app.imagelist.BaseItemHolder;
import app.imagelist.ImageRequestListener;
import app.imagelist.ImportMeta;

/**
 * The picked strip's image-load listener under the name the strip's holder uses; it is the grid's
 * ImageRequestListener.
 */
public final class ImageLoadListener extends ImageRequestListener {
    public ImageLoadListener(BaseItemHolder holder, int position, ImportMeta data, int kind) {
        super(holder, position, data, kind);
    }
}
