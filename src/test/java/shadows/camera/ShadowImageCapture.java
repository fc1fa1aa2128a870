// Stand-in for the camera device's still capture behind CameraX's ImageCapture.takePicture (the
// host, Robolectric, has no camera). Taking a picture with a use case bound to StandInCamera writes
// "what the lens sees" to the requested output (a file, a stream or a MediaStore row), on the
// caller's executor, and reports it saved there, as CameraX does: the lens sees the picture file
// named by the system property camera.picture (set by the tests and the start driver; a JPEG is
// written as it is, any other image is re-encoded as JPEG), or, when none is named, a plain blank
// white page. An unbound use case reports ERROR_INVALID_CAMERA, as CameraX does.
// Registered for every run in src/test/resources/robolectric.properties.
package shadows.camera;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.concurrent.Executor;

@Implements(value = ImageCapture.class, isInAndroidSdk = false)
public class ShadowImageCapture {
    /** The system property naming the picture file the camera sees. */
    public static final String PICTURE = "camera.picture";

    @RealObject
    private ImageCapture realCapture;

    @Implementation
    protected void takePicture(ImageCapture.OutputFileOptions options, Executor executor,
                               ImageCapture.OnImageSavedCallback callback) {
        executor.execute(() -> {
            if (!StandInCamera.BACK.isBound(realCapture)) {
                callback.onError(new ImageCaptureException(ImageCapture.ERROR_INVALID_CAMERA,
                        "Not bound to a valid Camera [" + realCapture + "]", null));
                return;
            }
            Uri saved;
            try {
                byte[] jpeg = picture();
                if (options.getFile() != null) {
                    try (OutputStream out = new FileOutputStream(options.getFile())) {
                        out.write(jpeg);
                    }
                    saved = Uri.fromFile(options.getFile());
                } else if (options.getOutputStream() != null) {
                    options.getOutputStream().write(jpeg);
                    saved = null;
                } else {
                    ContentResolver resolver = options.getContentResolver();
                    saved = resolver.insert(options.getSaveCollection(), options.getContentValues());
                    try (OutputStream out = resolver.openOutputStream(saved)) {
                        out.write(jpeg);
                    }
                }
            } catch (IOException | RuntimeException e) {
                callback.onError(new ImageCaptureException(ImageCapture.ERROR_FILE_IO,
                        "Failed to write the picture", e));
                return;
            }
            callback.onImageSaved(new ImageCapture.OutputFileResults(saved));
        });
    }

    /** The JPEG bytes of what the lens sees. */
    static byte[] picture() throws IOException {
        String name = System.getProperty(PICTURE);
        if (name != null && !name.isEmpty()) {
            File file = new File(name);
            byte[] bytes = Files.readAllBytes(file.toPath());
            if (bytes.length > 2 && (bytes[0] & 0xff) == 0xff && (bytes[1] & 0xff) == 0xd8) {
                return bytes;
            }
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            if (bitmap == null) {
                throw new IOException("not an image: " + file);
            }
            return jpeg(bitmap);
        }
        Bitmap blank = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        return jpeg(blank);
    }

    private static byte[] jpeg(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        return out.toByteArray();
    }
}
