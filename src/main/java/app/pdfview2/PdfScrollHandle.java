/*
 * A draggable handle laid over a PDFView that shows a page number and moves along one axis.
 * setupLayout must run first: it sizes and aligns the handle, adds it to the PDFView and stores
 * that view, which setPosition uses without a null check. setScroll places the handle from a
 * fraction of the view length. onTouchEvent drags the handle, reports touches to the host
 * TouchListener and sends a fraction back through pdfView.r. relativePosition carries the handle's
 * offset between these calls. hideRunnable is queued one second after setup and after each touch
 * ends.
 */
package app.pdfview2;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.MotionEvent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.pdfview.ActionRunnable;
import app.pdfview.DpUtils;

import app.touch.ScrollHandle;
import app.touch.TouchListener;

import pdf.github.barteksc.pdfviewer.PDFView;
import pdf.scanner.docscanner.scannerapp.free.R;


public final class PdfScrollHandle extends RelativeLayout implements ScrollHandle {
    /**
     * setPosition subtracts this from its target and then recomputes it. onTouchEvent adds it back
     * so the two cancel out.
     */
    public float relativePosition;
    public final TextView pageNumberView;
    public final Context context;
    public PDFView pdfView;
    public final TouchListener host;
    /**
     * The distance from the finger to the handle's edge, taken when a touch goes down so that a
     * move keeps the same grip.
     */
    public float touchOffset;
    public final Handler handler;
    public final Runnable hideRunnable;

    public PdfScrollHandle(Context context) {
        super(context);
        this.context = context;
        this.relativePosition = 0.0F;
        this.hideRunnable = new ActionRunnable(this, 2);
        // new Handler() binds to the calling thread's Looper, so the handle must be built on a
        // thread that has one.
        this.handler = new Handler();
        // The context must implement TouchListener or this cast throws ClassCastException.
        this.host = (TouchListener) context;
        this.pageNumberView = new TextView(context);
        // 4 is INVISIBLE; setScroll makes the handle visible.
        this.setVisibility(4);
        this.setTextColor(this.getResources().getColor(R.color.org_white));
        this.setTextSize(16);
    }

