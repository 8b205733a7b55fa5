/*
 * Shows one row per person: a display name, a count of that person's location entries, and the
 * avatar loaded from the entry's avatar value.
 */
package com.bridario.module_seventh.location.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bridario.lib_common.bean.PersonListInfo;
import com.bridario.lib_common.util.ImageloaderUtil;
import com.bridario.module_seventh.R;

import java.util.List;

public class SeventhFreindsAdapter extends BaseQuickAdapter<PersonListInfo,BaseViewHolder> {

    private Context mContext;
    private List<PersonListInfo> data;

    public SeventhFreindsAdapter(Context context, int layoutResId, @Nullable List<PersonListInfo> data) {
        super(layoutResId,data);
        this.data = data;
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonListInfo item) {
        // An empty remark name falls back to the phone number: remark "" shows the phone, and any
        // other remark is shown as is.
        if (item.getRemarkName().equals("")){
            helper.setText(R.id.tv_name,item.getPhone());
        }else {
            helper.setText(R.id.tv_name,item.getRemarkName());
        }
        // The text embeds the size of the in/out location list, so three entries give "共有3安全围栏".
        helper.setText(R.id.tv_remmeber,"共有"+item.getInOutLocations().size()+"安全围栏");
        ImageloaderUtil.load(helper.getView(R.id.img_user_icon),item.getAvatar());

    }

}
