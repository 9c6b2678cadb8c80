package com.android.pianogame.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bumiputera.cocomelonpiano.R;

public class PopupQuitBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.cancel_button, 1);
        sViewsWithIds.put(R.id.promo_button, 2);
        sViewsWithIds.put(R.id.promo_container, 3);
        sViewsWithIds.put(R.id.promo_image, 4);
        sViewsWithIds.put(R.id.promo_title, 5);
        sViewsWithIds.put(R.id.quit_button, 6);
    }

    public final Button cancelButton;
    public final Button promoButton;
    public final LinearLayout promoContainer;
    public final ImageView promoImage;
    public final TextView promoTitle;
    public final Button quitButton;
    private long dirtyFlags = -1L;

    public PopupQuitBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private PopupQuitBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        cancelButton = (Button) bindings[1];
        promoButton = (Button) bindings[2];
        promoContainer = (LinearLayout) bindings[3];
        promoImage = (ImageView) bindings[4];
        promoTitle = (TextView) bindings[5];
        quitButton = (Button) bindings[6];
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
