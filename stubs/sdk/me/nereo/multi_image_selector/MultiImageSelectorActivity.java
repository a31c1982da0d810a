// Stands in for the MultiImageSelector library's picker screen: lists image files and returns the chosen paths.
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Extras: "select_count_mode" (0 single, 1 multi), "max_select_count" (multi mode, default 9).
 * "完成" returns RESULT_OK with the chosen paths under "select_result", or cancels when none is
 * chosen.
 */
public class MultiImageSelectorActivity extends Activity {

    ListView listView;
    ArrayList<String> images;
    int maxCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean multi = getIntent().getIntExtra("select_count_mode", 1) == 1;
        maxCount = getIntent().getIntExtra("max_select_count", 9);
        images = new ArrayList<>(findImages());

        // Paths show as plain text rows, not as the library's thumbnail grid. Only the two extras
        // above are read, so the library's show_camera and default_list extras have no effect
        // here.
        listView = new ListView(this);
        listView.setChoiceMode(multi ? ListView.CHOICE_MODE_MULTIPLE : ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(new ArrayAdapter<>(this, multi
                ? android.R.layout.simple_list_item_multiple_choice
                : android.R.layout.simple_list_item_single_choice, images));
        if (multi) {
            listView.setOnItemClickListener(new SelectLimitListener(this));
        }
        Button doneButton = new Button(this);
        doneButton.setText("完成");
        doneButton.setOnClickListener(new DoneClickListener(this));

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(doneButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    /** The media store's images, newest first, then the jpg/jpeg/png files of the pictures folders. */
    private Set<String> findImages() {
        Set<String> found = new LinkedHashSet<>();
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                if (cursor.getString(0) != null) {
                    found.add(cursor.getString(0));
                }
            }
        } catch (SecurityException e) {
            // Media access not granted: only the folders below are listed.
        }
        addImageFiles(getExternalFilesDir(Environment.DIRECTORY_PICTURES), found);
        addImageFiles(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), found);
        return found;
    }

    private static void addImageFiles(File dir, Set<String> found) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName().toLowerCase();
            if (file.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png"))) {
                found.add(file.getAbsolutePath());
            }
        }
    }
}
