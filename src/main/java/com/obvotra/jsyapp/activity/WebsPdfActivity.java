/*
 * Downloads the PDF named by the "ys_yh_url" extra into the external cache directory and shows it
 * in a PDFView, with the title taken from "ys_th_title". startIntent builds an intent that carries
 * both extras. DownloadUtil's success and failure callbacks switch to the UI thread with
 * runOnUiThread before they touch views, and progress is only logged.
 */
package com.obvotra.jsyapp.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.github.barteksc.pdfviewer.PDFView;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.utils.DownloadUtil;
import com.obvotra.jsyapp.utils.L;

import java.io.File;

/**
 * PDF查看
 */
public class WebsPdfActivity extends BaseTitleActivity {

    private String mTitle = "";
    private String mUrl = "";
    private PDFView wv;

    /**
     * pdf 跳转
     */
    public static Intent startIntent(Context context, String title, String url) {
        Intent intent = new Intent(context, WebsPdfActivity.class);
        intent.putExtra("ys_th_title", title);
        intent.putExtra("ys_yh_url", url);
        return intent;
    }

    @Override
    public void initView() {
        // wv has to be found here, because the download's success callback loads the file into it.
        wv = findViewById(R.id.wv);

    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            mTitle = getIntent().getStringExtra("ys_th_title");
            mUrl = getIntent().getStringExtra("ys_yh_url");
        }
        showV10(true);
        setLeft();
        setTitle(mTitle);
        // The file is saved under the app's external cache directory; the callbacks below use
        // runOnUiThread for any view work.
        DownloadUtil.get().download(mUrl, getExternalCacheDir().getPath(), new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(final File file) {
                L.e("onDownloadSuccess:" + file.getPath());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The saved file is turned into a file Uri and rendered by the PDFView.
                        Uri uri = Uri.fromFile(file);
                        wv.fromUri(uri).load();
                    }
                });
            }

            @Override
            public void onDownloading(int progress) {
                // Progress only goes to the log; no progress view is updated.
                L.e("onDownloading:" + progress);
            }

            @Override
            public void onDownloadFailed() {
                L.e("onDownloadFailed");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast("PDF下载失败，请稍后重试");
                    }
                });
            }
        });
    }

    @Override
    public int setContentView() {
        return R.layout.activity_webs_pdf;
    }
}
