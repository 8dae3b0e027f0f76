/*
 * Holds one selectable letter cell: its text, cell centre and radius, the point the connecting
 * line passes through, and a background bitmap with a one-step undo. draw paints the background,
 * shrunk by the current pop inset, and then the centred, upper-cased text. pop starts a short
 * background thread that shrinks that inset back to zero over time.
 */
package com.dranovio.cwv;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public class Letter {
    public String text;
    /**
     * cx,cy is the cell centre used for drawing and hit tests; x,y is the anchor point that Line
     * draws through.
     */
    public int cx,cy,x,y;
    private Paint textPaint=null;
    private Bitmap background,undoBackground;
    private int radius;
    /**
     * Written by the pop thread and read while drawing, hence volatile; 0 means no animation is
     * running.
     */
    private volatile float animPad;
    public Letter(String text,Paint textPaint,Bitmap background,int radius){
        this.text=text;
        this.textPaint=textPaint;
        this.background =background;
        this.undoBackground=background;
        this.radius=radius;
    }

    public void setBackground(Bitmap background){
        // Only the previous background is kept, so undo reverts a single change.
        this.undoBackground=this.background;
        this.background =background;
    }

    public void undo(){
        this.background =undoBackground;
    }

    //boolean for animation
    public boolean draw(Canvas canvas){
        boolean r=true;
        // The return value tells the caller whether to schedule another redraw.
        if(animPad==0)
            r=false;
        drawBg(canvas,animPad);
        Rect rect = new Rect(cx-radius,cy-radius,cx+radius,cy+radius);
        int cHeight=rect.height();
        int cWidth=rect.width();
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.getTextBounds(text,0,text.length(),rect);
        // Centres the text in the cell square from its baseline-relative bounds; dividing by 2.1
        // and 1.9 instead of 2 nudges it slightly left and down.
        float x = cWidth / 2.1f - rect.width() / 2f-rect.left;
        float y = cHeight / 1.9f + rect.height() / 2f- rect.bottom;
        canvas.drawText(text.toUpperCase(),cx-radius+x,cy-radius+y,textPaint);
        return r;
    }

    private void drawBg(Canvas canvas,float animPad) {
        // The bitmap is inset by animPad on each side and rescaled on every call.
        Bitmap scal=Bitmap.createScaledBitmap(background,
                (int) (2*(radius)-animPad*2),
                (int) (2*(radius)-animPad*2),true);
        canvas.drawBitmap(scal,cx-radius+animPad,cy-radius+animPad,null);
    }

    public boolean contains(float x,float y){
        // Hit test on the open square of half-side radius around the cell centre.
        if(x>cx-radius&&x<cx+radius) {
            if (y > cy - radius && y < cy + radius)
                return true;
        }
        return false;
    }

    private Runnable pop;
    public void pop(){
        // The Runnable is built once and reused, but each call starts a new thread.
        if(pop==null) {
            pop = new Runnable() {
                @Override
                public void run() {
                    // This is integer maths: radius 75 gives an inset of 11 that shrinks by 1.1
                    // every 20 ms, about ten steps or 200 ms. Below radius 7 the inset is 0 and
                    // the loop is skipped.
                    animPad = radius * 2 / 13;
                    float to = 0;
                    float spec = animPad / 10;
                    while (animPad > to) {
                        try {
                            Thread.sleep(20);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        animPad -= spec;
                    }
                    animPad = 0f;
                }
            };
        }
        Thread t=new Thread(pop);
        t.start();
    }
}
