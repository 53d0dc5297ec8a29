/*
 * Loads a private key from a fixed file path and parses the raw bytes as a PKCS#8 RSA key. A main
 * method prints the encoded length of the key read from the working directory.
 */
package com.meituan.android.common.kitefly;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * Reads an RSA private key (PKCS#8) from a file.
 */
public class PrivateKeyReader {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Reads from a fixed absolute path on shared external storage. It throws if the file is
     * missing, shorter than its reported length, or not a valid RSA PKCS#8 key.
     */
    public static PrivateKey get() throws Exception {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "bab177385a3fb784a8fcb9781b5e5ad2", 4611686018427387904L)) {
            return (PrivateKey) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "bab177385a3fb784a8fcb9781b5e5ad2");
        }
        File file = new File("/storage/emulated/0/BaiduNetdisk/private.key");
        FileInputStream fis = new FileInputStream(file);
        DataInputStream dis = new DataInputStream(fis);

        // The buffer is sized from the file length cast to int. readFully must fill it completely
        // or it throws EOFException.
        byte[] keyBytes = new byte[(int) file.length()];
        try {
            dis.readFully(keyBytes);
        } finally {
            // Closing the DataInputStream also closes the FileInputStream it wraps.
            dis.close();
        }

        PKCS8EncodedKeySpec spec = new
                PKCS8EncodedKeySpec(keyBytes);
        KeyFactory kf = KeyFactory.getInstance("RSA");
        return kf.generatePrivate(spec);
    }

    /**
     * Same steps as get, but the path "private.key" resolves against the process's current working
     * directory.
     */
    public static PrivateKey get1() throws Exception {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "7caab5c23fb5f66a4abb0ee91fc41efa", 4611686018427387904L)) {
            return (PrivateKey) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "7caab5c23fb5f66a4abb0ee91fc41efa");
        }
        File file = new File("private.key");
        FileInputStream fis = new FileInputStream(file);
        DataInputStream dis = new DataInputStream(fis);

        byte[] keyBytes = new byte[(int) file.length()];
        try {
            dis.readFully(keyBytes);
        } finally {
            dis.close();
        }

        PKCS8EncodedKeySpec spec = new
                PKCS8EncodedKeySpec(keyBytes);
        KeyFactory kf = KeyFactory.getInstance("RSA");
        return kf.generatePrivate(spec);
    }

    /**
     * Prints the byte count of the key's encoded form. Any failure is swallowed, and then nothing
     * is printed.
     */
    public static void main(String argv[]) {
        if (PatchProxy.isSupport(new Object[]{argv}, null, changeQuickRedirect, true, "ed4112f9bf366b415b6e35c63396eac4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{argv}, null, changeQuickRedirect, true, "ed4112f9bf366b415b6e35c63396eac4");
            return;
        }
        try {
            System.out.println(PrivateKeyReader.get1().getEncoded().length);
        } catch (Exception e) {
        }
    }
}
