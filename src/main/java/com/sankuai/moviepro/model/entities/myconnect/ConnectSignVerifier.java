/*
 * Checks whether a MYConnectModel carries an ECDSA signature that matches its settings. verify
 * builds a fixed text form of the model with buildCanonicalString and Base64-decodes the sign
 * field. It then checks the signature with SHA256withECDSA against a public key. getPublicKey
 * parses that key once from the embedded X.509 string and keeps it in sPublicKey. Every method
 * first offers the call to PatchProxy and returns the dispatched result when a redirect is active;
 * otherwise its own body runs.
 */
package com.sankuai.moviepro.model.entities.myconnect;

import android.util.Base64;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.List;

public class ConnectSignVerifier {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 公钥（Base64编码的X.509公钥）
     */
    public static final String PUBLIC_KEY_B64 = "MFkwEwYHKoZIzj0CAQYIKoZIzj0DAQcDQgAEBCMlZcCMpesrb8k1pKDhSd1zef2ubGaeEwnRtnrbvs2T/iWCx94+vLYEChaoQzaruPRSm1WWvW59F199lKVY3Q==";
    /**
     * The parsed key, filled by getPublicKey on first use and null until then. The first verify
     * call therefore pays for the Base64 decoding and KeyFactory parsing, and later calls reuse
     * the result.
     */
    public static PublicKey sPublicKey;

    /**
     * Returns true only when the signature decodes and matches the canonical string. A null model,
     * a null or empty sign, bad Base64, an unparsable key or any other exception all give false
     * instead of throwing.
     */
    public static boolean verify(MYConnectModel bean) {
        Object[] objArr = {bean};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 3732153)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 3732153)).booleanValue();
        } else if (bean == null || bean.sign == null || bean.sign.isEmpty()) {
            return false;
        } else {
            try {
                // 1. 构造规范化响应体（字段按字母顺序）
                String canonical = buildCanonicalString(bean);
                // 2. Base64解码签名
                byte[] sigBytes = Base64.decode(bean.sign, Base64.DEFAULT);
                // 3. 获取公钥（X.509编码）
                PublicKey publicKey = getPublicKey();
                // 4. ECDSA验签（签名算法：SHA256withECDSA）
                Signature sig = Signature.getInstance("SHA256withECDSA");
                sig.initVerify(publicKey);
                // The signer must hash these same UTF-8 bytes. Any change to
                // buildCanonicalString's field order, separators or number formatting makes every
                // existing signature fail to verify.
                sig.update(canonical.getBytes("UTF-8"));
                return sig.verify(sigBytes);
            } catch (Exception e) {
                return false;
            }
        }
    }

    /**
     * 构造规范化响应体
     * 签名字段固定：E=endpoints, H=heartbeatSec, P=packetSizeLimit, C=useConnectx
     * 格式：E&H&P&C（& 拼接，键值用 = 赋值）
     */
    public static String buildCanonicalString(MYConnectModel bean) {
        Object[] objArr = {bean};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 5642996)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 5642996);
        }
        // Every key is written even when its value is missing, so a model with no endpoints and no
        // config yields endpoints=&heartbeatSec=&packetSizeLimit=&useConnectx=false. A null list
        // and an empty list give the same text.
        StringBuilder sb = new StringBuilder(128);
        sb.append("endpoints=");
        if (bean.endpoints != null && !bean.endpoints.isEmpty()) {
            // With endpoints [a, b], heartbeat 30, packet limit 1024 and useConnectx true, the
            // result is endpoints=a,b&heartbeatSec=30&packetSizeLimit=1024&useConnectx=true.
            sb.append(join(bean.endpoints, ","));
        }
        sb.append("&heartbeatSec=");
        if (!(bean.config == null || bean.config.heartbeatSec == null)) {
            sb.append(bean.config.heartbeatSec);
        }
        sb.append("&packetSizeLimit=");
        if (!(bean.config == null || bean.config.packetSizeLimit == null)) {
            sb.append(bean.config.packetSizeLimit);
        }
        // useConnectx is a primitive boolean, so this part is always present, as true or false.
        sb.append("&useConnectx=").append(bean.useConnectx);
        return sb.toString();
    }

    //列表转String
    private static String join(List<String> list, String delimiter) {
        Object[] objArr = {list, delimiter};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 9964485)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 9964485);
        }
        StringBuilder sb = new StringBuilder();
        // The delimiter goes only between elements, so [a, b, c] gives a,b,c. A null element is
        // appended as the text null. The only caller passes a non-empty list.
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                sb.append(delimiter);
            }
            sb.append(list.get(i));
        }
        return sb.toString();
    }

    //公钥构造
    private static PublicKey getPublicKey() throws Exception {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 9431196)) {
            return (PublicKey) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 9431196);
        }
        // Decodes the Base64 constant to DER bytes, then lets the EC KeyFactory parse them as an
        // X.509 key. If this throws, verify turns the exception into false and sPublicKey stays
        // null, so the next call tries again.
        if (sPublicKey == null) {
            byte[] encoded = Base64.decode(PUBLIC_KEY_B64, Base64.DEFAULT);
            KeyFactory kf = KeyFactory.getInstance("EC");
            sPublicKey = kf.generatePublic(new X509EncodedKeySpec(encoded));
        }
        return sPublicKey;
    }
}
