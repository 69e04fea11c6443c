/*
 * Static shared grid of theme words, plus a current row and column.
 */
package app.game;

public abstract class GridState {
    public static String[][] themeWordGrids;
    public static int currentRow;
    public static int currentColumn;
}
