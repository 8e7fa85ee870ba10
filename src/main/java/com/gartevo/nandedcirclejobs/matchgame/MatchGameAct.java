/*
 * Lets the user draw straight black lines on a full-screen bitmap shown in an ImageView: a touch
 * press records a start point and the matching release draws a line from it to the release point.
 * onCreate must run first, because it creates the bitmap, canvas and paint that onTouch draws
 * with. The down coordinates are the only state carried from one touch event to the next.
 */
package com.gartevo.nandedcirclejobs.matchgame;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.gartevo.nandedcirclejobs.R;

public class MatchGameAct extends AppCompatActivity implements View.OnTouchListener {
    public Canvas canvas;
    public Paint paint;
    public Bitmap bitmap;
    public ImageView imageView;
    public float downX = 0, downY = 0,upX=0,upY=0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_game);

        imageView = findViewById(R.id.imageView);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // The bitmap is sized to the display's pixel width and height; ARGB_8888 takes four bytes
        // per pixel, so a 1080x1920 screen needs 1080*1920*4 = 8,294,400 bytes.
        bitmap = Bitmap.createBitmap(metrics.widthPixels,metrics.heightPixels, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
        paint = new Paint();
        paint.setColor(Color.BLACK);
        imageView.setImageBitmap(bitmap);
        imageView.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Only plain ACTION_DOWN and ACTION_UP match below; moves and any other actions fall
        // through untouched, so no line follows the finger.
        int eventAction = event.getAction();
        switch(eventAction){
            case MotionEvent.ACTION_DOWN :
                downX = event.getX();
                downY = event.getY();
                break;

            case MotionEvent.ACTION_UP :
                 upX = event.getX();
                 upY = event.getY();
                canvas.drawLine(downX, downY, upX, upY, paint);
                // Drawing on the canvas changes the bitmap without the view knowing, so without
                // this call the new line would not show until some later redraw.
                imageView.invalidate();
                break;

        }
        // Returning true consumes ACTION_DOWN; if it returned false, the view would stop getting
        // the rest of the gesture and the ACTION_UP branch would never run.
        return true;
    }
}
