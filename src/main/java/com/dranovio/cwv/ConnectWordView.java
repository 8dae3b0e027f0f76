/*
 * Lays out a list of letters evenly around a circle and lets the user join them with a drag,
 * reporting the word formed. setup supplies the letters, and each measure pass builds a Letter per
 * entry, sized and placed from the largest square that fits the view. A press on a letter creates
 * a Line, dragging over further letters appends them and reports the growing word through
 * OnConnectListener, and lifting reports the final word and restores the letters' backgrounds.
 * onDraw paints the circle, then the letters, then the line, and keeps redrawing while a letter's
 * pop animation runs.
 */
package com.dranovio.cwv;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ConnectWordView extends View {


    //num of letters (or items , select)
    private int num=0;
    List<String> strLetters; /* letters*/
    List<Letter> letters;

    /*Angle*/
    private float mStartAngle=0;

    /*paint*/
    Paint textPaint,linePaint;

    /*bg*/
    Bitmap cellBg,cellSelBg,circleBackground;

    /*cells*/
    int initX,initY;
    private int diameter;
    int centerX,centerY;

    /*line*/
    Line line;

    public ConnectWordView(Context context) {
        super(context);
        initPaint();
    }

    public ConnectWordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    /**
     * Letters are built only in onMeasure, so a list given here appears after the next measure
     * pass; num mirrors its size.
     */
    public void setup(List<String> letters){
        this.strLetters =letters;
        num=letters.size();
    }

    private void initPaint() {
        float density=getResources().getDisplayMetrics().density;
        textPaint=new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(22*density);
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        Typeface tf=Typeface.createFromAsset(getContext().getAssets(),"cwvFont.otf");
        textPaint.setTypeface(Typeface.create(tf,Typeface.NORMAL));
        textPaint.setColor(0xff1d607b);

        linePaint=new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(7*density);
        linePaint.setColor(0xfffecb1e);
        // Rounds the joints where line segments meet, with a 25-pixel radius.
        linePaint.setPathEffect(new CornerPathEffect(25));

        cellBg=BitmapFactory.decodeResource(getResources(),R.drawable.cell);
        cellSelBg=BitmapFactory.decodeResource(getResources(),R.drawable.cell_sel);
        circleBackground=BitmapFactory.decodeResource(getResources(),R.drawable.circle);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The layout uses the largest centred square: an 800x600 view gives diameter 600, initX
        // 100, initY 0 and centre (400, 300).
        diameter=Math.min(getMeasuredWidth(),getMeasuredHeight());
        initX=(getMeasuredWidth()-diameter)/2;
        initY=(getMeasuredHeight()-diameter)/2;
        centerX=initX+diameter/2;
        centerY=initY+diameter/2;

        initLetters();
    }

    private void initLetters() {
        letters=new ArrayList<>();
        float startAngle=mStartAngle;
        for (int i=0;i<num;i++){
            // Subtracting 90 degrees puts the first letter straight above the centre, since screen
            // y grows downward.
            float angle= (float) Math.toRadians(startAngle-90);
            float r=2.5f;
            if(num>3)r=2f;
            if(num>5)r=1.5f;
            if(num>8)r=1f;
            // Cell radius shrinks with the count and with a factor that steps down at 4, 6 and 9
            // letters. A diameter of 600 with 4 letters gives 600/(2*4)=75.
            int cellR= (int) (diameter/(r*num));
            Letter letter=new Letter(strLetters.get(i),textPaint,cellBg,cellR);
            // cx,cy is the cell centre, a third of the diameter from the circle centre; x,y, at
            // three tenths, is the point the drawn line passes through.
            letter.cx= (int) (centerX+diameter/3*Math.cos(angle));
            letter.cy= (int) (centerY+diameter/3*Math.sin(angle));
            letter.x= (int) (centerX+diameter*3/10*Math.cos(angle));
            letter.y= (int) (centerY+diameter*3/10*Math.sin(angle));
            letters.add(letter);
            // This is integer division, so 7 letters step by 51 degrees each. With num at 0 the
            // loop never runs and strLetters is not read.
            startAngle+=360/num;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A press selects every letter under it, starting a new Line and reporting the one-letter
        // word.
        if(event.getAction()==MotionEvent.ACTION_DOWN){
            float x=event.getX();
            float y=event.getY();
            for(Letter l:letters){
                if(l.contains(x,y)){
                    line=new Line(l,linePaint);
                    l.setBackground(cellSelBg);
                    l.pop();
                    if(onConnectListener!=null)
                        onConnectListener.onConnect(line.getWord());
                }
            }
        }else if(event.getAction()==MotionEvent.ACTION_MOVE){
            // A drag that did not start on a letter is ignored until the next press.
            if(line==null)return true;
            int x=(int)event.getX();
            int y=(int)event.getY();
            for(Letter l:letters){
                // A letter joins the word only once, so passing back over it adds nothing.
                if(l.contains(x,y)&&!line.contains(l)){
                    line.add(l);
                    l.setBackground(cellSelBg);
                    l.pop();
                    if(onConnectListener!=null)
                        onConnectListener.onConnect(line.getWord());
                }
            }
            // Inside the view the line's loose end follows the finger; outside, it snaps back to
            // the last letter.
            if(isInView(x,y))line.setCurXY(x,y);
            else line.setCurXY();
        }else if(event.getAction()==MotionEvent.ACTION_UP||event.getAction()==MotionEvent.ACTION_CANCEL){
            if(line==null)return true;
            // On release or cancel the final word is reported, then the cell backgrounds are
            // restored and the line is cleared.
            if(onConnectListener!=null)
                onConnectListener.onConnectFinish(line.getWord());
            line.undo();
            line=null;
        }
        invalidate();
        // Returning true for every event keeps the move and up events of the gesture coming to
        // this view.
        return true;
    }

    private boolean isInView(int x,int y){
        // Bounds are strict, so a point on the view's edge counts as outside.
        if(x>0&&x<getWidth()&&y>0&&y<getHeight())return true;
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawCircleBackground(canvas);
        /*letters, redrawn while any is animating*/
        for(Letter l:letters){
            // Letter.draw returns true while its pop animation runs, so invalidate asks for
            // another frame until the animation ends.
            if(l.draw(canvas))invalidate();
        }
        if(line!=null){
            line.draw(canvas);
        }
    }

    private void drawCircleBackground(Canvas canvas) {
        // The circle image is rescaled on every draw to two thirds of the diameter and centred on
        // the view.
        Bitmap cirb=Bitmap.createScaledBitmap(circleBackground,diameter*2/3,diameter*2/3,true);
        canvas.drawBitmap(cirb,centerX-diameter/3,centerY-diameter/3,null);
    }

    /*listener*/
    public interface OnConnectListener{
        /**
         * Called each time the selection grows, with the letters joined so far.
         */
        void onConnect(String str);
        /**
         * Called once when the finger lifts or the gesture is cancelled, with the final word.
         */
        void onConnectFinish(String str);
    }

    OnConnectListener onConnectListener;

    public void setOnConnectListener(OnConnectListener onConnectListener) {
        this.onConnectListener = onConnectListener;
    }
}
