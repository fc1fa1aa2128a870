/*
 * Runs one UI or startup action on target, picked by kind. The settings and scan-settings screens
 * get their labels from stored preferences and get click listeners. Other branches clear, hide,
 * dismiss or animate a view or dialog, or call a stored callback with true. The splash branch
 * requests ads, updates a launch counter and initializes ML Kit components. Preferences are
 * reached through ObjectPoolAlt.getPrefs in every branch that reads them.
 */
package app.dispatch

import android.animation.ObjectAnimator
import android.app.Dialog
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.SearchView

import com.airbnb.lottie.LottieAnimationView
import com.bradetro.line.adsmanager.ADUnitPlacements
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ah_2
import com.google.android.material.appbar.MaterialToolbar
import com.google.firebase.components.ComponentRegistrar
import com.google.mlkit.common.internal.CommonComponentRegistrar
import com.google.mlkit.vision.barcode.internal.BarcodeRegistrar
import com.google.mlkit.vision.text.internal.TextRegistrar

import app.util.LanguageUtils
import app.util.MiscUtils

import androidx.appcompat.app.AlertDialog

import app.codec.ObjectPoolAlt

import ui.Logger2

import pdfimport.ScanQuality

import app.base.ui.SplashSpeedAction

import app.scanner.callbacks.DispatchLambda

import app.folder.FolderActionClickListener
import app.folder.FolderFragment

import app.settings.SettingsItemClickListener

import signature.SignatureFragment

import app.filtering.PreviewFragment

import ads.NativeAds

import mlkit.ComponentLoader

import kotlin.jvm.internal.Ref

import pdf.scanner.docscanner.scannerapp.free.AppDelegate
import pdf.scanner.docscanner.scannerapp.free.R
import pdf.scanner.docscanner.scannerapp.free.activities.SplashActivity
import pdf.scanner.docscanner.scannerapp.free.activities.documents.DocumentsFragment
import pdf.scanner.docscanner.scannerapp.free.activities.settings.ScanSettingsFragment
import pdf.scanner.docscanner.scannerapp.free.activities.settings.SettingsFragment
import pdf.scanner.docscanner.scannerapp.free.utils.EmptyRecyclerView

/**
 * The kind value picks the branch, and target must be the type that branch casts to, or a
 * ClassCastException is thrown. Any kind outside 3..13 expects a SignatureFragment.
 */
