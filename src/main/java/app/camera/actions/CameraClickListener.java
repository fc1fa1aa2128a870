/*
 * Routes every click on the camera screen through one listener class: each instance keeps an
 * action index, fixed when it is built, and the CameraActivity it acts on, and onClick switches on
 * that index. Most actions read or change views fetched through the activity's
 * _$_findCachedViewById cache. Others call activity methods such as startCamera and
 * launchFilterActivity, call the shared import helper, or click another button so that control's
 * logic runs from more than one place. The capture action names a JPEG file under the app's files
 * directory and hands it to the CameraX ImageCapture use case. The result goes to
 * ActivityFileHolder on the activity's camera executor.
 */
package app.camera.actions;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bradetro.line.adsmanager.aoa.AppOpenManager;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import app.util.PrefsUtils;

import java.io.File;

import app.navigation.AppContextUtils;

import pdf.scanner.docscanner.scannerapp.free.AppDelegate;
import pdf.scanner.docscanner.scannerapp.free.R;
import pdf.scanner.docscanner.scannerapp.free.activities.camera.CameraActivity;
import pdf.scanner.docscanner.scannerapp.free.utils.CenteringTabLayout;

import app.pdfimport.PageRegistry;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.Camera;
import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;
import androidx.activity.result.ActivityResultLauncher;
import ui.Logger2;

/**
 * Instances differ only by actionId. Any value not matched by cases 0 to 15 falls to the default
 * branch, which clicks the double-side ID card button.
 */
public final class CameraClickListener implements View.OnClickListener {
    /**
     * Picks the branch run in onClick. It is fixed for the life of the listener, so one instance
     * serves one kind of control.
     */
    public final int actionId;
    /**
     * Activity whose views and fields every branch reads and writes; this listener keeps a
     * reference to it for as long as a view holds the listener.
     */
    public final CameraActivity cameraActivity;

    /**
     * Arguments come as activity then index, the reverse of the field order.
     */
    public CameraClickListener(CameraActivity activity, int index) {
        this.actionId = index;
        this.cameraActivity = activity;
    }

