/*
 * Supplies one of three values for the after-scan screen, chosen by the number fixed at
 * construction. A value of 0 gives the inflated view binding. A value of 1 gives the scan result
 * carried in the launching intent. Any other number gives the intent's screen-type string. Each
 * getValue call computes its value again, and this class keeps no cache.
 */
package app.scan;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;

import java.io.Serializable;

import app.coroutine.PremiumChecker;
import app.databinding.ActivityAfterScanBinding;
import app.functions.ValueSupplier;
import kotlin.jvm.internal.Lambda;
import pdf.scanner.docscanner.scannerapp.free.R;
import pdf.scanner.docscanner.scannerapp.free.activities.qrscanner.AfterScanActivity;

public final class AfterScanBindingLambda extends Lambda<Object> implements ValueSupplier {
   public final int type;
   public final AfterScanActivity activity;

   /**
    * n selects the branch that getValue runs; super(0) declares that the supplier takes no
    * arguments.
    */
   public AfterScanBindingLambda(final AfterScanActivity afterScanActivity, final int n) {
      super(0);
      this.type = n;
      this.activity = afterScanActivity;
   }

   @Override
   public final Object getValue() {
      final int type = this.type;
      final AfterScanActivity activity = this.activity;
      switch (type) {
         case 0: {
            // The layout is inflated without a parent, so the binding's root is returned detached
            // from any view hierarchy.
            final View inflate = activity.getLayoutInflater().inflate(R.layout.activity_after_scan, null, false);
            final ConstraintLayout constraintLayout = (ConstraintLayout)inflate;
            // id tracks the view being looked up so the error names the missing one
            int id = R.id.scanBottomLayout;
            // The six lookups run in order, and the first one that returns null ends the chain.
            // scanBottomLayout is only checked for presence and is not passed into the binding.
            if (((ConstraintLayout)PremiumChecker.findRequiredView(inflate, R.id.scanBottomLayout)) != null) {
               id = R.id.scanCopy;
               final TextView textView = (TextView)PremiumChecker.findRequiredView(inflate, R.id.scanCopy);
               if (textView != null) {
                  id = R.id.scanOpen;
                  final TextView textView2 = (TextView)PremiumChecker.findRequiredView(inflate, R.id.scanOpen);
                  if (textView2 != null) {
                     id = R.id.scanShare;
                     final TextView textView3 = (TextView)PremiumChecker.findRequiredView(inflate, R.id.scanShare);
                     if (textView3 != null) {
                        id = R.id.scanText;
                        final TextView textView4 = (TextView)PremiumChecker.findRequiredView(inflate, R.id.scanText);
                        if (textView4 != null) {
                           id = R.id.scanTopAppBar;
                           final MaterialToolbar materialToolbar = (MaterialToolbar)PremiumChecker.findRequiredView(inflate, R.id.scanTopAppBar);
                           if (materialToolbar != null) {
                              return new ActivityAfterScanBinding(constraintLayout, textView, textView2, textView3, textView4, materialToolbar);
                           }
                        }
                     }
                  }
               }
            }
            // This is reached only after a lookup returned null. For example, if the layout lacks
            // scanShare, then scanCopy and scanOpen pass, and the message carries scanShare's full
            // resource name.
            final String resourceName = inflate.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
         }

         case 1: {
            // A missing extra, or one of any other type, yields null here instead of failing on a
            // cast.
            final Serializable serializableExtra = activity.getIntent().getSerializableExtra("scanned_result_model");
            if (serializableExtra instanceof ScanResultModel) {
               return serializableExtra;
            }
            return null;
         }

         default: {
            // Types 2 and above, and negative types, land here; getStringExtra returns null when
            // the intent has no such extra.
            return activity.getIntent().getStringExtra("screen_type");
         }
      }
   }
}
