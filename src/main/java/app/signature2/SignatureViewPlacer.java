/*
 * Positions a DraggableSignView on a page and wires up its delete and resize buttons. A given
 * Signature2 is restored from its stored percentage position. With none, the view is centred, and
 * a new Signature2 describing it is built and added to the activity's signature list. In both
 * cases the activity's selectSignature receives null, the delete button gets a click listener and
 * the resize button a touch listener tied to this signature.
 */
package app.signature2;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import java.util.ArrayList;

import kotlin.Unit;
import dialogs.DialogClickListener;
import app.docs.PageThumbnail;
import app.docs.Signature2;
import app.merge.ActivityTouchListener;

import pdf.scanner.docscanner.scannerapp.free.activities.signature.SignActivity;

public final class SignatureViewPlacer implements Runnable {
    public final SignActivity activity;
    /**
     * The width used to turn x into a percentage when a new signature is built.
     */
    public final int aspectRatioPostWidth;

    public final DraggableSignView signatureView;
    public final ImageView resizeButton;
    public final ViewGroup parentView;
    public final Signature2 item;
    public final ImageView deleteButton;
    public final int parentHeight;
    public final int x;
    public final int y;
    /**
     * Passed only to a newly created Signature2; it is not used when an existing one is restored.
     */
    public final PageThumbnail pageData;
    public final int groupId;

    public SignatureViewPlacer(Signature2 signature2, SignActivity signatureActivity, ImageView imageView, DraggableSignView draggableSignView, ImageView imageView2, FrameLayout frameLayout, int x, int aspectRatioPostWidth, int y, int parentHeight, int groupId, PageThumbnail myStampsEntity) {
        this.item = signature2;
        this.activity = signatureActivity;
        this.deleteButton = imageView;
        this.signatureView = draggableSignView;
        this.resizeButton = imageView2;
        this.parentView = frameLayout;
        this.x = x;
        this.aspectRatioPostWidth = aspectRatioPostWidth;
        this.y = y;
        this.parentHeight = parentHeight;
        this.groupId = groupId;
        this.pageData = myStampsEntity;
    }

    @Override
    public final void run() {
        int x = this.x;
        int aspectRatioPostWidth = this.aspectRatioPostWidth;
        int y = this.y;
        int parentHeight = this.parentHeight;
        int groupId = this.groupId;
        PageThumbnail myStampsEntity = this.pageData;
        int flag = SignActivity.DEFAULT_FLAG;
        SignActivity signActivity = this.activity;
        ig_2.n(signActivity, "this$0");
        ImageView imageView = this.deleteButton;
        ig_2.n(imageView, "$deleteButton");
        DraggableSignView draggableSignView = this.signatureView;
        ig_2.n(draggableSignView, "$signatureView");
        ImageView imageView2 = this.resizeButton;
        ig_2.n(imageView2, "$resizeButton");
        ViewGroup viewGroup = this.parentView;
        ig_2.n(viewGroup, "$parentView");
        Unit unit = null;
        Signature2 signature2 = this.item;
        // unit stays null only when there is no stored signature, and that selects the centring
        // branch below.
        if (signature2 != null) {
            Float f = signature2.psX;
            ig_2.k(f);
            // The percentage applies to the free travel, which is the parent size minus the
            // signature size. Parent width 1000, signature width 200 and psX 25 give 800 × 25 /
            // 100 = 200.
            float width = (viewGroup.getWidth() - signature2.width) * f.floatValue() / 100;
            Float f2 = signature2.psY;
            ig_2.k(f2);
            draggableSignView.moveTo(width, (viewGroup.getHeight() - signature2.height) * f2.floatValue() / 100);
            draggableSignView.invalidate();
            unit = Unit.INSTANCE;
        }
        if (unit == null) {
            // Centres the view using the parent sizes the view itself holds, not viewGroup's
            // measured size.
            draggableSignView.moveTo((draggableSignView.parentWidth / 2.0f) - (draggableSignView.getWidth() / 2.0f), (draggableSignView.parentHeight / 2.0f) - (draggableSignView.getHeight() / 2.0f));
        }
        signActivity.attachDeleteButton(imageView.getId(), draggableSignView);
        signActivity.attachResizeButton(imageView2.getId(), draggableSignView);
        if (signature2 == null) {
            int id = draggableSignView.getId();
            // Count the signatures already placed on this group
            Iterable iterable = signActivity.getSignatures();
            ArrayList list = new ArrayList();
            for (Object o : iterable) {
                if (((Signature2) o).pageNumber == groupId) {
                    list.add(o);
                }
            }
            // The number of signatures already in this group is passed as the second constructor
            // argument, so the first signature on a page gets 0.
            int size = list.size();
            Float perX = draggableSignView.getPerX();
            Float perY = draggableSignView.getPerY();
            int id2 = imageView.getId();
            int id3 = imageView2.getId();

            // This is float division, so a zero width gives Infinity, or NaN when x is 0, instead
            // of throwing. x 150 with width 600 gives 25.0.
            Float f4 = (x * 100.0f) / aspectRatioPostWidth;
            Float f5 = (y * 100.0f) / parentHeight;
            signature2 = new Signature2(id, size, groupId, perX, perY, x, y, false, aspectRatioPostWidth, parentHeight, id2, id3, myStampsEntity, f4, f5);
            // Added here, so a later run for the same group counts this signature.
            signActivity.getSignatures().add(signature2);
        }
        signActivity.selectSignature(null);
        // The listener receives the signature object, so a Signature2 created above is the one it
        // acts on.
        imageView.setOnClickListener(new DialogClickListener(signActivity, signature2, viewGroup, draggableSignView, imageView, imageView2, 3));
        imageView2.setOnTouchListener(new ActivityTouchListener(draggableSignView, 3, signActivity));
    }
}
