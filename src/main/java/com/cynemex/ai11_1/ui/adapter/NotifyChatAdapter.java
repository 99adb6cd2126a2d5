/*
 * Shows AiChatBean entries as rows with a name and content text, and passes the tapped entry to an
 * optional listener. The protected constructor gives the base class no Context or list. Inflation
 * through getContext and item access through getItems therefore depend on those public base fields
 * being assigned afterwards.
 */
package com.cynemex.ai11_1.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hcsc.ai.R;
import com.cynemex.ai11_1.entity.AiChatBean;

public class NotifyChatAdapter extends BaseRecyclerAdapter<AiChatBean> {
    public ItemClickListener listener;

    protected NotifyChatAdapter() {
        super(null ,null);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(getContext()).inflate(R.layout.adapter_chat, parent, false);
        return new ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TextView title = holder.getRoot().findViewById(R.id.name);
        AiChatBean chatBean = getItems().get(position);
        title.setText(chatBean.name);
        TextView tvContent = holder.getRoot().findViewById(R.id.tvContent);
        tvContent.setText(chatBean.content);
        // The click listener is replaced on each bind, so the row always reports its current
        // position.
        holder.getRoot().findViewById(R.id.rootSearchHistory).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Fetches the entry from the current list by the bound position when the tap
                    // happens.
                    listener.onItemClick(getItems().get(position));
                }
            }
        });
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public interface ItemClickListener {
        void onItemClick(AiChatBean item);
    }
}
