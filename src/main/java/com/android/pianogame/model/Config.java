/*
 * Plain public-field holder for flags, strings, string arrays and a Music list, with no logic.
 */
package com.android.pianogame.model;

import java.util.List;

public final class Config {
    public String[] ads;

    public boolean clk;

    public String[] cps;

    public String dev;

    public boolean liv;

    public List<Music> msc;

    public String ppu;

    public String upd;
}
