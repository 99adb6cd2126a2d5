/*
 * Provides the shared base for the list adapters below. It holds a backing list and a Context,
 * reports the list's size as the item count, and wraps each row's inflated root in one shared
 * ViewHolder type. Subclasses only inflate and bind rows, and setItems swaps the list and
 * refreshes every row.
 */
package com.cynemex.ai11_1.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerAdapter.ViewHolder> {

    public List<T> items;
    public Context context;

    public BaseRecyclerAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> items) {
        // Copies the given list, so later edits to the caller's list do not change what is shown
        // until setItems runs again. A null argument throws here.
        this.items = new ArrayList<>(items);
        notifyDataSetChanged();
    }

    public Context getContext() {
        return context;
    }

    @Override
    public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    @Override
    public abstract void onBindViewHolder(ViewHolder holder, int position);

    @Override
    public int getItemCount() {
        // A null list counts as empty, so an adapter built with null items shows zero rows.
        return items == null ? 0 : items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public View root;

        public ViewHolder(View root) {
            super(root);
            this.root = root;
        }

        public View getRoot() {
            return root;
        }

    }

}
