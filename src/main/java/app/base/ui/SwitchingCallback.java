/*
 * Serves as many small callbacks from one class: it is built with a kind code, and most of its
 * methods switch on that code. One instance type can therefore act as activity-result, error,
 * failure, install and cancel listener, LiveData observer and preference listener. Most branches
 * only check the argument and log, print or do nothing. The observer writes the static
 * CroppingActivity.autoScanEnable, and ignoreError returns false in every case.
 */
package app.base.ui;

import android.util.Log;

import androidx.lifecycle.Observer;
import androidx.preference.Preference;

import app.actions.HistoryFragment;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import prefs.ImportViewModelState;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import callbacks.ErrorConsumer;
import callbacks.ResultListener;

import logging.Logger;

import pdf.scanner.docscanner.scannerapp.free.activities.cropping.CroppingActivity;
import pdf.scanner.docscanner.scannerapp.free.activities.grouping.GroupActivity;
import pdf.scanner.docscanner.scannerapp.free.activities.settings.ScanSettingsFragment;

import splitinstall.SplitInstallResult;

import tasklisteners.CancelListener;
import tasklisteners.FailureListener;
import tasklisteners.InstallListener;

import app.crop.CropFragment;

import app.filtering.PreviewFragment;

// Shared callback; the behaviour is selected by kind.
public final class SwitchingCallback implements FailureListener, ErrorConsumer, ResultListener, Observer, ActivityResultCallback<ActivityResult>, InstallListener, CancelListener, ImportViewModelState {
    /**
     * The switches test 0, 1, 2, 3, 7, 10 and 13; any other value falls to each method's default
     * branch. onChanged, onInstalled and onCanceled ignore kind.
     */
    public final int kind;

    public SwitchingCallback(int i) {
        this.kind = i;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(ActivityResult obj) {
        // Only kind 7 logs after checking the result; every other kind just checks it, so no
        // result code or data is read.
        switch (kind) {
            case 7:
                ActivityResult result = (ActivityResult) obj;
                int i = GroupActivity.DEFAULT_STATE;
                ig_2.n(result, "it");
                Logger.log();
                break;
            default:
                ActivityResult result2 = (ActivityResult) obj;
                int i2 = HistoryFragment.DEFAULT_INDEX;
                ig_2.n(result2, "it");
                break;
        }
    }

    @Override // callbacks.ResultListener
    public final void onError(Object obj) {
        // Kind 1 prints the stack trace, kind 2 does nothing, and every other kind casts the value
        // to Boolean and logs, so a Throwable passed with such a kind throws ClassCastException.
        switch (kind) {
            case 1:
                Throwable th = (Throwable) obj;
                int i = CropFragment.DEFAULT_POSITION;
                ig_2.n(th, "e");
                th.printStackTrace();
                break;
            case 2:
                Throwable th2 = (Throwable) obj;
                int i2 = CropFragment.DEFAULT_POSITION;
                break;
            default:
                Boolean bool = (Boolean) obj;
                int i3 = PreviewFragment.DEFAULT_POSITION;
                Logger.log();
                break;
        }
    }

    @Override // tasklisteners.FailureListener
    public final void onFailure(Exception e) {
        // Kind 0 logs a fixed message without the exception, kind 10 passes the exception so its
        // stack trace is logged, and the default concatenates the exception's toString into the
        // message.
        switch (kind) {
            case 0:
                Log.e("", "Install--->>> Failure ");
                break;
            case 10:
                ig_2.n(e, "it");
                Log.e("modeulesTEst", "Error installing modules", e);
                break;
            default:
                Log.e("mBarcodeMGoogle", "Failed=" + e);
                break;
        }
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // The flag is static, so whichever instance observes last decides auto scan for every
        // CroppingActivity.
        Boolean bool = (Boolean) obj;
        boolean z = CroppingActivity.autoScanEnable;
        ig_2.m(bool, "isAutoCropped");
        CroppingActivity.autoScanEnable = bool.booleanValue();
    }

    @Override // tasklisteners.InstallListener
    public final void onInstalled(Object obj) {
        // Logs "installed=true" only when status is exactly 0; any other status logs false.
        Log.e("modeulesTEst", "installed=" + (((SplitInstallResult) obj).status == 0));
    }

    @Override // tasklisteners.CancelListener
    public final void onCanceled() {
        Log.e("mBarcodeMGoogle", "Canceled=");
    }

    @Override // callbacks.ErrorConsumer
    public final Object ignoreError(Object obj) {
        // Both branches check the throwable and return FALSE; kind only changes which class
        // constant is read.
        switch (kind) {
            case 3:
                Throwable th = (Throwable) obj;
                int i = CropFragment.DEFAULT_POSITION;
                ig_2.n(th, "it");
                return Boolean.FALSE;
            default:
                Throwable th2 = (Throwable) obj;
                boolean z = CroppingActivity.autoScanEnable;
                ig_2.n(th2, "it");
                return Boolean.FALSE;
        }
    }

    @Override // prefs.ImportViewModelState
    public final void onPreferenceChange(Preference preference) {
        // Both branches check the preference and log the same way, so kind does not change the
        // outcome.
        switch (kind) {
            case 13:
                int i = ScanSettingsFragment.DEFAULT_VALUE;
                ig_2.n(preference, "preference");
                Logger.log();
                break;
            default:
                int i2 = ScanSettingsFragment.DEFAULT_VALUE;
                ig_2.n(preference, "preference");
                Logger.log();
                break;
        }
    }
}