    private void setPosition(float position) {
        if (!Float.isInfinite(position) && !Float.isNaN(position)) {
            PDFView view = this.pdfView;
            float viewSize;
            Context ctx;
            // When r0 is set the handle moves along Y, otherwise along X. Both branches clamp the
            // position to between 0 and the view length minus 30 dp, which is the handle's length
            // on that axis as set in setupLayout.
            if (view.r0) {
                viewSize = (float) view.getHeight();
                position -= this.relativePosition;
                if (position < 0.0F) {
                    position = 0.0F;
                } else {
                    ctx = this.context;
                    if (position > viewSize - DpUtils.dpToPx(ctx, 30)) {
                        position = viewSize - DpUtils.dpToPx(this.context, 30);
                    }
                }

                this.setY(position);
            } else {
                viewSize = (float) view.getWidth();
                position -= this.relativePosition;
                if (position < 0.0F) {
                    position = 0.0F;
                } else {
                    ctx = this.context;
                    if (position > viewSize - DpUtils.dpToPx(ctx, 30)) {
                        position = viewSize - DpUtils.dpToPx(this.context, 30);
                    }
                }

                this.setX(position);
            }

            position = view.r0 ? this.getY() : this.getX();
            float previous = this.relativePosition;
            float handleSize;
            float pdfViewSize;
            int pdfViewLength;
            if (this.pdfView.r0) {
                handleSize = this.getHeight();
                pdfViewLength = this.pdfView.getHeight();
            } else {
                handleSize = this.getWidth();
                pdfViewLength = this.pdfView.getWidth();
            }

            pdfViewSize = (float) pdfViewLength;
            // Example: with a 1000 px PDFView, a 90 px handle and a previous value of 0, a handle
            // placed at 500 gives (500 + 0) / 1000 × 90 = 45. onTouchEvent divides that by 90 and
            // sends 0.5.
            this.relativePosition = (position + previous) / pdfViewSize * handleSize;
            this.invalidate();
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        PDFView view = this.pdfView;
        boolean touchable;
        // Touches go to RelativeLayout unless a PDFView with pages is attached and h() returns
        // false.
        if (view != null && view.getPageCount() > 0 && !this.pdfView.h()) {
            touchable = true;
        } else {
            touchable = false;
        }

        if (!touchable) {
            return super.onTouchEvent(event);
        } else {
            int action = event.getAction();
            Runnable hide = this.hideRunnable;
            Handler postHandler = this.handler;
            TouchListener listener = this.host;
            // Actions 1, 3 and 6 (up, cancel, pointer up) end the drag. Actions 0, 2 and 5 (down,
            // move, pointer down) fall through to positioning. Any other action goes to the
            // superclass.
            if (action != 0) {
                if (action != 1) {
                    if (action != 2) {
                        if (action != 3) {
                            if (action != 5) {
                                if (action != 6) {
                                    return super.onTouchEvent(event);
                                }

                                listener.onTouchUp();
                                // After a touch ends, hideRunnable runs in 1000 ms unless a new
                                // touch or setScroll removes it first.
                                postHandler.postDelayed(hide, 1000L);
                                this.pdfView.p();
                                return true;
                            }
                        } else {
                            listener.onTouchUp();
                            postHandler.postDelayed(hide, 1000L);
                            this.pdfView.p();
                            return true;
                        }
                    }
                } else {
                    listener.onTouchUp();
                    postHandler.postDelayed(hide, 1000L);
                    this.pdfView.p();
                    return true;
                }
            }

            // a move keeps the offset taken when the touch started
            if (action != 2) {
                // Down and pointer down stop any fling, cancel the pending hideRunnable and record
                // the finger's offset from the handle's current X or Y.
                listener.onTouchDown();
                view = this.pdfView;
                view.stopFling();
                postHandler.removeCallbacks(hide);
                if (this.pdfView.r0) {
                    this.touchOffset = event.getRawY() - this.getY();
                } else {
                    this.touchOffset = event.getRawX() - this.getX();
                }
            }
            float rawPosition = this.pdfView.r0 ? event.getRawY() : event.getRawX();

            // Adding relativePosition cancels the subtraction inside setPosition, so the handle
            // edge lands at the raw coordinate minus touchOffset.
            setPosition(rawPosition - this.touchOffset + this.relativePosition);
            float handleSize;
            if (this.pdfView.r0) {
                handleSize = (float) this.getHeight();
            } else {
                handleSize = (float) this.getWidth();
            }
            // The handle's offset divided by its own length goes to pdfView.r, with false as the
            // second argument.
            this.pdfView.r(this.relativePosition / handleSize, false);
            return true;
        }
    }

    public void setPageNum(int pageNum) {
        String text = String.valueOf(pageNum);
        // The text is set only when the number has changed.
        if (!this.pageNumberView.getText().equals(text)) {
            this.pageNumberView.setText(text);
        }

    }

    public void setScroll(float position) {
        boolean visible;
        // 0 is VISIBLE. A hidden handle is shown; a visible one has its pending hideRunnable
        // cancelled so it stays up while scrolling continues.
        if (this.getVisibility() == 0) {
            visible = true;
        } else {
            visible = false;
        }

        if (!visible) {
            this.setVisibility(0);
        } else {
            this.handler.removeCallbacks(this.hideRunnable);
        }

        PDFView view = this.pdfView;
        if (view != null) {
            float viewSize;
            if (view.r0) {
                viewSize = (float) view.getHeight();
            } else {
                viewSize = (float) view.getWidth();
            }

            // position is a fraction of the PDFView length. For example, 0.25 of 1000 px gives 250
            // before setPosition subtracts relativePosition.
            this.setPosition(viewSize * position);
        }

    }

    public void setTextColor(int color) {
        this.pageNumberView.setTextColor(color);
    }

    public void setTextSize(int size) {
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the size is in dp.
        this.pageNumberView.setTextSize(1, (float) size);
    }

    public void setupLayout(PDFView view) {
        int width;
        int height;
        Drawable background;
        // When r0 is set the handle is 45 by 30 dp with the right drawable and takes rule 11,
        // align parent right. Otherwise it is 30 by 45 dp with the bottom drawable and takes rule
        // 12, align parent bottom.
        if (view.r0) {
            background = ContextCompat.getDrawable(this.context, R.drawable.default_scroll_handle_right);
            width = 45;
            height = 30;
        } else {
            background = ContextCompat.getDrawable(this.context, R.drawable.default_scroll_handle_bottom);
            width = 30;
            height = 45;
        }

        this.setBackground(background);

        LayoutParams handleParams = new LayoutParams(DpUtils.dpToPx(this.context, width), DpUtils.dpToPx(this.context, height));
        handleParams.setMargins(0, 0, 0, 0);
        LayoutParams textParams = new LayoutParams(-2, -2);
        // Rule 13 with -1 centres the page number in the handle; -2 is WRAP_CONTENT.
        textParams.addRule(13, -1);
        this.addView(this.pageNumberView, textParams);
        int rule;
        if (view.r0) {
            rule = 11;
        } else {
            rule = 12;
        }

        handleParams.addRule(rule);
        view.addView(this, handleParams);
        // setPosition and the drag code dereference pdfView, so they depend on this assignment.
        this.pdfView = view;

        try {
            // The first hideRunnable is queued 1000 ms after setup.
            this.handler.postDelayed(this.hideRunnable, 1000L);
        } catch (Throwable e) {
        }
    }
}
