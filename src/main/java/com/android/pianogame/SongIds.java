package com.android.pianogame;

import com.bumiputera.cocomelonpiano.R;

/**
 * The songs, one public static field each: HomeFragment lists them in this order and takes the title from the name.
 */
public class SongIds {
    public static int Twinkle_Twinkle_Little_Star = R.raw.twinkle_twinkle_little_star;
    public static int Mary_Had_A_Little_Lamb = R.raw.mary_had_a_little_lamb;
    public static int Row_Row_Row_Your_Boat = R.raw.row_row_row_your_boat;
}
