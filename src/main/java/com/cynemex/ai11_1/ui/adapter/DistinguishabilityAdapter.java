/*
 * Shows a list of strings as single-choice options. Tapping a row records its position as selected
 * and redraws all rows. Each bind then marks the matching row selected with one text colour and
 * gives every other row a second colour.
 */
package com.cynemex.ai11_1.ui.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hcsc.ai.R;

public class DistinguishabilityAdapter extends BaseRecyclerAdapter<String> {

    /**
     * The index of the chosen option, starting at the first row. It is compared against each bound
     * position and is not checked against the list size.
     */
    public int selectedPosition = 0;

    protected DistinguishabilityAdapter() {
        super(null ,null);
    }

    @Override
    public BaseRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(getContext()).inflate(R.layout.adapter_stability, parent, false);
        return new BaseRecyclerAdapter.ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(BaseRecyclerAdapter.ViewHolder holder, int position) {
        TextView view = holder.getRoot().findViewById(R.id.rootSearchHistory);
        view.setText(getItems().get(position));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPosition = position;
                // A full refresh makes the previously selected row rebind too, so it loses its
                // selected state and colour.
                notifyDataSetChanged();
            }
        });
        view.setSelected(selectedPosition == position);
        int color = Color.parseColor(selectedPosition == position ? "#ffffff" : "#999999");
        view.setTextColor(color);
    }

    public void setOnItemClickListener(ItemClickListener listener) {

    }

    public interface ItemClickListener {

    }

}
