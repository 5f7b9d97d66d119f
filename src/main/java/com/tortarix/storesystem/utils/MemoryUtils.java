/*
 * Measures and clears the app's internal and external cache directories. getTotalCacheSize sums
 * file sizes with the recursive getFolderSize and formats the total with getFormatSize.
 * clearAllCache removes each directory tree with the recursive deleteDir. The external cache
 * counts only while external storage is mounted read-write.
 */
package com.tortarix.storesystem.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

public class MemoryUtils {
    /**
     * 获取App缓存大小
     */
    public static String getTotalCacheSize(Context context){
        long cacheSize = 0;
        try {
            cacheSize = getFolderSize(context.getCacheDir());
            if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
                cacheSize += getFolderSize(context.getExternalCacheDir());
            }
            return getFormatSize(cacheSize);
        } catch (Exception e) {
            // A failure anywhere gives "" rather than a partial size.
            return "";
        }
    }
    /**
     * 清除缓存
     */
    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());

        if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
            deleteDir(context.getExternalCacheDir());
        }
    }

    /**
     * Works depth first, deleting the children before the directory itself. It stops at the first
     * child that fails, leaving the remaining entries in place. The cache directory itself is
     * deleted too, not only its contents.
     */
    private static boolean deleteDir(File dir){
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (String child:children) {
                boolean success = deleteDir(new File(dir, child));
                if (!success) {
                    return false;
                }
            }
        }
        return dir.delete();
    }

    /**
     * Adds the length of every file at any depth, and directory entries add nothing of their own.
     * An exception while listing is printed, and the sum gathered so far is returned.
     */
    public static long getFolderSize(File file) throws Exception {
        long size = 0;
        try {
            File[] fileList = file.listFiles();
            for (File aFileList : fileList) {
                if (aFileList.isDirectory()) {
                    size = size + getFolderSize(aFileList);
                } else {
                    size = size + aFileList.length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    //格式化字节大小
    public static String getFormatSize(double size) {
        // Uses 1024-based steps. For example, 500 bytes gives "0K", 1536 bytes gives KB = 1.5 and
        // "1.50K", and 3145728 bytes gives "3.00M". Values are rounded half up to two decimals.
        double KB = size / (double) 1024;
        if(KB < 1) {
            return "0K";
        }

        double MB = KB / (double) 1024;
        if(MB < 1) {
            return new BigDecimal(Double.toString(KB)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "K";
        }

        double GB = MB / (double) 1024;
        if(GB < 1) {
            return new BigDecimal(Double.toString(MB)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "M";
        }

        double TB = GB / (double) 1024;
        if(TB < 1) {
            return new BigDecimal(Double.toString(GB)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        }


        // Sizes of 1024 GB and above end up here with a "TB" suffix. The suffixes mix single
        // letters ("K", "M") with two letters ("GB", "TB").
        return (new BigDecimal(TB).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB");
    }
}
