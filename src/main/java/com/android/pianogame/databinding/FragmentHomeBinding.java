package com.android.pianogame.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.bumiputera.cocomelonpiano.R;

public class FragmentHomeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.about_button, 1);
        sViewsWithIds.put(R.id.ad_container, 2);
        sViewsWithIds.put(R.id.pager, 3);
        sViewsWithIds.put(R.id.play_button, 4);
        sViewsWithIds.put(R.id.rate_button, 5);
        sViewsWithIds.put(R.id.share_button, 6);
    }

    public final Button aboutButton;
    public final RelativeLayout adContainer;
    public final ViewPager pager;
    public final Button playButton;
    public final Button rateButton;
    public final Button shareButton;
    private long dirtyFlags = -1L;

    public FragmentHomeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        aboutButton = (Button) bindings[1];
        adContainer = (RelativeLayout) bindings[2];
        pager = (ViewPager) bindings[3];
        playButton = (Button) bindings[4];
        rateButton = (Button) bindings[5];
        shareButton = (Button) bindings[6];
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
