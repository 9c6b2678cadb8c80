// Stand-in for the androidx data binding runtime (not served here): a small working replacement, called members only.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * Base of the generated-style binding classes. Bindings run at once when requested.
 */
public abstract class ViewDataBinding {
    /**
     * Key of the root view's tag that holds its binding. setTag(int, Object) takes any key in the
     * application range (top byte 2 or more); resource type 0xff is one no resource table uses.
     */
    static final int BINDING_TAG_KEY = 0x7fff0001;

    private final View root;

    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        this.root = root;
    }

    protected static class IncludedLayouts {
    }

    /**
     * Index 0 holds the root; index i holds the view whose id viewsWithIds maps to i.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        bindings[0] = root;
        if (viewsWithIds != null) {
            for (int i = 0; i < viewsWithIds.size(); i++) {
                bindings[viewsWithIds.valueAt(i)] = root.findViewById(viewsWithIds.keyAt(i));
            }
        }
        return bindings;
    }

    protected void requestRebind() {
        executeBindings();
    }

    /**
     * Records this binding on the view, so binding the same view again returns it.
     */
    protected void setRootTag(View view) {
        view.setTag(BINDING_TAG_KEY, this);
    }

    protected abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    public View getRoot() {
        return root;
    }

    static ViewDataBinding getBinding(View view) {
        Object binding = view.getTag(BINDING_TAG_KEY);
        return binding instanceof ViewDataBinding ? (ViewDataBinding) binding : null;
    }
}
