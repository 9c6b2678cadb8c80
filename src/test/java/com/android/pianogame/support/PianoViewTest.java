/*
 * Tests PianoView's game rules through PianoKeys, which draws one frame and records its key
 * rectangles so a test can tap lit or unlit keys by lane. The listener appends every callback to
 * log, and take() returns that text and clears it. host() attaches the view to an activity; when
 * given a duration it also registers fake media for the song and loads it. Each frame() is one
 * drawn frame, and step() measures how far the keys moved between two frames.
 */
package com.android.pianogame.support;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Looper;

import com.android.pianogame.SongIds;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PianoViewTest {
    private final StringBuilder log = new StringBuilder();
    private PianoView view;
    private PianoKeys piano;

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
        piano = new PianoKeys(view);
        if (durationMs > 0) {
            // ShadowMediaPlayer only handles data sources it has media info for, so the song's
            // android.resource URI is given a fake entry of the requested length before loadSong.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + activity.getPackageName() + "/"
                    + SongIds.Twinkle_Twinkle_Little_Star), new ShadowMediaPlayer.MediaInfo(durationMs, 0));
            view.loadSong(SongIds.Twinkle_Twinkle_Little_Star, 5f, 0, listener);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    private String take() {
        String s = log.toString();
        log.setLength(0);
        return s;
    }

    /**
     * Draws two frames and returns how far key 0's top moved between them, which is one frame's
     * step.
     */
    private float step() {
        piano.frame();
        float top = piano.keys.get(0).top;
        piano.frame();
        return piano.keys.get(0).top - top;
    }

    @Test
    public void tapsStartScoreAndFail() {
        host(0).setUp(5f, false, listener);
        // setUp reports a score of 0 at 0 percent and then a reset.
        assertEquals("score 0 0;reset;", take());
        piano.frame();
        // Before the game starts, a lit key in lane 1 or an unlit key in lane 0 does nothing; only
        // lane 0's lit key starts the game and scores 1.
        piano.tap(piano.lit(1));
        piano.tap(piano.unlit(0));
        assertEquals("", take());
        piano.tap(piano.lit(0));
        assertEquals("start;score 1 0;", take());
        piano.frame();
        // A lane that has been tapped does not score again, and the next lane scores, bringing the
        // total to 2.
        piano.tap(piano.lit(0));
        assertEquals("", take());
        piano.tap(piano.lit(1));
        assertEquals("score 2 0;", take());
        // Tapping an unlit key ends the game with a failing miss at score 2, after which lit keys
        // are ignored.
        piano.tap(piano.unlit(2));
        assertEquals("miss 2 0 true;", take());
        piano.frame();
        piano.tap(piano.lit(2));
        assertEquals("", take());

        // a hint lane is twice as high and scores 2
        view.setUp(5f, true, listener);
        // Frames are drawn until lane 0's key is at least a third of the view's height, with at
        // most 300 frames.
        for (int i = 0; i < 300 && piano.keys.get(0).height() < view.getHeight() / 3; i++) {
            piano.frame();
        }
        take();
        piano.tap(piano.lit(0));
        assertEquals("start;score 2 0;", take());

        // a lit lane that leaves the bottom untapped fails
        view.setUp(40f, false, listener);
        piano.frame();
        piano.tap(piano.lit(0));
        take();
        // At speed 40 the next lit lane, left untapped, passes the bottom within 30 frames and
        // gives a failing miss at score 1.
        for (int i = 0; i < 30 && log.length() == 0; i++) {
            piano.frame();
        }
        assertEquals("miss 1 0 true;", take());
    }

    @Test
    public void songToTheEndAndSpeed() {
        host(1000);
        piano.frame();
        piano.tap(piano.lit(0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // Lane 0 is already tapped; each later lane is tapped once its lit key's top is inside the
        // view, so lanes 1 to 5 are hit in order.
        boolean[] tapped = {true, false, false, false, false, false};
        for (int f = 0; f < 200; f++) {
            piano.frame();
            for (int lane = 1; lane < 6; lane++) {
                if (!tapped[lane] && piano.lit(lane).top >= 0) {
                    piano.tap(piano.lit(lane));
                    tapped[lane] = true;
                }
            }
        }
        // The percent goes from 0 to 100 from the second score on, after the main looper has been
        // idled for the song's 1000 ms.
        assertEquals("score 0 0;reset;start;score 1 0;score 2 100;score 3 100;score 4 100;score 5 100;score 6 100;", take());
        // speed (dp per frame, + 0.5 px) rises once per reached multiple of whenPercent
        view.increaseSpeed(1f, 30);
        // With speed 5 the step is 5.5; this first call leaves it there, and the next two calls
        // together add 1.
        assertEquals(5.5f, step(), 0.01f);
        view.increaseSpeed(1f, 10);
        view.increaseSpeed(1f, 10);
        assertEquals(6.5f, step(), 0.01f);
        // Nothing is reported after another 1900 ms; the non-failing end-of-song miss arrives only
        // after the further 100 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertEquals("", take());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("miss 6 100 false;", take());
        // the song has ended: the lanes stop and taps count no more
        assertEquals(0f, step(), 0.01f);
        for (int k = 0; k < 4; k++) {
            piano.tap(piano.keys.get(k));
        }
        assertEquals("", take());

        // loading another song releases the last one's player
        MediaPlayer last = ReflectionHelpers.getField(view, "player");
        view.loadSong(SongIds.Twinkle_Twinkle_Little_Star, 5f, 0, listener);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(last).getState());
    }
}
