/*
 * Binds each location entry of a person into one reminder-setting row. Each row gets its name and
 * description text and a switch icon chosen from the entry's effect flag. It also registers child
 * clicks for edit, switch, address area and delete, which reach whichever item-child listener is
 * set on the adapter.
 */
package com.bridario.module_seventh.location.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bridario.lib_common.bean.PersonListInfo;
import com.bridario.module_seventh.R;

import java.util.List;

public class SeventhAddressRemindSettingAdapter extends BaseQuickAdapter<PersonListInfo.InOutLocationsBean
        , BaseViewHolder> {

    public SeventhAddressRemindSettingAdapter(int layoutResId, @Nullable List<PersonListInfo.InOutLocationsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonListInfo.InOutLocationsBean item) {

        helper.setText(R.id.tv_address_name1, item.getKeyName());
        helper.setText(R.id.tv_address, item.getGeoDesc());
        helper.addOnClickListener(R.id.tv_edit);
        helper.addOnClickListener(R.id.iv_setting_switch);
        helper.addOnClickListener(R.id.ll_address);
        // Both branches set the icon because rows are recycled; setting it in only one case would
        // leave the image from a previously bound entry.
        if (item.isEffect()){
            ((ImageView)helper.getView(R.id.iv_setting_switch)).setImageResource(R.drawable.setting_switch_close);
        }else {
            ((ImageView)helper.getView(R.id.iv_setting_switch)).setImageResource(R.drawable.setting_switch_open);

        }
        helper.addOnClickListener(R.id.btnDelete1);
    }

}
