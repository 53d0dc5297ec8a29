/*
 * Loads the whole asset kitefly_des.key into a byte array and returns the bytes unchanged.
 */
package com.meituan.android.common.kitefly;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.DataInputStream;

/**
 * 从assets中读取加密后的DES Key
 *
 */
public class EncryptedKeyReader {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static byte[] getEncryptKey(Context context) throws Exception{
        Object[] objArr = {context};
        //Robust Start
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if(PatchProxy.isSupport(objArr,null,changeQuickRedirect2,true,"0c64ead80e9287e594a6a7d2a5044d82",4611686018427387904L)){
            return (byte[]) PatchProxy.accessDispatch(objArr,null,changeQuickRedirect2,true,"0c64ead80e9287e594a6a7d2a5044d82");
        }
        //Robust End  
        DataInputStream dataInputStream = new DataInputStream(context.getAssets().open("kitefly_des.key"));
        // The buffer is sized by available() before any read, and readFully then fills exactly
        // that many bytes or throws EOFException. A missing asset throws from open before this
        // point, and the finally block closes the stream even when the read fails.
        byte[] encyptData = new byte[dataInputStream.available()];
        try {
            dataInputStream.readFully(encyptData);
        } finally {
            dataInputStream.close();
        }
        return encyptData;
    }
}
