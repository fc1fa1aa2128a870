/*
 * Receives a cropped Bitmap and writes it to internal storage, storing the file uri on the page.
 * It then adds the page to the shared registry and launches SaveDocumentCoroutine in the
 * activity's lifecycle scope, passing on the captured callback, draft, page, options and quality.
 */
package app.pdfimport;

import android.graphics.Bitmap;
import android.net.Uri;

import app.base.ui.PasswordBaseActivity;
import app.docs.DocDraft;
import app.docs.PageImage;
import app.functions.Mapper;
import bytebuffer.LifecycleScopeProvider;
import app.util.DocUtils;
import app.util.ImageUtils;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;
import kotlin.Unit;

public final class SaveBitmapAction extends Lambda<Object> implements Mapper {
    public final PageImage $item;
    public final PasswordBaseActivity $scope;
    public final Mapper $callback;
    public final DocDraft $photo;
    public final Lazy $options;
    public final int $quality;

    public SaveBitmapAction(PageImage $item, PasswordBaseActivity $scope, Mapper $callback, DocDraft $photo, Lazy $options, int $quality) {
        super(1);
        this.$item = $item;
        this.$scope = $scope;
        this.$callback = $callback;
        this.$photo = $photo;
        this.$options = $options;
        this.$quality = $quality;
    }

    @Override
    public final Object apply(Object value) {
        final Bitmap it = (Bitmap) value;
        ig_2.n(it, "it");
        // The stored file always uses quality 100; the captured $quality is only handed on to
        // SaveDocumentCoroutine.
        final Integer quality = 100;
        final Uri uriFromFile = Uri.fromFile(ImageUtils.saveBitmapToInternalStorage(this.$scope, it, quality));
        this.$item.croppedImg = uriFromFile.toString();
        // The page is added before the launch, so the list already holds it when the coroutine
        // begins.
        PageRegistry.pages.add(this.$item);
        DocUtils.launchWithDefaults(LifecycleScopeProvider.lifecycleScope(this.$scope), null, 0, new SaveDocumentCoroutine(this.$callback, this.$photo, this.$item, this.$options, this.$scope, this.$quality, null), 3);
        return Unit.INSTANCE;
    }
}
