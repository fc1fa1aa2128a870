/*
 * Drives drag-to-select over a RecyclerView. startSelection arms a gesture at a position and flips
 * that item. While selecting is set, onInterceptTouchEvent claims the touch stream and recomputes
 * the top and bottom edge bands from the view height, and onTouchEvent updates items through the
 * ActionHolder as the finger moves. In mode 1 the span from startPosition to the finger takes the
 * start item's state; in mode 2 each item passed is flipped. Entering an edge band posts
 * autoScrollRunnable after 25 ms and sets scrollSpeed, and ACTION_UP calls reset and then the drag
 * listener.
 */
package app.selection;

import android.content.Context;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import androidx.lifecycle.t0_2;
import androidx.recyclerview.widget.RecyclerView;

import app.functions.Mapper;
import app.imagelist.ActionHolder;
import app.tasks.DispatchRunnable;

import pdf.scanner.docscanner.scannerapp.free.R;

import ui.Logger2;

public final class DragSelectTouchListener implements RecyclerView.OnItemTouchListener {
    public final Handler handler;
    public final ActionHolder selectionHandler;
    public final Mapper dragListener;
    public final DispatchRunnable autoScrollRunnable;
    /**
     * Height in pixels of each edge band, read from a dimen resource; the band logic runs only
     * when it is above -1.
     */
    public final int edgeSize;

    /**
     * The bottom band spans bottomBoundaryStart to bottomBoundaryEnd in view coordinates; these
     * and topBoundary are set only by onInterceptTouchEvent.
     */
    public int bottomBoundaryEnd;
    public int bottomBoundaryStart;
    /**
     * Adapter position last handled, or -1 for none; selection ignores moves that stay on this
     * item.
     */
    public int lastTouchedPosition;
    /**
     * Set on each move inside a band to half the finger's depth into it, so it grows toward the
     * edge; scrollingUp or scrollingDown gives the direction.
     */
    public int scrollSpeed;
    /**
     * 1 is range mode and 2 is toggle mode; with any other value a move only drives
     * auto-scrolling.
     */
    public int selectionMode;
    public int startPosition;
    public int topBoundary;
    /**
     * Lowest and highest positions reached in range mode since startSelection set them to -1, so
     * items the range has shrunk away from can be deselected.
     */
    public int maxSelected;
    public int minSelected;

    public boolean autoScrolling;
    public boolean scrollingDown;
    public boolean scrollingUp;
    /**
     * Set only by startSelection with active true and cleared by reset; it gates interception.
     */
    public boolean selecting;

    public RecyclerView recyclerView;

    /**
     * Starts in range mode with no touched item; no gesture runs until startSelection is called.
     */
    public DragSelectTouchListener(
            Context context,
            ActionHolder selectionHandler) {

        this.selectionHandler = selectionHandler;
        this.dragListener = t0_2.f0;
        handler = new Handler();
        autoScrollRunnable = new DispatchRunnable(this, 13);

        edgeSize = context.getResources().getDimensionPixelSize(R.dimen.dsrv);
        selectionMode = 1;
        lastTouchedPosition = -1;
    }

    /**
     * Ends the gesture and cancels any pending auto-scroll; position tracking is left for
     * startSelection to clear.
     */
    public void reset() {
        selecting = false;
        scrollingUp = false;
        scrollingDown = false;

        handler.removeCallbacks(autoScrollRunnable);
        if (autoScrolling) {
            autoScrolling = false;
        }
    }

