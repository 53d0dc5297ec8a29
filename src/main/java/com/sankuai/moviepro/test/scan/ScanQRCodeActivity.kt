/*
 * Finishes a QR scan by returning the decoded text to the calling activity as a Uri under the
 * scan_request_msg extra with RESULT_OK, then closes the scanner.
 */
package com.sankuai.moviepro.test.scan

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.google.zxing.client.android.CaptureActivity
import com.google.zxing.client.android.DecodeResult
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ScanQRCodeActivity : CaptureActivity() {

    override fun handleResult(result: DecodeResult?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(result), this, changeQuickRedirect, 15875610)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(result), this, changeQuickRedirect, 15875610)
        } else {
            val msg = result?.text
            val intent = Intent()
            val bundle = Bundle()
            // The value is stored as a parcelable Uri, not a string, so the caller must read it
            // back with getParcelable under this key.
            bundle.putParcelable("scan_request_msg", Uri.parse(msg))
            intent.putExtras(bundle)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: com.meituan.robust.ChangeQuickRedirect? = null
    }
}
