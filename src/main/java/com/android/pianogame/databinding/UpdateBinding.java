/*
 * Data binding for a layout whose root is a LinearLayout and whose one id-mapped view,
 * R.id.update, is handed to BindingBase as a Button. The public constructor maps the root's views
 * into a two-slot array, and the private one takes the root from slot 0 and the button from slot
 * 1. Nothing is bound, so the dirty flag is the only state.
 */
package com.android.pianogame.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.bumiputera.cocomelonpiano.R;

public class UpdateBinding extends BindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * R.id.update goes to slot 1 of the mapped array, because slot 0 is taken by the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.update, 1);
    }

    private final LinearLayout rootLayout;
    /**
     * Starts non-zero, so hasPendingBindings() reports pending work until executeBindings() clears it.
     */
    private long dirtyFlags = -1L;

    public UpdateBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 2 is the size of the mapped array: the root plus the update button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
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

    // Marks the binding dirty and requests a rebind.
    public void markDirty() {
        synchronized (this) {
            dirtyFlags = 1L;
        }

        requestRebind();
    }

    private UpdateBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[1]);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        // Marking dirty at the end of construction makes the first rebind pass run executeBindings
        // once.
        markDirty();
    }
}
