/*
 * Loads page images from content URIs through a MAX path, a BitmapLoader path or a chain of
 * fallback decoders, and starts the image and PDF import jobs with DocUtils.launchWithDefaults. It
 * also handles the storage permission request and switches the main screen into and out of
 * selection mode around a SelectionTracker. Its progress dialogs hand the running work to posted
 * UI runnables. Calls communicate through static state: abandonImportProcess here, and
 * FilterActivity.pageCount and FilterActivity.progressState, which the import and dialog helpers
 * set before their work starts.
 */
package app.util;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageDecoder;
import android.graphics.pdf.PdfRenderer;
import android.media.ExifInterface;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.FileDescriptor;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Objects;

import app.actions.ImportActionLambda;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import app.util2.CommonUtils;
import androidx.core.content.ContextCompat;
import androidx.appcompat.content.res.AppCompatResources;
import core.AppUtils;
import app.coroutine.DispatcherHolder;
import app.merge.DialogTaskRunnable;
import app.functions.ValueSupplier;
import app.imagelist.ItemDetailsTouchListener;
import imaging.BitmapLoader;
import app.base.ui.PasswordBaseActivity;
import app.merge.PdfFileItem;
import app.pdfimport.CallbackClickListener;
import app.pdfimport.ImportUrisJob;
import app.pdfimport.ListAssignCallback;
import app.pdfimport.MainClickListener;
import app.pdfimport.PdfImportTask;
import app.pdfimport.ProgressDialogRunnable;
import app.pdfimport.ScanQuality;
import app.pdfimport.SelectAllMenuItemListener;
import androidx.core.app.ActivityCompat;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Ref.IntRef;
import bytebuffer.LifecycleScopeProvider;
import androidx.recyclerview.selection.Selection;
import androidx.recyclerview.selection.SelectionPredicates;
import androidx.recyclerview.selection.SelectionTracker;
import androidx.recyclerview.selection.StableIdKeyProvider;
import androidx.recyclerview.selection.StorageStrategy;
import app.ui.tasks.ActionRunnable;
import ui.DebugLog;

import pdf.scanner.docscanner.scannerapp.free.MainActivity;
import pdf.scanner.docscanner.scannerapp.free.R;
import pdf.scanner.docscanner.scannerapp.free.activities.filtering.FilterActivity;
import pdf.scanner.docscanner.scannerapp.free.database.ItemsViewModel;

public abstract class ScannerHelpers {

    public static boolean enabled = true;

    /** Set while a PDF import waits for the current page's load; PageLoadLambda clears it. */
    public static volatile boolean abandonImportProcess;

    /**
     * Asks for the storage or media permission with request code 1111, so the result arrives in
     * the activity's permission callback under that code. Once the user has blocked further asks,
     * it opens the app's system settings page instead.
     */
    public static void requestStoragePermission(MainActivity activity) {
        // From API 30, a false rationale sends the user to the app's settings page instead of the
        // request dialog. The very first ask always shows the request dialog.
        if (Build.VERSION.SDK_INT >= 30) {
            // When ig_2.X() is true only READ_MEDIA_IMAGES is requested, otherwise the two
            // external storage permissions. The rationale check below uses only the first entry of
            // the array.
            String[] permissions = ig_2.X()
                    ? new String[]{"android.permission.READ_MEDIA_IMAGES"}
                    : new String[]{
                            "android.permission.WRITE_EXTERNAL_STORAGE",
                            "android.permission.READ_EXTERNAL_STORAGE"};
            android.content.SharedPreferences prefs = activity.getPreferences(Context.MODE_PRIVATE);
            boolean askedBefore = prefs.getBoolean("storage_permission_asked", false);
            // Example: on the first call askedBefore is false, so the request is made and the flag
            // is stored. On a later call after a denial with "don't ask again", the rationale is
            // false, so the settings branch runs.
            boolean shouldRequestPermission = !askedBefore || activity
                    .shouldShowRequestPermissionRationale(permissions[0]);
            DebugLog.log();
            if (shouldRequestPermission) {
                prefs.edit().putBoolean("storage_permission_asked", true).apply();
                // The flag is saved before the request, so even a dismissed first dialog counts as
                // asked.
                ActivityCompat.requestPermissions(activity, permissions, 1111);
            } else {
                // We should open the settings screen so that user
                // can enable the necessary permission
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                Uri fromParts = Uri.fromParts("package", activity.getPackageName(), null);
                intent.setData(fromParts);
                PackageManager packageManager = activity.getPackageManager();
                // The settings intent starts only when some activity resolves it, so startActivity
                // cannot fail with ActivityNotFoundException. If nothing resolves, the call does
                // nothing.
                if ((packageManager != null ? intent.resolveActivity(packageManager) : null) != null) {
                    DebugLog.log();
                    activity.startActivity(intent);
                }
            }
        } else {
            // Below API 30 there is no preference flag or settings fallback, so every call shows
            // the system request for both storage permissions.
            ActivityCompat.requestPermissions(activity, new String[]{
                    "android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.READ_EXTERNAL_STORAGE"}, 1111);
        }
    }

