package com.tortarix.storesystem.utils;

import com.github.stuxuhai.jpinyin.PinyinHelper;

public class ContactUtils {

    /**
     * Upper-case pinyin initials of a name, e.g. "张三" gives "ZS". When the first character is not
     * a letter, "#" is put in front so the name sorts last; never empty.
     */
    public static String getAbbreviation(String name) {
        String s = "";
        try {
            s = PinyinHelper.getShortPinyin(name).toUpperCase();
        } catch (Exception e) {
            // null or unconvertible name: no initials
        }
        return !s.isEmpty() && s.charAt(0) >= 'A' && s.charAt(0) <= 'Z' ? s : "#" + s;
    }
}
