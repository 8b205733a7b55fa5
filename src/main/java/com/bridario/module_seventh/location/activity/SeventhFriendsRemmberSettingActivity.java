/*
 * Lists the watched people for care settings and opens the reminder screen for the tapped one. The
 * list is fetched from /v1/watch/getList in onResume, so it reloads each time the screen returns
 * to the foreground, for example after reminders are edited. An empty response shows the empty
 * background and hides the list.
 */
package com.bridario.module_seventh.location.activity;

import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridario.lib_common.base.BaseActivity;
import com.bridario.lib_common.bean.PersonListInfo;
import com.bridario.lib_common.netRequestUtil.DataAnalysisUtil;
import com.bridario.lib_common.netRequestUtil.NetRequestUtil;
import com.bridario.lib_common.netRequestUtil.NetSuccessResultCallback;
import com.bridario.module_seventh.R;
import com.bridario.module_seventh.R2;
import com.bridario.module_seventh.location.adapter.SeventhFreindsAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.List;

/**
 * 亲友关怀设置：关心的人和各自的安全围栏数，点击进入地址提醒
 */
public class SeventhFriendsRemmberSettingActivity extends BaseActivity {
    /**
     * These views are filled by ButterKnife.bind in onCreate through R2 ids and are null before
     * that call.
     */
    @BindView(R2.id.topbar)
    QMUITopBarLayout mTopbar;
    @BindView(R2.id.tv_sos)
    TextView mTvSos;
    @BindView(R2.id.rl_empty_bg)
    LinearLayout mRlEmptyBg;
    @BindView(R2.id.rv_friends)
    RecyclerView mRvFriends;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seventh_friends_remmber_setting);
        // Must follow setContentView, because binding looks the views up in the inflated layout.
        ButterKnife.bind(this);
        initTopbar("亲友关怀设置");
    }

    @Override
    protected void onResume() {
        super.onResume();
        NetRequestUtil.netSuccessRequest(this, new ArrayMap<String, String>(), "/v1/watch/getList", new NetSuccessResultCallback() {
            @Override
            public void onSuccess(String resultData) {
                List<PersonListInfo> list = DataAnalysisUtil.jsonToArrayList(resultData, PersonListInfo.class);
                mRlEmptyBg.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                mRvFriends.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
                // Each successful load sets a new adapter and layout manager, replacing the
                // previous ones.
                SeventhFreindsAdapter adapter = new SeventhFreindsAdapter(SeventhFriendsRemmberSettingActivity.this, R.layout.item_seventh_friends, list);
                mRvFriends.setLayoutManager(new LinearLayoutManager(SeventhFriendsRemmberSettingActivity.this));
                mRvFriends.setAdapter(adapter);
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Bundle bundle = new Bundle();
                        // Only the row position is passed, under the key posstion. The reminder
                        // screen fetches the list again and picks this index, so both fetches must
                        // list people in the same order.
                        bundle.putInt("posstion", position);
                        toActivity(SeventhAddressRemindSettingActivity.class, bundle);
                    }
                });
            }
        });
    }
}
