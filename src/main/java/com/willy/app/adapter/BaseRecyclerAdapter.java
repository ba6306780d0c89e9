/*
 * Gives adapters that use `RecyclerViewHolder` a single way to create view holders. The holder's
 * layout is inflated from a resource ID that each subclass chooses per view type, and the holder
 * wraps the inflated view.
 */
package com.willy.app.adapter;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends XRecyclerAdapter<T, RecyclerViewHolder> {

    public BaseRecyclerAdapter() {
        // Passes a null list to the one-argument constructor, so the superclass decides what
        // starting with no data means.
        this(null);
    }

    public BaseRecyclerAdapter(List<T> list) {
        super(list);
    }

    @NonNull
    @Override
    protected RecyclerViewHolder getViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Called for each new holder: `getItemLayoutId` turns the view type into a layout,
        // `inflateView` inflates it into the parent, and the result is wrapped in a
        // `RecyclerViewHolder`.
        return new RecyclerViewHolder(inflateView(parent, getItemLayoutId(viewType)));
    }

    /**
     * Subclasses return the layout resource ID for each view type they produce; one that uses a
     * single layout can ignore `viewType`.
     */
    protected abstract int getItemLayoutId(int viewType);
}
