/*
 * Wraps a one-argument callback so that a bitmap handed to this c_2 subclass is logged and then
 * forwarded to that callback. The override l casts its argument to Bitmap and passes it to
 * deliverBitmap, which calls Logger2.log() and then callback.invoke(bitmap). The override k only
 * logs, and the Drawable it receives is not used. The kind field picks a switch branch, but every
 * branch does the same work, so any int value behaves alike.
 */
package app.pdfimport;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import ui.Logger2;
import w4.c_2;
import kotlin.jvm.functions.Function1;

public final class BitmapLoadTarget extends c_2 {
    public final int kind;
    public final Function1 callback;

    public BitmapLoadTarget(Function1 mapper, int i) {
        this.kind = i;
        this.callback = mapper;
    }

    public final void deliverBitmap(Bitmap bitmap) {
        switch (this.kind) {
            case 0:
                Logger2.log();
                this.callback.invoke(bitmap);
                return;
            case 1:
                Logger2.log();
                this.callback.invoke(bitmap);
                return;
            case 2:
                Logger2.log();
                this.callback.invoke(bitmap);
                return;
            case 3:
                Logger2.log();
                this.callback.invoke(bitmap);
                return;
            default:
                Logger2.log();
                this.callback.invoke(bitmap);
                return;
        }
    }

    @Override
    public final void k(Drawable drawable) {
        switch (this.kind) {
            case 0:
                Logger2.log();
                return;
            case 1:
                Logger2.log();
                return;
            case 2:
                Logger2.log();
                return;
            case 3:
                Logger2.log();
                return;
            default:
                Logger2.log();
                return;
        }
    }

    @Override
    public final void l(Object obj) {
        switch (this.kind) {
            case 0:
                // A non-Bitmap argument throws ClassCastException here before deliverBitmap runs,
                // while null passes the cast and reaches the callback as null.
                deliverBitmap((Bitmap) obj);
                return;
            case 1:
                deliverBitmap((Bitmap) obj);
                return;
            case 2:
                deliverBitmap((Bitmap) obj);
                return;
            case 3:
                deliverBitmap((Bitmap) obj);
                return;
            default:
                deliverBitmap((Bitmap) obj);
                return;
        }
    }
}
