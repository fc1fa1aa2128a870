package app.premium;

import a0.a1_2;
import a0.b0_2;
import a0.e_2;
import a0.l0_2;
import androidx.activity.h0_2;
import androidx.camera.view.PreviewView;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.hardware.camera2.TotalCaptureResult;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.Log;
import android.util.Size;
import android.view.Surface;
import android.view.View;
import android.view.animation.Animation;
import android.webkit.MimeTypeMap;
import android.widget.ImageButton;

import app.camera.actions.ActivityFileHolder;
import app.camera.actions.CameraUiRunnable;
import app.camera.actions.DocumentType;
import app.camera.actions.MediaScanCompletedListener;
import app.camera.actions.SaveCaptureCoroutine;
import app.docs.PageImage;
import app.navigation.AppContextUtils;
import app.pdfimport.PageRegistry;
import app.ui.tasks.ActionRunnable;
import app.util.ScannerHelpers;
import app.util2.CommonUtils;
import app.util.na_2;
import app.util.p7_2;
import h.a0_2;
import i0.y_2;
import app.metrics.encoding.ta_2;
import jd.h4_2;
import app.ui.tasks.s_2;
import app.dispatch3.g0_2;
import ui.Logger2;
import app.camera3.b1_2;
import app.camera3.d1_2;
import app.camera3.e1_2;
import app.camera3.g1_2;
import app.camera3.j1_2;
import app.camera3.k1_2;
import app.camera3.l1_2;
import app.camera3.m1_2;
import app.camera3.s0_2;
import app.camera3.u0_2;
import app.camera3.x0_2;
import app.camera3.y0_2;
import app.camera3.y1_2;
import app.camera3.z0_2;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.internal.measurement.o3_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

import pdf.scanner.docscanner.scannerapp.free.R;
import pdf.scanner.docscanner.scannerapp.free.activities.camera.CameraActivity;
import pdf.scanner.docscanner.scannerapp.free.activities.cropping.CroppingActivity;

