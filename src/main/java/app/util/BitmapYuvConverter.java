/*
 * Converts an ImageProxy that carries a bitmap into one direct buffer: a full-size luma plane,
 * then chroma pairs taken from every second pixel of every second row. The pixels are read in one
 * bulk copy, and each pixel goes through fixed integer coefficients. Any throwable raised along
 * the way is rethrown unchanged through sneakyThrow.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.os.Build;

import app.camera3.ImagePreconditions;
import errors.MlKitException;
import image.ImageProxy;

import java.nio.ByteBuffer;

public abstract class BitmapYuvConverter
{
	// Converts a bitmap-backed image into a Y plane followed by interleaved V/U samples
	public static ByteBuffer toYuv420(ImageProxy input) {
		try {
			final Bitmap inputBitmap;
			// Only format -1, the bitmap case, reaches the conversion. The three YUV cases and any
			// other value end in a throw; the last one throws an MlKitException with code 13.
			switch (input.format) {
				case ImageFormat.YUV_420_888:
					ImagePreconditions.checkNotNull(null);
					throw null;
				case ImageFormat.NV21:
					ImagePreconditions.checkNotNull(null);
					throw null;
				case ImageFormat.YV12:
					ImagePreconditions.checkNotNull(null);
					throw null;
				case -1:
					inputBitmap = input.bitmap;
					ImagePreconditions.checkNotNull(inputBitmap);
					break;

				default:
					throw new MlKitException("Unsupported image format", 13);
			}

			Bitmap bitmap;
			// On API 26 and above a HARDWARE bitmap is first copied to ARGB_8888, because
			// getPixels cannot read hardware-backed pixels.
			if (Build.VERSION.SDK_INT >= 26 && inputBitmap.getConfig() == Bitmap.Config.HARDWARE) {
				bitmap = inputBitmap.copy(Bitmap.Config.ARGB_8888, inputBitmap.isMutable());
			}
			else {
				bitmap = inputBitmap;
			}

			int inputWidth = bitmap.getWidth();
			int inputHeight = bitmap.getHeight();

			int[] pixels = new int[inputWidth * inputHeight];
			bitmap.getPixels(pixels, 0, inputWidth, 0, 0, inputWidth, inputHeight);

			int yPlaneSize = inputWidth * inputHeight;
			// Each dimension is rounded up when halved. A 5x3 image gives (3+1)/2 * (5+1)/2 = 6,
			// so the buffer holds 15 + 12 = 27 bytes.
			int uvPlaneSize = ((inputHeight + 1) / 2 * ((inputWidth + 1) / 2));
			int totalSize = yPlaneSize + 2 * uvPlaneSize;
			ByteBuffer rgbByteBuffer = ByteBuffer.allocateDirect(totalSize);

			int index = 0;
			int yIndex = 0;
			int uvIndex = yPlaneSize;
			for (int row = 0; row < inputHeight; ++row) {
				for (int col = 0; col < inputWidth; ++col) {
					int color = pixels[index];
					int r = (color >> 16) & 0xff;
					int g = (color >> 8) & 0xff;
					int b = color & 0xff;

					// Integer limited-range luma: white gives (56100+128)>>8 = 219, plus 16 is
					// 235, and black gives 16.
					int Y = ((66 * r + 129 * g + 25 * b + 128) >> 8) + 16;
					rgbByteBuffer.put(yIndex++, (byte) Math.min(255, Y));

					// index equals row*width+col, so with an even width this picks the even
					// columns of even rows. Each picked pixel writes V and then U after the Y
					// plane.
					if (row % 2 == 0 && index % 2 == 0) {
						int V = ((112 * r - 94 * g - 18 * b + 128) >> 8) + 128;
						rgbByteBuffer.put(uvIndex++, (byte) Math.min(255, V));

						int U = ((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128;
						rgbByteBuffer.put(uvIndex++, (byte) Math.min(255, U));

					}
					index++;
				}
			}
			return rgbByteBuffer;
		}
		catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	// Rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased, so the original throwable escapes as it is. The return type
		// only lets callers write throw sneakyThrow(...).
		throw (T) thrown;
	}

}
