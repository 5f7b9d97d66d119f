/*
 * Works with files on the device: it saves an HTTP response body into a cache folder, deletes
 * single files and drives an APK update. The folder always comes from getRootDir, which uses
 * external storage when it is mounted and the app's internal files directory otherwise. saveFile
 * and installApk resolve the folder the same way, so an APK saved under a folder and file name can
 * be found again by installApk with that same pair. updateApk shows a progress dialog and enqueues
 * the download, and the caller's callback then gets the response.
 */
package com.tortarix.storesystem.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;

import com.tortarix.storesystem.R;
import com.tortarix.storesystem.utils.dialog.DialogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class FileUtils {
    /**
     * 检查是否存在SDCard
     */
    public boolean checkSDCardAvailable() {
        // Only the read-write mounted state counts. A card mounted read-only has a different state
        // and falls back to internal storage.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * With cacheDir "apk", this returns the external storage root plus "/apk" when the card is
     * mounted, and otherwise the internal files path plus "/apk".
     */
    private String getRootDir(Context context, String cacheDir) {
        if (checkSDCardAvailable()) {
            return Environment.getExternalStorageDirectory() + File.separator + cacheDir;
        } else {
            return context.getFilesDir().getAbsolutePath() + File.separator + cacheDir;
        }
    }

    /**
     * 获取文件类型（不含点） eg: mp3 jpg jpeg
     */
    public static String getFileType(String fileName) {
        String suffix = "";
        if (TextUtils.isEmpty(fileName)) {
            return suffix;
        }
        // The last dot wins, so "a.tar.gz" gives "gz". A name with no dot gives "", and "name."
        // also gives "".
        int index = fileName.lastIndexOf('.');
        if (index > -1) {
            suffix = fileName.substring(index + 1);
        }
        return suffix;
    }

    /**
     * 保存文件
     *
     * @param rootDirName 缓存目录名
     */
    public String saveFile(Context context, Response response, String rootDirName, String fileName) {
        // Copies the response body to rootDirName/fileName in 1024-byte chunks and returns the
        // absolute path. Any exception is printed and "" is returned, so callers must check for an
        // empty path.
        InputStream is = null;
        byte[] buf = new byte[1024];
        int len;
        FileOutputStream fos = null;
        try {
            is = response.body().byteStream();
            // OkHttp reports -1 here when the server sends no length. The value is only logged.
            Log.i("zkd--","savfile-total--"+response.body().contentLength());
            String rootDir = getRootDir(context, rootDirName);
            Log.i("zkd--","path:"+rootDir);
            File dir = new File(rootDir);
            if(!dir.exists())
                dir.mkdirs();
            // An existing file with this name is not appended to. The FileOutputStream below
            // truncates it before writing.
            final File file = new File(dir.getAbsolutePath(), fileName);
            if (!file.exists()) {
                Log.i("zkd--", "Create the file:" + "/" + rootDir + "/" +fileName);
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
            fos = new FileOutputStream(file);
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
            }
            fos.flush();
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Both streams are closed on success and on failure. The path returned from the try
            // block is computed before this cleanup runs.
            try {
                if (is != null) is.close();
            } catch (IOException e) {
            }
            try {
                if (fos != null) fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * 删除文件
     */
    public static boolean deleteFile(String path) {
        // Returns true only when an existing regular file was really deleted. Directories, missing
        // paths and failed deletes all give false.
        File file = new File(path);
        if (!file.exists() || !file.isFile()) {
            return false;
        }
        if (!file.delete()) {
            return false;
        }
        return true;
    }

    /**
     * 下载文件
     */
    private static void downloadFile(Context context, String path, Callback callback) {
        // Asking for identity encoding keeps the server from compressing the body, so the bytes
        // received are the file itself. The context tag lets the call be matched to its screen.
        Request request = new Request.Builder()
                .url(path)
                .tag(context)
                .addHeader("Accept-Encoding", "identity")
                .build();
        // A new client is built for each download. enqueue returns at once, and the callback runs
        // later on an OkHttp background thread.
        OkHttpClient mOkHttpClient = new OkHttpClient();
        mOkHttpClient.newCall(request).enqueue(callback);
    }

    /**
     * 安装apk
     */
    public static void installApk(Context context, String rootDir, String fileName) {
        // An instance is needed because getRootDir is not static.
        String path = new FileUtils().getRootDir(context, rootDir);
        File fileDir = new File(path);
        File file = new File(fileDir, fileName);
        if (!file.exists()) {
            return;
        }
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        if (Build.VERSION.SDK_INT >= 24) {
            Uri contentUri = FileProvider.getUriForFile(context, "com.tortarix.storesystem.provider", file);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        context.startActivity(intent);
    }

    /**
     * The dialog is shown before the download starts and is returned so the caller can dismiss it
     * when the callback finishes. If creating the dialog fails, null is returned and nothing is
     * downloaded.
     */
    public static ProgressDialog updateApk(Context context, String path, Callback callback) {
        ProgressDialog dialog = null;
        try {
            dialog = DialogUtils.createProgressDialog(context, false, R.mipmap.ic_launcher,
                    "更新", "正在更新，请稍等...");
            dialog.show();
            downloadFile(context, path, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dialog;
    }
}
