/*
 * Account-center screen that shows the logged-in user's phone and avatar, fetched from
 * /v1/user/baseInfo when the fragment resumes on tab index 2 or becomes visible while logged in.
 * The parsed result is kept in mUserInfo, which also gates every click. Nickname changes arrive as
 * SetNickNameEvent and go straight to /v1/user/changeInfo. Avatar changes arrive as
 * SendImgPathEvent, are uploaded first, and the returned upload info is then sent as the avatar.
 * Logout and account deletion confirm in a dialog, call the server, then end the IM session and
 * wipe stored user data; deletion posts LogoutEvent, which this fragment also receives to reset
 * its views.
 */
package com.bridario.module_seventh.mine.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.bridario.lib_common.UserInfoManager;
import com.bridario.lib_common.activity.AboutUsActivity;
import com.bridario.lib_common.base.BaseFragment;
import com.bridario.lib_common.bean.UserInfo;
import com.bridario.lib_common.callback.PostToUPaiYunCallback;
import com.bridario.lib_common.constant.AppCodeConstant;
import com.bridario.lib_common.dialogFragment.SetNickNameDialogFragment;
import com.bridario.lib_common.dialogFragment.ShareDialogFragment;
import com.bridario.lib_common.dialogFragment.UnlockPlaceNoticeDialogFragment;
import com.bridario.lib_common.event.AvatarInfoEvent;
import com.bridario.lib_common.event.LogoutEvent;
import com.bridario.lib_common.event.SendImgPathEvent;
import com.bridario.lib_common.event.SetNickNameEvent;
import com.bridario.lib_common.netRequestUtil.ApiConfig;
import com.bridario.lib_common.netRequestUtil.DataAnalysisUtil;
import com.bridario.lib_common.netRequestUtil.NetRequestUtil;
import com.bridario.lib_common.netRequestUtil.NetSuccessResultCallback;
import com.bridario.lib_common.util.ActivityUtil;
import com.bridario.lib_common.util.ImageloaderUtil;
import com.bridario.lib_common.util.L;
import com.bridario.lib_common.util.MyDialogTool;
import com.bridario.lib_common.util.PostToUPaiYunUtil;
import com.bridario.lib_common.util.ViewClickUtil;
import com.bridario.module_seventh.R;
import com.bridario.module_seventh.R2;
import com.bridario.module_seventh.home.activity.SeventhTrackActivity;
import com.bridario.module_seventh.location.activity.SeventhFriendsRemmberSettingActivity;
import com.bridario.module_seventh.login.SeventhLoginWidgetUtil;
import com.bridario.module_seventh.mine.activity.SeventhBuyVipActivity;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * seventh 账号中心
 */
public class SeventhMineFragment extends BaseFragment {

    /**
     * Request code for the avatar gallery and crop picker. No onActivityResult is defined in this
     * class.
     */
    private static final int IMAGE_PICKER = 102;
    @BindView(R2.id.img_icon)
    QMUIRadiusImageView mImgIcon;//头像
    @BindView(R2.id.tv_phone)
    TextView mTvPhone;//用户手机号
    @BindView(R2.id.iv_nick_name)
    ImageView mIvNickName;//用户昵称
    @BindView(R2.id.ll_my_remmber_setting)
    LinearLayout mLlMyCare;//位置修饰设置
    @BindView(R2.id.rl_vip_center)
    LinearLayout mRlVipCenter;//会员中心
    @BindView(R2.id.img_vip_icon)
    ImageView mImgVipIcon;
    @BindView(R2.id.ll_my_track)
    LinearLayout mLlMyTrack;//个人轨迹
    @BindView(R2.id.ll_help)
    LinearLayout mLlHelp;//帮助反馈
    @BindView(R2.id.ll_my_share)
    LinearLayout mLlMyShare;//我的分享
    @BindView(R2.id.ll_my_service)
    LinearLayout mLlMyService;//在线客服
    @BindView(R2.id.ll_user_protocol)
    LinearLayout mLlUserProtocol;//用户协议
    @BindView(R2.id.ll_user_privacy)
    LinearLayout mLlUserPrivacy;//隐私协议
    @BindView(R2.id.ll_about_us)
    LinearLayout mLlAboutUs;//关于我们
    @BindView(R2.id.ll_logout)
    LinearLayout mLlLogout;//退出登录
    @BindView(R2.id.ll_delete_account)
    LinearLayout mLlDeleteAccount;//删除账户
    @BindView(R2.id.ll_location_optimied)
    LinearLayout mLlLocationOptimied;//定位优化

