/*
 * Makes the files under a log folder known to the media store, so other apps (a file manager,
 * a PC over MTP) see them.
 */
package com.mivivik.logging;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MediaScanner {
    private final Context context;

    private MediaScanner(Context context) {
        this.context = context;
    }

    public static MediaScanner newInstance(Context context) {
        return new MediaScanner(context);
    }

    /** Scans every file under dir, subfolders included. */
    public void mediaScanning(String dir) {
        List<String> paths = new ArrayList<>();
        collect(new File(dir), paths);
        if (!paths.isEmpty()) {
            MediaScannerConnection.scanFile(context, paths.toArray(new String[0]), null, null);
        }
    }

    private static void collect(File file, List<String> paths) {
        File[] children = file.listFiles();
        if (children == null) {
            if (file.isFile()) paths.add(file.getAbsolutePath());
            return;
        }
        for (File child : children) {
            collect(child, paths);
        }
    }
}
