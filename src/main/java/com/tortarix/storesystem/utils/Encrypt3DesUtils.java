package com.tortarix.storesystem.utils;

import android.util.Base64;
import android.util.Log;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * 3DES (DESede/CBC/PKCS5Padding) over Base64 text: the encoding of every server answer.
 * The backend encrypts its answers with the same key and IV.
 */
public class Encrypt3DesUtils {
    public static final String KEY = "tortarixStoreSystem3Des!";
    public static final String IV = "20190601";
    public static final String ALGORITHM = "DESede/CBC/PKCS5Padding";
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    /** Base64 3DES text to plain text; null when it cannot be decrypted. */
    public static String decrypt(String cipherText) {
        try {
            Cipher cipher = Cipher.getInstance(ALGORITHM);
            cipher.init(Cipher.DECRYPT_MODE,
                    SecretKeyFactory.getInstance("DESede").generateSecret(new DESedeKeySpec(KEY.getBytes(UTF_8))),
                    new IvParameterSpec(IV.getBytes(UTF_8)));
            return new String(cipher.doFinal(Base64.decode(cipherText, Base64.DEFAULT)), UTF_8);
        } catch (Exception e) {
            Log.i("zkd", "decrypt failed: " + e);
            return null;
        }
    }
}
