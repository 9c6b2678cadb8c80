/*
 * Connects the data binding runtime to eleven binding classes. getLayoutId turns a root view's tag
 * string into a layout resource id, and getDataBinder turns a layout id and root view into the
 * matching binding object. Layout ids pass through LAYOUT_IDS to small local constants that drive
 * a switch, and each case also checks the view's tag, so a view from a different layout is
 * rejected. collectDependencies adds the base adapters mapper, so the runtime can also look up
 * bindings from that library.
 */
package com.android.pianogame;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.android.pianogame.databinding.FragmentGameBinding;
import com.android.pianogame.databinding.FragmentHomeBinding;
import com.android.pianogame.databinding.ItemSongBinding;
import com.android.pianogame.databinding.PopupAboutBinding;
import com.android.pianogame.databinding.PopupConsentBinding;
import com.android.pianogame.databinding.PopupDoneBinding;
import com.android.pianogame.databinding.PopupQuitBinding;
import com.android.pianogame.databinding.PopupSplashBinding;
import com.android.pianogame.databinding.UpdateBinding;
import com.android.pianogame.databinding.ActivityMainBinding;
import com.android.pianogame.databinding.DialogConsentBinding;
import com.bumiputera.cocomelonpiano.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps layout resource ids to binding classes. LAYOUT_IDS, the switch cases in getDataBinder and LAYOUT_ID_MAP
 * must list the same eleven layouts. Adding a layout to one and not the others breaks lookup or
 * binding.
 */
public class ViewBinderMapper extends androidx.databinding.DataBinderMapper {

    /**
     * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, and
     * getDataBinder treats 0 as no match.
     */
    private static final int LAYOUT_ACTIVITY_MAIN = 1;
    private static final int LAYOUT_DIALOG_CONSENT = 2;
    private static final int LAYOUT_FRAGMENT_GAME = 3;
    private static final int LAYOUT_FRAGMENT_HOME = 4;
    private static final int LAYOUT_ITEM_SONG = 5;
    private static final int LAYOUT_POPUP_ABOUT = 6;
    private static final int LAYOUT_POPUP_CONSENT = 7;
    private static final int LAYOUT_POPUP_DONE = 8;
    private static final int LAYOUT_POPUP_QUIT = 9;
    private static final int LAYOUT_POPUP_SPLASH = 10;
    private static final int LAYOUT_POPUP_UPDATE = 11;

    /**
     * Initial capacity matches the eleven entries put in below.
     */
    private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(11);

    static {
        // Keys are layout resource ids and values are the local constants above; each layout must
        // appear once.
        LAYOUT_IDS.put(R.layout.activity_main, LAYOUT_ACTIVITY_MAIN);
        LAYOUT_IDS.put(R.layout.dialog_consent, LAYOUT_DIALOG_CONSENT);
        LAYOUT_IDS.put(R.layout.fragment_game, LAYOUT_FRAGMENT_GAME);
        LAYOUT_IDS.put(R.layout.fragment_home, LAYOUT_FRAGMENT_HOME);
        LAYOUT_IDS.put(R.layout.item_song, LAYOUT_ITEM_SONG);
        LAYOUT_IDS.put(R.layout.popup_about, LAYOUT_POPUP_ABOUT);
        LAYOUT_IDS.put(R.layout.popup_consent, LAYOUT_POPUP_CONSENT);
        LAYOUT_IDS.put(R.layout.popup_done, LAYOUT_POPUP_DONE);
        LAYOUT_IDS.put(R.layout.popup_quit, LAYOUT_POPUP_QUIT);
        LAYOUT_IDS.put(R.layout.popup_splash, LAYOUT_POPUP_SPLASH);
        LAYOUT_IDS.put(R.layout.popup_update, LAYOUT_POPUP_UPDATE);
    }

