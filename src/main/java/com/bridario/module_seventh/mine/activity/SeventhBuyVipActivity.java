/*
 * Shows the VIP plans from /v1/vip/getList and pays for the selected one. Selection lives in the
 * plans' isDefault flags: a tap sets the tapped plan to 1 and every other plan to 0. pay() sends
 * the id of each plan whose flag is 1 to /v1/vip/pay and closes the screen after a success.
 */
package com.bridario.module_seventh.mine.activity;

import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.bridario.lib_common.base.BaseActivity;
import com.bridario.lib_common.bean.VIPAndDiamondInfo;
import com.bridario.lib_common.netRequestUtil.DataAnalysisUtil;
import com.bridario.lib_common.netRequestUtil.NetRequestUtil;
import com.bridario.lib_common.netRequestUtil.NetSuccessResultCallback;
import com.bridario.module_seventh.R;
import com.bridario.module_seventh.mine.adapter.SeventhBuyVipAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 会员中心：选择套餐并支付
 */
public class SeventhBuyVipActivity extends BaseActivity {
    /**
     * Null until the plan list arrives; both the tap handler and pay() read the selection from it.
     */
    private List<VIPAndDiamondInfo> mList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seventh_buy_vip);
        initTopbar("会员中心");
        findViewById(R.id.rl_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay();
            }
        });
        NetRequestUtil.netSuccessRequest(this, new ArrayMap<String, String>(), "/v1/vip/getList", new NetSuccessResultCallback() {
            @Override
            public void onSuccess(String resultData) {
                mList = DataAnalysisUtil.jsonToArrayList(resultData, VIPAndDiamondInfo.class);
                final SeventhBuyVipAdapter adapter = new SeventhBuyVipAdapter(SeventhBuyVipActivity.this, R.layout.item_seventh_buy_vip, mList);
                RecyclerView recyclerView = findViewById(R.id.rv_vip);
                recyclerView.setLayoutManager(new LinearLayoutManager(SeventhBuyVipActivity.this));
                recyclerView.setAdapter(adapter);
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                        // Example: with three plans and a tap on position 1, the flags become 0,
                        // 1, 0.
                        for (int i = 0; i < mList.size(); i++) {
                            mList.get(i).setIsDefault(i == position ? 1 : 0);
                        }
                        // The whole list is redrawn so that the previous choice is also cleared on
                        // screen.
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }

    /**
     * 支付选中的套餐
     */
    private void pay() {
        // A tap on pay before the plan list loads does nothing.
        if (mList == null) {
            return;
        }
        // Before any tap, the isDefault values sent by the server decide the choice. When no plan
        // has 1, no request is sent.
        for (VIPAndDiamondInfo info : mList) {
            if (info.getIsDefault() == 1) {
                ArrayMap<String, String> params = new ArrayMap<>();
                // The id is sent as a string by concatenating it with an empty string.
                params.put("id", info.getId() + "");
                NetRequestUtil.netSuccessRequest(this, params, "/v1/vip/pay", new NetSuccessResultCallback() {
                    @Override
                    public void onSuccess(String resultData) {
                        ToastUtils.showLong("开通成功");
                        finish();
                    }
                });
            }
        }
    }
}
