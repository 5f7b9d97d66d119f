/*
 * Streams a download to disk on the background thread and posts progress to the main thread after
 * every chunk it reads. The directory is created if missing, and the returned File is what
 * onResponse receives.
 */
package com.tortarix.libs.okhttp.callback;

import com.tortarix.libs.okhttp.okhttp.OkHttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Response;

/**
 * Writes the body to destDir/destFileName and answers that file; inProgress reports on the main
 * thread the fraction written (0 when the length is unknown) and the total length.
 */
public abstract class FileCallBack extends Callback<File> {
    private final String destDir;
    private final String destFileName;

    public FileCallBack(String destDir, String destFileName) {
        this.destDir = destDir;
        this.destFileName = destFileName;
    }

    public void inProgress(float progress, long total, int id) {
    }

    @Override
    public File parseNetworkResponse(Response response, final int id) throws Exception {
        File dir = new File(destDir);
        dir.mkdirs();
        File file = new File(dir, destFileName);
        // contentLength() is -1 when the server sends no length, so progress then stays 0.
        final long total = response.body().contentLength();
        InputStream in = response.body().byteStream();
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buf = new byte[2048];
            long sum = 0;
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
                sum += len;
                // E.g. total 10000, after two 2048-byte reads sum 4096 gives 0.4096; a fresh final
                // on each read lets each posted Runnable report its own value.
                final float progress = total > 0 ? sum * 1f / total : 0;
                OkHttpUtils.runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        inProgress(progress, total, id);
                    }
                });
            }
        } finally {
            // Both streams are closed even when a read or write throws; the exception still
            // reaches RequestCall, which reports it through onError.
            out.close();
            in.close();
        }
        return file;
    }
}
