/*
 * Represents one drag across letters: the letters in the order picked, plus an optional loose end
 * at the finger. draw rebuilds a path through the letters' anchor points on every call and caps
 * both ends with dots. getWord joins the letters' texts.
 */
package com.dranovio.cwv;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.ArrayList;

public class Line {
    Path path;
    Paint lPaint;
    Paint cPaint;
    ArrayList<Letter> letters;
    /**
     * curX of -1 means there is no loose end yet, as right after a press.
     */
    int curX=-1,curY;
    public Line(Letter l,Paint paint){
        letters=new ArrayList<>();
        letters.add(l);
        lPaint=paint;
        cPaint=new Paint();
        // cPaint keeps the default fill style, so the end dots are solid in the line's colour,
        // with a diameter equal to the stroke width.
        cPaint.setColor(lPaint.getColor());
        path=new Path();
    }

    public void draw(Canvas canvas){
        path.reset();
        // letters is never empty, because the constructor adds the first one.
        path.moveTo(letters.get(0).x,letters.get(0).y);
        for(int i=1;i<letters.size();i++){
            path.lineTo(letters.get(i).x,letters.get(i).y);
        }
        if(curX!=-1){
            path.lineTo(curX,curY);
        }
        canvas.drawCircle(letters.get(0).x,letters.get(0).y,lPaint.getStrokeWidth()/2,cPaint);
        if(curX!=-1)canvas.drawCircle(curX,curY,lPaint.getStrokeWidth()/2,cPaint);
        canvas.drawPath(path,lPaint);
    }

    public void undo(){
        for(Letter l:letters){
            l.undo();
        }
    }

    public String getWord(){
        String word="";
        for(Letter l:letters)word+=l.text;
        return word;
    }

    public void add(Letter l){
        letters.add(l);
    }

    public boolean contains(Letter l){
        // Letter does not override equals, so this compares identity.
        return letters.contains(l);
    }

    public void setCurXY(int x,int y){
        this.curX=x;
        this.curY=y;
    }

    public void setCurXY(){
        // Collapses the loose end onto the last letter's anchor point.
        int i=letters.size()-1;
        this.curX=letters.get(i).x;
        this.curY=letters.get(i).y;
    }

}
