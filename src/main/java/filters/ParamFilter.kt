/*
 * Applies one of five page filters as a Glide transformation, chosen by mode. Black and white
 * splits grey levels at a threshold, grey and lighten run a colour matrix, magic colour evens the
 * lighting before its matrix, and any other mode rotates. FilterPixels holds the pixel routines
 * shared with the sketch filter, and every result bitmap comes from Glide's pool.
 */
package filters

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/**
 * The page transformations: 0 black and white, 1 grey, 2 lighten, 3 magic colour, 4 a quarter
 * turn clockwise (the rotate buttons of the filter, viewer and batch-edit screens load the page
 * through mode 4 and store the result as its new cropped image).
 */
open class ParamFilter(val mode: Int) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // The requested size is ignored, so results keep the source's size, except rotation, which
        // swaps width and height; any mode below 0 or above 3 rotates.
        return when (mode) {
            0 -> blackAndWhite(pool, toTransform)
            1 -> FilterPixels.applyMatrix(pool, toTransform, FilterPixels.greyMatrix())
            2 -> FilterPixels.applyMatrix(pool, toTransform, FilterPixels.contrastMatrix(1.1f, 40f))
            3 -> magic(pool, toTransform)
            else -> TransformationUtils.rotateImage(toTransform, 90)
        }
    }

    /** Grey levels split at the Otsu threshold of the page. */
    private fun blackAndWhite(pool: BitmapPool, source: Bitmap): Bitmap {
        val width = source.width
        val height = source.height
        val pixels = IntArray(width * height)
        source.getPixels(pixels, 0, width, 0, 0, width, height)
        val histogram = IntArray(256)
        // The pixel array is reused: first it holds grey levels 0 to 255, which also fill the
        // histogram, then the final colours.
        for (i in pixels.indices) {
            val grey = FilterPixels.luminance(pixels[i])
            pixels[i] = grey
            histogram[grey]++
        }
        val threshold = FilterPixels.otsuThreshold(histogram, pixels.size)
        for (i in pixels.indices) {
            // Levels equal to the threshold go black: with a threshold of 120, level 120 turns
            // black and 121 turns white.
            pixels[i] = if (pixels[i] > threshold) Color.WHITE else Color.BLACK
        }
        val result = FilterPixels.target(pool, source)
        result.setPixels(pixels, 0, width, 0, 0, width, height)
        return result
    }

    /** Shadows lifted, then contrast and saturation raised. */
    private fun magic(pool: BitmapPool, source: Bitmap): Bitmap {
        val even = FilterPixels.divideByBackground(pool, source, false)
        // Contrast 1.25 with brightness -20 gives an offset of 128 × (1 − 1.25) − 20 = −52;
        // saturation 1.4 is post-concatenated, so it acts on the contrasted colours.
        val matrix = FilterPixels.contrastMatrix(1.25f, -20f)
        matrix.postConcat(ColorMatrix().apply { setSaturation(1.4f) })
        val result = FilterPixels.applyMatrix(pool, even, matrix)
        if (even !== source && even !== result) pool.put(even)
        return result
    }

    override fun equals(other: Any?): Boolean = other is ParamFilter && other.mode == mode

    /**
     * The mode enters the hash and the disk key (ID followed by the number), so each mode caches
     * separately.
     */
    override fun hashCode(): Int = ID.hashCode() * 31 + mode

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update((ID + mode).toByteArray(CHARSET))
    }

    companion object {
        private const val ID = "filters.ParamFilter."
    }
}

/** Pixel operations shared by the filters. */
internal object FilterPixels {

    fun target(pool: BitmapPool, source: Bitmap): Bitmap =
        pool.get(source.width, source.height, Bitmap.Config.ARGB_8888)

    /**
     * The weights 299, 587 and 114 sum to 1000, so the integer result stays within 0 to 255 and
     * can index a 256-entry histogram.
     */
    fun luminance(color: Int): Int =
        (Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114) / 1000

    fun greyMatrix(): ColorMatrix = ColorMatrix().apply { setSaturation(0f) }

