package util;

import android.content.Context;
import android.content.Intent;

import app.camera.actions.DocumentType;

/**
 * app.navigation.AppContextUtils under the package the crop screen's helpers import it from; its
 * static helpers are reached through this name.
 */
public class AppContextUtils extends app.navigation.AppContextUtils {

    /** The camera intent of a retake from the crop screen (buildCameraIntent). */
    public static Intent createCameraIntent(Context context, Integer retakeId, Integer docId, Integer parentId, DocumentType documentType, Boolean fromAddSign, int defaultsMask) {
        return buildCameraIntent(context, retakeId, docId, parentId, documentType, fromAddSign, defaultsMask);
    }
}
