/*
 * Renders the map screen's person list, where each entry becomes either a person row or an add row
 * depending on whether its remark name is null. Taps on the avatar and on the add button are
 * registered as child clicks, and the hosting fragment routes them by view id.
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

public class SeventhMapAdapter extends BaseQuickAdapter<PersonListInfo,BaseViewHolder> {

    private Context mContext;
    private List<PersonListInfo> data;
    private int isVip;

    public SeventhMapAdapter(int isVip,Context context, int layoutResId, @Nullable List<PersonListInfo> data) {
        super(layoutResId,data);
        this.data = data;
        mContext = context;
        this.isVip = isVip;
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonListInfo item) {
        // A null remark name marks the add row. setGone(id, true) shows a view and false hides it,
        // so ll_add appears and ll_info disappears; any non-null name does the reverse.
        if (item.getRemarkName()==null){
            helper.setGone(R.id.ll_add,true);
            helper.setGone(R.id.ll_info,false);
        }else{
            helper.setGone(R.id.ll_info,true);
            helper.setGone(R.id.ll_add,false);
            if (item.getRemarkName().equals("")){
                helper.setText(R.id.tv_name,item.getPhone());
            }else {
                helper.setText(R.id.tv_name,item.getRemarkName());
            }
        }

        // The avatar load runs for add rows as well, using whatever avatar value that entry holds.
        ImageloaderUtil.load(helper.getView(R.id.img_user_icon),item.getAvatar());

        helper.addOnClickListener(R.id.img_user_add);
        helper.addOnClickListener(R.id.img_user_icon);

    }

}
