/*
 * Runs the home screen: a header with the signed-in user's avatar, name, address and online label,
 * and a list of the people the user watches. Data loads as a chain: onResume, or onHiddenChanged
 * when the fragment is shown, calls getUserBaseInfo if the user is logged in and otherwise shows
 * defaults. On success that call stores mUserInfo, fills the header, posts an AvatarInfoEvent and
 * then calls getList, which rebuilds the list adapter. Deleting a person or renaming one reruns
 * the same chain to refresh the screen. The VIP flag in mUserInfo decides whether track, remind
 * and rename actions proceed or show an unlock dialog.
 */
package com.bridario.module_seventh.home.fragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.bridario.lib_common.UserInfoManager;
import com.bridario.lib_common.base.BaseFragment;
import com.bridario.lib_common.bean.PersonListInfo;
import com.bridario.lib_common.bean.UserInfo;
import com.bridario.lib_common.dialogFragment.UnlockPlaceNoticeDialogFragment;
import com.bridario.lib_common.event.AvatarInfoEvent;
import com.bridario.lib_common.event.LocationInfoEvent;
import com.bridario.lib_common.event.LogoutEvent;
import com.bridario.lib_common.netRequestUtil.DataAnalysisUtil;
import com.bridario.lib_common.netRequestUtil.NetRequestUtil;
import com.bridario.lib_common.netRequestUtil.NetSuccessResultCallback;
import com.bridario.lib_common.util.ImageloaderUtil;
import com.bridario.lib_common.util.L;
import com.bridario.lib_common.util.MyDialogTool;
import com.bridario.lib_common.util.ViewClickUtil;
import com.bridario.lib_common.view.BottomDialogView;
import com.bridario.module_seventh.R;
import com.bridario.module_seventh.R2;
import com.bridario.module_seventh.home.activity.SeventhAddLoveTaActivity;
import com.bridario.module_seventh.home.activity.SeventhNoticeActivity;
import com.bridario.module_seventh.home.activity.SeventhTrackActivity;
import com.bridario.module_seventh.home.adapter.SeventhHomeAdapter;
import com.bridario.module_seventh.location.activity.SeventhAddressRemindSettingActivity;
import com.bridario.module_seventh.login.SeventhLoginWidgetUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */
public class SeventhHomeFragment extends BaseFragment {
    /**
     * Root view inflated in onCreateView and returned to the framework.
     */
    private View mView;

    @BindView(R2.id.iv_notice)
    ImageView mIvNotice;

    @BindView(R2.id.tv_notice_num)
    TextView mTvNoticeNum;
    @BindView(R2.id.rv_home)
    RecyclerView mRvHome;
    @BindView(R2.id.rl_add)
    LinearLayout mRlAdd;
    @BindView(R2.id.img_user_icon)
    QMUIRadiusImageView2 mImgUserIcon;
    @BindView(R2.id.tv_time)
    TextView mTvTime;
    @BindView(R2.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R2.id.tv_address)
    TextView mTvAddress;
    @BindView(R2.id.ll_icon)
    LinearLayout mLlIcon;
    @BindView(R2.id.ll_mine_info)
    LinearLayout mLlMineInfo;
    private Unbinder unbinder;
    @BindView(R2.id.rl_notice)
    RelativeLayout mRlNotice;

    private TextView mTvChanggeNikename;
    private TextView mTvDeleteFriend;
    private TextView mTvCancel;//取消
    private TextView mTvRremindSetting;

    private SeventhHomeAdapter mHomeAdapter;
    /**
     * Set to an empty list in initData, so the size check on the add button works before any
     * response arrives; each getList success replaces it with a new list.
     */
    private List<PersonListInfo> mPersonListInfo;
    /**
     * Each rename dialog opened overwrites dialog, mEtName, mRlOut and mRlSure, so these fields
     * always refer to the most recent dialog.
     */
    private AlertDialog dialog;
    private EditText mEtName;
    private QMUIRelativeLayout mRlOut;
    private QMUIRelativeLayout mRlSure;
    /**
     * Null until the first successful baseInfo response. getList runs only after it is set, so the
     * adapter and the item and sheet handlers can read getIsVip.
     */
    private UserInfo mUserInfo;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // 注册事件订阅者
        EventBus.getDefault().register(this);

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        mView = inflater.inflate(R.layout.fragment_seventh_home, container, false);
        // Binding must come before initData, which writes to mTvTime and mTvAddress.
        unbinder = ButterKnife.bind(this, mView);


