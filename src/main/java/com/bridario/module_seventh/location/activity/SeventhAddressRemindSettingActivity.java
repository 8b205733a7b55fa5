/*
 * Edits the in/out reminder places of one watched person. onCreate fetches the whole watch list,
 * keeps the entry at the Intent's posstion index and fills the RecyclerView with its places.
 * Toggling, deleting and renaming change the shown list first, then call saveLocations, which
 * posts the person's uid and full place list as JSON. The list view is redrawn after the server
 * accepts the save.
 */
package com.bridario.module_seventh.location.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.bridario.lib_common.base.BaseActivity;
import com.bridario.lib_common.bean.PersonListInfo;
import com.bridario.lib_common.netRequestUtil.DataAnalysisUtil;
import com.bridario.lib_common.netRequestUtil.NetRequestUtil;
import com.bridario.lib_common.netRequestUtil.NetSuccessResultCallback;
import com.bridario.module_seventh.R;
import com.bridario.module_seventh.location.adapter.SeventhAddressRemindSettingAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 地址提醒：关心的人（列表位置 "posstion"）的进出提醒地点，可开关、改名和删除
 */
public class SeventhAddressRemindSettingActivity extends BaseActivity {
    /**
     * Set inside the first response's callback. initRvList is called from that callback, and the
     * row handlers and saveLocations are only reachable through it, so they see this field set.
     */
    private PersonListInfo mPerson;
    private SeventhAddressRemindSettingAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seventh_address_remind_setting);
        initTopbar("地址提醒");
        // Defaults to 0 when the extra is missing. The value indexes the /v1/watch/getList result,
        // so it must be within that list, and the server must return people in the same order as
        // for the screen that passed it.
        final int position = getIntent().getIntExtra("posstion", 0);
        NetRequestUtil.netSuccessRequest(this, new ArrayMap<String, String>(), "/v1/watch/getList", new NetSuccessResultCallback() {
            @Override
            public void onSuccess(String resultData) {
                mPerson = DataAnalysisUtil.jsonToArrayList(resultData, PersonListInfo.class).get(position);
                initRvList(mPerson.getInOutLocations());
            }
        });
    }

    private void initRvList(final List<PersonListInfo.InOutLocationsBean> locations) {
        mAdapter = new SeventhAddressRemindSettingAdapter(R.layout.item_seventh_address_remind, locations);
        RecyclerView recyclerView = findViewById(R.id.rv_address);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_setting_switch) {
                    // Flips the place's effect flag, so an enabled place becomes disabled and the
                    // reverse; the whole list is then saved.
                    locations.get(position).setEffect(!locations.get(position).isEffect());
                    saveLocations();
                } else if (view.getId() == R.id.btnDelete1) {
                    // Removes the row's place before saving, so the saved JSON no longer contains
                    // it.
                    locations.remove(position);
                    saveLocations();
                } else if (view.getId() == R.id.tv_edit || view.getId() == R.id.ll_address) {
                    editKeyName(locations.get(position));
                }
            }
        });
    }

    /**
     * 修改提醒地点的名称
     */
    private void editKeyName(final PersonListInfo.InOutLocationsBean location) {
        // Reuses the remark-name dialog layout, replacing its title and hint for a place name and
        // prefilling the place's current keyName.
        View viewDialog = LayoutInflater.from(this).inflate(R.layout.view_seventh_setting_remarkname_dialog, null);
        final AlertDialog dialog = new AlertDialog.Builder(this).setView(viewDialog).create();
        ((TextView) viewDialog.findViewById(R.id.tv_title)).setText("修改地点名称");
        final EditText etName = viewDialog.findViewById(R.id.et_user_name);
        etName.setHint("请输入地点名称");
        etName.setText(location.getKeyName());
        viewDialog.findViewById(R.id.rl_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        viewDialog.findViewById(R.id.rl_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty name shows a toast and keeps the dialog open, leaving keyName
                // unchanged.
                if (TextUtils.isEmpty(etName.getText().toString())) {
                    ToastUtils.showLong("请输入地点名称");
                    return;
                }
                location.setKeyName(etName.getText().toString());
                saveLocations();
                // The dialog closes right away; the list is redrawn later, when saveLocations gets
                // its response.
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 保存后刷新列表
     */
    private void saveLocations() {
        // Every call sends the whole place list rather than the single changed item. uid is turned
        // into a string by concatenating it with an empty string.
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("uid", mPerson.getUid() + "");
        params.put("inOutLocations", JSON.toJSONString(mPerson.getInOutLocations()));
        NetRequestUtil.netSuccessRequest(this, params, "/v1/watch/saveInOutLocations", new NetSuccessResultCallback() {
            @Override
            public void onSuccess(String resultData) {
                // Redraws the rows so that changes made before the request appear once the request
                // succeeds.
                mAdapter.notifyDataSetChanged();
            }
        });
    }
}
