/*
 * Decodes an image file at reduced resolution and turns it upright according to its EXIF
 * orientation tag. A first pass reads only the image dimensions. calculateInSampleSize then picks
 * a power-of-two sample size, optionally capped by the device's GL texture limit. The pixel decode
 * doubles that size after each OutOfMemoryError until it succeeds. Finally the EXIF angle is
 * applied through rotateBitmap.
 */
package com.sankuai.moviepro.views.customviews.imagecrop.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix

import androidx.exifinterface.media.ExifInterface

import java.io.IOException

object BitmapLoader {

    @JvmStatic
    @JvmOverloads
    fun decodeSampledBitmap(path: String?, reqWidth: Int, reqHeight: Int, useImageView: Boolean = false): Bitmap? {
        if (path == null) {
            return null
        }

        val options = BitmapFactory.Options()
        // With inJustDecodeBounds set, decodeFile allocates no pixels and only fills outWidth and
        // outHeight, which the sample-size calculation reads.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight, useImageView)
        options.inJustDecodeBounds = false

        // Retry with a doubled sample size until decoding no longer runs out of memory
        var bitmap: Bitmap? = null
        var decoded = false
        // The loop has no upper bound and ends only when a decode returns without
        // OutOfMemoryError. A file that cannot be decoded returns null, which passes through
        // rotateBitmap unchanged.
        while (!decoded) {
            try {
                bitmap = BitmapFactory.decodeFile(path, options)
                decoded = true
            } catch (e: OutOfMemoryError) {
                options.inSampleSize *= 2
            }
        }

        // If the EXIF data cannot be read, the bitmap is returned unrotated.
        val exif = readExifInterface(path)
        return if (exif == null) bitmap
        else rotateBitmap(bitmap, exifOrientationToDegrees(
                        exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)))
    }

    private fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int, shrinkOnly: Boolean): Int {
        var inSampleSize = 1

        val height = options.outHeight
        val width = options.outWidth

        // Example: a 4000x3000 image with a 1000x1000 target has halves of 2000x1500. The sample
        // size becomes 2, and the loop stops there because 2000/2 is not above 1000, so the decode
        // is 2000x1500. An image already within the target keeps a sample size of 1.
        if (height > reqHeight || width > reqWidth) {
            val halfHeight = height / 2
            val halfWidth = width / 2
            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while (halfHeight / inSampleSize > reqHeight && halfWidth / inSampleSize > reqWidth) {
                inSampleSize *= 2
            }
            // When this is set, the sample size keeps doubling until both decoded sides fit within
            // the GL maximum texture size. This check runs only when the image exceeds the
            // requested size.
            if (shrinkOnly) {
                val maxSize = GlTextureSize.queryMaxTextureSize()
                while (height / inSampleSize > maxSize || width / inSampleSize > maxSize) {
                    inSampleSize *= 2
                }
            }
        }

        return inSampleSize
    }

    private fun readExifInterface(path: String): ExifInterface? {
        try {
            return ExifInterface(path)
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * The bitmap is rotated about its centre with filtering. The source is recycled only when a
     * new bitmap is produced, so the caller must not reuse it afterwards. A zero angle, a null
     * source or an OutOfMemoryError returns the source.
     */
    fun rotateBitmap(source: Bitmap?, degrees: Int): Bitmap? {
        var bitmap = source
        if (degrees != 0 && bitmap != null) {
            val m = Matrix()
            m.setRotate(degrees.toFloat(), bitmap.width.toFloat() / 2, bitmap.height.toFloat() / 2)
            try {
                val rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, m, true)
                if (bitmap != rotatedBitmap) {
                    bitmap.recycle()
                    bitmap = rotatedBitmap
                }
            } catch (ex: OutOfMemoryError) {
                // We have no memory to rotate. Return the original bitmap.
            }

        }
        return bitmap
    }

    /**
     * Only the three pure rotations map to an angle. Every other orientation value, including the
     * mirrored ones, yields 0.
     */
    private fun exifOrientationToDegrees(exifOrientation: Int): Int {
        if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_90) {
            return 90
        } else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_180) {
            return 180
        } else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_270) {
            return 270
        }
        return 0
    }
}
