package app.pdfview;

/**
 * One page of a PageTileRenderer pass: its tile grid (size) and the first and last visible tile
 * (start, end), as rows and columns.
 */
public final class PageInfo {
    public int page;
    public final Cell size = new Cell();
    public final Cell start = new Cell();
    public final Cell end = new Cell();

    public static final class Cell {
        public int row;
        public int col;
    }
}
