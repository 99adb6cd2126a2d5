/*
 * Shows search results as rows of icon and title, colouring the current keyword inside each title.
 * Callers pass the results and the keyword together through setData, which replaces the list and
 * redraws all rows. Taps go to the listener fixed at construction.
 */
package com.cynemex.ai11_1.ui.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hcsc.ai.R;
import com.cynemex.ai11_1.database.entity.CreationListInfo;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class DataListAdapter extends RecyclerView.Adapter<DataListAdapter.DataViewHolder> {

    public List<CreationListInfo> items = new ArrayList<>();
    /**
     * Must be non-null whenever rows are bound, because binding calls indexOf and length on it.
     */
    public String keyword;
    public final ItemClickListener listener;

    public DataListAdapter(ItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @NotNull
    @Override
    public DataViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_internall_list, parent, false);
        return new DataViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull DataViewHolder holder, int position) {
        CreationListInfo creationListInfo = items.get(position);
        ImageView iv = holder.getIcon();
        // The image field is a drawable name, looked up by getIdentifier in the app's own package.
        iv.setImageResource(holder.itemView.getContext().getResources().getIdentifier(creationListInfo.getImage(),"drawable", holder.itemView.getContext().getPackageName()));
        // highlight the keyword inside the title
        SpannableStringBuilder builder = new SpannableStringBuilder(creationListInfo.getTitle());
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#0ABD82"));
        // indexOf is case-sensitive and finds only the first match. For the title "weekly report"
        // and keyword "report", start is 7 and end is 13, so the exclusive span colours characters
        // 7 through 12.
        int start = creationListInfo.getTitle().indexOf(keyword);
        int end = start + keyword.length();
        builder.setSpan(foregroundColorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView tvNames = holder.getTitle();
        tvNames.setText(builder);
        // The lambda captures the bound item itself, so a tap reports that entry and not whatever
        // later sits at this position.
        holder.itemView.setOnClickListener(v -> onItemClick(creationListInfo , v));
    }

    private void onItemClick(CreationListInfo creationListInfo , View v){
        // The final listener can still be null if the constructor was given null, hence the check.
        if (listener != null)
            listener.onItemClick(creationListInfo);
    }

    public void setData(List<CreationListInfo> items ,String keyword){
        // Keeps the caller's list reference without copying it. A null list is allowed and gives
        // zero rows.
        this.items = items;
        this.keyword = keyword;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public static class DataViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public ImageView icon;

        public DataViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_icon);
            title = itemView.findViewById(R.id.tvNames);
        }

        public TextView getTitle() {
            return title;
        }

        public ImageView getIcon(){
            return icon;
        }
    }


    public interface ItemClickListener{
        void onItemClick(CreationListInfo creationListInfo);
    }
}
