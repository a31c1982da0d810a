// Stands in for the chat SDK's storage folders.
package com.easemob.util;

import android.content.Context;

import java.io.File;

public class PathUtil {

    private static final PathUtil instance = new PathUtil();

    private File imagePath;

    public static PathUtil getInstance() {
        return instance;
    }

    /** Folders under the app's files folder, made when missing. */
    public void initDirs(Context context) {
        imagePath = new File(context.getFilesDir(), "chat/image");
        imagePath.mkdirs();
    }

    public File getImagePath() {
        return imagePath;
    }
}
