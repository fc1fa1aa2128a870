package app.util;

import android.graphics.Rect;
import android.view.View;

/**
 * Utils class for focus navigation related operations.
 */
public abstract class FocusNavigation {
    /**
     * Whether the candidate beats the current best because it lies in the source's beam
     * while the current best does not.
     */
    public static boolean isBetterCandidate(int direction, Rect source, Rect candidate, Rect currentBest) {
        // Any direction other than the four FOCUS constants throws IllegalArgumentException,
        // starting with this isInBeam call.
        boolean candidateInBeam = isInBeam(direction, source, candidate);
        boolean currentBestInBeam = isInBeam(direction, source, currentBest);
        // If both are in the beam, or neither is, the beam gives no preference, so false is
        // returned. The caller then has to decide by some other measure.
        if (currentBestInBeam || !candidateInBeam) {
            return false;
        }

        // if the current best does not lie in the direction at all, the candidate wins
        boolean currentBestInDirection;
        // Touching edges count as lying in the direction, e.g. for LEFT a current best whose right
        // edge equals source.left.
        switch (direction) {
            case View.FOCUS_LEFT:
                currentBestInDirection = source.left >= currentBest.right;
                break;
            case View.FOCUS_UP:
                currentBestInDirection = source.top >= currentBest.bottom;
                break;
            case View.FOCUS_RIGHT:
                currentBestInDirection = source.right <= currentBest.left;
                break;
            case View.FOCUS_DOWN:
                currentBestInDirection = source.bottom <= currentBest.top;
                break;
            default:
                throw new IllegalArgumentException("direction must be one of" + " {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
        if (!currentBestInDirection) {
            return true;
        }

        // for horizontal movement the candidate in the beam always wins
        if (direction == View.FOCUS_LEFT || direction == View.FOCUS_RIGHT) {
            return true;
        }

        // otherwise the candidate has to be nearer than the far edge of the current best
        int farEdgeDistance;
        switch (direction) {
            case View.FOCUS_LEFT:
                farEdgeDistance = source.left - currentBest.left;
                break;
            case View.FOCUS_UP:
                farEdgeDistance = source.top - currentBest.top;
                break;
            case View.FOCUS_RIGHT:
                farEdgeDistance = currentBest.right - source.right;
                break;
            case View.FOCUS_DOWN:
                farEdgeDistance = currentBest.bottom - source.bottom;
                break;
            default:
                throw new IllegalArgumentException("direction must be one of" + " {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
        // The max keeps the bound at least 1. For DOWN with source.bottom 100 and current best
        // bottom 100, the far edge distance is 0, yet a candidate with gap 0 still wins. With
        // current best bottom 160 the bound is 60, so a candidate top of 150 (gap 50) wins.
        return getEdgeGap(direction, source, candidate) < Math.max(1, farEdgeDistance);
    }

    /**
     * Determine whether candidate is in the beam of the source view's movement
     *  That is, candidates in the beam should be selected prior to NON-candidates
     */
    public static boolean isInBeam(int direction, Rect source, Rect candidate) {
        switch (direction) {
            case View.FOCUS_LEFT:
            case View.FOCUS_RIGHT:
                // Overlap is inclusive: a candidate whose bottom equals source.top is still in the
                // beam.
                return !(candidate.bottom < source.top || candidate.top > source.bottom);
            case View.FOCUS_UP:
            case View.FOCUS_DOWN:
                return !(candidate.right < source.left || candidate.left > source.right);
            default:
                throw new IllegalArgumentException("direction must be one of" + " {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
    }

    /**
     * Whether the candidate lies further in the given direction than the source.
     */
    public static boolean isOutsideSource(int direction, Rect source, Rect candidate) {
        switch (direction) {
            case View.FOCUS_LEFT:
                // For LEFT this is true only when candidate.left < source.left and candidate.right
                // < source.right (non-empty source). Overlap is allowed, e.g. source 100..200 with
                // candidate 50..150 is true, while 50..250 is false. The other directions mirror
                // this.
                return !(source.right <= candidate.right && source.left < candidate.right || source.left <= candidate.left);
            case View.FOCUS_UP:
                return !(source.bottom <= candidate.bottom && source.top < candidate.bottom || source.top <= candidate.top);
            case View.FOCUS_RIGHT:
                return !(source.left >= candidate.left && source.right > candidate.left || source.right >= candidate.right);
            case View.FOCUS_DOWN:
                return !(source.top >= candidate.top && source.bottom > candidate.top || source.bottom >= candidate.bottom);
            default:
                throw new IllegalArgumentException("direction must be one of" + " {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
    }

    /**
     * Distance along the direction from the source's edge to the near edge of the candidate,
     * never below zero.
     */
    public static int getEdgeGap(int direction, Rect source, Rect candidate) {
        switch (direction) {
            case View.FOCUS_LEFT:
                // Overlapping or touching rects give 0 rather than a negative gap.
                return Math.max(0, source.left - candidate.right);
            case View.FOCUS_UP:
                return Math.max(0, source.top - candidate.bottom);
            case View.FOCUS_RIGHT:
                return Math.max(0, candidate.left - source.right);
            case View.FOCUS_DOWN:
                return Math.max(0, candidate.top - source.bottom);
            default:
                throw new IllegalArgumentException("direction must be one of" + " {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
    }

    /**
     * Find the distance across the direction between the center of the candidate and the center
     * of the source
     */
    public static int getCenterOffset(int direction, Rect source, Rect candidate) {
        switch(direction) {
            case View.FOCUS_LEFT:
            case View.FOCUS_RIGHT:
                // Integer division truncates centers, e.g. a height of 5 puts the center at top +
                // 2. The result is unsigned, so above and below are not told apart.
                return Math.abs((source.top + source.height() / 2) - (candidate.top + candidate.height() / 2));
            case View.FOCUS_UP:
            case View.FOCUS_DOWN:
                return Math.abs((source.left + source.width() / 2) - (candidate.left + candidate.width() / 2));
            default:
                throw new IllegalArgumentException("direction must be one of" + " {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
    }
}
