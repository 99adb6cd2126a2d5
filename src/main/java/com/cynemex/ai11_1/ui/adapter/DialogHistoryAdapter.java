/*
 * Lists saved dialog history entries. Each row gets an icon chosen from the entry's model type
 * through the application singleton, a title, a time shortened for the current day and content
 * text. setData swaps in a new list and redraws every row. Tapping a row hands its entry to the
 * listener given at construction.
 */
package com.cynemex.ai11_1.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hcsc.ai.R;
import com.cynemex.ai11_1.MyApplication;
import com.cynemex.ai11_1.entity.ModelJsonCollectBean;
import com.cynemex.ai11_1.util.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class DialogHistoryAdapter extends RecyclerView.Adapter<DialogHistoryAdapter.DialogViewHolder> {

    /**
     * Starts empty so the count is zero before setData is called.
     */
    public List<ModelJsonCollectBean> items = new ArrayList<>();
    public final ItemClickListener listener;

    public DialogHistoryAdapter(ItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @NotNull
    @Override
    public DialogViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_history_dialog, parent, false);
        return new DialogViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull DialogViewHolder holder, int position) {
        ModelJsonCollectBean dialogJsonInfo = items.get(position);
        ImageView iv = holder.getIcon();
        // The icon depends only on modelType, and the resource id comes from the application-wide
        // instance.
        iv.setImageResource(MyApplication.getInstance().getIconResId(dialogJsonInfo.modelType));

        TextView tvNames = holder.getTitle();
        tvNames.setText(dialogJsonInfo.title);

        TextView tvTime = holder.getTime();
        // A date-handling exception is caught and printed, so the time view keeps any text from
        // the entry this recycled row showed before.
        try {
            // entries from today show only the time
            String day = DateUtils.formatDate(DateUtils.createDate(dialogJsonInfo.time), "yyyy-MM-dd");
            // The check compares calendar-day strings, not elapsed time. An entry from 23:59 the
            // previous day and one from 00:01 today fall on different days, so the first shows
            // month-day plus hour:minute and the second only hour:minute.
            String nowDay = DateUtils.formatDate(DateUtils.createDate(System.currentTimeMillis()), "yyyy-MM-dd");
            if (DateUtils.isSameString(nowDay,day)){
                tvTime.setText(DateUtils.formatDate(new Date(dialogJsonInfo.time), "HH:mm"));
            }else {
                tvTime.setText(DateUtils.formatDate(DateUtils.createDate(dialogJsonInfo.time), "MM-dd HH:mm"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        TextView tvContext = holder.getContent();
        tvContext.setText(dialogJsonInfo.context);

        // The lambda captures the bound entry, so the listener receives the entry this row
        // displays.
        holder.itemView.setOnClickListener(v -> onItemClick(dialogJsonInfo , v));
    }

    private void onItemClick(ModelJsonCollectBean dialogJsonInfo , View v){
        if (listener != null)
            listener.onItemClick(dialogJsonInfo);
    }
    public void setData(List<ModelJsonCollectBean> items){
        // Stores the given list itself; null is accepted and gives zero rows.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Finds the four child views once per holder, so later binds reuse them without searching the
     * layout again.
     */
    public static class DialogViewHolder extends RecyclerView.ViewHolder {

        public ImageView icon;
        public TextView title;
        public TextView time;
        public TextView content;

        public DialogViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.imgSet);
            title = itemView.findViewById(R.id.title);
            time = itemView.findViewById(R.id.tvTimes);
            content = itemView.findViewById(R.id.tvContext);
        }

        public ImageView getIcon() {
            return icon;
        }

        public TextView getTitle() {
            return title;
        }

        public TextView getTime(){
            return time;
        }

        public TextView getContent() {
            return content;
        }
    }

    public interface ItemClickListener{
        void onItemClick(ModelJsonCollectBean modelJsonInfo);
    }
}
