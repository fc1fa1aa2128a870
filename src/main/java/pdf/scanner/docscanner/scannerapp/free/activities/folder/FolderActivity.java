package pdf.scanner.docscanner.scannerapp.free.activities.folder;

import app.folder.FolderNavClickListener;
import app.folder.FolderResultHandler;
import app.docs.DocResult;
import app.navigation.AppBridge;
import app.premium.ProviderLambda;
import app.util.FolderUtils;
import app.base2.BaseActivity2;
import ui.Logger2;
import state.AppState;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.bradetro.line.adsmanager.aoa.base.AOAListener;

import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContracts;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import pdf.scanner.docscanner.scannerapp.free.R;

/**
 * Hosts the folder screens; back closes the activity instead of going below its last remaining
 * entry.
 */
public final class FolderActivity extends BaseActivity2 implements AOAListener {

    /**
     * Launchers are registered as field initializers because result launchers must be registered
     * before the activity starts.
     */
    public final ActivityResultLauncher galleryLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new FolderResultHandler(this, 0));

    public final ActivityResultLauncher cameraLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new FolderResultHandler(this, 1));

    public final ActivityResultLauncher folderLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new FolderResultHandler(this, 2));

    public final ActivityResultLauncher importLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new FolderResultHandler(this, 3));

    public final AppState appState;

    /**
     * Static, so the value outlives this instance; every onCreate overwrites it.
     */
    public static DocResult docResult;

    public static boolean isMoveMode;

    /** Set while a merge picks its target folder; the move result then carries FROM_MERGE_KEY. */
    public static boolean mergeMode;

    /** Set while the move screen is open; its result clears it. */
    public static boolean moveInProgress;

    /** Read where the compiled code touched the class's statics; not a setting. */
    public static final boolean STATE_FLAG = false;

    /** Opens the folder screen on folderId. */
    public static void launchWithDefaults(Context context, int folderId) {
        Intent intent = new Intent(context, FolderActivity.class);
        intent.putExtra("CurrentFolderIdKey", folderId);
        context.startActivity(intent);
    }

    /** A denied storage permission is asked again through the permission launcher. */
    public final ActivityResultLauncher<String> getPermissionLauncher() {
        return (ActivityResultLauncher<String>) importLauncher;
    }

    /** The app settings screen; on return the import goes ahead once the permission is granted. */
    public final ActivityResultLauncher<Intent> getSettingsLauncher() {
        return (ActivityResultLauncher<Intent>) folderLauncher;
    }

    /** True while rows are picked for a folder; the overlay then passes clicks to the row. */
    public final androidx.lifecycle.MutableLiveData<Boolean> selectionMode = new androidx.lifecycle.MutableLiveData<>(false);

    /** The share chooser of a row; on return the app's pendingAction runs (galleryLauncher's handler). */
    public final androidx.activity.result.ActivityResultLauncher<android.content.Intent> resultHolder = galleryLauncher;


    public FolderActivity() {
        appState = new AppState(new ProviderLambda(this, 8));
    }


    @Override
    public final void onBackPressed() {
        {
            var fragmentManager = getSupportFragmentManager();
            fragmentManager.getBackStackEntryCount();
        }

        Logger2.log();

        var currentManager = getSupportFragmentManager();
        {
            final int entries = currentManager.getBackStackEntryCount();

            // With one entry or none the activity finishes rather than calling
            // super.onBackPressed().
            if (entries <= 1) {
                finish();
                return;
            }

            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_folder);
        var outerLayout = findViewById(R.id.outerLayout);
        var innerLayout = findViewById(R.id.innerLayout);
        edgeToEdge(outerLayout, innerLayout);

        isMoveMode = getIntent().getBooleanExtra("MOVEKEY", false);
        // A move of documents alone (CAN_MERGE_KEY) may also pick a document to merge them into.
        mergeMode = isMoveMode && (Boolean) appState.getValue();
        selectionMode.setValue(mergeMode);

        Serializable serializableExtra = getIntent().getSerializableExtra("DOC_RESULT_KEY");
        // A missing extra, or one of another type, leaves docResult null.
        docResult = serializableExtra instanceof DocResult ? (DocResult) serializableExtra : null;

        ((LinearLayout) _$_findCachedViewById(R.id.moveLayout)).setVisibility(isMoveMode ? 0 : 8);

        ((Button) _$_findCachedViewById(R.id.folderCancelBTN)).setOnClickListener(new FolderNavClickListener(this, 0));

        // Only on first creation; after recreation the fragment manager restores its own
        // fragments.
        if (savedInstanceState == null) {
            int folderId;

            // Move mode always starts at folder 0; otherwise the intent's folder id is used, or -1
            // when it is absent.
            if (isMoveMode) {
                folderId = 0;
            } else {
                folderId = getIntent().getIntExtra("CurrentFolderIdKey", -1);
            }
            Logger2.log();
            FolderUtils.showFolder(this, folderId);
        }
    }

    @Override
    public final void onResume() {
        Logger2.log();
        super.onResume();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cleared so that code reading the static flag after this activity is gone sees false.
        isMoveMode = false;
    }

    public final LinkedHashMap viewCache = new LinkedHashMap();

    /**
     * Only views that are found are cached; a missing id is looked up again on each call.
     */
    public final View _$_findCachedViewById(int id) {

        var view = viewCache.get(id);

        if (view == null) {
            view = findViewById(id);

            if (view != null) {
                var key = (Integer) id;
                viewCache.put(key, view);
            } else
                view = null;
        }

        return (View) view;
    }

    static {
        // Runs once when the class loads; the AppBridge instance is not kept.
        new AppBridge();
    }

}
