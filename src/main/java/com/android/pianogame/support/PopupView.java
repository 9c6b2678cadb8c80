/*
 * Overlay layout that shows one cached layout at a time. inflate picks or creates the view for a
 * layout resource and stores the callback, display passes the callback that view's binding and
 * then shows the view, and hide clears it. Showing and hiding work through alpha and clickability,
 * not View visibility.
 */
package com.android.pianogame.support;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import java.util.LinkedHashMap;

public class PopupView extends FrameLayout {
    /**
     * Inflated views keyed by layout resource, so each layout is inflated once and reused on later
     * displays.
     */
    private final LinkedHashMap<Integer, View> views;
    private PopupCallback callback;
    private View current;
    private boolean dismissOnTap;
    
    public PopupView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    public PopupView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.views = new LinkedHashMap<>();
        setAlpha(0);
    }

    public void hide() {
        removeAllViews();
        setClickable(false);
        setAlpha(0);
        if (callback != null) {
            callback.onHide();
        }
    }

    public PopupView setDismissOnTap(boolean dismissOnTap) {
        this.dismissOnTap = dismissOnTap;
        return this;
    }

    public boolean getDismissOnTap() {
        return dismissOnTap;
    }

    public boolean hasContent() {
        return getChildCount() != 0;
    }

    /**
     * inflate must run first to set current. removeAllViews detaches a cached view shown earlier,
     * so addView does not throw because the view already has a parent.
     */
    public void display() {
        if (callback != null) {
            callback.onShow(this, DataBindingUtil.bind(current));
        }
        removeAllViews();
        setClickable(true);
        setAlpha(1f);
        addView(current);
    }

    @SuppressWarnings("unchecked")
    public <B> PopupView inflate(int layoutRes, PopupCallback<B> callback) {
        this.callback = callback;
        if ((current = views.get(layoutRes)) == null) {
            LayoutInflater layoutInflater = LayoutInflater.from(getContext());
            // Inflated with this view as parent but not attached, so it gets FrameLayout layout
            // params; making it clickable lets taps on the content be handled by it rather than by
            // the popup behind it.
            current = layoutInflater.inflate(layoutRes, this, false);
            current.setClickable(true);
            views.put(layoutRes, current);
        }
        return this;
    }

    public static abstract class PopupCallback<B> {
        public void onHide() {
        
        }
    
        public abstract void onShow(PopupView popupView, B binding);
    }
}
