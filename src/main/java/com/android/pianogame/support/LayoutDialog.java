/*
 * Dialog that inflates one layout, tries to attach data binding to it, and reports show, cancel
 * and dismiss to an optional DialogCallback. Instances come from create, which also sets whether
 * the dialog can be cancelled. The callback receives the binding in onShow before the dialog
 * becomes visible, and it is dropped after dismissal.
 */
package com.android.pianogame.support;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

public final class LayoutDialog<B> extends AppCompatDialog {
    private final View contentView;
    private ViewDataBinding binding;
    private DialogCallback callback;

    private LayoutDialog(Context context, int themeResId, int layout, DialogCallback<B> callback) {
        this(context, themeResId, layout);
        this.callback = callback;
    }

    private LayoutDialog(Context context, int themeResId, int contentLayout) {
        super(context, themeResId);
        contentView = LayoutInflater.from(getContext()).inflate(contentLayout, null);
        setContentView(contentView);
        // A binding failure is caught and printed, leaving binding null, so onShow can receive
        // null.
        try {
            binding = DataBindingUtil.bind(contentView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static <B> LayoutDialog<B> create(Context context, int themeResId, int layout, boolean cancelable, DialogCallback<B> callback) {
        LayoutDialog<B> dialog = new LayoutDialog<>(context, themeResId, layout, callback);
        dialog.setCancelable(cancelable);
        return dialog;
    }

    @Override
    public void cancel() {
        if (callback != null) {
            callback.onCancel(this);
        }
        // Dialog.cancel also dismisses, so a cancel reaches onCancel first and then onDismiss.
        super.cancel();
    }

    @Override
    public void dismiss() {
        if (callback != null) {
            callback.onDismiss(this);
        }
        super.dismiss();
        // The callback is cleared after dismissal, so showing this dialog again fires no callback
        // until setCallback is called.
        setCallback(null);
    }

    public <B> void setCallback(DialogCallback<B> callback) {
        this.callback = callback;
    }

    @Override
    public void show() {
        if (callback != null) {
            // Runs before super.show so the callback can fill the bound views first.
            callback.onShow(this, binding);
        }
        super.show();
    }

    public static abstract class DialogCallback<B> {
        public void onCancel(DialogInterface dialog) {
        
        }

        public void onDismiss(DialogInterface dialog) {
        
        }
        
        public abstract void onShow(DialogInterface dialog, B binding);
    }
}
