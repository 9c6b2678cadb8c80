package com.android.pianogame.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * popup_update's binding: the layout's one Button, @id/update. UpdateBinding fills it in.
 */
public abstract class BindingBase extends ViewDataBinding {

    public final Button update;

    protected BindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount, Button update) {
        super(bindingComponent, root, localFieldCount);
        this.update = update;
    }
}
