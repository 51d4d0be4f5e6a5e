/*
 * Downloads one URL into a file under saveDir and reports the outcome through a listener. get()
 * lazily makes the one shared instance, and download() enqueues an asynchronous request on its
 * client. The response is streamed to disk in 4 KB chunks. Each chunk raises a progress call when
 * the size is known, and a success or failure call follows once the streams are closed. No state
 * is shared between downloads except the client.
 */
package com.obvotra.jsyapp.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a file (the contract PDF) into a folder, reporting progress and the result on the
 * download thread; the caller switches to the UI thread itself.
 */
public class DownloadUtil {

    /**
     * Created on the first get() call; the method is synchronized so two threads cannot each build
     * an instance.
     */
    private static DownloadUtil sInstance;
    /**
     * One client serves every download, so they share its connection pool and dispatcher threads.
     */
    private final OkHttpClient mClient = new OkHttpClient();

    public static synchronized DownloadUtil get() {
        if (sInstance == null) {
            sInstance = new DownloadUtil();
        }
        return sInstance;
    }

    /**
     * The file keeps the last path segment of the url as its name.
     */
    public void download(String url, final String saveDir, final OnDownloadListener listener) {
        // enqueue returns at once; every listener call below runs on the client's callback thread,
        // never the caller's.
        mClient.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onDownloadFailed();
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseBody body = response.body();
                // A non-2xx status counts as failure just like a missing body; the body is closed
                // first so its connection is released.
                if (!response.isSuccessful() || body == null) {
                    if (body != null) {
                        body.close();
                    }
                    listener.onDownloadFailed();
                    return;
                }
                // encodedPath keeps percent-escapes, so "/files/a%20b.pdf" is saved as
                // "a%20b.pdf".
                String path = call.request().url().encodedPath();
                File file = new File(saveDir, path.substring(path.lastIndexOf('/') + 1));
                // contentLength is -1 when the server sends no length; the check below then skips
                // every progress call.
                long total = body.contentLength();
                byte[] buffer = new byte[4096];
                long done = 0;
                try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(file)) {
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                        done += len;
                        if (total > 0) {
                            // The product is computed as a long, so large files do not overflow:
                            // 2048 of 8192 bytes gives 2048*100/8192 = 25.
                            listener.onDownloading((int) (done * 100 / total));
                        }
                    }
                    out.flush();
                } catch (IOException e) {
                    listener.onDownloadFailed();
                    return;
                }
                // Reached only after both streams are closed, so the file is complete when the
                // listener sees it.
                listener.onDownloadSuccess(file);
            }
        });
    }

    public interface OnDownloadListener {
        void onDownloadSuccess(File file);

        /** Percent done, 0–100. */
        void onDownloading(int progress);

        void onDownloadFailed();
    }
}
