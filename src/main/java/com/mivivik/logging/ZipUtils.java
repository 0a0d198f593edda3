/*
 * Packs files into a flat zip archive. zipDirectory gathers the direct children of a directory and
 * passes them to zipFiles. zipFiles recreates the output file and stores each regular file under
 * its bare name, so subdirectories and their contents are left out. zipFiles returns true when no
 * exception occurred while writing, and zipDirectory also returns false for a non-directory or
 * empty folder.
 */
package com.mivivik.logging;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ZipUtils {
    public boolean zipDirectory(String path, String outputZipPath) {
        File f = new File(path);
        if (!f.isDirectory()) {
            return false;
        }

        if (!f.exists()) return false;

        File[] files = f.listFiles();
        // An empty folder, or one that cannot be listed, yields false and no archive is created.
        if (files == null || files.length == 0) {
            return false;
        }

        List<File> fileList = new ArrayList<>();
        for (File file : files) {
            fileList.add(file);
        }

        return zipFiles(fileList, outputZipPath);
    }

    public boolean zipFiles(List<File> fileList, String outputZipPath) {
        FileOutputStream fos = null;
        ZipOutputStream zos = null;
        File f = null;
        byte[] buff = new byte[4096];
        int len;
        boolean ret = false;

        // remove an old zip file and create its parent directory if needed
        f = new File(outputZipPath);
        // Any existing archive is deleted first. mkdir creates only the immediate parent, not
        // missing ancestors.
        if (f.exists()) {
            f.delete();
        }
        if (!f.getParentFile().exists()) {
            f.getParentFile().mkdir();
        }

        try {
            fos = new FileOutputStream(outputZipPath);
            zos = new ZipOutputStream(fos);
            for (File file : fileList) {
                // A file with the same name as the output is skipped, so zipping into the source
                // folder does not pack the archive into itself.
                if (file.getName().equals(f.getName())) continue;
                if (!file.exists()) continue;
                if (file.isDirectory()) continue;
                // Entries use bare names, so two listed files with the same name make putNextEntry
                // throw a duplicate-entry ZipException, and the method returns false.
                zos.putNextEntry(new ZipEntry(file.getName()));
                FileInputStream in = new FileInputStream(file);
                try {
                    while ((len = in.read(buff)) > 0) {
                        zos.write(buff, 0, len);
                    }
                } finally {
                    in.close();
                }
            }
            zos.closeEntry();
            ret = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (zos != null) {
                    // Closing the zip stream writes the archive's central directory and closes
                    // fos, so a failure here leaves an unreadable archive and returns false.
                    zos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
                ret = false;
            }
        }
        return ret;
    }
}
