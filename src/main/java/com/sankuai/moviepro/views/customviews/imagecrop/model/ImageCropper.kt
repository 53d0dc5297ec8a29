/*
 * Crops a region out of an image using the crop rectangle and image position measured in view
 * coordinates, which the constructor takes with the user's zoom. cropBitmap converts that
 * rectangle to bitmap pixels and cuts it out. The load methods decode a file through BitmapLoader
 * before cropping, so the view values must describe the image the same way as the decoded bitmap.
 */
package com.sankuai.moviepro.views.customviews.imagecrop.model

import android.graphics.Bitmap

import com.sankuai.moviepro.views.customviews.imagecrop.util.BitmapLoader

import kotlin.math.absoluteValue

class ImageCropper(
    private var scale : Float,
    private var viewBitmapWidth : Float,
    private var viewImageTop : Float,
    private var viewImageLeft : Float,
    val cropTop : Float,
    private var cropLeft : Float,
    private var cropWidth : Float,
    val cropHeight : Float
) {
    fun cropBitmap(bitmap : Bitmap): Bitmap {
        //如果是Bitmap，需要按照宽度、高度和拉伸进度换算成视图视图展示坐标并计算裁剪位置
        val viewScale = viewBitmapWidth / bitmap.width
        val currentScale = viewScale * scale

        // The absolute distance between the image edge and the crop edge is divided back into
        // bitmap pixels. With currentScale 1.0, an image left of 100 and a crop left of 300 give
        // offsetX 200.
        var offsetX = ((viewImageLeft - cropLeft).absoluteValue / currentScale)
        var offsetY = ((viewImageTop - cropTop).absoluteValue / currentScale)
        var cropWidth = (this.cropWidth / currentScale)
        var cropHeight = (this.cropHeight / currentScale)

        if(offsetX < 0) offsetX = 0f
        if(offsetY < 0) offsetY = 0f
        // These two lines shrink the crop so it ends at the bitmap edge, because createBitmap
        // throws if the region runs past the source bounds.
        if (offsetX + cropWidth > bitmap.width) cropWidth = bitmap.width - offsetX
        if (offsetY + cropHeight > bitmap.height) cropHeight = bitmap.height - offsetY
        return Bitmap.createBitmap(bitmap,
            offsetX.toInt(),
            offsetY.toInt(),
            cropWidth.toInt(),
            cropHeight.toInt()
        )

    }

    fun loadCroppedBitmapSized(path : String?, reqSize : Int) : Bitmap? {

        // The file is decoded with reqSize as both the width and height target, and a null path or
        // a null decode yields null.
        BitmapLoader.decodeSampledBitmap(path, reqSize, reqSize)?.let { bitmap ->
            cropBitmap(bitmap)?.let { return it }
        }

        return null
    }

    fun loadCroppedBitmap(path : String?) : Bitmap? {
        // This passes 4000 as the size target to loadCroppedBitmapSized.
        return loadCroppedBitmapSized(path, 4000)
    }
}
