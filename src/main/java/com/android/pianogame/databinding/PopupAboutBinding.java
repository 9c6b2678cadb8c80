package com.android.pianogame.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bumiputera.cocomelonpiano.R;

public class PopupAboutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.close_button, 1);
        sViewsWithIds.put(R.id.icon_image, 2);
        sViewsWithIds.put(R.id.more_apps_button, 3);
        sViewsWithIds.put(R.id.privacy_button, 4);
        sViewsWithIds.put(R.id.rate_button, 5);
        sViewsWithIds.put(R.id.version_text, 6);
    }

    public final Button closeButton;
    public final ImageView iconImage;
    public final Button moreAppsButton;
    public final Button privacyButton;
    public final Button rateButton;
    public final TextView versionText;
    private long dirtyFlags = -1L;

    public PopupAboutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private PopupAboutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        closeButton = (Button) bindings[1];
        iconImage = (ImageView) bindings[2];
        moreAppsButton = (Button) bindings[3];
        privacyButton = (Button) bindings[4];
        rateButton = (Button) bindings[5];
        versionText = (TextView) bindings[6];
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
