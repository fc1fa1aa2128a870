package app.background

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import me.pqpo.smartcropperlib.view.CropImageView
import java.io.FileOutputStream
import java.util.Queue
import java.util.concurrent.Callable
import configsettings.ConfigSettings
import configstore.ConfigCache
import configstore.ConfigSnapshot
import remoteconfig.ConfigHolder
import app.util.DocUtils
import app.util.ImageUtils
import app.util.OcrLauncher
import app.util.ScannerHelpers
import app.util2.CommonUtils
import app.docs.PageImage
import app.crop.CropFragment
import app.crop.OcrLambda
import app.camera.actions.DocumentType
import pdf.scanner.docscanner.scannerapp.free.R
import pdf.scanner.docscanner.scannerapp.free.activities.cropping.CroppingActivity
import ui.Logger2
import v2.CounterPref

/**
 * [Callable] running one of several background jobs, selected by [kind].
 */
internal class BackgroundTask(
    private val first: Any,
    private val kind: Int,
    private val second: Any,
) : Callable<Any?> {
    /**
     * Kind 0 delivers a messaging intent and returns a status code, 1 saves config settings, 2
     * writes a config snapshot, and any other value crops the pages and returns false.
     */
    override fun call(): Any? = when (kind) {
        0 -> {
            val context = first as Context
            val intent = second as Intent
            val helper = MessagingHelper.getInstance()
            if (Log.isLoggable("FirebaseMessaging", 3)) {
                Log.d(
                    "FirebaseMessaging",
                    "Starting service"
                )
            }
            (helper.messagingEvents as Queue<Intent>).offer(intent)
            val it2 = Intent("com.google.firebase.MESSAGING_EVENT")
            // Restricts resolution to services in this app's own package.
            it2.setPackage(context.packageName)
            val serviceIntent: Intent = it2
            val targetIntentService: String? = run {
                // Locked on the helper so the class name is resolved once and cached; a null
                // result is not cached, so a failed lookup is retried on every delivery.
                synchronized(helper) {
                    val cached = helper.serviceClassName as String?
                    if (cached != null) {
                        return@run cached
                    }
                    val queryIntentServices: ResolveInfo? =
                        context.packageManager.resolveService(
                            serviceIntent,
                            0
                        )
                    if (queryIntentServices != null) {
                        val resolveInfo: ServiceInfo? = queryIntentServices.serviceInfo
                        if (resolveInfo != null) {
                            if (context.packageName == resolveInfo.packageName && resolveInfo.name != null) {
                                // A relative name such as ".Svc" becomes "<package>.Svc"; a fully
                                // qualified name is kept as is.
                                helper.serviceClassName = if (resolveInfo.name.startsWith(".")) context.packageName + resolveInfo.name else resolveInfo.name
                                return@run helper.serviceClassName as String?
                            }
                            // A service from another package is not cached, and the intent keeps
                            // only its package restriction.
                            Log.e(
                                "FirebaseMessaging",
                                "Error resolving target intent service, skipping classname enforcement. Resolved service was: " +
                                    resolveInfo.packageName + "/" + resolveInfo.name
                            )
                            return@run null
                        }
                    }
                    Log.e(
                        "FirebaseMessaging",
                        "Failed to resolve target intent service, skipping classname enforcement"
                    )
                    null
                }
            }
            if (targetIntentService != null) {
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d(
                        "FirebaseMessaging",
                        "Restricting intent to a specific service: $targetIntentService"
                    )
                }
                serviceIntent.setClassName(
                    context.packageName,
                    targetIntentService
                )
            }
            // -1 means the start call returned a component, 404 means it returned null, 401 means
            // SecurityException and 402 means IllegalStateException; other exceptions leave
            // call().
            var result = -1
            try {
                // A wakeful start is used only when the wake lock permission is held.
                val componentName: ComponentName? = if (helper.hasWakeLockPermission(context)) {
                    ServiceLauncher.startWakefulService(context, serviceIntent)
                } else {
                    context.startService(serviceIntent).also { Log.d("FirebaseMessaging", "Missing wake lock permission, service start may be delayed") }
                }
                if (componentName == null) {
                    Log.e(
                        "FirebaseMessaging",
                        "Error while delivering the message: ServiceIntent not found."
                    )
                    result = 404
                }
            } catch (e: SecurityException) {
                Log.e(
                    "FirebaseMessaging",
                    "Error while delivering the message to the serviceIntent",
                    e
                )
                result = 401
            } catch (e: IllegalStateException) {
                Log.e(
                    "FirebaseMessaging",
                    "Failed to start service while in background: $e"
                )
                result = 402
            }
            result
        }

        1 -> {
            val holder = first as ConfigHolder
            val settings = second as ConfigSettings
            val metadata = holder.metadataClient
            // Both keys are written in one synchronous commit while holding the metadata lock.
            synchronized(metadata.lock) {
                metadata.preferences.edit().putLong("fetch_timeout_in_seconds", settings.fetchTimeoutInSeconds).putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchIntervalInSeconds).commit()
            }
            null
        }

        2 -> {
            val holder = first as ConfigCache
            val jsonObject = second as ConfigSnapshot
            val file = (holder.storage)
            synchronized(
                file
            ) {
                // Mode 0 is MODE_PRIVATE, which replaces any earlier snapshot; write errors
                // propagate after the stream is closed.
                val openFileOutput: FileOutputStream = file.context.openFileOutput(file.fileName, 0)
                try {
                    openFileOutput.write(
                        jsonObject.toString()
                            .toByteArray(
                                charset("UTF-8")
                            )
                    )
                } finally {
                    openFileOutput.close()
                }
            }
            null
        }

        else -> {
            val imagesList = first as ArrayList<PageImage>
            val activity = second as CroppingActivity
            // indexOf returns the first equal element, so equal entries get the same index.
            imagesList.forEach { imageData ->
                val index: Int = imagesList.indexOf(imageData)
                activity.currentIndex = imagesList.indexOf(imageData)
                // The activity's docId, when set, overrides the page's own id.
                imageData.docId = activity.docId?.toInt() ?: imageData.docId
                val id: Int = imageData.pageNum
                imagesList.size
                Logger2.log()
                var originalBitmap: Bitmap?
                try {
                    // Crops with the full-image points; if the lookup, cast or crop fails, the
                    // stored original is kept.
                    val cropFrag =
                        activity.mAdapter.fragments[activity.currentIndex] as CropFragment
                    originalBitmap =
                        try {
                            cropFrag.requireView()
                                .findViewById<CropImageView>(R.id.iv_crop)
                                .crop(
                                    cropFrag.requireView()
                                        .findViewById<CropImageView>(
                                            R.id.iv_crop
                                        ).getFullImgCropPoints()
                                )
                        } catch (e: Exception) {
                            null
                        } ?: imageData.originalBitmap
                } catch (e: Throwable) {
                    e.message
                    Logger2.log()
                    originalBitmap = imageData.originalBitmap
                }
                imageData.originalBitmap = originalBitmap
                // Only for a retake; a failure here is logged and the loop goes on.
                if (activity.retakePosition != null) {
                    try {
                        val cropFrag =
                            activity.mAdapter.fragments[activity.currentIndex] as CropFragment
                        cropFrag.saveCropResult()
                    } catch (e: Throwable) {
                        e.message
                        Logger2.log()
                    }
                }
                var queryBitmap: Bitmap?
                try {
                    // The default crop becomes the final bitmap; on failure the done button is
                    // made clickable again.
                    val cropFrag1 =
                        activity.mAdapter.fragments[activity.currentIndex] as CropFragment
                    queryBitmap =
                        try {
                            cropFrag1.requireView()
                                .findViewById<CropImageView>(R.id.iv_crop)
                                .crop()
                        } catch (e: Exception) {
                            null
                        } ?: imageData.originalBitmap
                } catch (e: Throwable) {
                    e.message
                    Logger2.log()
                    val view: View? = activity.findViewById<AppCompatButton>(R.id.cropDoneBtn)
                    if (view != null) {
                        view.isClickable = true
                    }
                    queryBitmap = imageData.originalBitmap
                }
                imageData.finalBitmap = queryBitmap
                // Tries final, then original, then reloads from org_img; throws if that load
                // returns null.
                val bitmap: Bitmap = queryBitmap
                    ?: imageData.originalBitmap
                    ?: ScannerHelpers.loadScaledBitmap(
                        Uri.parse(imageData.org_img), null
                    )!!
                val croppedfile = ImageUtils.saveBitmap(
                    activity,
                    bitmap
                )
                val uri = Uri.fromFile(croppedfile)
                    .toString()
                val message =
                    "Filter Act Uri=   $uri"
                Logger2.log()
                // OCR runs for every page, not just the last one.
                if (activity.documentType == DocumentType.OCR) {
                    DocUtils.launchWithDefaults(
                        CommonUtils.getViewModelScope(
                            activity.viewModel
                        ),
                        block = {
                            OcrLambda(activity)()
                        })
                    OcrLauncher.openOcrActivity(
                        activity,
                        activity,
                        uri,
                        imageData.ocrId,
                        activity.ocrLauncher
                    )
                } else {
                    val integer = activity.docId
                    // Only the last page moves on to the next screen.
                    if (index == imagesList.size - 1) {
                        activity.isAddingPages
                        Logger2.log()
                        // Adding pages to an existing document returns RESULT_OK (-1) and closes.
                        if (activity.isAddingPages == true && integer != null && integer != -1) {
                            activity.setResult(-1)
                            activity.finish()
                        } else if ((activity.retakePosition
                                ?.let {
                                    it.toInt()
                                    activity.setResult(-1)
                                    activity.finish()
                                }) == null
                        ) {
                            // Passports and ID cards go straight to the viewer; all other types go
                            // through the filter screen.
                            if (activity.documentType != DocumentType.PASSPORT && activity.documentType != DocumentType.IDCARD) {
                                CounterPref.startFilter(
                                    activity,
                                    integer,
                                    null,
                                    activity.editMode,
                                    activity.documentType,
                                    activity.entrySource,
                                    4
                                )
                            } else {
                                activity.documentType.toString()
                                Logger2.log()
                                CounterPref.startPelveVik(
                                    activity,
                                    integer,
                                    activity.editMode,
                                    activity.documentType,
                                    activity.entrySource,
                                    4
                                )
                            }
                        }
                    }
                }
            }
            false
        }
    }
}
