/*
 * Shows the user's emergency contacts as a list of phone strings, lets them add or remove
 * contacts, and sends a one-tap help request. The contact list is fetched on create, parsed into
 * mListContent and rendered through an adapter. Every edit changes that same list and then uploads
 * it whole as one comma-joined string. Adding contacts first checks the user's VIP flag, then
 * either replaces the list with friends' phones or appends a typed number. After a help request
 * succeeds, the SOS button is greyed and disabled for a 30-second countdown.
 */
package com.bridario.module_seventh.location.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.bridario.lib_common.adapter.OneKeySosContactAdapter;
import com.bridario.lib_common.base.BaseActivity;
import com.bridario.lib_common.bean.PersonListInfo;
import com.bridario.lib_common.bean.UserInfo;
import com.bridario.lib_common.dialogFragment.UnlockPlaceNoticeDialogFragment;
import com.bridario.lib_common.netRequestUtil.DataAnalysisUtil;
import com.bridario.lib_common.netRequestUtil.NetRequestUtil;
import com.bridario.lib_common.netRequestUtil.NetSuccessResultCallback;
import com.bridario.module_seventh.R;
import com.bridario.module_seventh.R2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * @Detail: 一键求救
 */
public class SeventhOneKeySosActivity extends BaseActivity implements View.OnClickListener {

    //topbar
    @BindView(R2.id.topbar)
    QMUITopBarLayout mTopbar;

    @BindView(R2.id.rl_add_address)
    RelativeLayout mRlAddAddress;

    @BindView(R2.id.rv_key_sos)
    RecyclerView mRvKeySos;

    @BindView(R2.id.rl_one_key_sos)
    LinearLayout mRlOneKeySos;

    @BindView(R2.id.tv_sos)
    TextView mTvSos;

    private String phoneStr = "";

    private AlertDialog dialog;
    private EditText mEtPhone;//手机号输入框
    private QMUIRelativeLayout mRlFriends, mRlOut, mRlSure;
    /**
     * Countdown that keeps the SOS button disabled after a request; it is held in a field so
     * onDestroy can cancel it.
     */
    private CountDownTimer timer;
    private String phone = "";


    private OneKeySosContactAdapter mOneKeySosContactAdapter;

    /**
     * Contact phones shared by the adapter and every edit path. It stays null until the first
     * contact-list response, and the click handler and getUserBaseInfo use that to ignore early
     * input.
     */
    private List<String> mListContent;

