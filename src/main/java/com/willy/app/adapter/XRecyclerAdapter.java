package com.willy.app.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Base RecyclerView adapter over a list of T. Subclasses make the holder for a view type and bind
 * one item to it; a null list is replaced by an empty one.
 */
public abstract class XRecyclerAdapter<T, V extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<V> {

    protected List<T> mDataList;

    public XRecyclerAdapter(List<T> list) {
        mDataList = list == null ? new ArrayList<T>() : list;
    }

    @NonNull
    @Override
    public V onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return getViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull V holder, int position) {
        bindData(holder, position, mDataList.get(position));
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    protected abstract V getViewHolder(@NonNull ViewGroup parent, int viewType);

    public abstract void bindData(@NonNull V holder, int position, T item);

    /**
     * Inflates layoutId into parent without attaching it, so the RecyclerView adds it itself.
     */
    protected View inflateView(ViewGroup parent, int layoutId) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }
}
