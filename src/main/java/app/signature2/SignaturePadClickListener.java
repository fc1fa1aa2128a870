/*
 * Handles the signature pad screen's buttons by mode: 0 undoes the last stroke, 1 redoes one, 2
 * clears the pad, 3 closes the screen, and any other mode saves the signature. Undo and redo move
 * stroke points between the pad's lists q0 and r0, where a point with action 0 starts a stroke.
 */
package app.signature2;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import stroke.SignaturePad;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.pi_2;

import app.callbacks.ActionCallback;
import app.coroutine.DispatcherHolder;
import stroke.StrokePoint;
import app.util.CoroutineLauncher;

import java.io.File;
import java.util.ArrayList;

import pdf.scanner.docscanner.scannerapp.free.R;
import pdf.scanner.docscanner.scannerapp.free.activities.signature.SignaturePadActivity;

public final class SignaturePadClickListener implements View.OnClickListener {

  public final int mode;
  public final SignaturePadActivity activity;

  public SignaturePadClickListener(SignaturePadActivity activity, int mode) {
    this.mode = mode;
    this.activity = activity;
  }

  @Override
  public final void onClick(View it) {
    SignaturePadActivity this$0 = this.activity;
    switch (mode) {
      case 0: {
        int i = SignaturePadActivity.DEFAULT_MODE2;
        ig_2.n(this$0, "this$0");
        SignaturePad signaturePad = (SignaturePad) this$0._$_findCachedViewById(R.id.signatureView);
        ArrayList list = signaturePad.q0;
        // Example: if q0 holds actions [0,2,2,0,2], the last two points (the 2, then the 0) move
        // into r0, and the walk stops after the 0 that opens the last stroke. An empty q0 adds
        // nothing.
        int index = list.size();
        ArrayList undone;
        StrokePoint strokePoint;
        // Moves points to the redo list, back to the start of the last stroke
        do {
          index--;
          undone = signaturePad.r0;
          if (index < 0) {
            break;
          }
          strokePoint = (StrokePoint) list.get(index);
          undone.add(strokePoint);
          Log.e("com.github.gcacace.signaturepad.views.SignaturePad", "undo: " + strokePoint.action);
        } while (strokePoint.action != 0);
        // Points leave the drawing only after the walk finishes, and then h is called on the pad.
        list.removeAll(undone);
        signaturePad.h();
        return;
      }
      case 1: {
        int i = SignaturePadActivity.DEFAULT_MODE2;
        ig_2.n(this$0, "this$0");
        SignaturePad signaturePad = (SignaturePad) this$0._$_findCachedViewById(R.id.signatureView);
        ArrayList undone = signaturePad.r0;
        // Undo stored the points last-first, so walking r0 from its end restores them in drawing
        // order. For r0 [p4(2), p3(0)], p3 comes back and then p4, and the walk stops once the
        // earlier entry is a stroke start or the list ends.
        int index = undone.size();
        ArrayList list;
        StrokePoint strokePoint;
        // Moves undone points back to the drawing until the next stroke start
        do {
          index--;
          list = signaturePad.q0;
          if (index < 0) {
            break;
          }
          strokePoint = (StrokePoint) undone.get(index);
          list.add(strokePoint);
          Log.e("com.github.gcacace.signaturepad.views.SignaturePad", "undo: " + strokePoint.action);
        } while (index > 0 && ((StrokePoint) undone.get(index - 1)).action != 0);
        // Points that were restored to q0 are then dropped from r0.
        undone.removeAll(list);
        signaturePad.h();
        return;
      }
      case 2: {
        int i = SignaturePadActivity.DEFAULT_MODE2;
        ig_2.n(this$0, "this$0");
        SignaturePad signaturePad = (SignaturePad) this$0._$_findCachedViewById(R.id.signatureView);
        signaturePad.clear();
        // q0 is emptied as well, so a later undo finds no points to move.
        signaturePad.q0.clear();
        return;
      }
      case 3: {
        int i = SignaturePadActivity.DEFAULT_MODE2;
        ig_2.n(this$0, "this$0");
        this$0.finish();
        return;
      }
      default: {
        int i = SignaturePadActivity.DEFAULT_MODE2;
        ig_2.n(this$0, "this$0");
        // Saves the drawn signature as a PNG file in the background
        if (!((SignaturePad) this$0._$_findCachedViewById(R.id.signatureView)).isEmpty() && !this$0.isSaving) {
          this$0.isSaving = true;
          ((ProgressBar) this$0._$_findCachedViewById(R.id.progressBar)).setVisibility(0);
          Bitmap bitmap = ((SignaturePad) this$0._$_findCachedViewById(R.id.signatureView)).getTransparentSignatureBitmap();
          // The millisecond timestamp in the name keeps each saved file distinct.
          File file = new File(this$0.getFilesDir(), "Signature_" + System.currentTimeMillis() + ".png");
          SignaturePadExceptionHandler errorHandler = new SignaturePadExceptionHandler(this$0);
          // Errors are passed to SignaturePadExceptionHandler, and when the save completes,
          // ActionCallback receives the file.
          CoroutineLauncher.launch(pi_2.b(DispatcherHolder.background), errorHandler, 0, new BitmapFileSaver(file, bitmap, null), 2)
              .invokeOnCompletion(false, true, new ActionCallback(this$0, 15, file));
        }
        return;
      }
    }
  }
}
