package com.obvotra.jsyapp.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes a bitmap (a video's cover frame) to a JPEG in the app's cache for upload.
 */
public class FileUtil {

    /**
     * Returns the path of cacheDir/name.jpg, or "" when it could not be written.
     */
    public static String saveFile(Context context, String name, Bitmap bitmap) {
        File file = new File(context.getCacheDir(), name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            return file.getPath();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
