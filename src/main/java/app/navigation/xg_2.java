package app.navigation;

import android.app.Application;
import android.content.Context;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;

import app.camera.actions.DocumentType;

/**
 * AppBridge under the short names its callers use: Z opens the cropping screen, c0 the import
 * screen, G gives the application.
 */
public class xg_2 extends AppBridge {

    public static void Z(Context context, int requestCode, Integer docId, Integer retakeId, Integer parentId, DocumentType documentType, Boolean fromAddSign, int defaultsMask) {
        launchCroppingWithDefaults(context, requestCode, docId, retakeId, parentId, documentType, fromAddSign, defaultsMask);
    }

    public static void c0(AppCompatActivity ctx, Integer retakeId, ActivityResultLauncher importLauncher, ActivityResultLauncher permissionLauncher, DocumentType documentType, int defaultsMask) {
        launchImportWithDefaults(ctx, retakeId, importLauncher, permissionLauncher, documentType, defaultsMask);
    }

    public static Application G() {
        return getApplicationContext();
    }
}
