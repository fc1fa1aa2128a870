/*
 * Every companion member forwards to an AppContextUtils static, passing its arguments through and
 * adding fixed values for any that the caller left out. The companion keeps no state of its own.
 * Kotlin defaults fill in null, or 0 for masks, and what those values mean is decided inside
 * AppContextUtils.
 */
package app.navigation

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import app.camera.actions.DocumentType
import app.crop.CropFragment
import app.docs.DocResult

/**
 * AppContextUtils under the name most callers use. Java callers reach its statics through this
 * class; Kotlin callers, which cannot, use the companion below, which also takes their named and
 * default arguments.
 */
open class AppBridge : AppContextUtils() {
    companion object {
        /**
         * The JVM name folderListValue keeps this getter apart from getFolderList() below, since
         * both would otherwise compile to the same signature. The cast to ArrayList<Any?> checks
         * only the list class, never its elements.
         */
        val folderList: ArrayList<Any?>
            @JvmName("folderListValue") get() = AppContextUtils.getFolderList() as ArrayList<Any?>

        /**
         * Renamed on the JVM for the same reason as folderList, to avoid a clash with
         * getDocumentList().
         */
        val documentList: ArrayList<Any?>
            @JvmName("documentListValue") get() = AppContextUtils.getDocumentList() as ArrayList<Any?>

        /**
         * Returns the property above, so it gives the same cast result as reading folderList.
         */
        fun getFolderList(): ArrayList<Any?> = folderList

        fun getDocumentList(): ArrayList<Any?> = documentList

        fun getApplicationContext(): Application = AppContextUtils.getApplicationContext()

        fun startMainActivity(context: Context, bundle: Bundle?) =
            AppContextUtils.startMainActivity(context, bundle)

        fun launchGroup(context: Context, docResult: DocResult?) =
            AppContextUtils.launchGroup(context, docResult)

        fun buildPdfFileName(docName: String?, nextDocId: Int?): String =
            AppContextUtils.buildPdfFileName(docName, nextDocId)

        fun newPositionFragment(position: Int): CropFragment = AppContextUtils.newPositionFragment(position)

        /**
         * Every optional argument defaults to null, so a Kotlin caller may pass only context and
         * folderId.
         */
        fun launchFolder(
            context: Context,
            folderId: Int,
            move: Boolean? = null,
            docResult: DocResult? = null,
            canMerge: Boolean? = null,
            launcher: ActivityResultLauncher<*>? = null,
        ) = AppContextUtils.launchFolder(context, folderId, move, docResult, canMerge, launcher)

        fun launchFolderWithDefaults(context: Context, folderId: Int, move: Boolean?, docResult: DocResult?, defaultsMask: Int) =
            AppContextUtils.launchFolderWithDefaults(context, folderId, move, docResult, defaultsMask)

        /**
         * Unlike launchFolder, this takes a FragmentActivity and requires a non-null launcher.
         */
        fun launchFolderForMove(
            activity: FragmentActivity,
            folderId: Int,
            move: Boolean?,
            canMerge: Boolean?,
            launcher: ActivityResultLauncher<*>,
        ) = AppContextUtils.launchFolderForMove(activity, folderId, move, canMerge, launcher)

        /**
         * Defaults are no launcher, no transition and mask 0, and all four values are forwarded.
         */
        fun launchPremiumWithDefaults(
            context: Context,
            launcher: ActivityResultLauncher<*>? = null,
            transition: Int? = null,
            defaultsMask: Int = 0,
        ) = AppContextUtils.launchPremiumWithDefaults(context, launcher, transition, defaultsMask)

        /**
         * There are no defaults here, so every argument must be given; xg_2.c0 calls this from
         * Java.
         */
        fun launchImportWithDefaults(
            activity: AppCompatActivity,
            retakeId: Int?,
            importLauncher: ActivityResultLauncher<*>,
            permissionLauncher: ActivityResultLauncher<*>?,
            documentType: DocumentType?,
            defaultsMask: Int,
        ) = AppContextUtils.launchImportWithDefaults(activity, retakeId, importLauncher, permissionLauncher, documentType, defaultsMask)

        /** The import screen for a document, without a retake. */
        fun openImport(
            activity: AppCompatActivity,
            docId: Int?,
            importLauncher: ActivityResultLauncher<*>,
            permissionLauncher: ActivityResultLauncher<*>?,
            documentType: DocumentType?,
        ) = AppContextUtils.launchImport(activity, docId, null, importLauncher, permissionLauncher, documentType)

        /** The camera intent; the caller starts it. */
        fun createCameraIntent(
            context: Context,
            retakeId: Int? = null,
            docId: Int? = null,
            parentId: Int? = null,
            docType: DocumentType? = null,
            isFromAddSign: Boolean? = null,
            defaultsMask: Int = 0,
        ): Intent = AppContextUtils.buildCameraIntent(context, retakeId, docId, parentId, docType, isFromAddSign, defaultsMask)

        /**
         * Forwards to AppContextUtils.launchCropping rather than launchBatchCropping; every value
         * after requestCode defaults to null.
         */
        fun launchCroppingWithDefaults(
            context: Context,
            requestCode: Int,
            docId: Int? = null,
            retakeId: Int? = null,
            parentId: Int? = null,
            captureMode: DocumentType? = null,
            isFromAddSignKey: Boolean? = null,
            docName: String? = null,
        ) = AppContextUtils.launchCropping(context, requestCode, docId, retakeId, parentId, captureMode, isFromAddSignKey)

        /** The cropping screen without a retake (see AppContextUtils.launchBatchCropping). */
        fun openCropping(
            context: Context,
            requestCode: Int,
            docId: Int?,
            parentId: Int?,
            batchMode: Boolean?,
            documentType: DocumentType?,
            isFromAddSign: Boolean?,
        ) = AppContextUtils.launchBatchCropping(context, requestCode, docId, parentId, batchMode, documentType, isFromAddSign, 0)

        @JvmStatic
        fun launchCroppingForResult(
            activity: Context,
            requestCode: Int = 1234,
            generatedDocId: Int? = null,
            parentId: Int? = null,
            isDirectTool: Boolean? = null,
            documentType: DocumentType? = null,
            isFromAddSign: Boolean? = null,
            defaultsMask: Int = 0,
        ) = AppContextUtils.launchBatchCropping(activity, requestCode, generatedDocId, parentId, isDirectTool, documentType, isFromAddSign, defaultsMask)

        /**
         * docId is a Long here, while the other launchers take Int ids; position and isFromAddSign
         * default to null and defaultsMask to 0.
         */
        @JvmStatic
        fun launchSignActivity(
            context: Context,
            docId: Long?,
            position: Int? = null,
            isFromAddSign: Boolean? = null,
            defaultsMask: Int = 0,
        ) = AppContextUtils.launchSign(context, docId, position, isFromAddSign, defaultsMask)
    }
}
