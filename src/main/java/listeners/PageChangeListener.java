package listeners;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Told when a page's image is shown. As a Glide request listener it reports a loaded image as
 * page 0 of 1 and leaves the image to the target; a failed load reports nothing.
 */
public interface PageChangeListener extends RequestListener<Drawable> {
    void onPageChanged(int page, int pageCount);

    @Override
    default boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        return false;
    }

    @Override
    default boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        onPageChanged(0, 1);
        return false;
    }
}
