/*
 * Checks that Music survives a write to and read from a Parcel with every field intact, including
 * a null path, using copy() as the round trip.
 */
package com.android.pianogame.model;

import android.net.Uri;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class MusicTest {
    private static Music copy(Music music) {
        Parcel parcel = Parcel.obtain();
        music.writeToParcel(parcel, 0);
        // The read must start from position 0, since writing leaves the position at the end of the
        // data.
        parcel.setDataPosition(0);
        return Music.CREATOR.createFromParcel(parcel);
    }

    @Test
    public void everyFieldSurvivesParcel() {
        Music music = new Music();
        music.id = 7;
        music.title = "Twinkle";
        music.path = Uri.parse("content://songs/7");
        music.speed = 1.5f;
        music.best = 42;
        music.stars = 2;
        music.fave = "1";
        Music copy = copy(music);
        assertEquals(7, copy.id);
        assertEquals("Twinkle", copy.title);
        assertEquals(music.path, copy.path);
        assertEquals(1.5f, copy.speed, 0f);
        assertEquals(42, copy.best);
        assertEquals(2, copy.stars);
        assertEquals("1", copy.fave);
        // After a null path, speed and fave must still match, which shows the fields that follow
        // are read from the right positions.
        music.path = null;
        copy = copy(music);
        assertNull(copy.path);
        assertEquals(1.5f, copy.speed, 0f);
        assertEquals("1", copy.fave);
    }
}
