/*
 * Helpers used across screens, most of them stateless; the click gate alone keeps state, in
 * sLastClickTime. The public pick methods check the limit with full and wrap the caller's listener
 * with report, which adds the earlier selection. They then build a system intent through
 * pickImages, takePhoto or pickVideo and run it in a PickFragment. Its result callback turns the
 * returned URIs into LocalMedia: images are downscaled and JPEG-compressed into the cache, and a
 * video is copied there. The badge helper reads the unread total that other code stores.
 */
package com.obvotra.jsyapp.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.view.TextYhxyClick;
import com.obvotra.jsyapp.view.TextYszcClick;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Shared helpers: the click gate, image handling, the image and video pickers, the agreement
 * line, the launcher badge.
 */
public class Utils {

    /** Shortest gap between two handled clicks. */
    private static final long MIN_CLICK_DELAY_TIME = 500;
    /** Images are compressed until they are at most this many KB. */
    private static final int MAX_IMAGE_KB = 100;

    /**
     * Starts one delay before zero so the first click passes even soon after boot: at now = 100,
     * 100 - (-500) = 600 >= 500.
     */
    private static long sLastClickTime = -MIN_CLICK_DELAY_TIME;

    /**
     * Gate for click handlers: true when the click may be handled, false for a repeat within
     * MIN_CLICK_DELAY_TIME of the last handled one. A clock behind the last click (it restarts
     * with each Robolectric test) counts as a new start.
     */
    public static boolean isFastClick() {
        // elapsedRealtime counts from boot and ignores wall-clock changes, so setting the device
        // time cannot open or close the gate.
        long now = SystemClock.elapsedRealtime();
        // Only accepted clicks move sLastClickTime, so the window is measured from the last
        // handled click: last 1000, a tap at 1300 is refused and one at 1600 passes.
        if (now - sLastClickTime >= MIN_CLICK_DELAY_TIME || now < sLastClickTime) {
            sLastClickTime = now;
            return true;
        }
        return false;
    }

    public static int dip2px(Context context, float dp) {
        return Tools.dip2px(context, dp);
    }

