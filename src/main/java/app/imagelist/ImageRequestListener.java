package app.imagelist;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Watches an import cell's image load (kind 0 the grid's cell, 1 the picked strip's): an image
 * that cannot be decoded is marked as an invalid format, which keeps it out of the import list
 * and the viewer's selection. Glide shows the result either way.
 */
public class ImageRequestListener implements RequestListener<Object> {
    public final BaseItemHolder holder;
    public final int position;
    public final ImportMeta data;
    public final int kind;

    public ImageRequestListener(BaseItemHolder holder, int position, ImportMeta data, int kind) {
        this.holder = holder;
        this.position = position;
        this.data = data;
        this.kind = kind;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Object> target, boolean isFirstResource) {
        data.isValidFormat = Boolean.FALSE;
        data.selectable = Boolean.FALSE;
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target<Object> target, DataSource dataSource, boolean isFirstResource) {
        data.isValidFormat = Boolean.TRUE;
        data.selectable = Boolean.TRUE;
        return false;
    }
}
