/*
 * A placed word whose letter positions are computed from its start cell and direction.
 */
package com.dranovio.gridwordsview;

/**
 * A word of the grid, written from its first cell at (column, row) across or down.
 */
public class Answer {
    int column;
    int row;
    boolean horizontal;
    String word;

    public Answer(int column, int row, boolean horizontal, String word) {
        this.column = column;
        this.row = row;
        this.horizontal = horizontal;
        this.word = word;
    }

    public int length() {
        return word.length();
    }

    // Column of the i-th letter.
    public int getColumn(int i) {
        // For CAT across from column 2 and row 5, letter 2 sits at column 4 and row 5; nothing
        // checks i against the word's length.
        return horizontal ? column + i : column;
    }

    // Row of the i-th letter.
    public int getRow(int i) {
        return horizontal ? row : row + i;
    }

    public char getLetter(int i) {
        return word.charAt(i);
    }
}