/** Runs one of several small tasks, chosen by {@code kind}, on the two stored arguments. */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Argument order is (first, kind, second). run() casts first and second to the types its kind
     * expects, so a mismatched pair fails with ClassCastException only when run.
     */
    public TaskRunnable(Object obj, int i, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Blocks on e until it completes. On success it calls f with the counter h after decrementing
     * it and g as it stands now. On failure it logs the caller's stack trace held in second, then
     * throws.
     */
    private final void checkSurfaceTermination() {
        b0_2 deferrableSurface = (b0_2) first;
        String str = (String) second;
        boolean debug = b0_2.f;
        deferrableSurface.getClass();
        try {
            deferrableSurface.e.get();
            deferrableSurface.f(b0_2.h.decrementAndGet(), b0_2.g.get(), "Surface terminated");
        } catch (Exception e) {
            na_2.b("DeferrableSurface", "Unexpected surface termination for " + deferrableSurface + "\nStack Trace:\n" + str, null);
            // The closed flag c and the use count b go into the message while the lock on a is
            // held, so they are read together.
            synchronized (deferrableSurface.a) {
                throw new IllegalArgumentException(String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.", new Object[]{deferrableSurface, Boolean.valueOf(deferrableSurface.c), Integer.valueOf(deferrableSurface.b)}), e);
            }
        }
    }

    /**
     * Succeeds only once. b holds the sentinel d until a value is provided. The swap happens under
     * the lock, but e runs after the lock is released, so the callback never runs while holding
     * the provider's monitor.
     */
    private final void completeWithValue() {
        qa.a_2 pendingResult = null;
        s_2 provider = (s_2) this.first;
        qa.c_2 resultValue = (qa.c_2) this.second;
        if (provider.b != s_2.d) {
            throw new IllegalStateException("provide() can be called only once.");
        } else {
            synchronized (provider) {
                pendingResult = provider.a;
                provider.a = null;
                provider.b = resultValue;
            }
            pendingResult.e(resultValue);
        }
    }

    /**
     * While b is null, values wait in a. Once b exists, the result of get() is added straight to
     * b. Both paths hold the lock, so no value is lost while b is being set.
     */
    private final void addOrComplete() {
        r9.q_2 pendingResults = (r9.q_2) this.first;
        qa.c_2 resultValue = (qa.c_2) this.second;
        synchronized (pendingResults) {
            if (pendingResults.b == null) {
                pendingResults.a.add(resultValue);
            } else {
                pendingResults.b.add(resultValue.get());
            }
        }
    }

    @Override
    public final void run() {
        try {
            boolean previewMissing = false;
            // There is no case 25, so kind 25 and every kind above 28 fall through to
            // addOrComplete.
            switch (this.kind) {
                case 0:
                    View view = (View) first;
                    Animation animation = (Animation) second;
                    // Kind 0 restarts the shine animation and is posted by LoopAnimationListener
                    // after its delay.
                    ig_2.n(view, "$shine");
                    view.startAnimation(animation);
                    return;
                case 1:
                    androidx.activity.q_2 backComponent = (androidx.activity.q_2) first;
                    h0_2 backDispatcher = (h0_2) second;
                    ig_2.n(backComponent, "this$0");
                    ig_2.n(backDispatcher, "$dispatcher");
                    androidx.activity.q_2._access$addObserverForBackInvoker(backComponent, backDispatcher);
                    return;
                case 2:
                    h.v_2 guard = (h.v_2) first;
                    Runnable runnable = (Runnable) second;
                    guard.getClass();
                    try {
                        runnable.run();
                        return;
                    } finally {
                        guard.a();
                    }
                case 3:
                    t.m_2 observerHolder = (t.m_2) first;
                    e_2 subscriber = (e_2) second;
                    t.k_2 observerRegistry = observerHolder.k0;
                    ((Set) observerRegistry.b).remove(subscriber);
                    ((Map) observerRegistry.c).remove(subscriber);
                    return;
                case 4:
                    ((t.m_2) first).p((List) second);
                    return;
                case 5:
                    ((e_2) this.first).c((h4_2) this.second);
                    return;
                case 6:
                    ((e_2) first).b((a0.i_2) second);
                    return;
                case 7:
                    g0_2 resultListeners = (g0_2) first;
                    TotalCaptureResult totalCaptureResult = (TotalCaptureResult) second;
                    int i = g0_2.d;
                    resultListeners.getClass();
                    // Listeners whose a() returns true are collected first and removed after the
                    // loop. Removing them inside the for-each would throw
                    // ConcurrentModificationException.
                    HashSet hashSet = new HashSet();
                    Set set = (Set) resultListeners.b;
                    for (t.l_2 resultListener : (Set<t.l_2>) set) {
                        if (resultListener.a(totalCaptureResult)) {
                            hashSet.add(resultListener);
                        }
                    }
                    if (!hashSet.isEmpty()) {
                        set.removeAll(hashSet);
                        return;
                    }
                    return;
                case 8:
                    ((a1_2) this.first).a();
                    return;
                case 9:
                    Surface surface = (Surface) this.first;
                    SurfaceTexture surfaceTexture = (SurfaceTexture) this.second;
                    surface.release();
                    surfaceTexture.release();
                    return;
                case 10:
                    t.x_2 cameraController = (t.x_2) first;
                    o0.i_2 completer = (o0.i_2) second;
                    // g0 is created only once. In state 8 it is an already-completed future.
                    if (cameraController.g0 == null) {
                        if (cameraController.W != 8) {
                            cameraController.g0 = hd.j_2.d(new t.o_2(cameraController, 0));
                        } else {
                            cameraController.g0 = g7.x_2.d(null);
                        }
                    }
                    g9.a_2 listenableFuture = cameraController.g0;
                    switch (t.t_2.g(cameraController.W)) {
                        case 0:
                        case 1:
                            if (cameraController.b0 == null) {
                                previewMissing = true;
                            }
                            ta_2.f(null, previewMissing);
                            cameraController.q(7);
                            ta_2.f(null, cameraController.k());
                            cameraController.i();
                            break;
                        case 2:
                        case 4:
                        case 5:
                        case 6:
                            // Z.a() is read before the switch to state 7, and i() runs only if it
                            // returned true.
                            boolean canRelease = cameraController.Z.a();
                            cameraController.q(7);
                            if (canRelease) {
                                ta_2.f(null, cameraController.k());
                                cameraController.i();
                                break;
                            }
                            break;
                        case 3:
                            cameraController.q(7);
                            cameraController.e();
                            break;
                        default:
                            cameraController.g("release() ignored due to being in state: ".concat(t.t_2.h(cameraController.W)), null);
                            break;
                    }
                    // The completer is linked to g0 in every state, including ones where release
                    // is ignored.
                    g7.x_2.f(true, listenableFuture, completer, f7.w_2.c());
                    return;
                case 11:
                    a0_2 source = (a0_2) first;
                    l0_2 resultCallback = (l0_2) second;
                    source.getClass();
                    resultCallback.a(source);
                    return;
                case 12:
                    y0_2 cameraInstance = (y0_2) this.first;
                    aa.b_2 captureRequest = (aa.b_2) this.second;
                    s0_2 defaults = y0_2.H;
                    cameraInstance.getClass();
                    z0_2 cameraException = new z0_2("Not bound to a valid Camera [" + cameraInstance + "]", null);
                    ActivityFileHolder activityFileHolder = (ActivityFileHolder) captureRequest.W;
                    activityFileHolder.getClass();
                    return;
                case 13:
                    u0_2 processorBundle = (u0_2) first;
                    b1_2 imageProxy = (b1_2) second;
                    aa.b_2 captureRequest2 = processorBundle.e;
                    ((y0_2) captureRequest2.X).n.execute(new e1_2(imageProxy, (x0_2) captureRequest2.T, imageProxy.n().d(), (Executor) captureRequest2.U, ((y0_2) captureRequest2.X).G, (o3_2) captureRequest2.V));
                    return;
                case 14:
                    e1_2 imageSaver = (e1_2) first;
                    File file = (File) second;
                    // saveError starts as FILE_IO_FAILED and is cleared only when no message was
                    // set, so any failure path reports through c.
                    d1_2 saveError = d1_2.FILE_IO_FAILED;
                    x0_2 output = imageSaver.V;
                    file.getClass();
                    Uri uri = null;
                    String str = null;
                    Exception failure = null;
                    try {
                        Uri uri2 = output.c;
                        ContentResolver resolver = output.b;
                        ContentValues contentValues = output.d;
                        if (uri2 == null || resolver == null || contentValues == null) {
                            OutputStream stream = output.e;
                            if (stream != null) {
                                e1_2.a(file, stream);
                            } else if (imageSaver.V.a != null) {
                                File file2 = output.a;
                                if (file2.exists()) {
                                    // An existing target is deleted first, because File.renameTo
                                    // may refuse to replace an existing file.
                                    file2.delete();
                                }
                                if (!file.renameTo(file2)) {
                                    str = "Failed to rename file.";
                                }
                            }
                            if (str == null) {
                                saveError = null;
                            }
                        } else {
                            // The caller's values are copied so that adding is_pending does not
                            // change them.
                            ContentValues contentValues2 = contentValues != null ? new ContentValues(contentValues) : new ContentValues();
                            if (Build.VERSION.SDK_INT >= 29) {
                                // On API 29 and above the row stays pending while its bytes are
                                // written. d is called on the new URI whether or not the write
                                // succeeded.
                                contentValues2.put("is_pending", Integer.valueOf(1));
                            }
                            uri = resolver.insert(output.c, contentValues2);
                            if (uri == null) {
                                str = "Failed to insert URI.";
                            } else {
                                if (!imageSaver.b(file, uri)) {
                                    str = "Failed to save to URI.";
                                }
                                imageSaver.d(uri);
                                if (str == null) {
                                    saveError = null;
                                }
                            }
                        }
                        // The temporary file is deleted on every path, including the rethrow of an
                        // unexpected Throwable.
                        file.delete();
                    } catch (IOException e) {
                        str = "Failed to write destination file.";
                        failure = e;
                        file.delete();
                    } catch (IllegalArgumentException e2) {
                        str = "Failed to write destination file.";
                        failure = e2;
                        file.delete();
                    } catch (Throwable th) {
                        file.delete();
                        throw th;
                    }
                    if (saveError != null) {
                        imageSaver.c(saveError, str, failure);
                        return;
                    }
                    try {
                        // Success continues as kind 15 on the application executor W. If that
                        // executor rejects the task, the callback is logged and dropped.
                        imageSaver.W.execute(new TaskRunnable(imageSaver, 15, uri));
                        return;
                    } catch (RejectedExecutionException unused) {
                        na_2.b("ImageSaver", "Application executor rejected executing OnImageSavedCallback.onImageSaved callback. Skipping.", null);
                        return;
                    }
                case 15:
                    e1_2 imageSaver2 = (e1_2) first;
                    Uri uri3 = (Uri) second;
                    ActivityFileHolder activityFileHolder2 = (ActivityFileHolder) imageSaver2.X.U;
                    activityFileHolder2.getClass();
                    CameraActivity cameraActivity = activityFileHolder2.activity;
                    // When the activity is not resumed, the capture is ignored and only tap focus
                    // is restored.
                    if (cameraActivity.get_isResumed()) {
                        if (uri3 == null) {
                            // A null URI means the image went to a file, so the holder's file is
                            // used instead.
                            uri3 = Uri.fromFile(activityFileHolder2.file);
                        }
                        cameraActivity.pickedImageUri = uri3;
                        if (uri3 != null) {
                            SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(cameraActivity);
                            ig_2.m(defaultSharedPreferences, "getDefaultSharedPreferences(appContext)");
                            String str2 = cameraActivity.soundPrefKey;
                            ig_2.n(str2, "key");
                            // Uses the stored sound preference, defaulting to soundOnByDefault. A
                            // failing shutter sound is only printed and does not stop the capture.
                            if (defaultSharedPreferences.getBoolean(str2, cameraActivity.soundOnByDefault)) {
                                Logger2.log();
                                try {
                                    cameraActivity.shutterPlayer.start();
                                } catch (Exception e3) {
                                    e3.printStackTrace();
                                }
                            } else {
                                Logger2.log();
                            }
                            kotlin.jvm.internal.Ref.ObjectRef objectRef = new kotlin.jvm.internal.Ref.ObjectRef();
                            objectRef.element = uri3;
                            kotlin.jvm.internal.Ref.ObjectRef objectRef2 = new kotlin.jvm.internal.Ref.ObjectRef();
                            InputStream openInputStream = cameraActivity.getContentResolver().openInputStream(uri3);
                            try {
                                objectRef2.element = BitmapFactory.decodeStream(openInputStream);
                                if (objectRef2.element == null) {
                                    // Falls back to loadScaledBitmap when the stream cannot be
                                    // decoded.
                                    Bitmap loadScaledBitmap = ScannerHelpers.loadScaledBitmap((Uri) objectRef.element, null);
                                    if (loadScaledBitmap != null) {
                                        objectRef2.element = loadScaledBitmap;
                                    }
                                }
                                Bitmap bitmap = (Bitmap) objectRef2.element;
                                if (bitmap != null) {
                                    // Downscale so that neither side exceeds 1280 pixels.
                                    if (bitmap.getWidth() > 1280 && bitmap.getHeight() > 1280) {
                                        Bitmap bitmap2 = (Bitmap) objectRef2.element;
                                        // The smaller of the two ratios is used to keep the aspect
                                        // ratio, e.g. 4000x3000 gives 0.32 and 0.4267, so the
                                        // result is 1280x960.
                                        float f = ((float) 1280) / ((float) bitmap2.getWidth());
                                        float f2 = ((float) 1280) / ((float) bitmap2.getHeight());
                                        if (f > f2) {
                                            f = f2;
                                        }
                                        objectRef2.element = Bitmap.createScaledBitmap(bitmap2, (int) (((float) bitmap2.getWidth()) * f), (int) (((float) bitmap2.getHeight()) * f), true);
                                    } else if (bitmap.getWidth() > 1280) {
                                        Bitmap bitmap3 = (Bitmap) objectRef2.element;
                                        System.gc();
                                        float width = ((float) 1280) / ((float) bitmap3.getWidth());
                                        // Only the width is over 1280, e.g. 2000x1000 becomes
                                        // 1280x640.
                                        objectRef2.element = Bitmap.createScaledBitmap(bitmap3, 1280, (int) (((float) bitmap3.getHeight()) * width), true);
                                    } else if (bitmap.getHeight() > 1280) {
                                        Bitmap bitmap4 = (Bitmap) objectRef2.element;
                                        float height = ((float) 1280) / ((float) bitmap4.getHeight());
                                        objectRef2.element = Bitmap.createScaledBitmap(bitmap4, (int) (((float) bitmap4.getWidth()) * height), 1280, true);
                                    }
                                    // A second stream is opened because the first one was consumed
                                    // by decoding. The rotation receives the original bitmap's
                                    // size, not the scaled one.
                                    int readExifOrientation = ScannerHelpers.readExifOrientation(cameraActivity.getContentResolver().openInputStream((Uri) objectRef.element));
                                    boolean debug = CroppingActivity.debug;
                                    objectRef2.element = AppContextUtils.scaleAndRotateBitmap((Bitmap) objectRef2.element, bitmap.getWidth(), bitmap.getHeight(), readExifOrientation);
                                }
                            } catch (Throwable th2) {
                                ig_2.v(th2);
                            }
                            boolean replaced = false;
                            // Resumed state is checked again because decoding may have taken long
                            // enough for the activity to pause.
                            if (cameraActivity.get_isResumed()) {
                                if (cameraActivity.getRetakeId() != -1) {
                                    try {
                                        cameraActivity.getRetakeId();
                                        Logger2.log();
                                        final ArrayList arrayList = PageRegistry.pages;
                                        final int retakeId = cameraActivity.getRetakeId();
                                        // The retaken page keeps its page number and document id;
                                        // only the URI and bitmaps change.
                                        final int i2 = ((PageImage) arrayList.get(cameraActivity.getRetakeId())).pageNum;
                                        final int i3 = ((PageImage) arrayList.get(cameraActivity.getRetakeId())).docId;
                                        final Object obj = objectRef2.element;
                                        final Object obj2 = objectRef.element;
                                        arrayList.set(retakeId, new PageImage(i2, i3, ((Uri) obj2).toString(), (Bitmap) obj, (Bitmap) objectRef2.element, 820));
                                        Logger2.log();
                                        // -1 is Activity.RESULT_OK.
                                        cameraActivity.setResult(-1);
                                        cameraActivity.finish();
                                        replaced = true;
                                    } catch (Throwable th3) {
                                        th3.getMessage();
                                        Logger2.log();
                                        // On failure replaced stays false, so the capture is still
                                        // added as a new page below.
                                        cameraActivity.finishAffinity();
                                    }
                                }
                                // A new page is added when there was nothing to retake or the retake failed.
                                if (!replaced) {
                                    final ArrayList arrayList2 = PageRegistry.pages;
                                    // size is read before the add, so the coroutine gets the index
                                    // of the page being added, and size2 matches it.
                                    final int size = arrayList2.size();
                                    hf.t_2 scope = CommonUtils.getViewModelScope(cameraActivity.getViewModel());
                                    SaveCaptureCoroutine saveCaptureCoroutine = new SaveCaptureCoroutine(cameraActivity, objectRef2, objectRef, size, null);
                                    p7_2.i(scope, null, 0, saveCaptureCoroutine, 3);
                                    final int size2 = arrayList2.size();
                                    Bitmap bitmap5 = (Bitmap) objectRef2.element;
                                    String uri4 = ((Uri) objectRef.element).toString();
                                    arrayList2.add(new PageImage(size2, 0, uri4, bitmap5, null, 948));
                                    cameraActivity.runOnUiThread(new ActionRunnable(cameraActivity, 8, arrayList2));
                                    Objects.toString(cameraActivity.captureMode);
                                    Logger2.log();
                                    if (cameraActivity.captureMode.equals(DocumentType.IDCARD)) {
                                        boolean captureDone = true;
                                        // An ID card capture is done at two pages. It is also done
                                        // at any other count when the double-side button exists
                                        // and is not selected.
                                        if (arrayList2.size() != 2) {
                                            ImageButton imageButton = (ImageButton) cameraActivity._$_findCachedViewById(R.id.id_card_double_side);
                                            if (imageButton == null || imageButton.isSelected()) {
                                                captureDone = false;
                                            }
                                        }
                                        if (captureDone) {
                                            cameraActivity.runOnUiThread(new CameraUiRunnable(cameraActivity, 5));
                                        }
                                    }
                                    // These modes take one page, so the first capture ends them.
                                    if ((cameraActivity.captureMode.equals(DocumentType.PASSPORT) || cameraActivity.captureMode.equals(DocumentType.SINGLE) || cameraActivity.captureMode.equals(DocumentType.OCR)) && arrayList2.size() == 1) {
                                        cameraActivity.runOnUiThread(new CameraUiRunnable(cameraActivity, 6));
                                    }
                                    cameraActivity.runOnUiThread(new CameraUiRunnable(cameraActivity, 7));
                                    cameraActivity.setupPhotoButton();
                                }
                            }
                            if (!replaced) {
                                cameraActivity.handleTapFocus(cameraActivity.captureButton);
                            }
                            // Below API 24 other apps learn of the new photo from this broadcast.
                            if (Build.VERSION.SDK_INT < 24) {
                                cameraActivity.sendBroadcast(new Intent("android.hardware.action.NEW_PICTURE", (Uri) objectRef.element));
                            }
                            MimeTypeMap singleton = MimeTypeMap.getSingleton();
                            String name = CommonUtils.uriToFile((Uri) objectRef.element).getName();
                            ig_2.m(name, "name");
                            String substringAfterLast = gf.i_2.w(name, "");
                            String mimeTypeFromExtension = singleton.getMimeTypeFromExtension(substringAfterLast);
                            // The MIME type is taken from the file's extension so the media
                            // scanner indexes the file as the right type.
                            MediaScannerConnection.scanFile(cameraActivity, new String[]{CommonUtils.uriToFile((Uri) objectRef.element).getAbsolutePath()}, new String[]{mimeTypeFromExtension}, new MediaScanCompletedListener());
                            return;
                        }
                        return;
                    }
                    cameraActivity.handleTapFocus(cameraActivity.captureButton);
                    return;
                case 16:
                    g1_2 intentDispatcher = (g1_2) first;
                    l0_2 resultCallback2 = (l0_2) second;
                    intentDispatcher.getClass();
                    resultCallback2.a(intentDispatcher);
                    return;
                case 17:
                    k1_2 job = (k1_2) this.first;
                    y1_2 surfaceRequest = (y1_2) this.second;
                    j1_2 previewDefaults = l1_2.r;
                    ((h4_2) job).p(surfaceRequest);
                    return;
                case 18:
                    m1_2 valueHolder = (m1_2) this.first;
                    ((l0_2) this.second).a(valueHolder.U);
                    return;
                case 19:
                    aa.b_2 captureRequest3 = (aa.b_2) first;
                    a0.o_2 listener = (a0.o_2) second;
                    synchronized (captureRequest3.T) {
                        ((Set) captureRequest3.V).remove(listener);
                        // When the last listener is removed, X is completed with null and the
                        // fields are cleared, so it completes only once.
                        if (((Set) captureRequest3.V).isEmpty()) {
                            ((o0.i_2) captureRequest3.X).getClass();
                            ((o0.i_2) captureRequest3.X).a(null);
                            captureRequest3.X = null;
                            captureRequest3.W = null;
                        }
                    }
                    return;
                case 20:
                    checkSurfaceTermination();
                    return;
                case 21:
                    h4_2 holder = (h4_2) first;
                    y1_2 surfaceRequest2 = (y1_2) second;
                    ((PreviewView) holder.U).g0.p(surfaceRequest2);
                    return;
                case 22:
                    i0.w_2 surfaceProvider = (i0.w_2) first;
                    y1_2 surfaceRequest3 = (y1_2) second;
                    i0.v_2 surfaceRequestState = surfaceProvider.f;
                    // The old state is reset before the new request and its size are recorded.
                    surfaceRequestState.a();
                    surfaceRequestState.b = surfaceRequest3;
                    Size size3 = (Size) surfaceRequest3.c;
                    surfaceRequestState.a = size3;
                    surfaceRequestState.d = false;
                    if (!surfaceRequestState.b()) {
                        na_2.a("SurfaceViewImpl", "Wait for new Surface creation.", null);
                        // Without a ready surface, the holder is fixed to the requested size so
                        // the next surface is created at that size.
                        surfaceRequestState.e.e.getHolder().setFixedSize(size3.getWidth(), size3.getHeight());
                        return;
                    }
                    return;
                case 23:
                    y_2 captureSession = (y_2) this.first;
                    y1_2 surfaceRequest4 = (y1_2) this.second;
                    y1_2 surfaceRequest5 = captureSession.h;
                    // h and g are cleared only when the finished request is the current one, so a
                    // newer request survives.
                    if (surfaceRequest5 != null && surfaceRequest5 == surfaceRequest4) {
                        captureSession.h = null;
                        captureSession.g = null;
                    }
                    b.a_2 pendingCallback = captureSession.l;
                    if (pendingCallback != null) {
                        // The pending callback fires once and is then dropped.
                        pendingCallback.d();
                        captureSession.l = null;
                        return;
                    }
                    return;
                case 24:
                    g7.o_2 fontCallback = (g7.o_2) first;
                    Typeface typeface = (Typeface) this.second;
                    fontCallback.d(typeface);
                    return;
                case 26:
                    String str3 = (String) this.first;
                    x1.j_2 violation = (x1.j_2) this.second;
                    x1.b_2 policy = x1.c_2.a;
                    ig_2.n(violation, "$violation");
                    // PENALTY_DEATH means the violation is logged and then thrown, which ends the
                    // thread.
                    Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + str3, violation);
                    throw violation;
                case 27:
                    JobService jobInfoSchedulerService = (JobInfoSchedulerService) first;
                    JobParameters jobParameters = (JobParameters) second;
                    int jobField = JobInfoSchedulerService.T;
                    // false tells JobScheduler not to reschedule this job.
                    jobInfoSchedulerService.jobFinished(jobParameters, false);
                    return;
                case 28:
                    completeWithValue();
                    return;
                default:
                    addOrComplete();
                    return;
            }
        } catch (Throwable thrown) {
            // Checked exceptions, such as the FileNotFoundException from openInputStream in kind
            // 15, pass through rethrow unchanged, because Runnable.run cannot declare them.
            throw rethrow(thrown);
        }
    }

    /** Rethrows any throwable, checked ones included, without declaring it. */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
