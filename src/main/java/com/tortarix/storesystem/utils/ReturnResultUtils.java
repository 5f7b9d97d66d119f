/*
 * Decodes server replies. The cipher text is decrypted with Encrypt3DesUtils, and the plain JSON
 * is parsed by Gson into the given ServiceReturnBaseBean type. isSuccess treats only the exact
 * code string "200" as success, so null gives false.
 */
package com.tortarix.storesystem.utils;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.tortarix.storesystem.bean.service.ServiceReturnBaseBean;

import java.lang.reflect.Type;

public class ReturnResultUtils<T> {

    public static boolean isSuccess(String code) {
        return TextUtils.equals(code, "200");
    }

    public ServiceReturnBaseBean<T> dealReturnData(Type typeOfSrc, String cipherText) {
        // A null reply returns null without decrypting. typeOfSrc should be the full generic type
        // so that Gson can fill the payload of type T.
        if (cipherText != null) {
            //解密
            String data = Encrypt3DesUtils.decrypt(cipherText);
            Log.i("zkd","[isDealSuccess][解密]==> data: "+data);
            Gson gson = new Gson();
            return gson.fromJson(data, typeOfSrc);
        }
        return null;
    }
}
