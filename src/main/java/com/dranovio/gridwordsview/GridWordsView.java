/*
 * Renders a word-search style grid as an Android View and tracks which answers have been found.
 * setup copies the grid size and answers and must come before measuring, because onMeasure divides
 * by the column and row counts. Each measure picks a square cell size, rebuilds every Cell and
 * replays the saved state string, so progress survives a relayout. check, hint and solve move
 * answers from undiscAnswers to discAnswers and append to state. animateWord reveals letters on
 * worker threads, and onDraw keeps invalidating while animations counts running reveals. Callbacks
 * fire only outside replay.
 */
package com.dranovio.gridwordsview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class GridWordsView extends View {
    public int numColumns;
    public int numRows;
    int initX;
    int initY;
    int length;
    /**
     * Indexed [column][row]. '.' marks a square that belongs to no answer and gets no Cell.
     */
    char[][] charMatrix;
    Paint textPaint;
    List<Answer> discAnswers;
    List<Answer> undiscAnswers;
    Bitmap normalCell;
    Bitmap discoveredCell;
    List<Cell> cells;
    /**
     * Maps a grid square to its position in cells. It is only meaningful for squares that are not
     * black.
     */
    int[][] indexInList;
    final AtomicInteger animations=new AtomicInteger();
    List<Answer> answers;
    boolean isLoading =false;
    /**
     * Position in curAnswer that the next hint examines. -1 means no answer has been picked yet.
     */
    int curHelpIndex=-1;
    Answer curAnswer;
    /**
     * Comma-separated log of operations: "h" for a hint, or a number for the undiscAnswers index
     * that was solved. For example "h,0,".
     */
    String state;
    CallBacks callBacks;

    public GridWordsView(Context context) {
        super(context);
        setBackgroundColor(Color.TRANSPARENT);
    }

    public GridWordsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.TRANSPARENT);
    }

    public void setup(PuzzleGrid puzzle){
        numColumns = puzzle.getColumns();
        numRows = puzzle.getRows();
        charMatrix = new char[numColumns][numRows];
        for(int i=0; i<charMatrix.length; i++) {
            for (int j = 0; j < charMatrix[0].length; j++) {
                charMatrix[i][j] = '.';
            }
        }
        answers = puzzle.getAnswers();
        state= puzzle.getStatus();
        initDraw();
    }



    private void initDraw() {
        normalCell = BitmapFactory.decodeResource(getResources(), R.drawable.grid_cell);
        discoveredCell = BitmapFactory.decodeResource(getResources(), R.drawable.grid_cell_dis);
        textPaint=new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(16*getResources().getDisplayMetrics().density);
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        Typeface typeface=Typeface.createFromAsset(getContext().getAssets(), "cwvFont.otf");
        typeface= Typeface.create(typeface,Typeface.NORMAL);
        textPaint.setTypeface(typeface);
        textPaint.setColor(0xff1d607b);

    }

    /**
     * state is cleared before replay because hint and solve append their own entries again, which
     * rebuilds the same string. For example, "h,0," splits to ["h","0"] (split drops the trailing
     * empty entry), runs hint() then solve(0), and yields "h,0," again.
     */
    private void loadStatus() {
        isLoading=true;
        if(state==null || state.equals("")){
            state="";
            isLoading=false;
            return;
        }
        String[] ops=state.split(",");
        state="";
        for (String op:ops){
            if(op.equals("h"))hint();
            else solve(Integer.parseInt(op));
        }
        isLoading=false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width=MeasureSpec.getSize(widthMeasureSpec);
        int height=MeasureSpec.getSize(heightMeasureSpec);
        // Example: a 300x400 view with 5 columns and 8 rows gives min(60,50) = 50. initX is then
        // (300-250)/2 = 25 and initY is 0, which centres the grid.
        length = Math.min(width / numColumns, height / numRows);
        initX = (width-numColumns*length)/2;
        initY = (height-length*numRows)/2;
        initialize();
    }

    private void initialize() {
        cells=new ArrayList<>();
        curHelpIndex=-1;

        discAnswers= new ArrayList<>();
        undiscAnswers =new ArrayList<>();
        int index=0;
        for (Answer word:answers){
            undiscAnswers.add(word);
            for (int i=0; i<word.length(); i++) {
                int column = word.getColumn(i);
                int row = word.getRow(i);
                charMatrix[column][row] = word.getLetter(i);
            }
        }
        // Cells are added column by column. An index is therefore the count of earlier non-black
        // squares in that order.
        indexInList=new int[numColumns][numRows];
        for (int column=0; column<numColumns; column++) {
            for (int row = 0; row < numRows; row++) {
                if(!isBlack(column,row)) {
                    Cell cell = new Cell(initX + column * length, initY + row * length, length, normalCell);
                    cells.add(cell);
                    indexInList[column][row]=index;
                    index++;
                }
            }
        }
        if(numColumns*numRows>50){
            textPaint.setTextSize(16f*getResources().getDisplayMetrics().density);
        }
        loadStatus();
    }


    public boolean isBlack(int column, int row) {
        if (column < 0 || column > numColumns -1 || row < 0 ||row > numRows -1)
            return true;
        return ((charMatrix[column][row])=='.');
    }

    /**
     * Returns true only for an undiscovered match. A match among already-found words just replays
     * its animation. After a solve, each pass of the loop solves at most one remaining answer
     * whose every cell is already marked discovered. It breaks before continuing because solve
     * changes the list being iterated.
     */
    public boolean check(String searched) {
        boolean found=false;
        for (Answer word:undiscAnswers){
            if(word.word.equalsIgnoreCase(searched)){
                solve(undiscAnswers.indexOf(word));
                found=true;
                break;
            }
        }
        if(found) {
            //auto solve
            int i = undiscAnswers.size();
            while (i>0) {
                for (Answer word : undiscAnswers) {
                    if (unintentSolved(word)) {
                        solve(undiscAnswers.indexOf(word));
                        break;
                    }
                }
                i--;
            }
        }else {
            for (Answer word:discAnswers){
                if(word.word.equalsIgnoreCase(searched)){
                    animateWord(word);
                    break;
                }
            }
        }
        return found;
    }

    private boolean unintentSolved(Answer word) {
        int discoverdWordCount=0;
        for (int i=0; i<word.length(); i++) {
            int row = word.getRow(i);
            int column = word.getColumn(i);
            if(cells.get(indexInList[column][row]).isDiscovered())discoverdWordCount++;
        }
        return discoverdWordCount == word.length();
    }

    /**
     * Works on undiscAnswers' first answer. It skips letters already shown and fills the next
     * hidden one. Once curHelpIndex reaches the answer's last position, it calls solve(0) instead,
     * and that call logs its own entry rather than "h".
     */
    public void hint() {
        invalidate();
        if(undiscAnswers.size()==0)return;
        if(curHelpIndex ==-1) {
            curAnswer = undiscAnswers.get(0);
            curHelpIndex=0;
        }
        boolean searching=true;
        while (searching) {
            if (curHelpIndex<curAnswer.length()-1) {
                char c = curAnswer.getLetter(curHelpIndex);
                int column = curAnswer.getColumn(curHelpIndex);
                int row = curAnswer.getRow(curHelpIndex);
                Cell cell = cells.get(indexInList[column][row]);
                if (cell.isCharVisibile()) {
                    searching = true;
                } else {
                    cell.fill(c+"", textPaint);
                    searching = false;
                }
                curHelpIndex++;
            }else{
                solve(0);
                return;
            }
        }
        state+="h,";
        if(!isLoading && callBacks!=null){
            callBacks.onHint(this);
        }
    }

    /**
     * index refers to undiscAnswers as it is now, so replaying the logged indices in order picks
     * the same answers. Solving index 0 resets curHelpIndex so the next hint starts on the new
     * first answer.
     */
    private void solve(int index) {
        Answer answer = undiscAnswers.get(index);
        if (index==0)curHelpIndex=-1;
        discAnswers.add(answer);
        undiscAnswers.remove(answer);
        animateWord(answer);
        state+=index+",";
        if(callBacks==null){
            return;
        }
        if(isLoading)return;
        // onWin fires instead of onSolve once no undiscovered answer is left.
        if(undiscAnswers.size()==0){
            callBacks.onWin(this);
        }else {
            callBacks.onSolve(this);
        }
    }


    private void animateWord(final Answer answer){
        animations.incrementAndGet();
        // Marked here, not on the worker thread, so check's auto solve sees the word's cells.
        for (int i=0; i<answer.length(); i++) {
            cells.get(indexInList[answer.getColumn(i)][answer.getRow(i)]).setDiscovered(true);
        }
        // Captured now so that a reveal started during replay skips the pulse and the delay, even
        // after isLoading has turned false.
        final boolean loading=isLoading;
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i=0; i<answer.length(); i++) {
                    int column = answer.getColumn(i);
                    int row = answer.getRow(i);
                    Cell cell = cells.get(indexInList[column][row]);
                    cell.fill(answer.getLetter(i)+"", textPaint);
                    cell.setBackground(discoveredCell);
                    if(!loading) {
                        cell.blob();
                        try {
                            // Staggers the letters by 140 ms, so the word appears one letter at a
                            // time.
                            Thread.sleep(140);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                animations.decrementAndGet();
            }
        }).start();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Cell.draw returns true while that cell is pulsing, so another frame is requested.
        for (Cell c:cells){
            if(c.draw(canvas))invalidate();
        }
        if(animations.get()>0){
            invalidate();
        }

    }

    public void setCallBacks(CallBacks callBacks) {
        this.callBacks = callBacks;
    }

    public String getState() {
        return state;
    }

    public interface CallBacks{
        void onSolve(GridWordsView view);
        void onHint(GridWordsView view);
        void onWin(GridWordsView view);
    }
}