class DispatchRunnable(val target: Any, val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            13 -> {
                val fragment = target as SettingsFragment
                val prefs = ObjectPoolAlt.getPrefs(fragment.requireActivity())
                // A stored null leaves the label text null; otherwise the code is turned into a
                // display label. Each lookup goes through the fragment's view, so a fragment
                // without a view is skipped with no error.
                val ocrLanguage: String? = prefs.getString(fragment.getString(R.string.pref_ocr_language_key), "en")
                Logger2.log()
                fragment.view?.findViewById<TextView>(R.id.ocrTextViewPref)?.apply {
                    text = ocrLanguage?.let { LanguageUtils.toDisplayLabel(it) }
                }
                // Listener index 0 serves the OCR row and index 1 serves the language row below.
                fragment.view?.findViewById<TextView>(R.id.ocrTextViewPref)?.setOnClickListener(
                    SettingsItemClickListener(fragment, 0)
                )
                fragment.view?.findViewById<TextView>(R.id.langTextViewPref)?.apply {
                    text = fragment.viewModel.getLanguageName()
                }
                fragment.view?.findViewById<TextView>(R.id.langTextViewPref)?.setOnClickListener(
                    SettingsItemClickListener(fragment, 1)
                )
            }
            12 -> {
                val fragment = target as ScanSettingsFragment
                val prefs = ObjectPoolAlt.getPrefs(fragment.requireActivity())
                // valueOf throws IllegalArgumentException if the stored name matches no
                // ScanQuality constant.
                val qualityName: String = prefs.getString(fragment.getString(R.string.scan_quality_key), "REGULAR") ?: "REGULAR"
                fragment.view?.findViewById<TextView>(R.id.scanQualityMenuTV)?.apply {
                    text = fragment.getString(ScanQuality.valueOf(qualityName).labelRes)
                }
                fragment.view?.findViewById<TextView>(R.id.filterMenuTV)?.apply {
                    // Unlike the quality row, the stored filter name is shown as it is, defaulting
                    // to MAGIC.
                    text = ObjectPoolAlt.getPrefs(fragment.requireActivity()).getString(fragment.getString(R.string.default_filter_key), "MAGIC")
                }
            }
            11 -> {
                val view = target as SearchView
                val query = ""
                // Submitting the empty query clears the box and still fires the submit listener.
                view.setQuery(query, true)
                view.requestFocus()
            }
            10 -> {
                // A null element is skipped; an element that is not a function fails the cast
                // before invoke.
                val callbackRef = target as Ref.ObjectRef<*>
                (callbackRef.element as Function1<Boolean, Unit>?)?.invoke(true)
            }
            9 -> {
                val folders = target as FolderFragment
                // Nothing is attached when the fragment has no activity or the toolbar is missing.
                folders.activity?.findViewById<MaterialToolbar>(R.id.folderAppbar)?.setOnClickListener(
                    FolderActionClickListener(folders, 2)
                )
            }
            8 -> {
                val fragment = target as PreviewFragment
                fragment.bindPreviewViews()
            }
            7 -> {
                val fragment = target as DocumentsFragment
                // Each safe call ends quietly if the view, the RecyclerView or the field is null.
                fragment.view?.findViewById<EmptyRecyclerView>(R.id.documents_RV)?.mEmptyButton?.visibility = View.GONE
                fragment.view?.findViewById<EmptyRecyclerView>(R.id.documents_RV)?.mHelpView?.visibility = View.GONE
            }
            6 -> {
                val activity = target as SplashActivity
                // The native ad is requested only for subscribed users.
                if (activity.isSubscribed()) {
                    // 192 is the default-argument mask of the call
                    NativeAds.showNativeAd(
                        activity, null, R.layout.language_native_ad_design,
                        ADUnitPlacements.MM_LANGUAGE_NATIVE_AD, "show_language_native_ad",
                        DispatchLambda(activity, 2), 192
                    )
                }
                if (activity.isSubscribed()) {
                    Logger2.log()
                    (activity.application as AppDelegate).loadInterstitial(
                        ADUnitPlacements.INTER_SPLASH_AD,
                        false,
                        "show_splash_inter_ad",
                        SplashSpeedAction(activity, 0),
                        null
                    )
                } else {
                    // Unsubscribed launches increment a stored counter. From 0 it becomes 1, which
                    // is odd, so the interstitial is loaded with SplashSpeedAction(activity, 1).
                    // The next launch stores 2, which is even, so only the animation speed is set.
                    val count = ObjectPoolAlt.getPrefs(activity).getInt(0, "splash_subs_count")
                    Logger2.log()
                    ObjectPoolAlt.getPrefs(activity).putInt2(count + 1, "splash_subs_count")
                    ObjectPoolAlt.getPrefs(activity).getInt(0, "splash_subs_count")
                    Logger2.log()
                    if ((count + 1) % 2 == 0) {
                        // This branch is reached only after isSubscribed() returned false, so
                        // speed is 1.0f unless that result changes in between.
                        activity.findViewById<LottieAnimationView>(R.id.animationView).speed =
                            if (activity.isSubscribed()) 0.6f else 1.0f
                    } else {
                        Logger2.log()
                        (activity.application as AppDelegate).loadInterstitial(
                            ADUnitPlacements.INTER_SPLASH_AD,
                            false,
                            null,
                            SplashSpeedAction(activity, 1), null,
                        )
                    }
                }
                try {

                    // Any failure while registering the common, barcode and text registrars is
                    // caught and logged, so the splash flow continues.
                    ComponentLoader.initialize(
                        activity.applicationContext,
                        MiscUtils.listOf(
                            *arrayOf<ComponentRegistrar>(
                                CommonComponentRegistrar(),
                                BarcodeRegistrar(),
                                TextRegistrar()
                            )
                        )
                    )
                } catch (e: Throwable) {
                    Log.e("", "error in initialization----> " + e.message)
                }

                // Runs whether or not the initialization above succeeded.
                ah_2.n(activity)

            }
            5 -> (target as AlertDialog).dismiss()
            4 -> {
                // The nullable cast lets a null target pass without dismissing anything.
                val dialog = target as Dialog?
                dialog?.dismiss()
            }
            3 -> {
                (target as ObjectAnimator).apply {
                    // With a single value, the animator runs from the property's current value to
                    // 50.
                    setIntValues(50)
                    start()
                }
            }
            else -> {
                (target as SignatureFragment).view?.findViewById<FrameLayout>(R.id.parentView)?.removeAllViews()
            }
        }
    }
}
