/*
 * Binds saved CreationListInfo entries to rows of the collect layout. Each row shows introduction
 * text, a title, a collection time shortened for the current day and a header image. Taps go to an
 * optional listener.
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

public class CollectAdapter extends BaseRecyclerAdapter<CreationListInfo> {
    /**
     * Read only when a row is tapped, so it can be set or replaced after rows are already bound.
     */
    public ItemClickListener listener;

    public CollectAdapter(Context context, List<CreationListInfo> items) {
        super(context, items);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(getContext()).inflate(R.layout.adapter_collect, parent, false);
        return new ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CreationListInfo item = getItems().get(position);
        TextView tvContext = holder.getRoot().findViewById(R.id.tvContext);
        tvContext.setText(item.getIntroduction());
        TextView tvTime = holder.getRoot().findViewById(R.id.tvTime);
        // Any exception from date handling is caught and printed, and the time view then keeps
        // whatever text the recycled row showed before.
        try {
            // entries from today show only the time
            String day = DateUtils.formatDate(DateUtils.createDate(item.getCollectTime()), "yyyy-MM-dd");
            // Both days are rendered as yyyy-MM-dd and compared as strings. An entry collected at
            // 09:30 on the current day shows 09:30, while one from any earlier day shows month-day
            // followed by 09:30.
            String nowDay = DateUtils.formatDate(DateUtils.createDate(System.currentTimeMillis()), "yyyy-MM-dd");
            if (DateUtils.isSameString(nowDay,day)){
                tvTime.setText(DateUtils.formatDate(new Date(item.getCollectTime()), "HH:mm"));
            }else {
                tvTime.setText(DateUtils.formatDate(DateUtils.createDate(item.getCollectTime()), "MM-dd HH:mm"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        TextView title = holder.getRoot().findViewById(R.id.title);
        title.setText(item.getTitle());
        ImageView image = holder.getRoot().findViewById(R.id.imgHeader);
        // When the message content equals a fixed marker string, image holds a numeric resource id
        // parsed directly. Otherwise image is a drawable name resolved at runtime with
        // getIdentifier against the app package.
        if (item.getMessageContent()!=null&&item.getMessageContent().equals("???")){
            image.setImageResource(Integer.parseInt(item.getImage()));

        }else {
            image.setImageResource(tvContext.getResources().getIdentifier(item.getImage(),"drawable",getContext().getPackageName()));
        }
        // A fresh click listener is set on each bind and replaces the one left from the row's
        // previous item.
        holder.getRoot().findViewById(R.id.rootSearchHistory).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Reports the item bound to this row, the one it shows.
                    listener.onItemClick(item);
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
