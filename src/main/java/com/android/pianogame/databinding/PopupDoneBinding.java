package com.android.pianogame.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bumiputera.cocomelonpiano.R;

public class PopupDoneBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.best_score_text, 1);
        sViewsWithIds.put(R.id.close_button, 2);
        sViewsWithIds.put(R.id.replay_button, 3);
        sViewsWithIds.put(R.id.rotating_image, 4);
        sViewsWithIds.put(R.id.score_text, 5);
        sViewsWithIds.put(R.id.share_button, 6);
        sViewsWithIds.put(R.id.star1, 7);
        sViewsWithIds.put(R.id.star2, 8);
        sViewsWithIds.put(R.id.star3, 9);
        sViewsWithIds.put(R.id.title_text, 10);
    }

    public final TextView bestScoreText;
    public final Button closeButton;
    public final Button replayButton;
    public final ImageView rotatingImage;
    public final TextView scoreText;
    public final Button shareButton;
    public final ImageView star1;
    public final ImageView star2;
    public final ImageView star3;
    public final TextView titleText;
    private long dirtyFlags = -1L;

    public PopupDoneBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private PopupDoneBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        bestScoreText = (TextView) bindings[1];
        closeButton = (Button) bindings[2];
        replayButton = (Button) bindings[3];
        rotatingImage = (ImageView) bindings[4];
        scoreText = (TextView) bindings[5];
        shareButton = (Button) bindings[6];
        star1 = (ImageView) bindings[7];
        star2 = (ImageView) bindings[8];
        star3 = (ImageView) bindings[9];
        titleText = (TextView) bindings[10];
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