    @Override
    public List< androidx.databinding.DataBinderMapper > collectDependencies() {
        // The list holds only the base adapters mapper, sized for that single entry.
        ArrayList< androidx.databinding.DataBinderMapper > result = new ArrayList < androidx.databinding.DataBinderMapper > (1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }


    @Override
    public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View view, int layoutId) {
        // A missing key gives 0, which fails the check below and leads to the null return.
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                // A known layout with no tag is treated as an error, not a miss: it throws instead
                // of returning null.
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case  LAYOUT_ACTIVITY_MAIN: {
                    // Calling equals on the literal lets tag be any Object; a tag that is not a
                    // matching String fails and reaches the throw.
                    if ("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOG_CONSENT: {
                    if ("layout/dialog_consent_0".equals(tag)) {
                        return new DialogConsentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_consent is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENT_GAME: {
                    if ("layout/fragment_game_0".equals(tag)) {
                        return new FragmentGameBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_game is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENT_HOME: {
                    if ("layout/fragment_home_0".equals(tag)) {
                        return new FragmentHomeBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEM_SONG: {
                    if ("layout/item_song_0".equals(tag)) {
                        return new ItemSongBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_song is invalid. Received: " + tag);
                }
                case  LAYOUT_POPUP_ABOUT: {
                    if ("layout/popup_about_0".equals(tag)) {
                        return new PopupAboutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for popup_about is invalid. Received: " + tag);
                }
                case  LAYOUT_POPUP_CONSENT: {
                    if ("layout/popup_consent_0".equals(tag)) {
                        return new PopupConsentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for popup_consent is invalid. Received: " + tag);
                }
                case  LAYOUT_POPUP_DONE: {
                    if ("layout/popup_done_0".equals(tag)) {
                        return new PopupDoneBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for popup_done is invalid. Received: " + tag);
                }
                case  LAYOUT_POPUP_QUIT: {
                    if ("layout/popup_quit_0".equals(tag)) {
                        return new PopupQuitBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for popup_quit is invalid. Received: " + tag);
                }
                case  LAYOUT_POPUP_SPLASH: {
                    if ("layout/popup_splash_0".equals(tag)) {
                        return new PopupSplashBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for popup_splash is invalid. Received: " + tag);
                }
                case  LAYOUT_POPUP_UPDATE: {
                    if ("layout/popup_update_0".equals(tag)) {
                        // popup_update is bound by UpdateBinding, not by a class named after the
                        // layout as the other cases are.
                        return new UpdateBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for popup_update is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for ids with no entry, since every case returns or throws.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Null tags and unknown tags both give 0. Example: "layout/item_song_0" returns
        // R.layout.item_song, while "layout/item_song_1" returns 0.
        Integer tmpVal = tag == null ? null : LayoutIdHolder.LAYOUT_ID_MAP.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }
    /**
     * Holder class, so the map is built only on the first getLayoutId() call, under the JVM's thread-safe
     * class initialisation.
     */
    private static class LayoutIdHolder {
        /**
         * Keyed by the same tag strings that getDataBinder compares against, so a tag accepted
         * there resolves here to the same layout.
         */
        static final HashMap < String, Integer > LAYOUT_ID_MAP;
        static {
            // A requested capacity of 11 rounds up to a 16-slot table with a resize threshold of
            // 12, so the eleven puts never trigger a rehash.
            LAYOUT_ID_MAP = new HashMap < String, Integer > (11);
            LAYOUT_ID_MAP.put("layout/activity_main_0", R.layout.activity_main);
            LAYOUT_ID_MAP.put("layout/dialog_consent_0", R.layout.dialog_consent);
            LAYOUT_ID_MAP.put("layout/fragment_game_0", R.layout.fragment_game);
            LAYOUT_ID_MAP.put("layout/fragment_home_0", R.layout.fragment_home);
            LAYOUT_ID_MAP.put("layout/item_song_0", R.layout.item_song);
            LAYOUT_ID_MAP.put("layout/popup_about_0", R.layout.popup_about);
            LAYOUT_ID_MAP.put("layout/popup_consent_0", R.layout.popup_consent);
            LAYOUT_ID_MAP.put("layout/popup_done_0", R.layout.popup_done);
            LAYOUT_ID_MAP.put("layout/popup_quit_0", R.layout.popup_quit);
            LAYOUT_ID_MAP.put("layout/popup_splash_0", R.layout.popup_splash);
            LAYOUT_ID_MAP.put("layout/popup_update_0", R.layout.popup_update);
        }
    }
}
