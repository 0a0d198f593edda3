/*
 * Copies or moves a single file or a whole directory tree, and checks whether a service class is
 * running. copy and move look at whether the source is a directory. The directory helpers create
 * the destination folder and then call copy or move again for each child, so nesting of any depth
 * is handled. Copy errors reach the caller as IOException, while move catches its errors and only
 * prints them.
 */
package com.mivivik.logging;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

public class LoggerUtils {
    public static void copy(File src, File dst) throws IOException {
        if (src.isDirectory()) {
            copyDirectory(src, dst);
        } else {
            copyFile(src, dst);
        }
    }

    private static void copyDirectory(File src, File dest) throws IOException {
        // Create the destination folder if it doesn't exist
        if (!dest.exists()) {
            // mkdirs creates any missing parent folders as well, so a destination nested several
            // levels down works on the first call.
            dest.mkdirs();
        }

        String[] files = src.list();
        for (String fileName : files) {
            File srcFile = new File(src, fileName);
            File destFile = new File(dest, fileName);

            // Recursively copy contents of the current source directory
            copy(srcFile, destFile);
        }
    }

    private static void copyFile(File source, File dest) throws IOException {
        try (InputStream is = new FileInputStream(source);
             OutputStream os = new FileOutputStream(dest)) {
            // Streams in 1 KB chunks until read returns -1 at end of file. FileOutputStream
            // truncates an existing dest, so the old content is replaced.
            byte[] buffer = new byte[1024];
            int length;
            while ((length = is.read(buffer)) > 0) {
                os.write(buffer, 0, length);
            }
        }
    }

    public static void move(File src, File dst) {
        if (src.isDirectory()) {
            moveDirectory(src, dst);
        } else {
            moveFile(src, dst);
        }
    }

    private static void moveDirectory(File src, File dest) {
        // Create the destination folder if it doesn't exist
        if (!dest.exists()) {
            dest.mkdirs();
        }

        String[] files = src.list();
        for (String fileName : files) {
            File srcFile = new File(src, fileName);
            File destFile = new File(dest, fileName);

            // Recursively move contents of the current source directory
            move(srcFile, destFile);
        }
    }

    private static void moveFile(File source, File dest) {
        try {
            // On API 26+ NIO Files.move is used without REPLACE_EXISTING, so an existing dest
            // makes it throw. Older releases use renameTo, whose result is only logged. In both
            // cases the caller gets no signal.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Files.move(Paths.get(source.getAbsolutePath()), Paths.get(dest.getAbsolutePath()));
            } else {
                boolean renameResult = source.renameTo(dest);
                Log.d("Test", "renameResult =" + renameResult);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isMyServiceRunning(Context context, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE removes the cap on the list size, and services are matched by their
        // fully qualified class name.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

}
