package com.android.pianogame.support;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Looper;
import android.view.MotionEvent;

import com.android.pianogame.SongIds;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class PianoViewTest {
    private final StringBuilder log = new StringBuilder();
    private final List<RectF> keys = new ArrayList<>(); // lane i's keys are 4i..4i+3
    private final List<RectF> lit = new ArrayList<>(); // lane i's lit key is lit.get(i)
    private PianoView view;

    private final PianoView.PianoListener listener = new PianoView.PianoListener() {
        public void onGameStart() { log.append("start;"); }
        public void onScore(int score, int percent) { log.append("score " + score + " " + percent + ";"); }
        public void onMiss(int score, int percent, boolean fail) { log.append("miss " + score + " " + percent + " " + fail + ";"); }
        public void onReset() { log.append("reset;"); }
    };

    private PianoView host(int durationMs) {
        Activity activity = Robolectric.setupActivity(Activity.class);
        view = new PianoView(activity, null);
        activity.setContentView(view);
        if (durationMs > 0) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + activity.getPackageName() + "/"
                    + SongIds.Twinkle_Twinkle_Little_Star), new ShadowMediaPlayer.MediaInfo(durationMs, 0));
            view.loadSong(SongIds.Twinkle_Twinkle_Little_Star, 5f, 0, listener);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    /** One frame: LEGACY graphics keep no pixels, so the canvas records the keys as they are drawn. */
    private void frame() {
        keys.clear();
        lit.clear();
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawRect(RectF rect, Paint paint) {
                keys.add(new RectF(rect));
                if (paint.getColor() == 0xcc000000) {
                    lit.add(new RectF(rect));
                }
            }
        });
    }

    private void tap(RectF key) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, key.centerX(), key.centerY(), 0));
    }

    private String take() {
        String s = log.toString();
        log.setLength(0);
        return s;
    }

    private float step() {
        frame();
        float top = keys.get(0).top;
        frame();
        return keys.get(0).top - top;
    }

    private RectF unlit(int lane) {
        for (int i = 4 * lane; ; i++) {
            if (!keys.get(i).equals(lit.get(lane))) {
                return keys.get(i);
            }
        }
    }

    @Test
    public void tapsStartScoreAndFail() {
        host(0).setUp(5f, false, listener);
        assertEquals("score 0 0;reset;", take());
        frame();
        tap(lit.get(1));
        tap(unlit(0));
        assertEquals("", take());
        tap(lit.get(0));
        assertEquals("start;score 1 0;", take());
        frame();
        tap(lit.get(0));
        assertEquals("", take());
        tap(lit.get(1));
        assertEquals("score 2 0;", take());
        tap(unlit(2));
        assertEquals("miss 2 0 true;", take());
        frame();
        tap(lit.get(2));
        assertEquals("", take());

        // a hint lane is twice as high and scores 2
        view.setUp(5f, true, listener);
        for (int i = 0; i < 300 && keys.get(0).height() < view.getHeight() / 3; i++) {
            frame();
        }
        take();
        tap(lit.get(0));
        assertEquals("start;score 2 0;", take());

        // a lit lane that leaves the bottom untapped fails
        view.setUp(40f, false, listener);
        frame();
        tap(lit.get(0));
        take();
        for (int i = 0; i < 30 && log.length() == 0; i++) {
            frame();
        }
        assertEquals("miss 1 0 true;", take());
    }

    @Test
    public void songToTheEndAndSpeed() {
        host(1000);
        frame();
        tap(lit.get(0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        boolean[] tapped = {true, false, false, false, false, false};
        for (int f = 0; f < 200; f++) {
            frame();
            for (int lane = 1; lane < 6; lane++) {
                if (!tapped[lane] && lit.get(lane).top >= 0) {
                    tap(lit.get(lane));
                    tapped[lane] = true;
                }
            }
        }
        assertEquals("score 0 0;reset;start;score 1 0;score 2 100;score 3 100;score 4 100;score 5 100;score 6 100;", take());
        // speed (dp per frame, + 0.5 px) rises once per reached multiple of whenPercent
        view.increaseSpeed(1f, 30);
        assertEquals(5.5f, step(), 0.01f);
        view.increaseSpeed(1f, 10);
        view.increaseSpeed(1f, 10);
        assertEquals(6.5f, step(), 0.01f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertEquals("", take());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("miss 6 100 false;", take());
    }
}
