/*
 * Describes a crop rectangle inside a camera frame's bytes, where each row is dataWidth bytes
 * long, and copies that rectangle out as a compact array of one byte per pixel. The constructor
 * rejects rectangles that run past the right or bottom edge of the frame. It can also mirror each
 * row of the rectangle in place, which changes the caller's buffer.
 */
package com.google.zxing.client.android;

/**
 * Wraps an array of YUV data returned from the camera driver, cropped to a rectangle.
 */
public final class PlanarYUVLuminanceSource {
  private final int cropWidth;
  private final int cropHeight;
  private final byte[] yuvData;
  private final int dataWidth;
  private final int dataHeight;
  private final int left;
  private final int top;

  public PlanarYUVLuminanceSource(byte[] yuvData, int dataWidth, int dataHeight, int left, int top,
                                  int cropWidth, int cropHeight, boolean reverseHorizontal) {
    this.cropWidth = cropWidth;
    this.cropHeight = cropHeight;
    if (left + cropWidth > dataWidth || top + cropHeight > dataHeight) {
      throw new IllegalArgumentException("Crop rectangle does not fit within image data.");
    }

    this.yuvData = yuvData;
    this.dataWidth = dataWidth;
    this.dataHeight = dataHeight;
    this.left = left;
    this.top = top;
    if (reverseHorizontal) {
      reverseRows(cropWidth, cropHeight);
    }
  }

  public byte[] getCroppedBytes() {
    int width = getCropWidth();
    int height = getCropHeight();
    // A full-frame crop returns the original array itself, not a copy.
    if (width == dataWidth && height == dataHeight) {
      return yuvData;
    }

    int area = width * height;
    // Example: top 10, left 20 and dataWidth 640 give a start offset of 6420.
    int offset = top * dataWidth + left;
    byte[] croppedBytes = new byte[area];
    // When the crop spans full rows, its bytes are contiguous and a single copy is enough.
    if (width == dataWidth) {
      System.arraycopy(yuvData, offset, croppedBytes, 0, area);
      return croppedBytes;
    }

    byte[] yuv = yuvData;
    for (int y = 0; y < height; y++) {
      int outputOffset = y * width;
      System.arraycopy(yuv, offset, croppedBytes, outputOffset, width);
      offset += dataWidth;
    }
    return croppedBytes;
  }

  private void reverseRows(int width, int height) {
    byte[] yuv = yuvData;
    int offset = top * dataWidth + left;
    for (int x = 0; x < height; x++) {
      // Swaps bytes from both ends toward the middle; with an odd width the center byte stays in
      // place.
      int middle = offset + width / 2;
      for (int y1 = offset, y2 = offset + width - 1; y1 < middle; y1++, y2--) {
        byte temp = yuv[y1];
        yuv[y1] = yuv[y2];
        yuv[y2] = temp;
      }
      offset += dataWidth;
    }
  }


  public int getCropHeight() {
    return cropHeight;
  }

  public int getCropWidth() {
    return cropWidth;
  }

}
