package app.imageloader

import android.graphics.Bitmap

/**
 * The bytes a bitmap takes in memory, the unit the bitmap caches size their budget in.
 */
object BitmapSizeCalculator {
    fun calculate(bitmap: Bitmap): Int = bitmap.allocationByteCount
}
