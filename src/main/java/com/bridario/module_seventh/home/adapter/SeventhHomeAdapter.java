/*
 * Binds each watched person to a home list row. The name shows the remark name, or the phone when
 * no remark is set, along with online time, location description and avatar. The info area and the
 * settings button are registered as child-click targets, so taps reach the host's item-child
 * listener with the row position.
 */
package com.bridario.module_seventh.home.adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bridario.lib_common.bean.PersonListInfo;
import com.bridario.lib_common.util.ImageloaderUtil;
import com.bridario.module_seventh.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 首页关心的人列表
 */
public class SeventhHomeAdapter extends BaseQuickAdapter<PersonListInfo, BaseViewHolder> {
    private int isVip;

    /**
     * isVip is stored in a field, and the adapter's inherited context field is set to the given
     * context.
     */
    public SeventhHomeAdapter(int isVip, Context context, int layoutResId, @Nullable List<PersonListInfo> data) {
        super(layoutResId, data);
        this.isVip = isVip;
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonListInfo item) {
        helper.setText(R.id.tv_name, TextUtils.isEmpty(item.getRemarkName()) ? item.getPhone() : item.getRemarkName());
        helper.setText(R.id.tv_time, item.getOnlineTime());
        helper.setText(R.id.tv_address, item.getGeoDesc());
        ImageloaderUtil.load(helper.getView(R.id.img_user_icon), item.getAvatar());
        helper.addOnClickListener(R.id.ll_info);
        helper.addOnClickListener(R.id.tv_setting);
    }
}
