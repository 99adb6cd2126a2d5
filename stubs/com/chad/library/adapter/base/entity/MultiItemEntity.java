package com.chad.library.adapter.base.entity;

/**
 * Stand-in for BaseRecyclerViewAdapterHelper's MultiItemEntity, which is not served here: an item
 * of a BaseMultiItemQuickAdapter names its view type, which picks its row layout.
 */
public interface MultiItemEntity {
    int getItemType();
}
