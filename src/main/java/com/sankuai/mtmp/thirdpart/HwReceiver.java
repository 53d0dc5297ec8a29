/*
 * Subclasses a_2. The first a callback stores its token in preferences as hwpush_token. The second
 * starts push when the message bytes decode as UTF-8 to exactly wakeup. Exceptions there are
 * printed, and that callback always returns false.
 */
package com.sankuai.mtmp.thirdpart;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.sankuai.mtmp.PushManager;
import com.sankuai.mtmp.util.PrefsHelper;

import java.io.UnsupportedEncodingException;

public class HwReceiver extends com.huawei.android.pushagent.b.a_2 {
    @Override
    public void a(Context context, String token, Bundle bundle) {
        //保存token
        PrefsHelper.init(context);
        // PrefsHelper.init runs first so the preference store is ready before the write.
        PrefsHelper.putString("hwpush_token", token);
    }

    @Override
    public boolean a(Context context, byte[] msg, Bundle bundle) {
        try {
            String content = new String(msg, "UTF-8");
            String action = content;
            if (TextUtils.equals(action, "wakeup")) {
                PushManager.start(context);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
