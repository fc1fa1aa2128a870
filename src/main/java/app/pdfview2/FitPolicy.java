package app.pdfview2;

/**
 * Chooses which view dimension PageSizeCalculator scales page sizes to match.
 */
public enum FitPolicy {
    /** Fit the page width to the view width */
    WIDTH(),
    /** Fit the page height to the view height */
    HEIGHT(),
    /** Fit the whole page inside the view bounds */
    BOTH
}
