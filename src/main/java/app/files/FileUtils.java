package app.files;

import java.io.File;

import kotlin.io.FilesKt;

/**
 * File-tree helpers of the import screens.
 */
public final class FileUtils {
    private FileUtils() {
    }

    /** Deletes the file or directory with everything under it (kotlin.io deleteRecursively). */
    public static boolean deleteRecursively(File file) {
        return FilesKt.deleteRecursively(file);
    }

    /** Deletes everything inside the directory and keeps the directory itself. */
    public static void clearDirectory(File directory) {
        File[] children = directory.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            FilesKt.deleteRecursively(child);
        }
    }
}