    /** Scales each channel around mid grey by [contrast], then adds [brightness]. */
    fun contrastMatrix(contrast: Float, brightness: Float): ColorMatrix {
        // Mid grey is shifted by the brightness alone: for 1.1 and 40 the offset is −12.8 + 40 =
        // 27.2, and 128 maps to 128 × 1.1 + 27.2 = 168.
        val offset = 128f * (1f - contrast) + brightness
        return ColorMatrix(
            floatArrayOf(
                contrast, 0f, 0f, 0f, offset,
                0f, contrast, 0f, 0f, offset,
                0f, 0f, contrast, 0f, offset,
                0f, 0f, 0f, 1f, 0f
            )
        )
    }

    fun applyMatrix(pool: BitmapPool, source: Bitmap, matrix: ColorMatrix): Bitmap {
        val result = target(pool, source)
        val paint = Paint(Paint.FILTER_BITMAP_FLAG)
        paint.colorFilter = ColorMatrixColorFilter(matrix)
        Canvas(result).drawBitmap(source, 0f, 0f, paint)
        return result
    }

    /**
     * Tries each level as the split, with the background being the levels up to it, and keeps the
     * first level with the largest between-class variance. A page of a single level finds no split
     * and falls back to 127, so an all-200 page turns white and an all-50 page turns black.
     */
    fun otsuThreshold(histogram: IntArray, total: Int): Int {
        var sum = 0.0
        for (i in 0 until 256) sum += i.toDouble() * histogram[i]
        var sumBackground = 0.0
        var weightBackground = 0
        var best = 0.0
        var threshold = 127
        for (i in 0 until 256) {
            weightBackground += histogram[i]
            if (weightBackground == 0) continue
            val weightForeground = total - weightBackground
            if (weightForeground == 0) break
            sumBackground += i.toDouble() * histogram[i]
            val meanBackground = sumBackground / weightBackground
            val meanForeground = (sum - sumBackground) / weightForeground
            val between = weightBackground.toDouble() * weightForeground * (meanBackground - meanForeground) * (meanBackground - meanForeground)
            if (between > best) {
                best = between
                threshold = i
            }
        }
        return threshold
    }

    /**
     * Divides every pixel by a blurred copy of the page (the paper's lighting), which evens out
     * shadows; [grey] gives one grey channel, as a pencil sketch.
     */
    fun divideByBackground(pool: BitmapPool, source: Bitmap, grey: Boolean): Bitmap {
        val width = source.width
        val height = source.height
        // Shrinking by 24 and scaling back up with filtering blurs away the text and keeps the
        // lighting: a 2400 × 3200 page passes through 100 × 133. Sides under 24 still get one
        // pixel.
        val smallWidth = maxOf(1, width / 24)
        val smallHeight = maxOf(1, height / 24)
        val small = Bitmap.createScaledBitmap(source, smallWidth, smallHeight, true)
        val background = Bitmap.createScaledBitmap(small, width, height, true)
        val pixels = IntArray(width * height)
        val light = IntArray(width * height)
        source.getPixels(pixels, 0, width, 0, 0, width, height)
        background.getPixels(light, 0, width, 0, 0, width, height)
        // These guards keep the input from being recycled, since createScaledBitmap can return its
        // own argument when no scaling is needed.
        if (small !== source) small.recycle()
        if (background !== source) background.recycle()
        for (i in pixels.indices) {
            val color = pixels[i]
            val back = light[i]
            pixels[i] = if (grey) {
                val value = divide(luminance(color), luminance(back))
                Color.argb(Color.alpha(color), value, value, value)
            } else {
                Color.argb(
                    Color.alpha(color),
                    divide(Color.red(color), Color.red(back)),
                    divide(Color.green(color), Color.green(back)),
                    divide(Color.blue(color), Color.blue(back))
                )
            }
        }
        val result = target(pool, source)
        result.setPixels(pixels, 0, width, 0, 0, width, height)
        return result
    }

    /**
     * Paper as bright as its background becomes 255 and darker ink scales down, so 100 over 200
     * gives 127; a zero background counts as 1.
     */
    private fun divide(value: Int, background: Int): Int = minOf(255, value * 255 / maxOf(1, background))
}
