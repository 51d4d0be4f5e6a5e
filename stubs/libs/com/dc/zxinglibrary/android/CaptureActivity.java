// Stand-in for zxinglibrary (com.dc.zxinglibrary.android.CaptureActivity): the scanner screen. The
// camera is a device that is not here: the screen is a dark viewfinder, and the picture the camera
// sees is cameraFrame (set by whoever plays the camera, e.g. a test). When the screen resumes with
// a frame, the frame is decoded with the served zxing core; a code read is handed to onScanned(),
// which returns it as the "codedContent" extra with RESULT_OK. Subclasses may change onScanned().
package com.dc.zxinglibrary.android;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dc.zxinglibrary.bean.ZxingConfig;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

public class CaptureActivity extends AppCompatActivity {
    /** The picture in front of the camera; null: nothing to read. */
    public static Bitmap cameraFrame;

    protected ZxingConfig config;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = (ZxingConfig) getIntent().getSerializableExtra("zxingConfig");
        if (config == null) {
            config = new ZxingConfig();
        }
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        TextView hint = new TextView(this);
        hint.setText("将二维码/条码放入框内，即可自动扫描");
        hint.setTextColor(Color.WHITE);
        root.addView(hint, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(root);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (cameraFrame != null) {
            String text = decode(cameraFrame);
            if (text != null) {
                onScanned(text);
            }
        }
    }

    /** The text of the first barcode in the picture, or null. */
    protected String decode(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        LuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        try {
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (NotFoundException e) {
            return null;
        }
    }

    /** A code was read: hand its text back to the caller and close. */
    protected void onScanned(String text) {
        setResult(RESULT_OK, new Intent().putExtra("codedContent", text));
        finish();
    }
}
