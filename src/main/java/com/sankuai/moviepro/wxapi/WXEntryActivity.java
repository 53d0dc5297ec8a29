/*
 * Receives the WeChat SDK's callbacks after a share or login round trip and passes the results on
 * inside the app. onCreate and onNewIntent hand the launching intent to the IWXAPI, which calls
 * back into onReq or onResp on this activity. For a share result, onResp shows a toast. Otherwise
 * it broadcasts the auth code and error code within this package. Either way, the activity then
 * closes.
 */
package com.sankuai.moviepro.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    public static ChangeQuickRedirect changeQuickRedirect;
    public IWXAPI wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When PatchProxy reports a redirect for this method, the call is dispatched there and the
        // body below is skipped. The same guard opens the other methods in these files.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 8513268)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 8513268);
            return;
        }
        super.onCreate(savedInstanceState);
        // The API has to be created and registered before handleIntent, so the SDK can parse the
        // intent and call onReq or onResp here.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, 5270897)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, 5270897);
            return;
        }
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest launch. wxApi stays null if the body
        // of onCreate was dispatched away by the patch guard, which is why it is checked.
        setIntent(intent);
        if (wxApi != null) {
            wxApi.handleIntent(intent, this);
        }
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        if (PatchProxy.isSupport(new Object[]{resp}, this, changeQuickRedirect, 8149604)) {
            PatchProxy.accessDispatch(new Object[]{resp}, this, changeQuickRedirect, 8149604);
            return;
        }
        // With no response there is nothing to report, so the activity only closes.
        if (resp == null) {
            finish();
            return;
        }
        if (resp instanceof SendMessageToWX.Resp) {
            Toast.makeText(this, R.string.ah6, Toast.LENGTH_SHORT).show();
        } else {
            // Two broadcasts are sent, both limited to this app's package. Each carries the same
            // code and errCode, under the actions weixinshare and com.movie.passport.wxlogin, so
            // listeners for either action get the result.
            Intent wxshareIntent = new Intent();
            wxshareIntent.setAction("weixinshare");
            wxshareIntent.setPackage(getPackageName());
            String code = ((SendAuth.Resp) resp).code;
            wxshareIntent.putExtra("code", code);
            wxshareIntent.putExtra("result", resp.errCode);
            sendBroadcast(wxshareIntent);
            Intent wxloginIntent = new Intent();
            wxloginIntent.setAction("com.movie.passport.wxlogin");
            wxloginIntent.setPackage(getPackageName());
            wxloginIntent.putExtra("code", code);
            wxloginIntent.putExtra("result", resp.errCode);
            sendBroadcast(wxloginIntent);
        }
        finish();
    }
}