    private Unbinder unbinder;
    private View mView;
    /**
     * Last parsed baseInfo reply. It is null until the first fetch succeeds. onClick uses it as a
     * gate, and the location-setting entry reads isVip from it.
     */
    private UserInfo mUserInfo;

    public static SeventhMineFragment newInstance() {
        return new SeventhMineFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registered when the view is created and unregistered when it is destroyed, guarded by
        // isRegistered.
        EventBus.getDefault().register(this);
        mView = inflater.inflate(R.layout.fragment_seventh_mine, container, false);
        unbinder = ButterKnife.bind(this, mView);
        // Runs after ButterKnife.bind, because initData touches mRlVipCenter, which is only set by
        // the bind.
        initData();
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views. Network replies that arrive after this point must check
        // them, as getUserBaseInfo and setDefaultUserData do.
        unbinder.unbind();
        if (EventBus.getDefault().isRegistered(this)) {// 在onDestroyView方法中反注册
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 设置昵称
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetNickNameEvent(SetNickNameEvent event) {
        if (event.getNickName() == null) {
            return;
        }
        // Blank nicknames are dropped. Passing "" as the avatar makes changeUserInfo send only the
        // name.
        if (TextUtils.isEmpty(event.getNickName())) {
            return;
        }
        changeUserInfo(event.getNickName(), "");
    }

    /**
     * 退出登录
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(LogoutEvent event) {
        // Also reached through deleteAccount, which posts LogoutEvent after a successful deletion.
        setDefaultUserData();
    }

    public void initData() {
        // In free mode the VIP center entry is hidden. Nothing here sets it visible again.
        if (UserInfoManager.getIsFree()) {
            //在免审核下隐藏部分入口
            mRlVipCenter.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also fires while this fragment is hidden behind another tab, so the fetch runs
        // only when UserInfoManager reports tab index 2. Later tab switches are handled by
        // onHiddenChanged.
        if (UserInfoManager.getCurTabIndex() == 2) {
            /** 先判断是否登录如果未登录则不进行接口请求 */
            if (!SeventhLoginWidgetUtil.isLogin()) {
                return;
            }
            getUserBaseInfo();
        }
    }

