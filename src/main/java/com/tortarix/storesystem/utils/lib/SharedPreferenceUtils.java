/*
 * Reads login and store data from the default SPUtils store. Plain strings fall back to an empty
 * string when their key is absent. Objects stored as JSON come back as null when the key is absent
 * or the value is empty, and otherwise are parsed with Gson.
 */
package com.tortarix.storesystem.utils.lib;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tortarix.storesystem.bean.service.bean.ReturnStoreBean;
import com.tortarix.storesystem.bean.service.bean.ReturnUserBean;

import java.util.List;

public class SharedPreferenceUtils {
    public static String getDeviceToken() {
        SPUtils spUtils = SPUtils.getInstance();
        return spUtils.contains("deviceToken") ? spUtils.getString("deviceToken") : "";
    }

    public static ReturnUserBean getLoginUser() {
        SPUtils spUtils = SPUtils.getInstance();
        if (!spUtils.contains("user")) return null;
        String json = spUtils.getString("user");
        if (TextUtils.isEmpty(json)) return null;
        GsonUtils<ReturnUserBean> gsonUtils = new GsonUtils<>();
        // string2Obj is package-private, so this class must stay in the same package as GsonUtils;
        // malformed JSON makes Gson throw instead of returning null.
        return gsonUtils.string2Obj(json, ReturnUserBean.class);
    }

    public static String getLoginUserHeadImgUrl() {
        SPUtils spUtils = SPUtils.getInstance();
        return spUtils.contains("userHeadImg") ? spUtils.getString("userHeadImg") : "";
    }

    public static List<ReturnStoreBean> getStoreList() {
        SPUtils spUtils = SPUtils.getInstance();
        if (!spUtils.contains("stores")) return null;
        String json = spUtils.getString("stores");
        if (TextUtils.isEmpty(json)) return null;
        Gson gson = new Gson();
        // The anonymous TypeToken keeps the List element type at runtime, which a plain class
        // literal cannot express for a generic list.
        return gson.fromJson(json, new TypeToken<List<ReturnStoreBean>>() {}.getType());
    }

    public static ReturnStoreBean getCurrentStore() {
        SPUtils spUtils = SPUtils.getInstance();
        if (!spUtils.contains("currentStore")) return null;
        String json = spUtils.getString("currentStore");
        if (TextUtils.isEmpty(json)) return null;
        GsonUtils<ReturnStoreBean> gsonUtils = new GsonUtils<>();
        return gsonUtils.string2Obj(json, ReturnStoreBean.class);
    }
}
