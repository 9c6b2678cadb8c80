/*
 * Checks ViewBinderMapper, which turns an inflated layout root into its binding. getDataBinder
 * must return a binding whose fields are the very View objects of that layout. It must throw when
 * the root's tag names another layout or is missing, and return null for layouts it does not map.
 * getLayoutId maps tag strings to layout ids, with 0 for unknown tags and for null.
 */
package com.android.pianogame;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.android.pianogame.databinding.ItemSongBinding;
import com.android.pianogame.databinding.UpdateBinding;
import com.bumiputera.cocomelonpiano.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ViewBinderMapperTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final ViewBinderMapper mapper = new ViewBinderMapper();

    private View inflate(int layout) {
        return LayoutInflater.from(context).inflate(layout, null);
    }

    @Test
    public void bindsLayoutRootToItsViews() {
        View root = inflate(R.layout.item_song);
        // No data binding component is needed here, so null is passed.
        ItemSongBinding binding = (ItemSongBinding) mapper.getDataBinder(null, root, R.layout.item_song);
        assertSame(root, binding.getRoot());
        assertSame(root.findViewById(R.id.title_text), binding.titleText);
        assertSame(root.findViewById(R.id.best_score_text), binding.bestScoreText);
        assertSame(root.findViewById(R.id.star1), binding.star1);
        assertSame(root.findViewById(R.id.star2), binding.star2);
        assertSame(root.findViewById(R.id.star3), binding.star3);
        // Binding through DataBindingUtil also yields an UpdateBinding for popup_update.
        assertTrue(DataBindingUtil.bind(inflate(R.layout.popup_update)) instanceof UpdateBinding);
    }

    @Test
    public void rejectsWrongRootsAndUnknownLayouts() {
        View view = new View(context);
        // An untagged root throws exactly RuntimeException; comparing classes rules out any
        // subclass.
        assertEquals(RuntimeException.class,
                assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, view, R.layout.popup_done)).getClass());
        view.setTag("layout/popup_quit_0");
        // A tag for a different layout throws IllegalArgumentException, and its message names the
        // requested layout.
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> mapper.getDataBinder(null, view, R.layout.popup_done));
        assertTrue(e.getMessage(), e.getMessage().contains("popup_done"));
        // For an unmapped layout the result is null, not an exception, even though the tag does
        // not match.
        assertNull(mapper.getDataBinder(null, view, R.layout.activity_splash));

        assertEquals(R.layout.popup_quit, mapper.getLayoutId("layout/popup_quit_0"));
        // A tag in the same "_0" form still gives 0 when its layout is not mapped.
        assertEquals(0, mapper.getLayoutId("layout/activity_splash_0"));
        assertEquals(0, mapper.getLayoutId(null));
    }
}
