package com.android.pianogame.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.pianogame.support.PianoView;
import com.android.pianogame.support.PopupView;
import com.bumiputera.cocomelonpiano.R;

public class FragmentGameBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.best_score_text, 1);
        sViewsWithIds.put(R.id.bottom_panel, 2);
        sViewsWithIds.put(R.id.piano_view, 3);
        sViewsWithIds.put(R.id.popup_view, 4);
        sViewsWithIds.put(R.id.progress_bar, 5);
        sViewsWithIds.put(R.id.result_text, 6);
        sViewsWithIds.put(R.id.score_text, 7);
        sViewsWithIds.put(R.id.title_text, 8);
    }

    public final TextView bestScoreText;
    public final LinearLayout bottomPanel;
    public final PianoView pianoView;
    public final PopupView popupView;
    public final ProgressBar progressBar;
    public final TextView resultText;
    public final TextView scoreText;
    public final TextView titleText;
    private long dirtyFlags = -1L;

    public FragmentGameBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentGameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        bestScoreText = (TextView) bindings[1];
        bottomPanel = (LinearLayout) bindings[2];
        pianoView = (PianoView) bindings[3];
        popupView = (PopupView) bindings[4];
        progressBar = (ProgressBar) bindings[5];
        resultText = (TextView) bindings[6];
        scoreText = (TextView) bindings[7];
        titleText = (TextView) bindings[8];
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