    /**
     * 0 before the list loads, 1 when the server returned no contacts and no adapter exists yet, 2
     * when a list was shown and the adapter was built.
     */
    private int state = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seventh_one_key_sos);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        initTopbar("一键求救");
        getSosContacts();
    }


    //获取联系人列表
    private void getSosContacts() {
        NetRequestUtil.netSuccessRequest(this, new ArrayMap<>(), "/v1/user/getContactList", new NetSuccessResultCallback() {
            @Override
            public void onSuccess(String str) {
                // Parses the response by cutting its first and last characters, splitting the rest
                // on commas, and cutting the first and last character of each piece. For example
                // ["138","139"] becomes "138","139", then the pieces "138" and "139", then 138 and
                // 139. A response of [] leaves an empty string.
                String personListStr = str.substring(1, str.length() - 1);
                if (personListStr.equals("")) {
                    mListContent = new ArrayList<>();
                    // An empty list leaves the container hidden and the adapter unbuilt, which is
                    // why later edits in this state re-fetch instead of notifying.
                    state = 1;
                } else {
                    state = 2;
                    mListContent = new ArrayList<>();
                    List<String> strings = Arrays.asList(personListStr.split(","));
                    for (int i = 0; i < strings.size(); i++) {
                        mListContent.add(strings.get(i).substring(1, strings.get(i).length() - 1));
                    }
                    //显示联系人列表
                    mRlOneKeySos.setVisibility(View.VISIBLE);
                    // A fresh adapter is built on every non-empty load, so re-fetching after an
                    // edit replaces the old one.
                    initRvList(mListContent);
                }
            }
        });
    }

    private void initRvList(List<String> mListContent) {
        mOneKeySosContactAdapter = new OneKeySosContactAdapter(this, R.layout.item_sos_contact, mListContent);
        mRvKeySos.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRvKeySos.setAdapter(mOneKeySosContactAdapter);
        //item点击事件
        mOneKeySosContactAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only records the choice and highlights the row; the SOS request itself sends an
                // empty parameter map.
                phone = mListContent.get(position);//记录选中的手机号
                mOneKeySosContactAdapter.setSelectItem(position);
                mOneKeySosContactAdapter.notifyDataSetChanged();
            }
        });
        //删除联系人事件
        mOneKeySosContactAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_delete) {
                    // The row is removed locally first, then the shortened list is uploaded; the
                    // view refreshes only after the server reply.
                    mListContent.remove(position);
                    addOneKeySos(mListContent);
                }
            }
        });
    }

    @OnClick({R2.id.rl_add_address, R2.id.tv_sos})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rl_add_address) {
            showBottomView();
        } else if (id == R.id.tv_sos) {
            // Before the contact list arrives the list is null and the tap is ignored without any
            // message.
            if (mListContent == null) {
                return;
            }
            if (mListContent.size() > 0) {
                oneKeySos();
            } else {
                ToastUtils.showLong("您还没有添加紧急联系人哦");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 离开页面时停止求救倒计时
        if (timer != null) {
            // Stops pending ticks so they no longer touch mTvSos after the activity is gone.
            timer.cancel();
        }
    }

    private void oneKeySos() {
        NetRequestUtil.netSuccessRequest(this, new ArrayMap<>(), "/v1/user/submitQuickHelp", new NetSuccessResultCallback() {
            @Override
            public void onSuccess(String str) {
                ToastUtils.showLong("一键求救已发送成功");
                mTvSos.setBackground(getResources().getDrawable(R.drawable.shape_grey_state));
                // 30 s in total with a tick each second; the label shows whole seconds left, e.g.
                // 12500 ms remaining displays 12s. onFinish restores the icon, clears the text and
                // re-enables the button.
                timer = new CountDownTimer(30000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        mTvSos.setText(millisUntilFinished / 1000 + "s");
                        mTvSos.setClickable(false);
                    }

                    @Override
                    public void onFinish() {
                        mTvSos.setBackground(getResources().getDrawable(R.drawable.img_seventh_one_key_sos_icon));
                        mTvSos.setText("");
                        mTvSos.setClickable(true);
                    }

                }.start();
            }
        });
    }


    /**
     * 获取用户基础信息
     *
     * @param type "1" 好友添加, "3" 手机添加, 其他为默认提交
     */
    private void getUserBaseInfo(String type) {
        NetRequestUtil.netSuccessRequest(this, null, "/v1/user/baseInfo", new NetSuccessResultCallback() {
            @Override
            public void onSuccess(String str) {
                UserInfo userInfo = DataAnalysisUtil.jsonToBean(str, UserInfo.class);
                // Before the contact list has arrived there is no list to edit, and sending one
                // would overwrite the saved contacts, so the edit is dropped.
                if (userInfo == null || mListContent == null) {
                    return;
                }
                // A value of 0 means no VIP rights: the unlock notice is shown and the list is
                // left unchanged.
                if (userInfo.getIsVip() == 0) {
                    new UnlockPlaceNoticeDialogFragment().show(getFragmentManager(), "");
                } else {
                    if (type.equals("1")) {//好友添加
                        getDataList();
                    } else if (type.equals("3")) {//手机添加
                        // Caps the list at 10 numbers. The typed number is read from the dialog
                        // field at reply time, after the dialog has been dismissed.
                        if (mListContent.size() < 10) {
                            mListContent.add(mEtPhone.getText().toString());
                        } else {
                            ToastUtils.showLong("最多只能添加10个");
                        }
                        // The list is uploaded in both branches, so at the cap the unchanged list
                        // is sent again.
                        addOneKeySos(mListContent);
                    } else {
                        //默认添加
                        addOneKeySos(mListContent);
                    }
                }
            }
        });

    }

    private void addOneKeySos(List<String> list) {
        // Joins entries with commas and no trailing separator: [a, b, c] gives a,b,c, a single
        // entry gives just that entry, and an empty list gives an empty string.
        StringBuilder sb = new StringBuilder();
        boolean flag = false;
        for (String contact : list) {
            if (flag) {
                sb.append(",");
            } else {
                flag = true;
            }
            sb.append(contact);
        }
        Map<String, String> params = new ArrayMap<>();
        params.put("contacts", sb.toString());
        NetRequestUtil.netSuccessRequest(this, params, "/v1/user/editContactList", new NetSuccessResultCallback() {
            @Override
            public void onSuccess(String str) {

                // In state 1 no adapter exists yet, so the list is reloaded, which builds it;
                // otherwise the existing adapter already holds this same list and only redraws.
                if (state == 1) {
                    getSosContacts();
                } else {
                    mOneKeySosContactAdapter.notifyDataSetChanged();
                }

            }
        });
    }

    private void showBottomView() {
        // A new dialog and new views are made on each open; the fields are overwritten, so they
        // refer to the latest dialog.
        View bottomView = LayoutInflater.from(this).inflate(R.layout.view_seventh_add_sos_contact_dialog, null);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setView(bottomView);
        dialog = dialogBuilder.create();

        mEtPhone = bottomView.findViewById(R.id.et_phone);
        mRlFriends = bottomView.findViewById(R.id.rl_friends);
        mRlFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //好友添加
                getUserBaseInfo("1");
                // The dialog closes at once; the VIP check and friend import run later in the
                // network callback.
                dialog.dismiss();
            }
        });
        mRlOut = bottomView.findViewById(R.id.rl_out);
        mRlSure = bottomView.findViewById(R.id.rl_sure);
        mRlOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        mRlSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only emptiness is checked; the text is added as entered, with no format or
                // duplicate check.
                if (TextUtils.isEmpty(mEtPhone.getText().toString())) {
                    ToastUtils.showLong("请输入手机号");
                } else {
                    //手机添加
                    getUserBaseInfo("3");
                    dialog.dismiss();
                }
            }
        });

        dialog.show();
    }

    //获取好友列表数据
    private void getDataList() {
        NetRequestUtil.netSuccessRequest(this, new ArrayMap<>(), "/v1/watch/getList", new NetSuccessResultCallback() {
            @Override
            public void onSuccess(String str) {
                List<PersonListInfo> list = DataAnalysisUtil.jsonToArrayList(str, PersonListInfo.class);
                // A non-empty friend list replaces all current contacts rather than merging with
                // them; an empty one leaves the list untouched.
                if (list.size() != 0) {
                    mListContent.clear();
                    for (int i = 0; i < list.size(); i++) {
                        mListContent.add(list.get(i).getPhone());
                    }
                    mRlOneKeySos.setVisibility(View.VISIBLE);
                    addOneKeySos(mListContent);
                } else {
                    ToastUtils.showLong("暂未添加关心的人");
                }
            }
        });
    }
}
