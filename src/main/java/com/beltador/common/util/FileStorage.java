/*
 * Saves and loads objects with ObjectOutputStream and ObjectInputStream in Context.getFilesDir,
 * one file per name. Errors are printed and turned into null or false instead of being thrown. The
 * stored object and everything it references must be Serializable, otherwise writeObject returns
 * false.
 */
package com.beltador.common.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Keeps Java-serialised objects in files of the app's private files directory, one file a name.
 */
public class FileStorage {

    /**
     * Null when the file is missing or cannot be read back.
     */
    public static Object readObject(Context context, String name) {
        File file = new File(context.getFilesDir(), name);
        // A directory with that name also gives null.
        if (!file.isFile()) {
            return null;
        }
        ObjectInputStream in = null;
        try {
            in = new ObjectInputStream(new FileInputStream(file));
            return in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            close(in);
        }
    }

    public static boolean writeObject(Context context, Object obj, String name) {
        ObjectOutputStream out = null;
        try {
            // FileOutputStream truncates an existing file, so a write replaces the earlier object.
            // A write that fails part way can leave a partial file behind.
            out = new ObjectOutputStream(new FileOutputStream(new File(context.getFilesDir(), name)));
            out.writeObject(obj);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            close(out);
        }
    }

    public static boolean deleteFile(Context context, String name) {
        return new File(context.getFilesDir(), name).delete();
    }

    /**
     * Errors on close are swallowed so they never hide the result that was already returned.
     */
    private static void close(java.io.Closeable closeable) {
        if (null != closeable) {
            try {
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }
}
