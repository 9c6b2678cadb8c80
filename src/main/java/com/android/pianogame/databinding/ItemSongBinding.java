package com.android.pianogame.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bumiputera.cocomelonpiano.R;

public class ItemSongBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.best_score_text, 1);
        sViewsWithIds.put(R.id.star1, 2);
        sViewsWithIds.put(R.id.star2, 3);
        sViewsWithIds.put(R.id.star3, 4);
        sViewsWithIds.put(R.id.title_text, 5);
    }

    public final TextView bestScoreText;
    public final ImageView star1;
    public final ImageView star2;
    public final ImageView star3;
    public final TextView titleText;
    private long dirtyFlags = -1L;

    public ItemSongBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemSongBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        bestScoreText = (TextView) bindings[1];
        star1 = (ImageView) bindings[2];
        star2 = (ImageView) bindings[3];
        star3 = (ImageView) bindings[4];
        titleText = (TextView) bindings[5];
        root.setTag(null);
        setRootTag(root);
        requestRebind();
    }

    // Nothing is bound in this layout, so only the dirty flags are cleared.
    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
}
