package com.android.pianogame.support;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a PianoView frame into a canvas that records the keys (LEGACY graphics keep no pixels), and taps them:
 * lane i's keys are keys 4i..4i+3, its lit key is lit(i).
 */
public final class PianoKeys {
    public final List<RectF> keys = new ArrayList<>();
    private final List<RectF> lit = new ArrayList<>();
    private final View piano;

    public PianoKeys(View piano) {
        this.piano = piano;
    }

    public void frame() {
        keys.clear();
        lit.clear();
        piano.draw(new Canvas(Bitmap.createBitmap(piano.getWidth(), piano.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawRect(RectF rect, Paint paint) {
                keys.add(new RectF(rect));
                if (paint.getColor() == 0xcc000000) {
                    lit.add(new RectF(rect));
                }
            }
        });
    }

    public RectF lit(int lane) {
        return lit.get(lane);
    }

    public RectF unlit(int lane) {
        return keys.get(4 * lane).equals(lit.get(lane)) ? keys.get(4 * lane + 1) : keys.get(4 * lane);
    }

    public void tap(RectF key) {
        piano.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, key.centerX(), key.centerY(), 0));
    }
}