        initData();

        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this line the bound view fields are null; event handlers and callbacks that arrive
        // later see those nulls.
        unbinder.unbind();
        // 在与注册（onCreateView）配对的 onDestroyView 中解绑定，视图重建时才能再次注册
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Show and hide transactions do not run onResume, so the data is refreshed here each time
        // the fragment becomes visible.
        if (!hidden) {
            if (!SeventhLoginWidgetUtil.isLogin()) {
                setDefaultUserData();
                return;
            }

            getUserBaseInfo();
        }
    }

    public static SeventhHomeFragment newInstance() {
        return new SeventhHomeFragment();
    }

    public void initData() {
        mPersonListInfo = new ArrayList<>();
        mTvTime.setText("在线");
        // Shows the stored address until a LocationInfoEvent replaces it.
        mTvAddress.setText(UserInfoManager.getAddressInfo());
    }

    /**
     * Posts an empty parameter map and parses the reply as a list of PersonListInfo. It returns at
     * once when no user token is stored.
     */
    private void getList() {

        if (TextUtils.isEmpty(UserInfoManager.getUserToken())) {
            return;
        }
        ArrayMap<String, String> params = new ArrayMap<>();
        NetRequestUtil.netSuccessRequest(getBaseActivity(), params, "/v1/watch/getList", new NetSuccessResultCallback() {
            @Override
            public void onSuccess(String resultData) {
                // Views unbound after leaving the screen get nothing.
                if (mRvHome == null) {
                    return;
                }
                mPersonListInfo = DataAnalysisUtil.jsonToArrayList(resultData, PersonListInfo.class);
                initRvList(mPersonListInfo);
                // An empty reply hides the list entirely. For example, after the last person is
                // deleted the refreshed reply has size 0 and the RecyclerView becomes GONE.
                if (mPersonListInfo.size() != 0) {
                    mRvHome.setVisibility(View.VISIBLE);
                } else {
                    mRvHome.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Creates a new adapter and layout manager on every load instead of updating the old ones. The
     * parameter has the same name as the field; getList passes the field itself, so the click
     * handlers index the same list that the adapter shows.
     */
    private void initRvList(final List<PersonListInfo> mPersonListInfo) {
        // The VIP flag is read when the adapter is built, so the rows show the VIP state from the
        // latest baseInfo response.
        mHomeAdapter = new SeventhHomeAdapter(mUserInfo.getIsVip(), getBaseActivity(), R.layout.item_seventh_home, mPersonListInfo);
        mRvHome.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRvHome.setAdapter(mHomeAdapter);
        // Row taps do nothing; actions come only from the child views handled below.
        mHomeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        mHomeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                if (id == R.id.ll_info) {
                    // Drops the tap when singleClick returns false, which guards against repeat
                    // taps opening several track screens.
                    if (!ViewClickUtil.singleClick()) {
                        return;
                    }

                    // Only a value of 0 is blocked here. The remind-setting action requires
                    // exactly 1, so any other value passes this check but not that one.
                    if (mUserInfo.getIsVip() == 0) {
                        new UnlockPlaceNoticeDialogFragment().show(getActivity().getFragmentManager(), "");
                        return;
                    }

                    // The track screen reads these keys. The own-profile entry in onClick fills
                    // the same keys but leaves out geo.
                    Bundle bundle = new Bundle();
                    bundle.putInt("uid", mPersonListInfo.get(position).getUid());
                    bundle.putString("phonenum", mPersonListInfo.get(position).getPhone());
                    bundle.putString("remarkName", mPersonListInfo.get(position).getRemarkName());
                    bundle.putString("avatar", mPersonListInfo.get(position).getAvatar());
                    bundle.putString("onlineTime", mPersonListInfo.get(position).getOnlineTime());
                    bundle.putString("geo", mPersonListInfo.get(position).getGeo());
                    getBaseActivity().toActivity(SeventhTrackActivity.class, bundle);
                } else if (id == R.id.tv_setting) {
                    // Opens the sheet with both the server uid, used by rename and delete, and the
                    // list position, used by the remind setting.
                    showBottomView(mPersonListInfo.get(position).getUid(), position);
                }
            }
        });


    }

    @Override
    public void onResume() {
        super.onResume();
        // Same login branch as onHiddenChanged, so the header is refreshed each time the fragment
        // resumes.
        if (!SeventhLoginWidgetUtil.isLogin()) {
            setDefaultUserData();
            return;
        }

        getUserBaseInfo();
    }

    /**
     * Each view is null-checked because this can run while the bindings are cleared. The event
     * carries the default name with an empty phone and avatar, so its subscribers reset their
     * display as well.
     */
    private void setDefaultUserData() {
        if (mTvUserName != null) {
            mTvUserName.setText("我自己");
        }
        if (mImgUserIcon != null) {
            mImgUserIcon.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.img_avatar_default));
        }

        // Posted even when the views are null, so subscribers are reset regardless of the view
        // state.
        EventBus.getDefault().post(new AvatarInfoEvent("我自己", "", ""));
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    /**
     * One handler serves the three bound views and branches on the view id. A true result from
     * startLoginActivity ends the handling.
     */
    @OnClick({R2.id.rl_add, R2.id.rl_notice, R2.id.ll_mine_info})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rl_notice) {
            if (SeventhLoginWidgetUtil.startLoginActivity(getActivity())) {
                return;
            }

            getBaseActivity().toActivity(SeventhNoticeActivity.class);

        } else if (id == R.id.rl_add) {

            if (SeventhLoginWidgetUtil.startLoginActivity(getActivity())) {
                return;
            }

            // The limit is 200 entries: with 199 the add screen opens, and with 200 a toast is
            // shown instead.
            if (mPersonListInfo.size() < 200) {

                if (SeventhLoginWidgetUtil.startLoginActivity(getActivity())) {
                    return;
                }

                getBaseActivity().toActivity(SeventhAddLoveTaActivity.class);
            } else {
                ToastUtils.showLong("最多只能添加200个");
            }
        } else if (id == R.id.ll_mine_info) {
            // Opens the track screen for the user's own account, with a fixed label as phonenum,
            // an empty remark name and a fixed online-time string.
            Bundle bundle = new Bundle();
            bundle.putInt("uid", UserInfoManager.getUserId());
            bundle.putString("phonenum", "我自己");
            bundle.putString("remarkName", "");
            bundle.putString("avatar", UserInfoManager.getUserAvatar());
            bundle.putString("onlineTime", "1分钟前");
            getBaseActivity().toActivity(SeventhTrackActivity.class, bundle);
        }
    }

    /**
     * Builds a new bottom sheet on each call, with four actions. Each action dismisses the sheet
     * after starting its own dialog or screen.
     */
    private void showBottomView(final int uid, final int position) {
        View contentView = LayoutInflater.from(getBaseActivity()).inflate(R.layout.item_seventh_setting_bottom_view, null);
        final BottomDialogView bottomDialogView = new BottomDialogView(getBaseActivity(), contentView, true, true);


        mTvRremindSetting = contentView.findViewById(R.id.tv_rremind_setting);
        mTvRremindSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an exact VIP value of 1 opens remind settings; every other value shows the
                // unlock dialog.
                if (mUserInfo.getIsVip() == 1) {
                    Bundle bundle = new Bundle();
                    // The key "posstion" carries the list index, not the uid.
                    bundle.putInt("posstion", position);
                    getBaseActivity().toActivity(SeventhAddressRemindSettingActivity.class, bundle);
                } else {
                    new UnlockPlaceNoticeDialogFragment().show(getActivity().getFragmentManager(), "");
                }
                bottomDialogView.dismiss();
            }
        });

        mTvChanggeNikename = contentView.findViewById(R.id.tv_changge_nikename);
        mTvChanggeNikename.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the rename dialog with a fresh layout. The sheet is dismissed right
                // after, so only the dialog stays on screen.
                View viewDialog = LayoutInflater.from(getBaseActivity()).inflate(R.layout.view_seventh_setting_remarkname_dialog, null);
                // 创建对话框
                AlertDialog.Builder builder = new AlertDialog.Builder(getBaseActivity());
                builder.setView(viewDialog);

                // 创建对话框
                dialog = builder.create();
                mEtName = viewDialog.findViewById(R.id.et_user_name);
                mRlOut = viewDialog.findViewById(R.id.rl_cancel);
                mRlSure = viewDialog.findViewById(R.id.rl_sure);
                mRlOut.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                mRlSure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Empty input shows a toast and leaves the dialog open.
                        if (TextUtils.isEmpty(mEtName.getText().toString())) {
                            ToastUtils.showLong("请输入备注名");
                            return;
                        }

                        if (mUserInfo.getIsVip() == 0) {
                            new UnlockPlaceNoticeDialogFragment().show(getActivity().getFragmentManager(), "");
                        } else {
                            // The new name is read from mEtName inside changeRemarkName, which
                            // runs before the dismiss below.
                            changeRemarkName(uid);
                        }

                        // Reached in both the VIP and the non-VIP branch, so the dialog closes
                        // after either outcome.
                        dialog.dismiss();

                    }
                });
                dialog.show();
                bottomDialogView.dismiss();
            }
        });
        mTvDeleteFriend = contentView.findViewById(R.id.tv_delete_friend);
        mTvDeleteFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The delete request is sent only from the confirm callback; cancel does nothing.
                MyDialogTool.showCustomLayoutDialog(getBaseActivity(), R.layout.view_delete_love_friend_dialog, "解除好友", "取消后将无法共享位置信息历史相关数据也将彻底删除", "确认解除", new MyDialogTool.DialogCallBack() {
                    @Override
                    public void setOnConfrimListener() {
                        delete(uid);
                    }

                    @Override
                    public void setOnCancelListener() {
                    }
                });
                bottomDialogView.dismiss();
            }
        });
        mTvCancel = contentView.findViewById(R.id.tv_cancel);

        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialogView.dismiss();
            }
        });
        bottomDialogView.show();

    }

    /**
     * Sends the uid as a decimal string. On success the whole header-then-list chain reloads,
     * which also updates the list size used by the 200 limit.
     */
    private void delete(int uid) {

        Map<String, String> params = new ArrayMap<>();
        params.put("uid", uid + "");
        NetRequestUtil.netSuccessRequest(getBaseActivity(), params, "/v1/watch/delete", new NetSuccessResultCallback() {
            @Override
            public void onSuccess(String resultData) {
                getUserBaseInfo();

            }
        });
    }

    /**
     * Reads the text of the most recent rename dialog at call time; the reply body is not used,
     * only the refresh it triggers.
     */
    private void changeRemarkName(int uid) {
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", uid + "");
        params.put("remarkName", mEtName.getText().toString());
        NetRequestUtil.netSuccessRequest(getBaseActivity(), params, "/v1/watch/changeRemarkName", new NetSuccessResultCallback() {
            @Override
            public void onSuccess(String json) {
                getUserBaseInfo();
            }
        });
    }

    private void getUserBaseInfo() {

        // No parameters and no token check here, unlike getList. getList still returns early when
        // no token is stored.
        NetRequestUtil.netSuccessRequest(getActivity(), null, "/v1/user/baseInfo", new NetSuccessResultCallback() {
            @Override
            public void onSuccess(String resultData) {
                UserInfo userInfo = DataAnalysisUtil.jsonToBean(resultData, UserInfo.class);
                // If parsing fails, or the views were unbound after leaving the screen, the header,
                // the list and mUserInfo keep their previous content.
                if (userInfo == null || mTvUserName == null) {
                    return;
                }
                // Stored before getList runs, so the rebuilt adapter and its click handlers use
                // this response's VIP flag.
                mUserInfo = userInfo;

                ImageloaderUtil.load(mImgUserIcon, mUserInfo.getAvatar());
                mTvUserName.setText(mUserInfo.getName());
                // Subscribers receive the name, phone and avatar from this response;
                // setDefaultUserData posts the logged-out values instead.
                EventBus.getDefault().post(new AvatarInfoEvent(mUserInfo.getName(), mUserInfo.getPhone(), mUserInfo.getAvatar()));
                // Called last, so the list is loaded only after mUserInfo holds the current user.
                getList();
            }
        });
    }

    /**
     * Delivered on the main thread, so the TextView is updated directly. A null event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)   // 需要订阅的配对方法
    public void onLocationInfoEvent(LocationInfoEvent event) {
        if (event != null) {

            L.v("时间", "定位");

            mTvAddress.setText(event.getLocationInfo());
        }


    }

    /**
     * Hides the list on logout; the header is reset later by setDefaultUserData when the fragment
     * resumes or is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)   // 需要订阅的配对方法
    public void onLogoutEvent(LogoutEvent event) {
        mRvHome.setVisibility(View.GONE);
    }
}
