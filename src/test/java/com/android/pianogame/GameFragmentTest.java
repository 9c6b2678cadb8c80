package com.android.pianogame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.android.pianogame.fragment.GameFragment;
import com.android.pianogame.fragment.HomeFragment;
import com.android.pianogame.model.Music;
import com.android.pianogame.support.PianoKeys;
import com.android.pianogame.support.PopupView;
import com.bumiputera.cocomelonpiano.R;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class GameFragmentTest {
    private static final int SONG = SongIds.Twinkle_Twinkle_Little_Star;
    private MainActivity activity;
    private View game;
    private PianoKeys piano;

    private GameFragment start(boolean viaPlay) throws Exception {
        AdConfig.adSource = "1";
        AdConfig.adMode = "1";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + R.class.getPackage().getName() + "/" + SONG),
                new ShadowMediaPlayer.MediaInfo(10000, 0));
        activity = Robolectric.setupActivity(MainActivity.class);
        idle(0);
        if (viaPlay) {
            forgetFileProviderRoots();
            activity.findViewById(R.id.play_button).performClick();
            forgetFileProviderRoots();
        } else {
            Music music = new Music();
            music.id = SONG;
            music.title = "Twinkle";
            Bundle args = new Bundle();
            args.putParcelable("music", music);
            activity.navigate(GameFragment.class, true, args);
        }
        idle(0);
        GameFragment fragment = (GameFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        game = fragment.getView();
        piano = new PianoKeys(game.findViewById(R.id.piano_view));
        return fragment;
    }

    /**
     * Play calls FileProvider.getUriForFile, which caches the files dir of the first test in the JVM in a static map;
     * each Robolectric test has its own files dir, so the cache is cleared before and after this test uses it.
     */
    private static void forgetFileProviderRoots() throws ReflectiveOperationException {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    private void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private PopupView popup() {
        return game.findViewById(R.id.popup_view);
    }

    private int stars(View root) {
        int n = 0;
        for (int id : new int[] {R.id.star1, R.id.star2, R.id.star3}) {
            if (shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId() == R.drawable.ic_star_fill) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void playScoreFailResultReplayShareClose() throws Exception {
        Music music = start(true).getArguments().getParcelable("music");
        assertTrue(music.path.toString().endsWith("/" + SONG + ".mp3"));
        assertEquals("Twinkle Twinkle Little Star", text(game, R.id.title_text));
        piano.frame();
        piano.tap(piano.lit(0));
        idle(2000);
        piano.tap(piano.lit(1));
        assertEquals("2", text(game, R.id.score_text));
        assertEquals(20, ((ProgressBar) game.findViewById(R.id.progress_bar)).getProgress());
        piano.frame();
        piano.tap(piano.unlit(2));
        assertEquals("GAME OVER!", text(game, R.id.result_text));
        idle(1000);
        assertFalse(popup().hasContent());
        idle(850);
        assertTrue(popup().hasContent());
        assertEquals("2", text(popup(), R.id.score_text));
        assertEquals("Best Score: 2", text(popup(), R.id.best_score_text));
        assertEquals(1, stars(popup()));
        assertEquals(2, App.getInt("best" + SONG, 0));
        assertEquals(1, App.getInt("stars" + SONG, 0));

        popup().findViewById(R.id.share_button).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());

        popup().findViewById(R.id.replay_button).performClick();
        assertEquals("0", text(game, R.id.score_text));
        assertTrue(popup().hasContent());
        idle(50);
        assertFalse(popup().hasContent());

        piano.frame();
        piano.tap(piano.lit(0));
        piano.frame();
        piano.tap(piano.unlit(1));
        idle(1850);
        assertEquals("Best Score: 2", text(popup(), R.id.best_score_text));
        popup().findViewById(R.id.close_button).performClick();
        idle(0);
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertEquals("2", text(home.getView().findViewWithTag(SONG), R.id.best_score_text));
    }

    /** One round ended through the listener: result text, stars and best shown, best and stars saved. */
    private String round(GameFragment fragment, int score, int percent, boolean fail) {
        fragment.onMiss(score, percent, fail);
        idle(1850);
        String result = text(game, R.id.result_text) + " " + stars(popup()) + " " + text(popup(), R.id.best_score_text)
                + " " + App.getInt("best" + SONG, 0) + " " + App.getInt("stars" + SONG, 0);
        popup().findViewById(R.id.replay_button).performClick();
        idle(50);
        return result;
    }

    @Test
    public void resultStarsTextsAndRecords() throws Exception {
        GameFragment fragment = start(false);
        assertEquals("YOU ARE BEST! 0 Best Score: 10 10 0", round(fragment, 10, 15, false));
        assertEquals("GAME OVER! 1 Best Score: 20 20 1", round(fragment, 20, 16, true));
        assertEquals("GAME OVER! 1 Best Score: 20 20 1", round(fragment, 5, 55, true));
        assertEquals("GAME OVER! 2 Best Score: 20 20 2", round(fragment, 6, 56, true));
        assertEquals("GAME OVER! 2 Best Score: 20 20 2", round(fragment, 7, 85, true));
        assertEquals("SO CLOSE! 2 Best Score: 20 20 2", round(fragment, 8, 86, true));
        assertEquals("YOU ARE BEST! 3 Best Score: 20 20 3", round(fragment, 9, 86, false));
        assertEquals("GAME OVER! 0 Best Score: 20 20 3", round(fragment, 3, 10, true));
    }
}
