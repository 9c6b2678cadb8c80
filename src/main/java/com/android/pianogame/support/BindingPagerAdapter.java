/*
 * ViewPager adapter that inflates one layout per page and passes that page's data-binding object
 * and its list item to a subclass's bindItem. Pages are created fresh in instantiateItem and
 * removed in destroyItem, and the page view itself serves as the page key.
 */
package com.android.pianogame.support;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import java.util.List;

public abstract class BindingPagerAdapter<M, B> extends androidx.viewpager.widget.PagerAdapter {
    private final int layoutRes;
    private List items;

    protected BindingPagerAdapter(int layoutRes, List items) {
        this.layoutRes = layoutRes;
        this.items = items;
    }

    public abstract void bindItem(B binding, M item, int position);

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // A null list yields zero pages instead of a NullPointerException.
        return items != null ? items.size() : 0;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A new view is inflated and bound on every call; the returned view is the page object
        // that isViewFromObject matches by identity.
        View view = LayoutInflater.from(container.getContext()).inflate(layoutRes, container, false);
        // These casts are unchecked: B must be the binding type generated for layoutRes and M the
        // list's element type, or a ClassCastException appears at runtime.
        bindItem((B) DataBindingUtil.bind(view), (M) items.get(position), position);
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