    /**
     * A new Point is returned each call, so callers may keep or change it.
     */
    public static Point getScreenSize(Context context) {
        Point point = new Point();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getSize(point);
        return point;
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    /**
     * Same as Tools.hideInput but takes the context from the view; nothing happens if the input
     * service is missing.
     */
    public static void HideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Focuses the field and opens the keyboard for it.
     */
    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
        // The view is made focusable first because requestFocus does nothing on a view that cannot
        // take focus.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // Asks the window to show the keyboard for the focused field rather than opening it
        // directly.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    /**
     * The agreement line under the login forms; both titles open their page.
     */
    public static void setYsContent(Context context, TextView textView) {
        String yhxy = "《用户协议》";
        String yszc = "《隐私政策》";
        String text = "我已阅读并同意" + yhxy + "和" + yszc;
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // Each title occurs once in the text, so indexOf gives the exact span bounds.
        int yhxyStart = text.indexOf(yhxy);
        int yszcStart = text.indexOf(yszc);
        // EXCLUSIVE_EXCLUSIVE keeps text inserted next to a title out of its span.
        builder.setSpan(new TextYhxyClick(context), yhxyStart, yhxyStart + yhxy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new TextYszcClick(context), yszcStart, yszcStart + yszc.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(builder);
        // The movement method routes taps on the text to its spans.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public static Drawable tintDrawable(Drawable drawable, ColorStateList colors) {
        // mutate() keeps the tint off other drawables built from the same resource; wrap() lets
        // the tint apply on older platform versions too.
        Drawable wrapped = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTintList(wrapped, colors);
        return wrapped;
    }

    /**
     * The first frame of a local video file.
     */
    public static Bitmap getVideoThumb(String path) {
        // The retriever is released in the finally block even when setDataSource throws on a bad
        // path, and that exception still reaches the caller.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return retriever.getFrameAtTime();
        } finally {
            try {
                // Errors from release are swallowed so they cannot replace the frame or the
                // original exception.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * JPEG-compresses the image until it is at most MAX_IMAGE_KB and decodes it again.
     */
    public static Bitmap compressImage(Bitmap image) {
        // Only quality drops; the decoded bitmap keeps the original width and height.
        byte[] bytes = jpegUnderLimit(image);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * The image as PNG bytes for upload; PNG keeps the transparent background of a signature.
     */
    public static byte[] compressImageBytes(Bitmap image) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value is ignored here.
        image.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /**
     * Quality steps down 100, 90, ... 10 and stops at 10 even if the image is still over the
     * limit. Example: 250 KB at 100, 140 KB at 90 and 95 KB at 80 returns the 80 bytes.
     */
    private static byte[] jpegUnderLimit(Bitmap image) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        image.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Integer division rounds down, so 103,000 bytes count as 100 KB and are accepted.
        while (out.size() / 1024 > MAX_IMAGE_KB && quality > 10) {
            // The stream is cleared before each retry so the attempts do not pile up in one
            // buffer.
            out.reset();
            quality -= 10;
            image.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return out.toByteArray();
    }

    /**
     * Draws the view as it is laid out now.
     */
    public static Bitmap createViewBitmap(View view) {
        // Each side is at least 1 because createBitmap throws on a zero size, as for a view not
        // yet laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Lays the view out at the given size (for views that are not on screen) and draws it.
     */
    public static Bitmap createViewBitmap(View view, int width, int height) {
        // EXACTLY forces the given size whatever the view's layout params say; layout must follow
        // so children have positions before drawing.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        return createViewBitmap(view);
    }

    /**
     * Saves the image into the photo album.
     */
    public static void saveImage(Context context, Bitmap bitmap) {
        ContentValues values = new ContentValues();
        // The millisecond stamp gives each save its own name.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "jsy_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // insert can return null; nothing is written then, and the failure toast shows.
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        boolean saved = false;
        if (uri != null) {
            try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
                // True only when a stream was opened and compress reported success.
                saved = out != null && bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Shows a toast, so this must run on a thread with a Looper, normally the UI thread.
        Toast.makeText(context, saved ? "图片已保存到相册" : "图片保存失败", Toast.LENGTH_SHORT).show();
    }

    /**
     * Milliseconds as "mm:ss", e.g. 65000 gives "01:05".
     */
    public static String changDuration(long duration) {
        // Milliseconds are dropped and minutes are not capped at 60: 3,725,000 ms gives "62:05".
        long seconds = duration / 1000;
        return String.format("%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * Shows push_total_no_reading on the launcher icon. Only Huawei/Honor launchers take a number
     * from apps; elsewhere the count shows through the push notifications.
     */
    public static void setBadgeNum(Context context) {
        // The count is read before the brand check; on other brands nothing is done with it.
        int count = SharePreferencesUtil.getInt(context, "push_total_no_reading");
        String brand = getDeviceBrand();
        if (!"HUAWEI".equalsIgnoreCase(brand) && !"HONOR".equalsIgnoreCase(brand)) {
            return;
        }
        try {
            Bundle extra = new Bundle();
            extra.putString("package", context.getPackageName());
            // A missing launch intent throws a NullPointerException, which the catch below
            // absorbs, leaving the badge unchanged.
            extra.putString("class", context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()).getComponent().getClassName());
            extra.putInt("badgenumber", count);
            // On devices without this launcher provider the call throws and is absorbed the same
            // way.
            context.getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"), "change_badge", null, extra);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ---------------------------------------------------------------- picking and previewing

    /**
     * Opens the gallery for up to maxSelectNum pictures in all, the camera offered beside it when
     * isDisplayCamera. The listener gets the already chosen items followed by the new ones (the
     * whole new selection), or onCancel. A null selection (one picture, nothing chosen yet) is
     * empty.
     */
    public static void scdjxcandxj(Activity activity, int maxSelectNum, List<LocalMedia> selected, boolean isDisplayCamera,
                                   final OnResultCallbackListener<LocalMedia> listener) {
        // The caller's list is never changed; report copies it before appending.
        if (selected == null) {
            selected = new ArrayList<>();
        }
        // When no slots remain, a toast shows and no picker opens.
        if (full(activity, maxSelectNum, selected)) {
            return;
        }
        // Only the free slots are offered: maxSelectNum 9 with 3 chosen passes 6.
        pickImages(activity, maxSelectNum - selected.size(), isDisplayCamera, report(selected, listener));
    }

    /**
     * The same, for the screen still on the older listener type.
     */
    public static void scdjxcandxj(Activity activity, int maxSelectNum, List<LocalMedia> selected, boolean isDisplayCamera,
                                   final com.luck.picture.lib.listener.OnResultCallbackListener<LocalMedia> listener) {
        // Forwards both outcomes from the other listener type unchanged.
        scdjxcandxj(activity, maxSelectNum, selected, isDisplayCamera, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                listener.onResult(result);
            }

            @Override
            public void onCancel() {
                listener.onCancel();
            }
        });
    }

    /**
     * Takes one photo with the camera and adds it to the chosen items, up to maxSelectNum in all.
     * isCamera is true at every call; the camera is always used here.
     */
    public static void scdjxj(Activity activity, int maxSelectNum, List<LocalMedia> selected, boolean isCamera,
                              OnResultCallbackListener<LocalMedia> listener) {
        // Unlike scdjxcandxj, selected is used without a null check, so callers must pass a list.
        if (full(activity, maxSelectNum, selected)) {
            return;
        }
        // The camera yields at most one photo, so the result is the earlier items plus that photo.
        takePhoto(activity, report(selected, listener));
    }

    /**
     * Picks one video; the result holds it with realPath set to a local copy of the file.
     */
    public static void selVideo(Activity activity, final OnResultCallbackListener<LocalMedia> listener) {
        // The empty starting list means the result holds only the new video.
        pickVideo(activity, report(new ArrayList<LocalMedia>(), listener));
    }

    /**
     * Shows the pictures full screen, starting at position.
     */
    public static void ckPicture(Activity activity, int position, List<LocalMedia> list) {
        // The preview loads through the shared Glide engine, and its download option is turned
        // off.
        PictureSelector.create(activity)
                .themeStyle(R.style.picture_default_style)
                .isNotPreviewDownload(true)
                .imageEngine(GlideEngine.createGlideEngine())
                .openExternalPreview(position, list);
    }

    /**
     * Any maxSelectNum at or below the current count counts as full, including 0 with nothing
     * chosen.
     */
    private static boolean full(Context context, int maxSelectNum, List<LocalMedia> selected) {
        if (selected.size() >= maxSelectNum) {
            Toast.makeText(context, "最多只能选择" + maxSelectNum + "张", Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    /**
     * A null pick reports cancel; an empty list, such as when every picked image failed to decode,
     * still reports the earlier items through onResult.
     */
    private static PickResult report(final List<LocalMedia> selected, final OnResultCallbackListener<LocalMedia> listener) {
        return new PickResult() {
            @Override
            public void onPicked(@Nullable List<LocalMedia> media) {
                if (media == null) {
                    listener.onCancel();
                    return;
                }
                List<LocalMedia> all = new ArrayList<>(selected);
                all.addAll(media);
                listener.onResult(all);
            }
        };
    }

    // ---------------------------------------------------------------- the device's pickers

    /** The outcome of a pick: the new media, or null when the user cancelled. */
    private interface PickResult {
        /**
         * null means cancelled, while an empty list means the pick finished with nothing usable.
         */
        void onPicked(@Nullable List<LocalMedia> media);
    }

    /** Longest side of a picked image before it is compressed. */
    private static final int MAX_SIDE = 1280;

    /**
     * Multiple selection is asked for only when more than one slot is free; extra items a gallery
     * returns anyway are trimmed in start.
     */
    private static void pickImages(Activity activity, int max, boolean withCamera, PickResult result) {
        Intent gallery = new Intent(Intent.ACTION_GET_CONTENT);
        gallery.setType("image/*");
        gallery.addCategory(Intent.CATEGORY_OPENABLE);
        gallery.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, max > 1);
        if (!withCamera) {
            start(activity, gallery, null, max, result);
            return;
        }
        // The camera's target entry is made before the user chooses, because the camera intent
        // needs it up front; start deletes it if the camera was not used.
        Uri output = newAlbumEntry(activity);
        Intent chooser = Intent.createChooser(gallery, "选择图片");
        // EXTRA_INITIAL_INTENTS lists the camera beside the gallery apps in the chooser.
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{cameraIntent(output)});
        start(activity, chooser, output, max, result);
    }

    private static void takePhoto(Activity activity, PickResult result) {
        Uri output = newAlbumEntry(activity);
        // A camera shot always fills a single slot.
        start(activity, cameraIntent(output), output, 1, result);
    }

    private static void pickVideo(final Activity activity, final PickResult result) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("video/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        PickFragment.start(activity, intent, new PickFragment.Callback() {
            @Override
            public void onResult(boolean ok, @Nullable Intent data) {
                // Cancel, no result data or no URI all count as a cancelled pick.
                if (!ok || data == null || data.getData() == null) {
                    result.onPicked(null);
                    return;
                }
                List<LocalMedia> list = new ArrayList<>();
                Uri uri = data.getData();
                // The video is copied into the cache so realPath is a plain file path; the name is
                // stamped with the time.
                File file = new File(activity.getCacheDir(), "video_" + System.currentTimeMillis() + ".mp4");
                try (InputStream in = activity.getContentResolver().openInputStream(uri);
                     OutputStream out = new FileOutputStream(file)) {
                    copy(in, out);
                    LocalMedia media = new LocalMedia(uri.toString(), null);
                    media.setRealPath(file.getPath());
                    media.setMimeType(activity.getContentResolver().getType(uri));
                    list.add(media);
                } catch (IOException e) {
                    e.printStackTrace();
                    // A failed copy removes the partial file before cancel is reported.
                    file.delete();
                    result.onPicked(null);
                    return;
                }
                result.onPicked(list);
            }
        });
    }

    private static Intent cameraIntent(Uri output) {
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes its photo into this album entry instead of returning it in the result.
        camera.putExtra(MediaStore.EXTRA_OUTPUT, output);
        // Grants the camera app write access to the content URI.
        camera.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        return camera;
    }

    /** An empty photo in the album for the camera to write into. */
    private static Uri newAlbumEntry(Context context) {
        // The entry exists in the album before the camera writes, which is why start removes it
        // when no photo is taken.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "jsy_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    private static void start(final Activity activity, Intent intent, @Nullable final Uri cameraOutput,
                              final int max, final PickResult result) {
        PickFragment.start(activity, intent, new PickFragment.Callback() {
            @Override
            public void onResult(boolean ok, @Nullable Intent data) {
                List<Uri> uris = new ArrayList<>();
                // ClipData is checked first because multiple selection returns its items there; a
                // single pick comes back through getData.
                if (ok && data != null && data.getClipData() != null) {
                    ClipData clip = data.getClipData();
                    for (int i = 0; i < clip.getItemCount(); i++) {
                        uris.add(clip.getItemAt(i).getUri());
                    }
                } else if (ok && data != null && data.getData() != null) {
                    uris.add(data.getData());
                }
                // An OK result with no URI of its own is taken to be the camera having written
                // into cameraOutput.
                boolean fromCamera = ok && uris.isEmpty() && cameraOutput != null;
                if (fromCamera) {
                    uris.add(cameraOutput);
                } else if (cameraOutput != null) {
                    // A gallery pick or a cancel leaves the camera entry unused, so it is removed
                    // from the album.
                    activity.getContentResolver().delete(cameraOutput, null, null);
                }
                if (uris.isEmpty()) {
                    result.onPicked(null);
                    return;
                }
                List<LocalMedia> list = new ArrayList<>();
                // Extra picks are dropped: 8 images with 6 slots keeps the first 6. Images that
                // fail to decode or write are skipped.
                for (Uri uri : uris.subList(0, Math.min(max, uris.size()))) {
                    LocalMedia media = compressed(activity, uri);
                    if (media != null) {
                        list.add(media);
                    }
                }
                result.onPicked(list);
            }
        });
    }

    /** The picked image scaled down and JPEG-compressed into the cache. */
    @Nullable
    private static LocalMedia compressed(Context context, Uri uri) {
        try {
            // The first decode reads only the dimensions, without allocating pixels; the stream is
            // opened a second time because that pass consumes it.
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            // The sample size doubles until the longest side fits: a 4000 px side tries 4000,
            // 2000, 1000 and ends at 4. If the bounds could not be read, the sides are -1 and the
            // loop does not run.
            while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            Bitmap bitmap;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
            if (bitmap == null) {
                return null;
            }
            // nanoTime keeps names distinct for several images handled within the same
            // millisecond.
            File file = new File(context.getCacheDir(), "pick_" + System.nanoTime() + ".jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                out.write(jpegUnderLimit(bitmap));
            }
            LocalMedia media = new LocalMedia(uri.toString(), file.getPath());
            media.setRealPath(file.getPath());
            media.setMimeType("image/jpeg");
            return media;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Copies until end of stream; the caller's try block closes both streams.
     */
    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
    }

    /**
     * Invisible fragment that starts a picker and receives its result for the screen.
     */
    public static class PickFragment extends Fragment {

        interface Callback {
            /**
             * ok is true only for RESULT_OK; data may be null either way.
             */
            void onResult(boolean ok, @Nullable Intent data);
        }

        private static final String TAG = "jsy_media_picker";
        private Intent mRequest;
        private Callback mCallback;

        /**
         * The activity must be a FragmentActivity because of the cast. commitNow runs onCreate,
         * which starts the picker, before this returns; allowing state loss lets it run after the
         * state was saved.
         */
        static void start(Activity activity, Intent request, Callback callback) {
            PickFragment fragment = new PickFragment();
            fragment.mRequest = request;
            fragment.mCallback = callback;
            ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                    .add(fragment, TAG).commitNowAllowingStateLoss();
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (mRequest == null) {
                // Re-created by the system after the callback was lost: nothing to report to.
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            // Each fragment makes exactly one request, so the request code is never checked.
            startActivityForResult(mRequest, 1);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // The fragment removes itself before the callback, so the next pick adds a fresh one
            // under the same tag. mCallback is null after a system re-creation.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (mCallback != null) {
                mCallback.onResult(resultCode == Activity.RESULT_OK, data);
            }
        }
    }
}
