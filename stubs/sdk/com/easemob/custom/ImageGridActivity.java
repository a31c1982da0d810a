// Stands in for the chat UI kit's video picker: lists video files and returns the chosen one's path and length.
package com.easemob.custom;

import android.app.Activity;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A tap on a video returns RESULT_OK with "path" (the file) and "dur" (its length in seconds).
 */
public class ImageGridActivity extends Activity {

    ArrayList<String> videos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videos = new ArrayList<>(findVideos());
        // This is a plain text list of paths, where the real kit's picker shows a grid of video
        // thumbnails.
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, videos));
        listView.setOnItemClickListener(new VideoPickListener(this));
        setContentView(listView);
    }

    /** The media store's videos, newest first, then the mp4/3gp files of the movies folders. */
    private Set<String> findVideos() {
        Set<String> found = new LinkedHashSet<>();
        try (Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media.DATA}, null, null, MediaStore.Video.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                if (cursor.getString(0) != null) {
                    found.add(cursor.getString(0));
                }
            }
        } catch (SecurityException e) {
            // Media access not granted: only the folders below are listed.
        }
        addVideoFiles(getExternalFilesDir(Environment.DIRECTORY_MOVIES), found);
        addVideoFiles(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), found);
        return found;
    }

    private static void addVideoFiles(File dir, Set<String> found) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName().toLowerCase();
            if (file.isFile() && (name.endsWith(".mp4") || name.endsWith(".3gp"))) {
                found.add(file.getAbsolutePath());
            }
        }
    }

    /** The video's length in whole seconds, 0 when it can't be read. */
    static int durationSeconds(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String millis = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return null == millis ? 0 : (int) (Long.parseLong(millis) / 1000);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing left to free
            }
        }
    }
}
