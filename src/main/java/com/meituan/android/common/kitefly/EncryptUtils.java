/*
 * Decrypts a byte array with an RSA public key, reversing data that was encrypted with the
 * matching private key.
 */
package com.meituan.android.common.kitefly;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class EncryptUtils {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The key must be X.509-encoded public key bytes; a malformed key, or data that does not fit
     * the key size, makes the key factory or doFinal throw to the caller. The bare "RSA"
     * transformation leaves mode and padding to the provider's default.
     */
    public static byte[] decryptByPublicKey(byte[] data, byte[] key) throws Exception {
        Object[] objArr = {data, key};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if(PatchProxy.isSupport(objArr,null,changeQuickRedirect2,true,"685ab208289e9253ac02ed2aa803b2f6",4611686018427387904L)){
            return (byte[]) PatchProxy.accessDispatch(objArr,null,changeQuickRedirect2,true,"685ab208289e9253ac02ed2aa803b2f6");
        }
        X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(key);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        PublicKey publicKey = keyFactory.generatePublic(x509KeySpec);
        Cipher cipher = Cipher.getInstance("RSA");
        cipher.init(Cipher.DECRYPT_MODE, publicKey);
        return cipher.doFinal(data);
    }
}