    /**
     * fragment的状态回调
     *
     * @param hidden 隐藏：true 显示：false
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only becoming visible refreshes the data; hiding does nothing.
        if (!hidden) {
            /** 先判断是否登录 */
            if (!SeventhLoginWidgetUtil.isLogin()) {
                return;
            }
            getUserBaseInfo();
        }
    }

    /**
     * 默认信息
     */
    private void setDefaultUserData() {
        // Null checks allow this to run from the logout reply after the views were unbound.
        if (mTvPhone != null) {
            mTvPhone.setText("点击注册/登录");
        }
        if (mImgIcon != null) {
            mImgIcon.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.img_avatar_default));
        }
    }

    /**
     * 获取用户基础信息
     */
    private void getUserBaseInfo() {
        // Sends no parameters. Only a success callback is supplied, so failed requests leave
        // mUserInfo and the views unchanged here.
        NetRequestUtil.netSuccessRequest(getActivity(), null, "/v1/user/baseInfo", new NetSuccessResultCallback() {
            @Override
            public void onSuccess(String s) {
                // A failed parse sets mUserInfo to null. onClick then ignores taps while logged in
                // until a later fetch succeeds. Views unbound after leaving the screen get nothing.
                mUserInfo = DataAnalysisUtil.jsonToBean(s, UserInfo.class);
                if (mUserInfo == null || mTvPhone == null) {
                    return;
                }
                setUserData();
            }
        });
    }

    /**
     * 修改昵称和头像
     */
    private void changeUserInfo(String nickName, String avatar) {
        // Only non-empty fields are put in the map. Example: nickname "Tom" with avatar "" gives
        // {"name":"Tom"}, which is sent as the single parameter newInfoJson. Both empty gives
        // "{}".
        Map map = new ArrayMap<>();
        if (!TextUtils.isEmpty(nickName)) {
            map.put("name", nickName);
        }
        if (!TextUtils.isEmpty(avatar)) {
            map.put("avatar", avatar);
        }
        String newInfoJson = JSON.toJSONString(map);
        Map<String, String> param = new ArrayMap<>();
        param.put("newInfoJson", newInfoJson);
        NetRequestUtil.netSuccessRequest(getActivity(), param, "/v1/user/changeInfo", new NetSuccessResultCallback() {
            @Override
            public void onSuccess(String s) {
                ToastUtils.showLong("资料已提交，请等待审核通过~");
                // Only avatar changes trigger a refetch. A nickname change just shows the
                // pending-review toast.
                if (!TextUtils.isEmpty(avatar)) {
                    getUserBaseInfo();//提交变更资料之后，还需要重新获取用户基本信息
                }
            }
        });
    }

    /**
     * 设置用户信息
     */
    private void setUserData() {
        // An empty phone falls back to the login prompt text, the same text setDefaultUserData
        // shows.
        mTvPhone.setText(TextUtils.isEmpty(mUserInfo.getPhone()) ? "点击注册/登录" : mUserInfo.getPhone());
        ImageloaderUtil.load(mImgIcon, mUserInfo.getAvatar());
        // Hands the name, phone and avatar to other subscribers. This class does not subscribe to
        // AvatarInfoEvent itself.
        EventBus.getDefault().post(new AvatarInfoEvent(mUserInfo.getName(), mUserInfo.getPhone(), mUserInfo.getAvatar()));
    }

    /************************************************* 上传图片 *******************************************************/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveImgPathEvent(SendImgPathEvent event) {
        // Delivered on the main thread. The upload starts immediately for each event received.
        postImgToUPaiYun(event);
    }

    /**
     * 上传头像
     */
    private void postImgToUPaiYun(SendImgPathEvent event) {
        PostToUPaiYunUtil.postImgToUPaiYun(getActivity(), event.getPath(), new PostToUPaiYunCallback() {
            @Override
            public void onSuccess(String postInfo) {
                // The upload info is sent as the avatar with an empty nickname, so only the avatar
                // changes and the success triggers a refetch of the base info.
                changeUserInfo("", postInfo);
            }

            @Override
            public void onFail(String s) {
            }
        });
    }

    /**
     * One handler serves every entry listed here. Each branch matches on the R id of the tapped
     * view.
     */
    @OnClick({R2.id.img_icon, R2.id.tv_phone, R2.id.iv_nick_name, R2.id.ll_my_remmber_setting, R2.id.rl_vip_center, R2.id.ll_location_optimied, R2.id.ll_my_track, R2.id.ll_help, R2.id.ll_my_share, R2.id.ll_my_service, R2.id.ll_user_protocol, R2.id.ll_user_privacy, R2.id.ll_delete_account, R2.id.ll_about_us, R2.id.ll_logout})
    public void onClick(View view) {
        /** 已登录但用户信息尚未获取时不响应点击 */
        if (SeventhLoginWidgetUtil.isLogin()) {
            // While logged out, mUserInfo may be null and the click still passes. Each branch that
            // reads mUserInfo calls startLoginActivity first.
            if (mUserInfo == null) {
                return;
            }
        }
        // singleClick throttles repeated taps; a false result drops this tap.
        if (!ViewClickUtil.singleClick()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.img_icon) {
            // When startLoginActivity returns true, handling stops here. Most branches below
            // repeat this check.
            if (SeventhLoginWidgetUtil.startLoginActivity(getActivity())) {
                return;
            }
            // 进入相册
            PermissionUtils.permission("STORAGE", "CAMERA")
                    .callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            PictureSelector.create(getBaseActivity())
                                    .openGallery(PictureMimeType.ofImage())
                                    .theme(R.style.picture_default_style)
                                    .selectionMode(PictureConfig.SINGLE)
                                    .enableCrop(true)
                                    .compress(false)
                                    .freeStyleCropEnabled(false)
                                    .withAspectRatio(1, 1)
                                    .circleDimmedLayer(false)
                                    .showCropFrame(true)
                                    .showCropGrid(true)
                                    .openClickSound(false)
                                    .previewEggs(true)
                                    .rotateEnabled(true)
                                    .scaleEnabled(true)
                                    .forResult(IMAGE_PICKER);
                        }

                        @Override
                        public void onDenied() {
                        }
                    }).request();
        } else if (id == R.id.tv_phone) {
            // Tapping the phone text acts only through the login check; when logged in it does
            // nothing.
            if (SeventhLoginWidgetUtil.startLoginActivity(getActivity())) {
                return;
            }
        } else if (id == R.id.ll_my_remmber_setting) {//跳转位置修饰界面
            if (SeventhLoginWidgetUtil.startLoginActivity(getActivity())) {
                return;
            }
            // isVip == 1 opens the setting screen; any other value shows the unlock notice
            // instead.
            if (mUserInfo.getIsVip() == 1) {
                getBaseActivity().toActivity(SeventhFriendsRemmberSettingActivity.class);
            } else {
                new UnlockPlaceNoticeDialogFragment().show(getActivity().getFragmentManager(), "");
            }
        } else if (id == R.id.iv_nick_name) {//编辑昵称
            if (SeventhLoginWidgetUtil.startLoginActivity(getActivity())) {
                return;
            }
            new SetNickNameDialogFragment().show(getActivity().getFragmentManager(), "");
        } else if (id == R.id.rl_vip_center) {//跳转个人中心购买会员界面
            if (SeventhLoginWidgetUtil.startLoginActivity(getActivity())) {
                return;
            }
            getBaseActivity().toActivity(SeventhBuyVipActivity.class);
        } else if (id == R.id.ll_my_track) {
            if (SeventhLoginWidgetUtil.startLoginActivity(getActivity())) {
                return;
            }
            // Opens the track screen for the current user: the uid comes from UserInfoManager,
            // with fixed labels "我自己" as the phone and "1分钟前" as the online time.
            Bundle bundle = new Bundle();
            bundle.putInt("uid", UserInfoManager.getUserId());
            bundle.putString("phonenum", "我自己");
            bundle.putString("remarkName", "");
            bundle.putString("avatar", UserInfoManager.getUserAvatar());
            bundle.putString("onlineTime", "1分钟前");
            getBaseActivity().toActivity(SeventhTrackActivity.class, bundle);
        } else if (id == R.id.ll_help) {
            // Help is the only entry that opens without the login check.
            ActivityUtil.startWebViewActivity("帮助反馈", ApiConfig.HelpAndFeedbackUrl);
        } else if (id == R.id.ll_my_share) {
            if (SeventhLoginWidgetUtil.startLoginActivity(getActivity())) {
                return;
            }
            new ShareDialogFragment().show(getActivity().getFragmentManager(), "");
        } else if (id == R.id.ll_my_service) {
            if (SeventhLoginWidgetUtil.startLoginActivity(getActivity())) {
                return;
            }
            L.v("userNim:",UserInfoManager.getUserNimAccid());
            // The IM account id and token are appended as the query parameters yunxinAccid and
            // yunxinToken.
            ActivityUtil.startWebViewActivity("在线客服", ApiConfig.ServicePageUrl + "?yunxinAccid=" + UserInfoManager.getUserNimAccid() + "&yunxinToken=" + UserInfoManager.getUserNimToken());
        } else if (id == R.id.ll_location_optimied) {//打开定位设置
            if (SeventhLoginWidgetUtil.startLoginActivity(getActivity())) {
                return;
            }
            ActivityUtil.startLocationSettingActivity();
        } else if (id == R.id.ll_user_protocol) {
            if (SeventhLoginWidgetUtil.startLoginActivity(getActivity())) {
                return;
            }
            ActivityUtil.startWebViewActivity("用户协议", ApiConfig.UserAgreementUrl);
        } else if (id == R.id.ll_user_privacy) {
            if (SeventhLoginWidgetUtil.startLoginActivity(getActivity())) {
                return;
            }
            ActivityUtil.startWebViewActivity("隐私协议", ApiConfig.PrivacyAgreementUrl);
        } else if (id == R.id.ll_about_us) {
            if (SeventhLoginWidgetUtil.startLoginActivity(getActivity())) {
                return;
            }
            getBaseActivity().toActivity(AboutUsActivity.class);
        } else if (id == R.id.ll_delete_account) {
            if (SeventhLoginWidgetUtil.startLoginActivity(getActivity())) {
                return;
            }
            if (AppCodeConstant.isBelongSecondUI()) {
                // Here the deletion runs from setOnCancelListener, and setOnConfrimListener does
                // nothing. Which button fires which callback is decided by MyDialogTool.
                MyDialogTool.showCustomDialog(getBaseActivity(), "*注销账号后，您的账户信息,好友位置信息以及会员信息等相关所有信息都将彻底清除谨慎操作！", "暂不注销", "确定注销", new MyDialogTool.DialogCallBack() {
                    @Override
                    public void setOnConfrimListener() {
                    }

                    @Override
                    public void setOnCancelListener() {
                        deleteAccount();
                    }
                });
            } else {
                // Other UIs use a plain AlertDialog: the negative button only dismisses it, and
                // the positive button deletes the account.
                AlertDialog.Builder builder = new AlertDialog.Builder(getBaseActivity());
                builder.setMessage("注销账号将删除此账号相关的所有数据，请谨慎操作！是否确认要注销？");
                builder.setNegativeButton("取消", null);
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        deleteAccount();
                    }
                });
                builder.create().show();
            }
        } else if (id == R.id.ll_logout) {
            if (SeventhLoginWidgetUtil.startLoginActivity(getActivity())) {
                return;
            }
            // Logout is confirmed the same way; only the positive button calls logout.
            AlertDialog.Builder builder = new AlertDialog.Builder(getBaseActivity());
            builder.setMessage("确定要退出登录?");
            builder.setNegativeButton("取消", null);
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    logout();
                }
            });
            builder.create().show();
        }
    }

    /**
     * 删除账号
     */
    private void deleteAccount() {
        // On success it clears the data and posts LogoutEvent, which comes back to onLogoutEvent
        // to reset the views.
        NetRequestUtil.netSuccessRequest(getBaseActivity(), null, "/v1/user/deleteSelf", new NetSuccessResultCallback() {
            @Override
            public void onSuccess(String s) {
                clearData();//清除登录信息等信息
                ToastUtils.showLong("注销成功");
                EventBus.getDefault().post(new LogoutEvent());
            }
        });
    }

    /**
     * 退出登录
     */
    private void logout() {
        NetRequestUtil.netSuccessRequest(getBaseActivity(), null, "/v1/user/loginOut", new NetSuccessResultCallback() {
            @Override
            public void onSuccess(String s) {
                // Unlike deleteAccount, logout resets the views directly and posts no LogoutEvent.
                clearData();
                ToastUtils.showLong("退出成功");
                setDefaultUserData();
            }
        });
    }

    /**
     * 清除登录信息和网易IM数据
     */
    private void clearData() {
        // Ends the NetEase IM session, then wipes the stored user data. mUserInfo is not cleared
        // here and keeps its last value.
        NIMClient.getService(AuthService.class).logout();//登出网易IM
        UserInfoManager.removeAllData();

    }
}
