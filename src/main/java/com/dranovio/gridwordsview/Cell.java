/*
 * Represents one square of the word grid. It holds the square's position, side length, letter and
 * state flags. draw paints either a flat grey square or a background bitmap scaled to the cell,
 * then the letter centred in it once fill has supplied a letter and paint. blob runs a short
 * shrink-and-grow pulse on a worker thread through the volatile animPad field. draw reports
 * whether that pulse is still running so the caller can keep redrawing.
 */
package com.dranovio.gridwordsview;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public class Cell {
    private static final int COLOR=0xffd6d7d7;
    private float x;
    private float y;
    private int length;
    private String letter;
    private Paint textPaint=null;
    private boolean charVisibile;
    private boolean discovered =false;
    private boolean visibile;
    private Paint paint;
    /**
     * Inset in pixels applied on every side of the background. It is written by blob's worker
     * thread and read by draw, which is why it is volatile.
     */
    private volatile float animPad;
    private Bitmap background;

    /**
     * length must be positive, because createScaledBitmap needs a non-zero size. When background
     * is null, draw falls back to a solid rectangle in COLOR.
     */
    public Cell(float x, float y,int length,Bitmap background) {
        this.x = x;
        this.y = y;
        this.length=length;
        if(background!=null) {
            this.background = Bitmap.createScaledBitmap(background, length, length, true);
        }else{
            this.paint = new Paint();
            paint.setColor(COLOR);
        }
        this.letter="";
        this.visibile=true;
        this.charVisibile=false;
    }

    /**
     * Returns false for a hidden cell. Otherwise it returns true while a blob pulse is in
     * progress, even if no letter is drawn.
     */
    public boolean draw(Canvas canvas) {
        if(!visibile)return false;
        boolean animProgress=animPad!=0;
        if(background==null){
            canvas.drawRect(x,y,x+length,y+length,paint);
        }else {
            drawBg(canvas,animPad);
        }
        if(!charVisibile)return animProgress;
        // r first supplies the cell's width and height. getTextBounds then overwrites it with the
        // letter's bounds relative to the text origin.
        Rect r = new Rect((int)x, (int)y, (int)x+length, (int)y+length);
        int cHeight = r.height();
        int cWidth = r.width();
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.getTextBounds(letter, 0, letter.length(), r);
        float textWidth = r.width();
        // Worked example: with length 60 and bounds left 2, width 20, top -22, bottom 0, baseX =
        // 30-10-2 = 18 and baseY = 11+30-0 = 41. The glyph then spans y 19..41, centred on 30.
        float baseX = (cWidth / 2f - textWidth / 2f) - r.left;
        float baseY =  (r.height()/2f+cHeight / 2f) - r.bottom;
        canvas.drawText(letter.toUpperCase(),baseX+x, baseY+y, textPaint);

        return animProgress;
    }

    private void drawBg(Canvas canvas,float animPad) {
        if(animPad==0){
            canvas.drawBitmap(background,x,y,null);
        }else{
            // A fresh inset copy is scaled on every frame of the pulse. With length 52, animPad
            // starts at 4, so a 44-pixel square is drawn at x+4, y+4.
            canvas.drawBitmap(Bitmap.createScaledBitmap(background,(int)(length-2*animPad),(int)(length-2*animPad),true),x+animPad,y+animPad,null);
        }
    }

    public void setBackground(Bitmap b) {
        this.background = Bitmap.createScaledBitmap(b,length,length,true);
    }

    public Bitmap getBackground() {
        return background;
    }

    public void fill(String letter, Paint textPaint) {
        this.textPaint=textPaint;
        this.letter=letter;
        this.charVisibile=true;
    }

    public boolean isCharVisibile() {
        return charVisibile;
    }

    public boolean isVisibile() {
        return visibile;
    }

    public void setVisibility(boolean visibile) {
        this.visibile = visibile;
    }

    public boolean isDiscovered() {
        return discovered;
    }

    public void setDiscovered(boolean dicovered) {
        this.discovered = dicovered;
    }
    private Runnable pop;
    // shrinks the background by a padding that decreases back to zero on a worker thread
    public void blob(){
        // The Runnable is built once and reused, but each call starts a new thread. Overlapping
        // calls on one cell therefore both write animPad.
        if(pop==null) {
            pop = new Runnable() {
                @Override
                public void run() {
                    // Integer division, so any length below 13 gives 0 and the loop never runs.
                    // decValue is a tenth of the start value, which gives about ten 20 ms steps
                    // (roughly 200 ms). The final assignment clears any float residue so that draw
                    // reports the pulse as finished.
                    animPad=length/13;
                    float decValue=animPad/10;

                    while (animPad>0){
                        try {
                            Thread.sleep(20);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        animPad-=decValue;
                    }
                    animPad=0;
                }
            };
        }
        new Thread(pop).start();
    }
}
