package com.google.zxing.client.android;

/**
 * One decoded code: its text, the format the decoder reported (null when none), when it was decoded and, for QR
 * codes, its four corners in the cropped frame.
 */
public class DecodeResult {
  private final String text;
  private final BarcodeFormat format;
  private final long timestamp;
  private final CornerPoints cornerPoints;

  public DecodeResult(String text, BarcodeFormat format) {
    this(text, format, System.currentTimeMillis(), null);
  }

  public DecodeResult(String text, BarcodeFormat format, long timestamp, CornerPoints cornerPoints) {
    this.text = text;
    this.format = format;
    this.timestamp = timestamp;
    this.cornerPoints = cornerPoints;
  }

  public String getText() {
    return text;
  }

  public BarcodeFormat getFormat() {
    return format;
  }

  public long getTimestamp() {
    return timestamp;
  }

  public CornerPoints getCornerPoints() {
    return cornerPoints;
  }

  /** The corners of a decoded QR code, in the order the decoder gives them. */
  public static class CornerPoints {
    public int x0;
    public int y0;
    public int x1;
    public int y1;
    public int x2;
    public int y2;
    public int x3;
    public int y3;
  }
}