    @Override
    public final void onClick(View v) {
        CameraActivity c = this.cameraActivity;
        // Each branch runs as a click callback on the UI thread. Cases 1 and 10 do the same thing
        // and both forward to camNext. Cases 15 and default forward to the single-side and
        // double-side ID card buttons.
        switch (this.actionId) {
            case 0:
                c.onBackPressed();
                break;
            case 1:
                // Hands the click to camNext's own listener, so the logic for moving on lives in
                // one place.
                ImageButton camNext = (ImageButton) c._$_findCachedViewById(R.id.camNext);
                camNext.performClick();
                break;
            case 2:
                // Collects what the import needs. A retake index of -1 means no page is being
                // retaken and is passed on as null: -1 gives null, 3 gives Integer 3.
                Integer importDocumentId = c.getDocumentId();
                Integer retakeIndex = c.getRetakeIndex() == -1 ? null : Integer.valueOf(c.getRetakeIndex());
                ActivityResultLauncher openglImportResult = c.importLauncher;
                ActivityResultLauncher salesResult = c.galleryLauncher;
                // Starts from the current capture mode. Only in IDCARD mode, with the single-side
                // button present and selected, is SINGLE passed instead of IDCARD.
                DocumentType pendingImportType = c.captureMode;
                if (c.captureMode == DocumentType.IDCARD) {
                    ImageButton idCardSingle = (ImageButton) c._$_findCachedViewById(R.id.id_card_single_side);
                    if (idCardSingle != null && idCardSingle.isSelected())
                        pendingImportType = DocumentType.SINGLE;
                }

                AppContextUtils.launchImport(c, importDocumentId, retakeIndex, openglImportResult, salesResult, pendingImportType);
                break;
            case 3:
                try {
                    Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
                    intent.addCategory("android.intent.category.OPENABLE");
                    intent.setType("*/*");
                    intent.putExtra("android.intent.extra.MIME_TYPES", new String[]{"application/pdf"});
                    Context appCtx = c.getApplicationContext();
                    // The app-open manager is reached only when the application object is an
                    // AppDelegate. Its enabled flag is set to false before the picker starts.
                    AppOpenManager manager = null;
                    if (appCtx instanceof AppDelegate)
                        manager = ((AppDelegate) appCtx).appOpenManager;
                    if (manager != null)
                        manager.enabled = false;

                    c.startActivityForResult(intent, 1);
                } catch (Throwable e1) {
                    ig_2.v(e1);
                }
                break;
            case 4:
                Logger2.Logd();
                // Clears pickedImageUri and hides both the ID card and passport overlays before
                // launchFilterActivity runs.
                c.pickedImageUri = null;
                ConstraintLayout idCardLayout = (ConstraintLayout) c._$_findCachedViewById(R.id.ic_id_card);
                if (idCardLayout != null)
                    idCardLayout.setVisibility(View.GONE);
                ImageView cardLayout = (ImageView) c._$_findCachedViewById(R.id.ic_passport_layout);
                if (cardLayout != null)
                    cardLayout.setVisibility(View.GONE);
                c.launchFilterActivity();
                break;
            case 5:
                // Does nothing when captureButton is null; otherwise the shutter's own listener
                // runs.
                View button = c.captureButton;
                if (button != null)
                    button.performClick();
                break;
            case 6:
                // 0 is PackageManager.PERMISSION_GRANTED. When permission is held, the shutter's
                // listener is removed before startCamera is called.
                if (ContextCompat.checkSelfPermission(c, "android.permission.CAMERA") == 0) {
                    View vButton = c.captureButton;
                    if (vButton != null) vButton.setOnClickListener(null);
                    c.startCamera();
                    String msg = "onCreate: Permission available";
                    Log.e("ContentValues", msg);
                } else {
                    String msg = "onCreate: Permission not available";
                    Log.e("ContentValues", msg);
                    // The denial counter is reset to zero each time this branch finds the
                    // permission missing.
                    c.permissionDeniedCount = 0;
                    // shouldShowRequestPermissionRationale is true only after an earlier denial
                    // that the system will still prompt for, so the system request is made again
                    // with request code 0. It is false both before any request and after a
                    // permanent denial, and in either case this code shows its own settings dialog
                    // instead.
                    boolean show = ActivityCompat.shouldShowRequestPermissionRationale(c, "android.permission.CAMERA");
                    if (show) {
                        Log.e("ContentValues", "Show Dialogue");
                        ActivityCompat.requestPermissions(c, new String[]{"android.permission.CAMERA"}, 0);
                    } else {
                        Log.e("ContentValues", "Don't Show Dialogue");
                        AlertDialog.Builder builder = new AlertDialog.Builder(c);
                        builder.setTitle(R.string.need_permission);
                        SpannableStringBuilder messageBuilder = new SpannableStringBuilder(c.getString(R.string.GO_TO_SETTING_MESSAGE_PART_1));
                        // len marks where part 1 ends. The span from len to the new end bolds only
                        // the newline and part 2: if part 1 has 20 characters, characters 20 to
                        // the end are bold. Flag 17 is SPAN_INCLUSIVE_EXCLUSIVE.
                        int len = messageBuilder.length();
                        messageBuilder.append("\n" + c.getString(R.string.GO_TO_SETTING_MESSAGE_PART_2));
                        messageBuilder.setSpan(new StyleSpan(Typeface.BOLD), len, messageBuilder.length(), 17);
                        builder.setMessage(messageBuilder);
                        // Both buttons use PermissionDialogClickListener, told apart by index 0
                        // for the settings button and 1 for cancel.
                        builder.setPositiveButton(c.getString(R.string.settings), new PermissionDialogClickListener(c, 0));
                        builder.setNegativeButton(R.string.cancel, new PermissionDialogClickListener(c, 1));
                        builder.show();
                    }
                }
                break;
            case 7:
                // Torch state is read from the on-icon's visibility, not from the camera. GONE
                // counts as off, so the click shows the on-icon and enables the torch. Otherwise
                // the torch is disabled first and the icons swap back. The icons match the torch
                // only while nothing else changes either of them.
                View onIcon = c.flashOnIcon;
                boolean show = onIcon.getVisibility() == View.GONE;
                if (show) {
                    View offIcon = c.flashOffIcon;
                    offIcon.setVisibility(View.GONE);
                    View onAgain = c.flashOnIcon;
                    onAgain.setVisibility(View.VISIBLE);
                    Camera boundCamera = c.getBoundCamera();
                    boundCamera.getCameraControl().enableTorch(true);
                } else {
                    Camera boundCamera = c.getBoundCamera();
                    boundCamera.getCameraControl().enableTorch(false);
                    View offIconAgain = c.flashOffIcon;
                    offIconAgain.setVisibility(View.VISIBLE);
                    View hiddenAgain = c.flashOnIcon;
                    hiddenAgain.setVisibility(View.GONE);
                }
                break;
            case 8:
                // Stores the inverse of camGrid's selected state under gridPrefKey, then reads the
                // value back from the default preferences to set both the icon and the grid
                // overlay. apply() updates the in-memory copy at once, so the read that follows
                // sees the new value.
                final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(c);
                ImageView camGrid = (ImageView) c._$_findCachedViewById(R.id.camGrid);
                Boolean enabled = camGrid != null ? !camGrid.isSelected() : null;
                boolean gridEnabled = enabled.booleanValue();
                SharedPreferences storage = prefs;
                String gridKey = c.gridPrefKey;
                storage.edit().putBoolean(gridKey, gridEnabled).apply();
                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(c);
                boolean gridOn = sharedPreferences.getBoolean(gridKey, false);
                ImageView gridSelected = (ImageView) c._$_findCachedViewById(R.id.camGrid);
                if (gridSelected != null) gridSelected.setSelected(gridOn);

                ImageView gridContainer = (ImageView) c._$_findCachedViewById(R.id.gridView);
                // 0 and 8 are View.VISIBLE and View.GONE.
                gridContainer.setVisibility(gridOn ? 0 : 8);
                break;
            case 9:
                // Flips camSound's selected state, then saves the new state under soundPrefKey.
                // Nothing is saved when the camSound view is absent.
                ImageView camSound = (ImageView) c._$_findCachedViewById(R.id.camSound);
                if (camSound != null)
                    camSound.setSelected(!((ImageView) c._$_findCachedViewById(R.id.camSound)).isSelected());
                ImageView soundIcon = (ImageView) c._$_findCachedViewById(R.id.camSound);
                if (soundIcon != null) {
                    boolean soundEnabled = soundIcon.isSelected();
                    SharedPreferences cameraPrefs = PreferenceManager.getDefaultSharedPreferences(c);
                    String soundKey = c.soundPrefKey;
                    cameraPrefs.edit().putBoolean(soundKey, soundEnabled).apply();
                }
                break;
            case 10:
                ImageButton camProceed = (ImageButton) c._$_findCachedViewById(R.id.camNext);
                camProceed.performClick();
                break;
            case 11:
                View shutter = c.captureButton;
                // Capture goes ahead unless the shutter exists and is not clickable, so a null
                // captureButton does not block it.
                boolean disabled = shutter != null && !shutter.isClickable();
                if (!disabled) {
                    boolean handled = false;
                    // In PASSPORT or IDCARD mode, a visible tutorial overlay takes this click
                    // instead. Its button is clicked and no photo is taken on this click.
                    if (c.captureMode == DocumentType.PASSPORT) {
                        ConstraintLayout overlay = (ConstraintLayout) c._$_findCachedViewById(R.id.layout_id_card_tutorial);
                        if (overlay.getVisibility() == View.VISIBLE) {
                            AppCompatButton overlayButton = (AppCompatButton) c._$_findCachedViewById(R.id.layout_id_card_tutorial_button);
                            if (overlayButton != null) {
                                overlayButton.performClick();
                            }
                            handled = true;
                        }
                    } else if (c.captureMode == DocumentType.IDCARD) {
                        ConstraintLayout overlay = (ConstraintLayout) c._$_findCachedViewById(R.id.layout_id_card_tutorial);
                        if (overlay.getVisibility() == View.VISIBLE) {
                            AppCompatButton overlayButton = (AppCompatButton) c._$_findCachedViewById(R.id.layout_id_card_tutorial_button);
                            if (overlayButton != null) {
                                overlayButton.performClick();
                            }
                            handled = true;
                        }
                    }

                    if (handled == false) {

                        try {
                            // When no pages are registered yet, the thumbnail is set to
                            // transparent so no earlier image shows. An error in this step is
                            // reported and does not stop the capture.
                            if (PageRegistry.pages.isEmpty()) {
                                ImageView photoView = (ImageView) c._$_findCachedViewById(R.id.photo_view_button);
                                if (photoView != null) {
                                    photoView.setImageResource(android.R.color.transparent);
                                }
                            }
                        } catch (Throwable e1) {
                            ig_2.v(e1);
                        }

                        // Once capture starts, the rounded thumbnail is shown and both the gallery
                        // and PDF import entries are hidden.
                        ImageView photoView = (ImageView) c._$_findCachedViewById(R.id.photo_view_button);
                        photoView.setVisibility(View.VISIBLE);
                        photoView.setClipToOutline(true);

                        LinearLayout importGallery = (LinearLayout) c._$_findCachedViewById(R.id.camImportBtn);

                        importGallery.setVisibility(View.GONE);

                        LinearLayout importPdf = (LinearLayout) c._$_findCachedViewById(R.id.camImportPDF);
                        importPdf.setVisibility(View.GONE);

                        View currentShutter = c.captureButton;
                        // LoadingStateRunnable with index 0 is queued on the UI thread for the
                        // current shutter view before the capture call is made.
                        c.runOnUiThread(new LoadingStateRunnable(c, currentShutter, 0));

                        Log.e("LiveCaptureImage", "OnClicked");
                        // The file name is the current epoch milliseconds plus .jpg, for example
                        // 1700000000000.jpg, inside getFilesDir.
                        File outputRoot = c.getFilesDir();
                        String filePath = outputRoot.getAbsolutePath() + File.separator + System.currentTimeMillis() +
                                ".jpg";
                        File output = new File(filePath);
                        ImageCapture.OutputFileOptions outputOptions = new ImageCapture.OutputFileOptions.Builder(output).build();
                        Log.e("onClick:  ", outputOptions.toString());


                        // String.valueOf turns a null exception message into the text "null". The
                        // exception is wrapped as ImageCaptureException with ERROR_UNKNOWN before
                        // it is handed to onError.
                        try {
                            ImageCapture imageCapture = c.getImageCaptureUseCase();
                            if (imageCapture != null) {
                                // Capture runs on cameraExecutor, and ActivityFileHolder receives
                                // the target file. If imageCaptureUseCase is null, nothing is captured,
                                // but the loading state and the hidden import buttons above are
                                // already applied.
                                imageCapture.takePicture(outputOptions, c.cameraExecutor, new ActivityFileHolder(c, output));
                            }
                        } catch (Exception e) {
                            // capture failures are reported through the capture callback's error path
                            new ActivityFileHolder(c, output).onError(new ImageCaptureException(ImageCapture.ERROR_UNKNOWN, String.valueOf(e.getMessage()), e));
                        }
                    }
                }
                break;
            case 12:
                // Closing the tutorial goes from mode selection back to the camera layout. The
                // overlay, the mode selection and the tabs are hidden, and the selected-mode label
                // and bar are shown.
                ConstraintLayout tutorialOverlay = (ConstraintLayout) c._$_findCachedViewById(R.id.layout_id_card_tutorial);
                if (tutorialOverlay != null) tutorialOverlay.setVisibility(View.GONE);
                ConstraintLayout modeSelection = (ConstraintLayout) c._$_findCachedViewById(R.id.id_card_mode_selection);
                if (modeSelection != null) modeSelection.setVisibility(View.GONE);
                ConstraintLayout camLayout = (ConstraintLayout) c._$_findCachedViewById(R.id.camLayout);
                if (camLayout != null) camLayout.setVisibility(View.VISIBLE);
                TextView modeLabel = (TextView) c._$_findCachedViewById(R.id.selectedCaptureModeTV);
                if (modeLabel != null) modeLabel.setVisibility(View.VISIBLE);
                CenteringTabLayout captureTabs = (CenteringTabLayout) c._$_findCachedViewById(R.id.camTabLayout);
                if (captureTabs != null) captureTabs.setVisibility(View.GONE);
                ImageView selectedBar = (ImageView) c._$_findCachedViewById(R.id.selected_bar);
                if (selectedBar != null) selectedBar.setVisibility(View.VISIBLE);
                TextView modeText = (TextView) c._$_findCachedViewById(R.id.selectedCaptureModeTV);
                if (modeText != null) {
                    // valueOf(name()) gives back the same constant, so the ordinal passed to
                    // getModeName is captureMode's own position in DocumentType.
                    String modeName = PrefsUtils.getModeName((Context) c, DocumentType.valueOf(c.captureMode.name()).ordinal());
                    modeText.setText(modeName);
                }
                // The PDF import entry is hidden whatever the mode.
                LinearLayout pdfLadppert = (LinearLayout) c._$_findCachedViewById(R.id.camImportPDF);
                if (pdfLadppert != null) pdfLadppert.setVisibility(View.GONE);
                // IDCARD shows the ID frame, hides the passport frame, and shows the page
                // indicator only when single-side is not selected. PASSPORT shows the passport
                // frame and hides the ID frame. Other modes leave both frames unchanged.
                if (c.captureMode == DocumentType.IDCARD) {
                    ConstraintLayout idLayout = (ConstraintLayout) c._$_findCachedViewById(R.id.ic_id_card);
                    if (idLayout != null) idLayout.setVisibility(View.VISIBLE);
                    ImageButton singleSide = (ImageButton) c._$_findCachedViewById(R.id.id_card_single_side);
                    boolean singleSelected = singleSide != null && singleSide.isSelected();
                    if (singleSelected) {
                        ((TextView) c._$_findCachedViewById(R.id.id_card_page_indicator_tv)).setVisibility(View.GONE);
                    } else {
                        ((TextView) c._$_findCachedViewById(R.id.id_card_page_indicator_tv)).setVisibility(View.VISIBLE);
                    }
                    ImageView passportLayout = (ImageView) c._$_findCachedViewById(R.id.ic_passport_layout);
                    if (passportLayout != null) passportLayout.setVisibility(View.GONE);
                } else if (c.captureMode == DocumentType.PASSPORT) {
                    ConstraintLayout idLayout = (ConstraintLayout) c._$_findCachedViewById(R.id.ic_id_card);
                    if (idLayout != null) idLayout.setVisibility(View.GONE);
                    ImageView passportLayout = (ImageView) c._$_findCachedViewById(R.id.ic_passport_layout);
                    if (passportLayout != null) passportLayout.setVisibility(View.VISIBLE);
                }
                break;
            case 13:
                Logger2.Logd();
                // Single-side choice: selects the single button and clears the double one, copies
                // each button's state onto its label, and shows only the front sample.
                ImageButton singleSelector = (ImageButton) c._$_findCachedViewById(R.id.id_card_single_side);
                singleSelector.setSelected(true);
                ImageButton doubleSelector = (ImageButton) c._$_findCachedViewById(R.id.id_card_double_side);
                doubleSelector.setSelected(false);
                TextView singleLabel = (TextView) c._$_findCachedViewById(R.id.single_side_tv);
                ImageButton singleCheck = (ImageButton) c._$_findCachedViewById(R.id.id_card_single_side);
                boolean singleActive = singleCheck != null && singleCheck.isSelected();
                singleLabel.setSelected(singleActive);
                TextView doubleLabel = (TextView) c._$_findCachedViewById(R.id.both_side_tv);
                // singleLabel is reused from here to hold the both-sides label.
                singleLabel = doubleLabel;
                ImageButton doubleCheck = (ImageButton) c._$_findCachedViewById(R.id.id_card_double_side);
                boolean doubleActive = doubleCheck != null && doubleCheck.isSelected();
                singleLabel.setSelected(doubleActive);
                ImageView frontSample = (ImageView) c._$_findCachedViewById(R.id.id_card_sample_front);
                if (frontSample != null) frontSample.setVisibility(View.VISIBLE);
                ImageView backSample = (ImageView) c._$_findCachedViewById(R.id.id_card_sample_back);
                if (backSample != null) backSample.setVisibility(View.GONE);
                break;
            case 14:
                // Double-side choice does the reverse of case 13 and shows both the front and back
                // samples. It reuses variables declared in case 13, which is allowed because all
                // cases share one switch scope.
                Logger2.Logd();
                ((ImageButton) c._$_findCachedViewById(R.id.id_card_single_side)).setSelected(false);
                ((ImageButton) c._$_findCachedViewById(R.id.id_card_double_side)).setSelected(true);
                singleLabel = (TextView) c._$_findCachedViewById(R.id.single_side_tv);
                singleCheck = (ImageButton) c._$_findCachedViewById(R.id.id_card_single_side);
                doubleActive = singleCheck != null && singleCheck.isSelected();
                singleLabel.setSelected(doubleActive);
                doubleLabel = (TextView) c._$_findCachedViewById(R.id.both_side_tv);
                singleLabel = doubleLabel;
                doubleCheck = (ImageButton) c._$_findCachedViewById(R.id.id_card_double_side);
                boolean doubleSelected = doubleCheck != null && doubleCheck.isSelected();
                singleLabel.setSelected(doubleSelected);
                frontSample = (ImageView) c._$_findCachedViewById(R.id.id_card_sample_front);
                if (frontSample != null) frontSample.setVisibility(View.VISIBLE);
                backSample = (ImageView) c._$_findCachedViewById(R.id.id_card_sample_back);
                if (backSample != null) backSample.setVisibility(View.VISIBLE);
                break;
            case 15:
                ImageButton singleButton = (ImageButton) c._$_findCachedViewById(R.id.id_card_single_side);
                // Clicks the single-side button so that case 13's handling runs.
                if (singleButton != null) singleButton.performClick();
                break;
            default:
                // Clicks the double-side button so that case 14's handling runs.
                ImageButton doubleButton = (ImageButton) c._$_findCachedViewById(R.id.id_card_double_side);
                if (doubleButton != null) doubleButton.performClick();
        }
    }
}
