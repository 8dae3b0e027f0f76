/*
 * Draws a coin counter as a horizontal pill, with a coin icon on the left, the current count in
 * the middle and a plus icon on the right. onMeasure fits a drawing area with a fixed 0.36
 * height-to-width ratio inside the given size and centres it. It derives the text and icon bounds
 * from that area, then calls initDraw to build paints and scaled bitmaps from those sizes. onDraw
 * paints the pill, then the count, then the icons, and updateCoins changes the count and asks for
 * a redraw.
 */
package com.dranovio.coinsview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

public class CoinsView extends View {

    //draw
    private Paint coinTextPaint;
    private Paint linePaintFill;
    private Bitmap coinIcon;
    private Bitmap plusIcon;

    //values
    private int coins = 0;

    //param
    private int padX,padY;/*bg*/
    /**
     * Horizontal bounds of the count's text box, and vertical bounds of the inner band that the
     * pill, text and plus icon share.
     */
    private int cPadX1,cPadY1,cPadX2,cPadY2;/*center*/
    private int inPadY,w,h; /*sub_img*/


    public CoinsView(Context context) {
        super(context);
    }

    public CoinsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // When both specs are zero there is no size to fit, so the layout maths and bitmap scaling
        // are skipped and the fields keep their earlier values.
        if(widthMeasureSpec==0 && heightMeasureSpec==0) return;
        // l keeps the full available width for horizontal centring, because w is narrowed below.
        int l = MeasureSpec.getSize(widthMeasureSpec);
        w=MeasureSpec.getSize(widthMeasureSpec);
        h=MeasureSpec.getSize(heightMeasureSpec);
        float rate=0.36f;
        if((h*1f)/w>rate){
            /*too tall: limit height to the width*/
            h= (int) (w*rate);
        }else{
            // Too wide: the width shrinks to match the height, so a 1000x200 space gives w=555 and
            // h=200.
            w= (int) (h/rate);
        }

        // Worked case: a 500x300 space gives h=180, w=500, padX=0 and padY=60, which centres the
        // fitted area.
        padX=(l-w)/2;
        padY=(MeasureSpec.getSize(heightMeasureSpec)-h)/2;


        //center
        cPadX1= (int) (padX+w*0.36f);
        // The count spans 36% to 80% of w, and the last 20% is left for the plus icon.
        cPadX2= (int) (padX+w-w*0.2f);

        //inner
        inPadY= (int) (0.1666f*h);
        // inPadY is about a sixth of h, e.g. 29 for h=180, which gives a band from 89 to 211 in
        // the case above.
        cPadY1= padY+inPadY;
        cPadY2= padY+h-inPadY;

        // initDraw reads h, w, padX, cPadX2 and inPadY, so it must run after they are set, and it
        // rebuilds the bitmaps on every measure pass.
        initDraw();
    }

    private void initDraw() {
        coinTextPaint=DrawUtil.createTextPaintFromResources(getContext(),R.font.aab,h/6/getResources().getDisplayMetrics().density,Color.WHITE);
        linePaintFill=DrawUtil.createFillPaint(ContextCompat.getColor(getContext(),R.color.background_958));
        Bitmap tmp= BitmapFactory.decodeResource(getResources(),R.drawable.ic_coin_958);
        coinIcon=Bitmap.createScaledBitmap(tmp,h,h,true);
        // The plus icon fills the right 20% of w and the height of the inner band.
        int pw=padX+w-cPadX2;
        int ph=h-inPadY*2;
        tmp= BitmapFactory.decodeResource(getResources(),R.drawable.ic_plus_958);
        plusIcon=Bitmap.createScaledBitmap(tmp,pw,ph,true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBg(canvas);
        drawCoins(canvas);
        drawIcons(canvas);
    }

    private void drawBg(Canvas canvas) {
        // The pill starts half the coin's width in from padX, so the coin icon covers its left
        // end.
        RectF bg=new RectF(padX+h/2,cPadY1,padX+w,cPadY2);
        canvas.drawRoundRect(bg,h,h,linePaintFill);
    }

    private void drawIcons(Canvas canvas) {
        canvas.drawBitmap(coinIcon,padX,padY,null);
        canvas.drawBitmap(plusIcon,cPadX2,cPadY1,null);
    }

    private void drawCoins(Canvas canvas) {
        String text=coins+"";
        //Rect
        Rect r=new Rect(cPadX1,cPadY1,cPadX2,cPadY2);

        //size of the text area
        int cHeight=r.height();
        // Both are read before getTextBounds overwrites r.
        int cWidth=r.width();

        //paint
        coinTextPaint.setTextAlign(Paint.Align.LEFT);

        //create x,y
        coinTextPaint.getTextBounds(text,0,text.length(),r);
        // getTextBounds gives bounds relative to the baseline origin, and subtracting left and
        // bottom centres the glyphs. A box 220 wide and 122 high, with text bounds from left 2 to
        // 62 and top -40 to 0, gives x=78 and y=81.
        float x = cWidth / 2f - r.width() / 2f - r.left;
        float y = cHeight / 2f + r.height() / 2f - r.bottom;

        //draw
        canvas.drawText(text,cPadX1+x,cPadY1+y,coinTextPaint);
    }

    public void updateCoins(int c){
        coins=c;
        invalidate();
    }
}
