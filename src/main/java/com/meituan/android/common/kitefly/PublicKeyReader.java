/*
 * Loads an RSA public key from the app asset kitefly_rsa_public.key and parses its bytes as an
 * X.509 encoded key.
 */
package com.meituan.android.common.kitefly;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.DataInputStream;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

public class PublicKeyReader {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Each call reopens and reparses the asset. A missing asset, a short read or a malformed key
     * reaches the caller as an exception.
     */
    public static PublicKey get(Context context) throws Exception {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "2aeaa99de6aaaf59f18dd8b8a2752de6", 4611686018427387904L)) {
            return (PublicKey) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "2aeaa99de6aaaf59f18dd8b8a2752de6");
        }
        //读取文件
        DataInputStream dis = new DataInputStream(context.getAssets().open("kitefly_rsa_public.key"));
        // The buffer size comes from available(). readFully then needs exactly that many bytes or
        // it throws EOFException.
        byte[] keyBytes = new byte[dis.available()];
        try {
            dis.readFully(keyBytes);
        } finally {
            dis.close();
        }

        //生成公匙
        X509EncodedKeySpec pkcs8KeySpec = new X509EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        PublicKey publicKey = keyFactory.generatePublic(pkcs8KeySpec);
        return publicKey;
    }

}
