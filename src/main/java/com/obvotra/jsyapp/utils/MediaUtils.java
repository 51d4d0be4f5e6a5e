package com.obvotra.jsyapp.utils;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.obvotra.jsyapp.bean.AudioFile;

import java.util.ArrayList;

/**
 * The music on the device, offered as background music for a recorded video.
 */
public class MediaUtils {

    /**
     * Every music track the media store knows, by title, with its file path and length (ms).
     */
    public static ArrayList<AudioFile> getLocalAudios(Context context) {
        ArrayList<AudioFile> list = new ArrayList<>();
        String[] columns = {MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DURATION};
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, columns,
                MediaStore.Audio.Media.IS_MUSIC + " != 0", null, MediaStore.Audio.Media.TITLE)) {
            if (cursor == null) {
                return list;
            }
            while (cursor.moveToNext()) {
                AudioFile file = new AudioFile();
                file.setTitle(cursor.getString(0));
                file.setFilePath(cursor.getString(1));
                file.setDuration(cursor.getLong(2));
                list.add(file);
            }
        }
        return list;
    }
}
