package files;

import java.io.File;

/** File helpers of the PDF page import. */
public final class FileUtils {

    /** Deletes everything inside dir, subfolders included; dir itself stays. */
    public static void clearDirectory(File dir) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                clearDirectory(child);
            }
            child.delete();
        }
    }
}
