/*
 * Turns a decoder's format name into a BarcodeFormat by comparing it, ignoring case, against a
 * fixed list of names. Null, empty, "NONE" and any name not on the list all give null.
 * DecodeHandler.sendResult uses it to set the format of each decoded result.
 */
package com.google.zxing.client.android;

import android.text.TextUtils;

/**
 * Stateless, with a single static entry point.
 */
public class BarcodeFormatParser {

  /**
   * Maps a format name reported by the decoder to a BarcodeFormat.
   *
   * @param codeName format name reported by the decoder
   * @return the matching format, or null if there is none
   */
  public static BarcodeFormat parse(String codeName){
    // TextUtils.isEmpty covers both null and "", so neither reaches the comparisons below.
    if(TextUtils.isEmpty(codeName)){
      return null;
    }
    if ("NONE".equalsIgnoreCase(codeName)){
      return null;
    }
    if ("AZTEC".equalsIgnoreCase(codeName)){
      return BarcodeFormat.AZTEC;
    }
    if ("CODABAR".equalsIgnoreCase(codeName)){
      return BarcodeFormat.CODABAR;
    }
    // Names are matched exactly apart from case, so "code39" matches here while "CODE_39" falls
    // through to null.
    if ("CODE39".equalsIgnoreCase(codeName)){
      return BarcodeFormat.CODE_39;
    }
    if ("CODE93".equalsIgnoreCase(codeName)){
      return BarcodeFormat.CODE_93;
    }
    if ("CODE128".equalsIgnoreCase(codeName)){
      return BarcodeFormat.CODE_128;
    }
    if ("DATAMATRIX".equalsIgnoreCase(codeName)){
      return BarcodeFormat.DATA_MATRIX;
    }
    if ("EAN8".equalsIgnoreCase(codeName)){
      return BarcodeFormat.EAN_8;
    }
    if ("EAN13".equalsIgnoreCase(codeName)){
      return BarcodeFormat.EAN_13;
    }
    // The decoder's name "I25" differs from the enum constant it maps to.
    if ("I25".equalsIgnoreCase(codeName)){
      return BarcodeFormat.ITF;
    }
    if ("MAXICODE".equalsIgnoreCase(codeName)){
      return BarcodeFormat.MAXICODE;
    }
    if ("PDF417".equalsIgnoreCase(codeName)){
      return BarcodeFormat.PDF_417;
    }
    if ("QRCODE".equalsIgnoreCase(codeName)){
      return BarcodeFormat.QR_CODE;
    }
    if ("RSS14".equalsIgnoreCase(codeName)){
      return BarcodeFormat.RSS_14;
    }
    if ("RSSEXPANDED".equalsIgnoreCase(codeName)){
      return BarcodeFormat.RSS_EXPANDED;
    }
    if ("UPCA".equalsIgnoreCase(codeName)){
      return BarcodeFormat.UPC_A;
    }
    if ("UPCE".equalsIgnoreCase(codeName)){
      return BarcodeFormat.UPC_E;
    }
    if ("UPCEANEXTENSION".equalsIgnoreCase(codeName)){
      return BarcodeFormat.UPC_EAN_EXTENSION;
    }
    if ("PARTIAL".equalsIgnoreCase(codeName)){
      return BarcodeFormat.PARTIAL;
    }
    if ("EAN2".equalsIgnoreCase(codeName)){
      return BarcodeFormat.EAN_2;
    }
    if ("EAN5".equalsIgnoreCase(codeName)){
      return BarcodeFormat.EAN_5;
    }
    if ("ISBN10".equalsIgnoreCase(codeName)){
      return BarcodeFormat.ISBN_10;
    }
    if ("ISBN13".equalsIgnoreCase(codeName)){
      return BarcodeFormat.ISBN_13;
    }
    if ("COMPOSITE".equalsIgnoreCase(codeName)){
      return BarcodeFormat.COMPOSITE;
    }
    if ("DATABAR".equalsIgnoreCase(codeName)){
      return BarcodeFormat.DATABAR;
    }
    // This is the only listed name that keeps an underscore; "DATABAREXP" would not match and
    // returns null.
    if ("DATABAR_EXP".equalsIgnoreCase(codeName)){
      return BarcodeFormat.DATABAR_EXP;
    }
    return null;
  }
}