    /**
     * Returns true only while selecting and the adapter has at least one item, which makes the
     * RecyclerView send the rest of the gesture to onTouchEvent.
     */
    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent motionEvent) {
        RecyclerView.Adapter adapter = view.getAdapter();
        boolean executePotentialSelection = adapter == null || adapter.getItemCount() == 0;
        boolean isSelecting = selecting && !executePotentialSelection;
        Logger2.log();

        if (isSelecting) {
            recyclerView = view;
            view.getMeasuredHeight();
            // Example: edgeSize 100 and measured height 1000 give a top band of 0..100 and a
            // bottom band of 900..1000.
            if (edgeSize > -1) {
                topBoundary = edgeSize + 0;
                bottomBoundaryStart = view.getMeasuredHeight() - edgeSize - 0;
                bottomBoundaryEnd = view.getMeasuredHeight() - 0;
            }
        }

        // An up event seen here also ends the gesture and notifies the listener, the same as in
        // onTouchEvent.
        if (isSelecting && motionEvent.getAction() == MotionEvent.ACTION_UP) {
            reset();
            Mapper listener = dragListener;
            if (listener != null) {
                listener.apply(this);
            }
        }
        return isSelecting;
    }

    @Override
    public void onTouchEvent(RecyclerView view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        View child = view.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
        // -1 when no child lies under the finger, which both selection modes skip.
        final int position = child == null ? -1 : view.getChildAdapterPosition(child);
        float yLoc = motionEvent.getY();
        Logger2.log();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_UP:
                reset();
                Mapper listener = dragListener;
                if (listener != null) {
                    listener.apply(this);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Auto-scroll while the finger stays inside the top or bottom edge band.
                if (edgeSize > -1) {
                    final float topBoundaryEnd = 0;
                    if (yLoc >= topBoundaryEnd && yLoc <= topBoundary) {
                        scrollingDown = false;
                        if (!scrollingUp) {
                            scrollingUp = true;
                            handler.removeCallbacks(autoScrollRunnable);
                            // Posting happens only on entering a band, so further moves inside it
                            // do not restart the 25 ms delay.
                            handler.postDelayed(autoScrollRunnable, 25L);
                            if (!autoScrolling) {
                                autoScrolling = true;
                            }
                        }
                        // Example: topBoundary 100 and y 20 give (100 - 0 - 20) / 2 = 40; at y 100
                        // the speed is 0.
                        scrollSpeed = (int) (topBoundary - topBoundaryEnd - (yLoc - topBoundaryEnd)) / 2;
                    } else if (yLoc >= bottomBoundaryStart && yLoc <= bottomBoundaryEnd) {
                        scrollingUp = false;
                        if (!scrollingDown) {
                            scrollingDown = true;
                            handler.removeCallbacks(autoScrollRunnable);
                            handler.postDelayed(autoScrollRunnable, 25L);
                            if (!autoScrolling) {
                                autoScrolling = true;
                            }
                        }
                        // Reduces to (y - bottomBoundaryStart) / 2; example: a band of 900..1000
                        // and y 980 give 80 / 2 = 40.
                        scrollSpeed = (int) (yLoc + bottomBoundaryEnd - (bottomBoundaryStart + bottomBoundaryEnd)) / 2;
                    } else if (scrollingUp || scrollingDown) {
                        handler.removeCallbacks(autoScrollRunnable);
                        if (autoScrolling) {
                            autoScrolling = false;
                        }
                        scrollingUp = false;
                        scrollingDown = false;
                    }
                }

                if (selectionMode == 2) {
                    // Toggle mode: flip each item the finger passes over.
                    if (position != -1) {
                        if (lastTouchedPosition == position) {
                            // Returns at once while the finger stays on the same item, so that
                            // item is flipped only once per visit.
                            return;
                        }
                        lastTouchedPosition = position;
                        selectionHandler.setSelected(position, !selectionHandler.isSelected(position));
                    }
                } else if (selectionMode == 1 && position != -1 && lastTouchedPosition != position) {
                    // Range mode: items between the start and the current position take the start item's
                    // state, items touched earlier but now outside the range are deselected.
                    lastTouchedPosition = position;

                    // On the first move both bounds start at the current position, not at
                    // startPosition. Example with start 5: a move to 8 gives min = max = 8, back
                    // to 6 gives min 6 and max 8, then to 3 gives min 3 and max 8.
                    if (minSelected == -1) {
                        minSelected = position;
                    }
                    if (maxSelected == -1) {
                        maxSelected = position;
                    }

                    if (position > maxSelected) {
                        maxSelected = position;
                    }
                    if (position < minSelected) {
                        minSelected = position;
                    }

                    Logger2.log();
                    final int currentStartPos = startPosition;
                    final int currentLastPos = lastTouchedPosition;
                    final int currentMinSelected = minSelected;
                    final int currentMaxSelected = maxSelected;

                    selectionHandler.isSelected(currentStartPos);

                    Logger2.log();
                    // The start item's state, already flipped by startSelection, decides whether
                    // the range is selected or deselected.
                    boolean isSelected = selectionHandler.isSelected(currentStartPos);

                    // Back on the start item: everything else within the recorded bounds is
                    // deselected.
                    if (currentStartPos == currentLastPos) {

                        for (int i = currentMinSelected; i <= currentMaxSelected; i++) {
                            if (i != currentStartPos) {
                                selectionHandler.setSelected(i, false);
                            }
                        }
                    } else if (currentLastPos < currentStartPos) {

                        // Finger above the start: the items from the start up to the finger take
                        // the start state. Example: start 5, finger 3 and max 8 set 3..5 and clear
                        // 6..8.
                        for (int i = currentStartPos; i >= currentLastPos; i--) {
                            selectionHandler.setSelected(i, isSelected);
                        }

                        if (currentMinSelected > -1 && currentMinSelected < currentLastPos) {
                            for (int i = currentMinSelected; i < currentLastPos; i++) {
                                if (i != currentStartPos) {
                                    selectionHandler.setSelected(i, false);
                                }
                            }
                        }

                        if (currentMaxSelected > -1 && currentMaxSelected > currentStartPos) {
                            for (int i = currentStartPos + 1; i <= currentMaxSelected; i++) {
                                selectionHandler.setSelected(i, false);
                            }
                        }
                    } else {
                        // Finger below the start: the items from the start through the finger take
                        // the start state. Example: start 5, finger 6 and max 8 set 5..6 and clear
                        // 7..8.
                        for (int i = currentStartPos; i <= currentLastPos; i++) {
                            selectionHandler.setSelected(i, isSelected);
                        }

                        if (currentMaxSelected > -1 && currentMaxSelected > currentLastPos) {
                            for (int i = currentLastPos + 1; i <= currentMaxSelected; i++) {
                                if (i != currentStartPos) {
                                    selectionHandler.setSelected(i, false);
                                }
                            }
                        }

                        // Clears items above the start that were reached earlier; does nothing
                        // when minSelected is not below startPosition.
                        if (currentMinSelected > -1) {
                            for (int i = currentMinSelected; i < currentStartPos; i++) {
                                selectionHandler.setSelected(i, false);
                            }
                        }
                    }

                    // Shrinks the bounds to the start item so later clears cover only items
                    // reached afterwards.
                    if (startPosition == lastTouchedPosition) {
                        minSelected = lastTouchedPosition;
                        maxSelected = lastTouchedPosition;
                    }
                }
                break;
        }
    }

    /**
     * With active true during a gesture the call is ignored. Otherwise tracking and auto-scroll
     * are reset; with active false only startPosition is cleared and selecting keeps its value.
     */
    public void startSelection(int position, boolean active) {
        if (active && selecting) {
            return;
        }
        lastTouchedPosition = -1;
        minSelected = -1;
        maxSelected = -1;
        handler.removeCallbacks(autoScrollRunnable);
        if (autoScrolling) {
            autoScrolling = false;
        }
        scrollingUp = false;
        scrollingDown = false;
        if (!active) {
            startPosition = -1;
            return;
        }
        // Flips the start item, and lastTouchedPosition is set to it so a first move that stays on
        // it does nothing.
        selectionHandler.setSelected(position, !selectionHandler.isSelected(position));
        selecting = active;
        startPosition = position;
        lastTouchedPosition = position;
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // Only logs; the request is not acted on.
        Logger2.log();
    }
}
