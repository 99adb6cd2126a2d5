/*
 * Declares an abstract RecyclerView adapter base, generic over item and holder types, with a hook
 * for taking a selection-state listener.
 */
package com.cynemex.ai11_1.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import listener.OnSelectStateListener;

public abstract class BaseAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public void setOnSelectStateListener(OnSelectStateListener<T> listener){

    }
}
