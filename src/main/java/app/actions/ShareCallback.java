/*
 * A one-argument callback that shares the captured page images through HelperKt.shareImages at the
 * quality percent of the ScanQuality it receives. The list is read when apply runs, so changes
 * made to it after construction are included. Only a host that is a MainActivity triggers sharing,
 * and both kinds run the same code.
 */
package app.actions;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.docs.PageImage;
import app.functions.Mapper;
import kotlin.Unit;
import app.pdfimport.ScanQuality;
import kotlin.jvm.internal.Lambda;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import pdf.scanner.docscanner.scannerapp.free.HelperKt;
import pdf.scanner.docscanner.scannerapp.free.MainActivity;

public final class ShareCallback extends Lambda<Object> implements Mapper {
    public final int kind;
    public final HistoryFragment fragment;
    public final List files;

    public ShareCallback(HistoryFragment homeFragment, ArrayList arrayList, int i) {
        super(1);
        this.kind = i;
        this.fragment = homeFragment;
        this.files = arrayList;
    }

    public final void shareToHelper(ScanQuality scanQuality) {
        // Stays null for a detached fragment or any other host activity type, so sharing is
        // skipped with no message.
        MainActivity mainActivity = null;
        int i = this.kind;
        Collection collection = this.files;
        Fragment fragment = this.fragment;
        FragmentActivity activity;
        switch (i) {
            case 0:
                ig_2.n(scanQuality, "it");
                activity = fragment.getActivity();
                if (activity instanceof MainActivity) {
                    mainActivity = (MainActivity) activity;
                }
                if (mainActivity != null) {
                    // percent is a boxed Integer passed on as is, null included.
                    Integer percent = scanQuality.percent;
                    // Every element must be a PageImage, or toArray throws ArrayStoreException.
                    PageImage[] pageImageArr = (PageImage[]) collection.toArray(new PageImage[0]);
                    HelperKt.shareImages(mainActivity, percent, (PageImage[]) Arrays.copyOf(pageImageArr, pageImageArr.length));
                }
                break;
            // Same as case 0; keep the two branches in step.
            default:
                ig_2.n(scanQuality, "it");
                activity = fragment.getActivity();
                if (activity instanceof MainActivity) {
                    mainActivity = (MainActivity) activity;
                }
                if (mainActivity != null) {
                    Integer percent2 = scanQuality.percent;
                    PageImage[] pageImageArr = (PageImage[]) collection.toArray(new PageImage[0]);
                    HelperKt.shareImages(mainActivity, percent2, (PageImage[]) Arrays.copyOf(pageImageArr, pageImageArr.length));
                }
                break;
        }
    }

    /**
     * Casts the argument to ScanQuality, runs the share and returns Unit for every kind.
     */
    public Object apply(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                shareToHelper((ScanQuality) obj);
                break;
            default:
                shareToHelper((ScanQuality) obj);
                break;
        }
        return unit;
    }
}
