/*
 * Holder with final fields, handed whole to the grid view; the answers list is stored as given, so
 * later changes by the caller show through.
 */
package com.dranovio.gridwordsview;

import java.util.List;

/**
 * What GridWordsView shows: the grid size, its words and the saved progress.
 */
public class PuzzleGrid {
    private final int rows;
    private final int columns;
    private final List<Answer> answers;
    /**
     * Kept as passed, null included; nothing here parses it.
     */
    private final String status;

    public PuzzleGrid(int rows, int columns, List<Answer> answers, String status) {
        this.rows = rows;
        this.columns = columns;
        this.answers = answers;
        this.status = status;
    }

    public int getRows() {
        return rows;
    }

    public int getColumns() {
        return columns;
    }

    public List<Answer> getAnswers() {
        return answers;
    }

    public String getStatus() {
        return status;
    }
}
