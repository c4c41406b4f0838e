/*
 * Button that fires its click listener only after being held down for three seconds, filling
 * itself with a colored bar as the hold goes on. A touch down records the start time and calls
 * update. update reposts itself on the handler every 25 ms, redraws the bar and, once the time has
 * passed, calls the click listener. Releasing early resets the bar and shows a hint toast; up or
 * cancel removes pending updates.
 */
package net.zalbeto.android.siam.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import java.util.Date;

import net.zalbeto.android.siam.R;

public class LongPressButton extends AppCompatButton implements Runnable, View.OnTouchListener {

    private final Handler handler = new Handler();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
    private final RectF rectF = new RectF();

    /**
     * Set once the hold completes, so the following up event shows no hint.
     */
    private boolean actionDone;
    /**
     * Stops an update that is already running from rescheduling itself after release or cancel.
     */
    private boolean actionCanceled;

    private float currentProgress;
    private long startTime;

    private static final long DEFAULT_TIMEOUT_MILLIS = 3000;

    public LongPressButton(Context context) {
        super(context);
        init();
    }

    public LongPressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LongPressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOnTouchListener(this);
        paint.setColor(getContext().getResources().getColor(R.color.background_blue_siam));
        paint.setStyle(Paint.Style.FILL);
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        rectF.set(0f, 0f, getWidth() * currentProgress, getBottom());
        canvas.drawRect(rectF, paint);
    }

    private void update() {
        long now = new Date().getTime();
        long timeFromStart = now - startTime;
        if (timeFromStart > DEFAULT_TIMEOUT_MILLIS) {
            currentProgress = 0;
            invalidate();
            actionDone = true;
            if (hasOnClickListeners()) {
                callOnClick();
            }
        } else {
            // For example, 1500 ms after the press the fraction is 1500 / 3000 = 0.5, so onDraw
            // fills half the width.
            currentProgress = timeFromStart / (float) DEFAULT_TIMEOUT_MILLIS;
            invalidate();
            if (!actionCanceled) {
                handler.postDelayed(this, 25);
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true for down and up keeps the button's own tap handling from firing the click
        // listener, so the listener runs only from update.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            actionDone = false;
            actionCanceled = false;
            startTime = new Date().getTime();
            update();
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            if (!actionDone) {
                startTime = 0;
                currentProgress = 0;
                invalidate();
                Toast.makeText(getContext(), "Pressione e segure para ativar.", Toast.LENGTH_SHORT).show();
            }
            actionCanceled = true;
            handler.removeCallbacks(this);
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            startTime = 0;
            currentProgress = 0;
            invalidate();
            actionCanceled = true;
            handler.removeCallbacks(this);
            return true;
        }
        return false;
    }

    @Override
    public void run() {
        update();

    }
}
