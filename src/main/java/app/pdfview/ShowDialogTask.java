/*
 * UI-thread step that opens the progress dialog for page rendering and stores it in the
 * BaseActivity's dialog field. Each captured value is first passed to ig_2.n along with its
 * capture name.
 */
package app.pdfview;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import app.util.ScannerHelpers;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Ref.IntRef;

import pdf.github.barteksc.pdfviewer.BaseActivity;

public final class ShowDialogTask implements Runnable {
    public final BaseActivity activity;
    public final AppCompatActivity host;
    public final IntRef pageCount;
    public final AppCompatActivity context;

    public ShowDialogTask(BaseActivity activity, AppCompatActivity host, IntRef pageCount, AppCompatActivity context) {
        this.activity = activity;
        this.host = host;
        this.pageCount = pageCount;
        this.context = context;
    }

    @Override
    public final void run() {
        BaseActivity baseActivity = this.activity;
        ig_2.n(baseActivity, "this$0");
        AppCompatActivity hostActivity = this.host;
        ig_2.n(hostActivity, "$this_generateImageFromPdf1");
        IntRef pageCountRef = this.pageCount;
        ig_2.n(pageCountRef, "$pageCount");
        AppCompatActivity contextActivity = this.context;
        ig_2.n(contextActivity, "$context");
        // The value passed is the last page index, pageCount minus 1, matching the zero-based
        // pages RenderPagesTask reports. The ViewModelOwnerLambda handed over uses mode 2, whose
        // getValue launches cropping.
        baseActivity.dialog = ScannerHelpers.showProgressDialog(hostActivity, pageCountRef.element - 1, new ViewModelOwnerLambda(contextActivity, 2));
    }
}