    /** loadBitmap under the names the viewer, filter and crop screens use. */
    public static final Bitmap loadScaledBitmap(Uri selectedImage, ScanQuality quality) {
        return loadBitmap(selectedImage, quality);
    }

    /**
     * Same as loadScaledBitmap. Unlike the Application overload below, it never throws, because
     * loadBitmap catches every failure, and it applies EXIF rotation on the MAX path.
     */
    public static final Bitmap decodeBitmapFromUri(Uri selectedImage, ScanQuality quality) {
        return loadBitmap(selectedImage, quality);
    }

    /** ImageUtils' savers under the names the scan viewer uses. */
    public static final java.io.File saveBitmapToInternalStorage(android.content.Context context, Bitmap bitmapImage, Integer quality) {
        return ImageUtils.saveBitmapToInternalStorage(context, bitmapImage, quality);
    }

    public static final java.io.File saveBitmap(android.content.Context context, Bitmap bitmap) {
        return ImageUtils.saveBitmap(context, bitmap);
    }

    /**
     * Decodes the image at full size with no EXIF rotation and no sampling. It is the fifth step
     * of loadBitmap's fallback chain.
     */
    public static final Bitmap decodeBitmapFromUri(Application application, Uri imageUri) throws IOException {
        // From API 28 ImageDecoder reads the URI directly. Failures surface as IOException, which
        // the caller must handle.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ImageDecoder.Source source = ImageDecoder.createSource(application.getContentResolver(), imageUri);
            return ImageDecoder.decodeBitmap(source);
        } else {
            // The resolver can return a null stream, and in that case the method returns null
            // rather than throwing.
            InputStream inputStream = application.getContentResolver().openInputStream(imageUri);
            if (inputStream != null) {
                Bitmap bitmap;
                try {
                    bitmap = BitmapFactory.decodeStream(inputStream);
                } catch (Throwable th) {
                    // ig_2.p is called with the stream and the throwable before it is rethrown. On
                    // success it is called with null instead.
                    ig_2.p(inputStream, th);
                    throw th;
                }
                ig_2.p(inputStream, null);
                return bitmap;
            }
            return null;
        }
    }

    /**
     * Returns a bitmap for the URI, or null when every decoder fails. It never throws except on a
     * null URI. EXIF orientation is applied only on the MAX path. Other quality values go through
     * BitmapLoader, and a null quality is treated as REGULAR.
     */
    public static final Bitmap loadBitmap(Uri selectedImage, ScanQuality quality) {
        // The discarded toString() makes a null URI throw NullPointerException here, outside the
        // try block.
        selectedImage.toString();
        DebugLog.log();
        Bitmap glideBitmap = null;
        Bitmap bitmap = null;
        try {
            // readExifOrientation closes this stream itself, which is why a second stream is
            // opened for decoding.
            int orientation = readExifOrientation(AppUtils.getApp().getContentResolver().openInputStream(selectedImage));
            DebugLog.log();
            // MAX decodes the whole image first and scales it afterwards, so peak memory holds the
            // full-size bitmap. An OutOfMemoryError here is a Throwable and falls through to the
            // fallback chain.
            if (quality == ScanQuality.MAX) {
                InputStream stream = AppUtils.getApp().getContentResolver().openInputStream(selectedImage);
                bitmap = BitmapFactory.decodeStream(stream);
                if (stream != null) {
                    stream.close();
                }
                // If decodeStream returns null, the bitmap.getWidth() call in fitAndRotate below
                // throws NullPointerException. The catch block then tries the fallback decoders.
                if (bitmap != null && bitmap.getWidth() > 1280) {
                    System.gc();
                    // Example: a 2560 x 3200 image gives scale 0.5, so it becomes 1280 x 1600.
                    // Images 1280 wide or narrower are left at their size.
                    float scale = (float) 1280 / bitmap.getWidth();
                    bitmap = Bitmap.createScaledBitmap(bitmap, 1280, (int) (bitmap.getHeight() * scale), true);
                }
                // Continuing the example, fitAndRotate gets bounds min(1280, 1280) = 1280 and
                // min(1600, 1440) = 1440, plus the EXIF orientation read above.
                bitmap = AppUtils.fitAndRotate(bitmap, Math.min(bitmap.getWidth(), 1280), Math.min(bitmap.getHeight(), 1440), orientation);
            } else {
                // RGB_565 uses two bytes per pixel, half of ARGB_8888, at the cost of alpha and
                // some colour depth. The 3 is passed through to BitmapLoader's constructor.
                bitmap = new BitmapLoader(AppUtils.getApp(), 3)
                        .load(selectedImage, quality == null ? ScanQuality.REGULAR : quality, Bitmap.Config.RGB_565);
            }
        } catch (Throwable e) {
            e.getMessage();
            DebugLog.log();
            try {
                // First fallback: it decodes through a read-only file descriptor. The descriptor
                // is closed after decoding.
                ParcelFileDescriptor descriptor = AppUtils.getApp().getContentResolver().openFileDescriptor(selectedImage, "r");
                FileDescriptor fileDescriptor;
                if (descriptor != null) {
                    fileDescriptor = descriptor.getFileDescriptor();
                } else {
                    fileDescriptor = null;
                }
                bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor);
                Objects.toString(bitmap);
                Objects.toString(fileDescriptor);
                Objects.toString(descriptor);
                DebugLog.log();
                if (descriptor != null) {
                    descriptor.close();
                }
            } catch (Throwable e2) {
                e2.getMessage();
                DebugLog.log();
            }
            // The later fallbacks run only if the descriptor decode left bitmap null. From here
            // on, each step runs only when the step before it throws. A step that returns null
            // ends the chain.
            if (bitmap == null) {
                try {
                    // Second fallback: MediaStore's getBitmap decodes at full size with no
                    // rotation.
                    bitmap = MediaStore.Images.Media.getBitmap(AppUtils.getApp().getContentResolver(), selectedImage);
                } catch (Throwable e2) {
                    e2.getMessage();
                    DebugLog.log();
                    try {
                        InputStream stream = AppUtils.getApp().getContentResolver().openInputStream(selectedImage);
                        // Third fallback: the full image is decoded and then cut down to a centred
                        // 640 x 640 thumbnail, so the aspect ratio is lost.
                        bitmap = ThumbnailUtils.extractThumbnail(BitmapFactory.decodeStream(stream), 640, 640);
                        if (stream != null) {
                            stream.close();
                        }
                    } catch (Throwable e3) {
                        e3.getMessage();
                        DebugLog.log();
                        try {
                            // Fourth fallback: decodeSampledBitmap, which reads the bounds first
                            // and returns null for undecodable data.
                            bitmap = decodeSampledBitmap(AppUtils.getApp(), selectedImage);
                        } catch (Throwable e4) {
                            e4.getMessage();
                            DebugLog.log();
                            try {
                                // Fifth fallback: the Application overload, which uses
                                // ImageDecoder on API 28 and up.
                                bitmap = decodeBitmapFromUri(AppUtils.getApp(), selectedImage);
                            } catch (Throwable e5) {
                                e5.getMessage();
                                DebugLog.log();
                                try {
                                    Application application = AppUtils.getApp();
                                    com.bumptech.glide.RequestBuilder<Bitmap> requestBuilder = com.bumptech.glide.Glide.with(application).asBitmap()
                                            .load(selectedImage);
                                    // Last fallback: Glide loads a 500 x 500 target. target.get()
                                    // blocks until the load ends, so this path must not run on the
                                    // main thread. A Glide failure leaves glideBitmap null.
                                    com.bumptech.glide.request.FutureTarget<Bitmap> target = requestBuilder.submit(500, 500);
                                    glideBitmap = (Bitmap) target.get();
                                } catch (Throwable e6) {
                                    e5.getMessage();
                                    DebugLog.log();
                                }
                                bitmap = glideBitmap;
                            }
                        }
                    }
                }
                Objects.toString(bitmap);
                DebugLog.log();
                // The toast shows only when no fallback in the chain produced a bitmap.
                if (bitmap == null) {
                    CommonUtils.showToast(AppUtils.getApp(), "bitmap null");
                }
            }
        }
        return bitmap;
    }

    /**
     * Gets the activity-scoped ItemsViewModel and launches ImportUrisJob in the activity's
     * lifecycle scope. The job is cancelled along with that scope. The null dispatcher and the 0
     * and 3 are passed unchanged to launchWithDefaults.
     */
    public static final void launchViewModelTask(AppCompatActivity activity, ArrayList myFiles, Integer folderId, Boolean isFromGallery) {
        ItemsViewModel viewModel = (ItemsViewModel) new ViewModelProvider(activity).get(ItemsViewModel.class);
        DocUtils.launchWithDefaults(LifecycleScopeProvider.getScope(activity), null, 0, new ImportUrisJob(viewModel, myFiles, activity, folderId, isFromGallery, null), 3);
    }

    /**
     * Returns the EXIF orientation, with 1 (normal) when no EXIF is read, which is always the case
     * below API 24. It returns 0 when reading fails, so callers can tell a failure from "no
     * rotation". The stream is closed afterwards.
     */
    public static final int readExifOrientation(InputStream inputStream) {
        ExifInterface exif = null;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                exif = new ExifInterface(inputStream);
            }

            return exif != null ? exif.getAttributeInt("Orientation", 1) : 1;
        } catch (Throwable th) {
            th.printStackTrace();
            return 0;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Decodes in two passes over two separate streams, because the first pass consumes its stream.
     */
    public static final Bitmap decodeSampledBitmap(Application application, Uri uri) throws IOException {
        InputStream inputStream = application.getContentResolver().openInputStream(uri);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass reads only the image bounds into options.outWidth and outHeight and
        // allocates no pixels.
        options.inJustDecodeBounds = true;
        options.inDither = true;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        BitmapFactory.decodeStream(inputStream, null, options);
        if (inputStream != null) {
            inputStream.close();
        }

        // outWidth or outHeight stays -1 when the stream is not a decodable image (or is null), so
        // null is returned before the second decode.
        if (options.outWidth == -1 || options.outHeight == -1) {
            return null;
        }

        BitmapFactory.Options options2 = new BitmapFactory.Options();
        // With ratio 1, floor gives 1 and highestOneBit(1) is 1, so inSampleSize is 1 and the
        // second pass decodes at full size. The != 0 guard maps a zero result to 1.
        double ratio = 1;
        double factor = Math.floor(ratio);

        int highest = Integer.highestOneBit((int) factor);
        options2.inSampleSize = highest != 0 ? highest : 1;
        options2.inDither = true;
        options2.inPreferredConfig = Bitmap.Config.ARGB_8888;

        InputStream inputStream1 = application.getContentResolver().openInputStream(uri);
        Bitmap bmp = BitmapFactory.decodeStream(inputStream1, null, options2);
        if (inputStream1 != null) {
            inputStream1.close();
        }

        return bmp;
    }

    /**
     * Switches the main screen between selection mode and its normal layout
     * and wires up the selection actions.
     */
    public static final void updateSelectionUi(MainActivity activity, SelectionTracker tracker, int maxSelection, ImportActionLambda moveFiles, kotlin.jvm.functions.Function0 mergeFilesInSameFolder, kotlin.jvm.functions.Function0 deleteFiles, kotlin.jvm.functions.Function0 makeAMultiDocFiles) {
        // The tracker is stored on the activity before the UI is updated, so the click handlers
        // and the select-all listener created below work against the same tracker.
        activity.setMSelectionTracker(tracker);
        // Selection mode needs both a non-empty selection and a nonzero maxSelection. A null
        // tracker always gives the normal layout.
        boolean isInActionMode = tracker != null && tracker.hasSelection();
        if (isInActionMode && maxSelection != 0) {
            // Visibility 0 is View.VISIBLE and 8 is View.GONE. In selection mode the selection bar
            // and selection toolbar show, and the main toolbar, gallery/camera card and bottom
            // navigation hide.
            LinearLayout selectionLayout = (LinearLayout) activity._$_findCachedViewById(R.id.selectionLayout);
            if (selectionLayout != null) {
                selectionLayout.setVisibility(0);
            }

            MaterialToolbar mainSelectionTopAppBar = (MaterialToolbar) activity._$_findCachedViewById(R.id.mainSelectionTopAppBar);
            if (mainSelectionTopAppBar != null) {
                mainSelectionTopAppBar.setVisibility(0);
            }

            MaterialToolbar mainTopAppBar = (MaterialToolbar) activity._$_findCachedViewById(R.id.mainTopAppBar);
            if (mainTopAppBar != null) {
                mainTopAppBar.setVisibility(8);
            }

            CardView main_card_gal_cam = (CardView) activity._$_findCachedViewById(R.id.main_card_gal_cam);
            if (main_card_gal_cam != null) {
                main_card_gal_cam.setVisibility(8);
            }

            BottomNavigationView main_bottom_nav_view = (BottomNavigationView) activity._$_findCachedViewById(R.id.main_bottom_nav_view);
            if (main_bottom_nav_view != null) {
                main_bottom_nav_view.setVisibility(8);
            }
        } else {
            // Normal mode is the exact mirror of the block above.
            LinearLayout selectionLayout = (LinearLayout) activity._$_findCachedViewById(R.id.selectionLayout);
            if (selectionLayout != null) {
                selectionLayout.setVisibility(8);
            }

            MaterialToolbar mainSelectionTopAppBar = (MaterialToolbar) activity._$_findCachedViewById(R.id.mainSelectionTopAppBar);
            if (mainSelectionTopAppBar != null) {
                mainSelectionTopAppBar.setVisibility(8);
            }

            MaterialToolbar mainTopAppBar = (MaterialToolbar) activity._$_findCachedViewById(R.id.mainTopAppBar);
            if (mainTopAppBar != null) {
                mainTopAppBar.setVisibility(0);
            }

            CardView main_card_gal_cam = (CardView) activity._$_findCachedViewById(R.id.main_card_gal_cam);
            if (main_card_gal_cam != null) {
                main_card_gal_cam.setVisibility(0);
            }

            BottomNavigationView main_bottom_nav_view = (BottomNavigationView) activity._$_findCachedViewById(R.id.main_bottom_nav_view);
            if (main_bottom_nav_view != null) {
                main_bottom_nav_view.setVisibility(0);
            }
        }

        // Move, share and menu hide when their callback is null. Delete keeps whatever visibility
        // it already had.
        TextView moveContainer = (TextView) activity._$_findCachedViewById(R.id.selectionMove);
        if (moveContainer != null) {
            moveContainer.setVisibility(moveFiles == null ? 8 : 0);
        }

        TextView mergeContainer = (TextView) activity._$_findCachedViewById(R.id.selectionShare);
        if (mergeContainer != null) {
            mergeContainer.setVisibility(mergeFilesInSameFolder == null ? 8 : 0);
        }

        TextView multiContainer = (TextView) activity._$_findCachedViewById(R.id.selectionMenu);
        if (multiContainer != null) {
            multiContainer.setVisibility(makeAMultiDocFiles == null ? 8 : 0);
        }

        // Each CallbackClickListener gets its callback and a fixed index from 0 to 3. A hidden
        // view still gets a listener, even when its callback is null.
        TextView selectionMove = (TextView) activity._$_findCachedViewById(R.id.selectionMove);
        if (selectionMove != null) {
            selectionMove.setOnClickListener(new CallbackClickListener(moveFiles, 0));
        }

        TextView selectionShare = (TextView) activity._$_findCachedViewById(R.id.selectionShare);
        if (selectionShare != null) {
            selectionShare.setOnClickListener(new CallbackClickListener(mergeFilesInSameFolder, 1));
        }

        TextView selectionDelete = (TextView) activity._$_findCachedViewById(R.id.selectionDelete);
        if (selectionDelete != null) {
            selectionDelete.setOnClickListener(new CallbackClickListener(deleteFiles, 2));
        }

        TextView selectionMenu = (TextView) activity._$_findCachedViewById(R.id.selectionMenu);
        if (selectionMenu != null) {
            selectionMenu.setOnClickListener(new CallbackClickListener(makeAMultiDocFiles, 3));
        }

        MaterialToolbar selectionToolbar = (MaterialToolbar) activity._$_findCachedViewById(R.id.mainSelectionTopAppBar);
        if (selectionToolbar != null) {
            // MainClickListener with index 2 handles the toolbar's navigation icon.
            selectionToolbar.setNavigationOnClickListener(new MainClickListener(activity, 2));
            boolean optBoolean = false;

            Selection selection;
            Integer num;
            // With a null tracker, num stays null and the string concatenation below writes it as
            // the text "null".
            if (tracker != null && (selection = tracker.getSelection()) != null) {
                num = selection.size();
            } else {
                num = null;
            }
            String selectedText = activity.getString(R.string.selected);
            String title = num + " " + selectedText;

            selectionToolbar.setTitle(title);
            Menu menu = selectionToolbar.getMenu();
            if (menu != null) {
                MenuItem selectAllMenu = menu.findItem(R.id.menu_select_all);
                if (selectAllMenu != null) {
                    Selection currentSelection;
                    // Example: with maxSelection 5 and 5 rows selected, the item reads
                    // un_select_all with the active icon. With 4 rows selected it reads
                    // select_all.
                    if (tracker != null && (currentSelection = tracker.getSelection()) != null
                            && currentSelection.size() == maxSelection) {
                        optBoolean = true;
                    }
                    if (optBoolean) {
                        selectAllMenu.setTitle(activity.getString(R.string.un_select_all));

                        selectAllMenu.setIcon(AppCompatResources.getDrawable(activity, R.drawable.ic_select_all_active));
                    } else {
                        selectAllMenu.setTitle(activity.getString(R.string.select_all));

                        selectAllMenu.setIcon(AppCompatResources.getDrawable(activity, R.drawable.ic_select_all_icon));
                    }

                    // The listener gets the same tracker and maxSelection, so its select-all range
                    // matches the count tested above.
                    selectAllMenu.setOnMenuItemClickListener(new SelectAllMenuItemListener(tracker, maxSelection, 0));
                }
            }
        }
    }

    /**
     * Checks whether the permission needed to read the user's images is granted.
     */
    public static final boolean hasStoragePermission(Context context) {
        int permissionState = 0;
        // It checks the same first permission that requestStoragePermission asks for on API 30 and
        // up: READ_MEDIA_IMAGES when ig_2.X() is true, otherwise WRITE_EXTERNAL_STORAGE.
        if (ig_2.X()) {
            permissionState = ContextCompat.checkSelfPermission(context, "android.permission.READ_MEDIA_IMAGES");
        } else {
            permissionState = ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE");
        }
        return permissionState == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Counts the PDF's pages, publishes the count in FilterActivity.pageCount, and launches
     * PdfImportTask on the background dispatcher. The task reports through callback.
     */
    public static final void importPdfPages(PasswordBaseActivity activity, AppCompatActivity targetActivity, Uri uri, ListAssignCallback callback) {
        Objects.toString(uri);
        DebugLog.log();
        PdfFileItem pdfLoader = new PdfFileItem(activity, uri);
        // A pageCount of 0 means the count has not been read yet, so the renderer is opened to get
        // it.
        if (pdfLoader.pageCount == 0) {
            PdfRenderer pdfRenderer = pdfLoader.getRenderer();
            pdfLoader.pageCount = pdfRenderer.getPageCount();
        }

        int noOfPages = pdfLoader.pageCount;
        DebugLog.log();
        // The ViewModelLazy resolves ItemsViewModel from the PasswordBaseActivity's store, so the
        // import shares that activity's view model. targetActivity is not used here.
        ViewModelLazy viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ItemsViewModel.class),
                () -> activity.getViewModelStore(),
                () -> activity.getDefaultViewModelProviderFactory(),
                () -> activity.getDefaultViewModelCreationExtras());
        // This static count is set before the task launches, so code that reads it during the
        // import sees this PDF's total.
        FilterActivity.pageCount = noOfPages;

        // The job runs in the view model's scope, so it outlives a configuration change of the
        // activity but stops when the view model is cleared.
        DocUtils.launchWithDefaults(CommonUtils.getViewModelScope((ItemsViewModel) viewModelLazy.getValue()), DispatcherHolder.background, 0,
                new PdfImportTask(pdfLoader, noOfPages, activity, viewModelLazy, callback, null), 2);
    }

    /**
     * Builds the selection tracker for the given list: stable ids are the keys, any number of
     * rows may be selected, and the tracker wires its own touch handling into the RecyclerView.
     */
    public static final SelectionTracker<Long> setupRecyclerView(RecyclerView recyclerView, String trackerId) {
        // StableIdKeyProvider needs the adapter to report stable ids. trackerId must be unique
        // among the trackers of one activity for the saved selection to restore to the right list.
        return new SelectionTracker.Builder<Long>(trackerId, recyclerView, new StableIdKeyProvider(recyclerView),
                new ItemDetailsTouchListener(recyclerView), StorageStrategy.createLongStorage())
                .withSelectionPredicate(SelectionPredicates.<Long>createSelectAnything())
                .build();
    }

    /**
     * Builds a non-cancellable progress dialog and returns it to the caller, who owns dismissing
     * it. The message id and the logic are handed to ProgressDialogRunnable.
     */
    public static final AlertDialog showProgressDialog(AppCompatActivity activity, int message, ValueSupplier logic) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        View inflate = activity.getLayoutInflater().inflate(R.layout.progress_dialog, null);
        dialogBuilder.setView(inflate);
        AlertDialog create = dialogBuilder.create();
        // Back presses and outside touches cannot close the dialog, so only code can dismiss it.
        create.setCancelable(false);
        create.setCanceledOnTouchOutside(false);
        // progressState is reset to -1 before the runnable starts, so a value from an earlier
        // dialog cannot carry over.
        FilterActivity.progressState.set(-1);
        // Showing a window for a finishing or destroyed activity would fail, so the dialog is then
        // only built, never shown.
        if (!activity.isDestroyed() && !activity.isFinishing()) {
            create.show();
        }
        // runOnUiThread runs the runnable at once when already on the main thread, and otherwise
        // posts it.
        activity.runOnUiThread(new ProgressDialogRunnable(inflate, message, create, activity, logic));
        return create;
    }

    /**
     * Unlike showProgressDialog, this does not show the dialog itself. ActionRunnable with code 6
     * receives the dialog, and DialogTaskRunnable receives the progress holder and callback.
     */
    public static final AlertDialog showImportProgressDialog(AppCompatActivity activity, ValueSupplier callback) {
        IntRef progress = new IntRef();
        // The progress holder starts at -2, and the shared progressState is set to -3 below. Both
        // values are passed as they are to the runnables.
        progress.element = -2;
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        View inflate = activity.getLayoutInflater().inflate(R.layout.progress_dialog, null);
        dialogBuilder.setView(inflate);
        AlertDialog create = dialogBuilder.create();
        create.setCancelable(false);
        create.setCanceledOnTouchOutside(false);
        FilterActivity.progressState.set(-3);
        // The two runnables go to the UI thread in this order, so ActionRunnable runs before
        // DialogTaskRunnable.
        activity.runOnUiThread(new ActionRunnable(activity, 6, create));
        activity.runOnUiThread(new DialogTaskRunnable(inflate, progress, activity, create, callback, 1));
        return create;
    }

    /**
     * The import progress dialog of the open-with and import screens: it shows the pages done,
     * and when it is dismissed the polling stops and callback runs.
     */
    public static final AlertDialog showProgressDialogWithCallback(AppCompatActivity activity, ValueSupplier callback) {
        // A direct alias: the dialog, its progress values and the callback handling are those of
        // showImportProgressDialog.
        return showImportProgressDialog(activity, callback);
    }
}
