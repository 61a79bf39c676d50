// Stand-in for the swipe-button library (com.ebanx.swipebtn), which no registry here serves: a track
// with a sliding button. Dragging the button to the right over more than half the width and
// releasing it makes the control active; a shorter drag slides the button back.
package com.ebanx.swipebtn;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Tracks one drag at a time: ACTION_DOWN stores downX, each move clamps the button's offset
 * between zero and the free width, and release always snaps it back to zero, so the control keeps
 * no active state; onStateChange is only ever called with true, just before onActive.
 */
public class SwipeButton extends FrameLayout {
    private final TextView button;
    private OnActiveListener onActiveListener;
    private OnStateChangeListener onStateChangeListener;
    private float downX;

    public SwipeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(66, 66, 66));
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        TextView label = new TextView(context);
        label.setText(a.getText(0));
        a.recycle();
        label.setTextColor(Color.WHITE);
        label.setGravity(Gravity.CENTER);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        button = new TextView(context);
        button.setText(">>");
        button.setTextColor(Color.BLACK);
        button.setGravity(Gravity.CENTER);
        button.setBackgroundColor(Color.rgb(189, 189, 189));
        int size = (int) (60 * getResources().getDisplayMetrics().density);
        addView(button, new LayoutParams(size, LayoutParams.MATCH_PARENT));
    }

    public void setOnActiveListener(OnActiveListener onActiveListener) {
        this.onActiveListener = onActiveListener;
    }

    public void setOnStateChangeListener(OnStateChangeListener onStateChangeListener) {
        this.onStateChangeListener = onStateChangeListener;
    }

    public void setButtonBackground(Drawable drawable) {
        button.setBackground(drawable);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float moved = event.getX() - downX;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                button.setTranslationX(Math.max(0, Math.min(moved, getWidth() - button.getWidth())));
                return true;
            case MotionEvent.ACTION_UP:
                button.setTranslationX(0);
                if (moved > getWidth() / 2f) {
                    if (onStateChangeListener != null) {
                        onStateChangeListener.onStateChange(true);
                    }
                    if (onActiveListener != null) {
                        onActiveListener.onActive();
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
