/*
 * Binds history CreationListInfo records to rows with message content, title, history time and a
 * header image, and notifies an optional listener when a row is tapped. Time display uses the same
 * day-based shortening as the collect list, but reads getHistoryTime.
 */
package com.cynemex.ai11_1.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hcsc.ai.R;
import com.cynemex.ai11_1.database.entity.CreationListInfo;
import com.cynemex.ai11_1.util.DateUtils;

import java.util.Date;
import java.util.List;

public class HistoryRecordAdapter extends BaseRecyclerAdapter<CreationListInfo> {
    public ItemClickListener listener;

    public HistoryRecordAdapter(Context context, List<CreationListInfo> items) {
        super(context, items);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(getContext()).inflate(R.layout.adapter_history_record, parent, false);
        return new ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CreationListInfo item = getItems().get(position);
        TextView text = holder.getRoot().findViewById(R.id.tvContext);
        // Every literal occurrence of the text null in the message is replaced by a placeholder
        // label. getMessageContent itself must return non-null here.
        text.setText(item.getMessageContent().replace("null","（未填）"));
        TextView title = holder.getRoot().findViewById(R.id.title);
        title.setText(item.getTitle());
        TextView timeText = holder.getRoot().findViewById(R.id.tvTime);
        // Exceptions from date handling are caught and printed, so the time view keeps the
        // recycled row's previous text. Same-day entries show hour:minute, older ones show
        // month-day plus hour:minute.
        try {
            // entries from today show only the time
            String day = DateUtils.formatDate(DateUtils.createDate(item.getHistoryTime()), "yyyy-MM-dd");
            String nowDay = DateUtils.formatDate(DateUtils.createDate(System.currentTimeMillis()), "yyyy-MM-dd");
            if (DateUtils.isSameString(nowDay,day)){
                timeText.setText(DateUtils.formatDate(new Date(item.getHistoryTime()), "HH:mm"));
            }else {
                timeText.setText(DateUtils.formatDate(DateUtils.createDate(item.getHistoryTime()), "MM-dd HH:mm"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ImageView img = holder.getRoot().findViewById(R.id.imgHeader);
        // The image is a drawable name resolved through getIdentifier in the app package.
        img.setImageResource(getContext().getResources().getIdentifier(item.getImage(),"drawable",getContext().getPackageName()));
        holder.getRoot().findViewById(R.id.rootSearchHistory).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Reads the list at tap time using the position captured at bind time, so it
                    // reports whatever item then sits at that index.
                    listener.onItemClick(getItems().get(position));
                }
            }
        });
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public interface ItemClickListener {
        void onItemClick(CreationListInfo item);
    }
}
