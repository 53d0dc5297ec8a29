package com.meituan.android.mrn;

import android.content.Intent;

import com.google.zxing.client.android.CaptureActivity;
import com.google.zxing.client.android.DecodeResult;

/** The QR scanner of the MRN dev tools: hands the scanned text back in "result_url". */
public class CustomCaptureActivity extends CaptureActivity {

    @Override
    public void handleResult(DecodeResult result) {
        Intent data = new Intent();
        data.putExtra("result_url", result.getText());
        setResult(RESULT_OK, data);
        finish();
    }
}
