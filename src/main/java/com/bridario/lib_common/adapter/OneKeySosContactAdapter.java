/*
 * Lists phone numbers, marks the row at selectItem as selected, and registers each row's delete
 * icon for the adapter's child-click listener.
 */
package com.bridario.lib_common.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.bridario.lib_common.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 紧急联系人列表，选中的一行标记为 selected
 */
public class OneKeySosContactAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * -1 matches no adapter position, so no row is selected until setSelectItem is called.
     */
    private int selectItem = -1;

    public OneKeySosContactAdapter(Context context, int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
        mContext = context;
    }

    /**
     * Only stores the index; rows pick it up when they are next bound, so the caller must refresh
     * the list to see the change.
     */
    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_phone, item);
        helper.itemView.setSelected(helper.getAdapterPosition() == selectItem);
        helper.addOnClickListener(R.id.iv_delete);
    }
}
