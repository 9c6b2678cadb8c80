package com.android.pianogame.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bumiputera.cocomelonpiano.R;

public class PopupConsentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.accept_button, 1);
        sViewsWithIds.put(R.id.app_icon, 2);
        sViewsWithIds.put(R.id.close_button, 3);
        sViewsWithIds.put(R.id.decline_button, 4);
        sViewsWithIds.put(R.id.privacy_policy_button, 5);
    }

    public final Button acceptButton;
    public final ImageView appIcon;
    public final Button closeButton;
    public final Button declineButton;
    public final Button privacyPolicyButton;
    private long dirtyFlags = -1L;

    public PopupConsentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PopupConsentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        acceptButton = (Button) bindings[1];
        appIcon = (ImageView) bindings[2];
        closeButton = (Button) bindings[3];
        declineButton = (Button) bindings[4];
        privacyPolicyButton = (Button) bindings[5];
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
