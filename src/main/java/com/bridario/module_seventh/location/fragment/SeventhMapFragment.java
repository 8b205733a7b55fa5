/*
 * Shows the map tab: a list headed by the signed-in user, then the watched people and a trailing
 * add row, plus a marker and circle for the latest location fix. On resume or unhide, when logged
 * in, it fetches the user's base info and cuts the list back to the user's entry. It then fetches
 * the watched list and appends it together with the add row. Location and logout updates arrive
 * through EventBus on the main thread. The network callbacks, event handlers and tap handler all
 * share mPersonListInfo and mPerson, and taps read entries by adapter position, so the list must
 * match what the adapter shows.
 */
package com.bridario.module_seventh.location.fragment;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bridario.lib_common.UserInfoManager;
import com.bridario.lib_common.base.BaseFragment;
import com.bridario.lib_common.bean.PersonListInfo;
import com.bridario.lib_common.bean.UserInfo;
import com.bridario.lib_common.dialogFragment.UnlockPlaceNoticeDialogFragment;
import com.bridario.lib_common.event.LocationInfoEvent;
import com.bridario.lib_common.event.LogoutEvent;
import com.bridario.lib_common.fragment.MapFragment;
import com.bridario.lib_common.netRequestUtil.DataAnalysisUtil;
import com.bridario.lib_common.netRequestUtil.NetRequestUtil;
import com.bridario.lib_common.netRequestUtil.NetSuccessResultCallback;
import com.bridario.lib_common.util.ActivityUtil;
import com.bridario.lib_common.util.L;
import com.bridario.lib_common.util.ViewClickUtil;
import com.bridario.lib_common.widget.LoginWidgetUtil;
import com.bridario.module_seventh.R;
import com.bridario.module_seventh.R2;
import com.bridario.module_seventh.home.activity.SeventhAddLoveTaActivity;
import com.bridario.module_seventh.home.activity.SeventhTrackActivity;
import com.bridario.module_seventh.location.activity.SeventhFriendsRemmberSettingActivity;
import com.bridario.module_seventh.location.activity.SeventhHealthAideActivity;
import com.bridario.module_seventh.location.activity.SeventhOneKeySosActivity;
import com.bridario.module_seventh.location.adapter.SeventhMapAdapter;
import com.bridario.module_seventh.login.SeventhLoginWidgetUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SeventhMapFragment extends BaseFragment {


    @BindView(R2.id.rv_map)
    RecyclerView mRvMap;
    @BindView(R2.id.ll_sos)
    LinearLayout mLlSos;
    @BindView(R2.id.ll_health)
    LinearLayout mLlHealth;
    @BindView(R2.id.ll_remmenber)
    LinearLayout mLlRemmenber;
    @BindView(R2.id.ll_compass)
    LinearLayout mLlCompass;
    /**
     * Replaced with a new adapter on every list rebuild rather than updated in place.
     */
    private SeventhMapAdapter mMapAdapter;
    private Unbinder mUnbinder;
    private MapFragment mMapFragment;
    /**
     * circle and marker hold the shapes from the last location fix so that the next fix can remove
     * them before drawing.
     */
    private Circle circle;
    private Marker marker;
    /**
     * Backing list of the adapter; the tap handler indexes it by adapter position.
     */
    private List<PersonListInfo> mPersonListInfo;
    /**
     * The user's own entry, kept at index 0 and reused across rebuilds so that profile and
     * location updates land on the same object.
     */
    private PersonListInfo mPerson;
    private int state = 0;
    private int isVip = 0;
    /**
     * Stays null until the first base-info reply that parses.
     */
    private UserInfo mUserInfo;


    public static SeventhMapFragment newInstance() {
        return new SeventhMapFragment();
    }


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registered here and released in onDestroyView, so a rebuilt view registers once more;
        // the isRegistered guard keeps that release from running when there is no registration.
        EventBus.getDefault().register(this);
        View view = inflater.inflate(R.layout.fragment_seventh_map, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        addMapFragment();
        return view;
    }

    /**
     * Builds the list shown before any reply: the user's entry from locally stored values, then a
     * blank entry that the adapter shows as the add row. It also finds the child map fragment that
     * onLocationInfoEvent draws on.
     */
    private void addMapFragment() {
        mPersonListInfo = new ArrayList<>();
        mPerson = new PersonListInfo();
        mPerson.setAvatar(UserInfoManager.getUserAvatar());
        mPerson.setGeo("");
        mPerson.setGeoDesc(UserInfoManager.getAddressInfo());
        mPerson.setOnlineTime("在线");
        mPerson.setPhone("");
        mPerson.setRemarkName("我自己");
        mPerson.setUid(UserInfoManager.getUserId());
        mPersonListInfo.add(mPerson);
        mPersonListInfo.add(new PersonListInfo());
        initRvList(mPersonListInfo);
        // Must be found before the first location event, since onLocationInfoEvent reads
        // mMapFragment.aMap.
        mMapFragment = (MapFragment) getChildFragmentManager().findFragmentById(R.id.first_map_fragment);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing a hidden fragment does not call onResume, so unhiding triggers the same refresh
        // here.
        if (!hidden) {
            if (!LoginWidgetUtil.isLogin()) {
                return;
            }
            getUserBaseInfo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!LoginWidgetUtil.isLogin()) {
            return;
        }
        getUserBaseInfo();
    }

    /**
     * First step of the refresh chain. On success it rewrites the own entry from the reply, cuts
     * the list to that entry and calls getList, so the watched people are never appended twice.
     * For example, [me, A, B, add] becomes [me], then [me, A', B', add].
     */
    private void getUserBaseInfo() {
        NetRequestUtil.netSuccessRequest(getActivity(), null, "/v1/user/baseInfo", new NetSuccessResultCallback() {
            @Override
            public void onSuccess(String result) {
                UserInfo userInfo = DataAnalysisUtil.jsonToBean(result, UserInfo.class);
                // A reply that does not parse keeps the last user info, which the taps read.
                if (userInfo == null) {
                    return;
                }
                mUserInfo = userInfo;
                isVip = mUserInfo.getIsVip();
                // Stores the server id so the tap handler's uid comparison matches the own entry.
                UserInfoManager.setUserId(mUserInfo.getId());
                mPerson.setAvatar(mUserInfo.getAvatar());
                mPerson.setUid(mUserInfo.getId());
                mPerson.setRemarkName(mUserInfo.getName());
                mPersonListInfo.clear();
                mPersonListInfo.add(mPerson);
                getList();
            }
        });
    }

    /**
     * Second step: appends the watched people and a fresh add row, then rebinds. Without a token
     * it rebinds the list as it stands, which after getUserBaseInfo holds only the own entry and
     * no add row.
     */
    private void getList() {
        if (TextUtils.isEmpty(UserInfoManager.getUserToken())) {
            initRvList(mPersonListInfo);
            return;
        }
        ArrayMap<String, String> map = new ArrayMap<>();
        NetRequestUtil.netSuccessRequest(getBaseActivity(), map, "/v1/watch/getList", new NetSuccessResultCallback() {
            @Override
            public void onSuccess(String result) {
                // Views unbound after leaving the screen get nothing.
                if (mRvMap == null) {
                    return;
                }
                List<PersonListInfo> list = DataAnalysisUtil.jsonToArrayList(result, PersonListInfo.class);
                // An empty reply adds nothing here, so the list still ends as [me, add].
                if (list.size() > 0) {
                    mPersonListInfo.addAll(list);
                }
                mPersonListInfo.add(new PersonListInfo());
                initRvList(mPersonListInfo);
            }
        });

    }

    /**
     * Creates a new adapter over the given list in a one-column grid and routes its child clicks;
     * the list object is shared, not copied, so later changes to it reach this adapter.
     */
    private void initRvList(List<PersonListInfo> personListInfoList) {
        mMapAdapter = new SeventhMapAdapter(isVip, getBaseActivity(), R.layout.item_seventh_map, personListInfoList);
        mRvMap.setLayoutManager(new GridLayoutManager(getBaseActivity(), 1));
        mRvMap.setAdapter(mMapAdapter);
        mMapAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        mMapAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the avatar and the add button are registered as child views by the map
                // adapter, so these are the two cases.
                int viewId = view.getId();
                if (viewId == R.id.img_user_icon) {
                    // Repeated taps that ViewClickUtil rejects are dropped before any screen
                    // opens.
                    if (!ViewClickUtil.singleClick()) {
                        return;
                    }
                    state = 1;
                    // The own entry opens its track screen directly; any other person needs the
                    // VIP flag from the fetched user info.
                    if (UserInfoManager.getUserId() == mPersonListInfo.get(position).getUid()) {
                        Bundle mBundle = new Bundle();
                        mBundle.putInt("uid", mPersonListInfo.get(position).getUid());
                        mBundle.putString("phonenum", mPersonListInfo.get(position).getPhone());
                        mBundle.putString("remarkName", mPersonListInfo.get(position).getRemarkName());
                        mBundle.putString("avatar", mPersonListInfo.get(position).getAvatar());
                        mBundle.putString("onlineTime", mPersonListInfo.get(position).getOnlineTime());
                        mBundle.putString("geo", mPersonListInfo.get(position).getGeo());
                        getBaseActivity().toActivity(SeventhTrackActivity.class, mBundle);
                    } else {
                        // A VIP flag of 0 shows the rights message instead of opening the track
                        // screen.
                        if (mUserInfo.getIsVip()==0){
                            ActivityUtil.showChatRightMsgView(getBaseActivity(), "", 1);
                            return;
                        }
                        Bundle mBundle = new Bundle();
                        mBundle.putInt("uid", mPersonListInfo.get(position).getUid());
                        mBundle.putString("phonenum", mPersonListInfo.get(position).getPhone());
                        mBundle.putString("remarkName", mPersonListInfo.get(position).getRemarkName());
                        mBundle.putString("avatar", mPersonListInfo.get(position).getAvatar());
                        mBundle.putString("onlineTime", mPersonListInfo.get(position).getOnlineTime());
                        mBundle.putString("geo", mPersonListInfo.get(position).getGeo());
                        getBaseActivity().toActivity(SeventhTrackActivity.class, mBundle);
                    }
                } else if (viewId == R.id.img_user_add) {
                    state = 1;
                    // When the login helper returns true, the tap ends there and the add screen is
                    // not opened.
                    if (SeventhLoginWidgetUtil.startLoginActivity(getActivity())) {
                        return;
                    }
                    getBaseActivity().toActivity(SeventhAddLoveTaActivity.class);
                }

            }
        });

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, which is why getList's callback checks mRvMap before
        // touching the list.
        mUnbinder.unbind();
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationInfoEvent(LocationInfoEvent event) {
        // Each fix stores its description on the own entry and redraws a single marker and circle
        // at the fix's coordinates.
        if (event != null) {
            L.v("时间", "定位");
            mPerson.setGeoDesc(event.getLocationInfo());
            MarkerOptions markerOption = new MarkerOptions();
            markerOption.position(event.getmLatLng());
            markerOption.draggable(true);//设置Marker可拖动
            markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.img_map_location)));
            markerOption.setFlat(false);// 设置marker不平贴地图
            // An anchor of (0.5, 0.5) centres the icon on the position.
            markerOption.anchor(0.5f, 0.5f);
            // Only the latest fix is shown: the previous marker and circle are removed.
            if (marker != null) {
                marker.remove();
            }
            marker = mMapFragment.aMap.addMarker(markerOption);
            String solidColor = getBaseActivity().getResources().getString(R.string.c_draw_circle);
            // Two characters are inserted after the first one, so the fill string differs from the
            // stroke's. With a #RRGGBB value the result is an eight-digit #AARRGGBB string, which
            // Color.parseColor reads with the inserted pair as alpha.
            StringBuilder builder = new StringBuilder(solidColor);
            builder.insert(1, "50");
            if (circle != null) {
                circle.remove();
            }
            // The stroke uses the resource colour unchanged and the fill the altered string; the
            // radius of 50 is in metres for this map API.
            circle = mMapFragment.aMap.addCircle(new CircleOptions().center(event.getmLatLng()).radius(50).fillColor(Color.parseColor(builder.toString())).strokeColor(Color.parseColor(solidColor)).strokeWidth(2));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(LogoutEvent logoutEvent) {
        // Logout restores the two-row default [me, add] with the avatar cleared; the own entry's
        // other fields keep their values.
        mPersonListInfo.clear();
        mPerson.setAvatar("");
        mPersonListInfo.add(mPerson);
        mPersonListInfo.add(new PersonListInfo());
        initRvList(mPersonListInfo);
    }

    @OnClick({R2.id.ll_sos, R2.id.ll_health, R2.id.ll_remmenber, R2.id.ll_compass})
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.ll_sos) {
            //进入一键sos
            if (SeventhLoginWidgetUtil.startLoginActivity(getActivity())) {
                return;
            }
            getBaseActivity().toActivity(SeventhOneKeySosActivity.class);
        } else if (viewId == R.id.ll_health) {
            //进入健康助手
            if (SeventhLoginWidgetUtil.startLoginActivity(getActivity())) {
                return;
            }
            getBaseActivity().toActivity(SeventhHealthAideActivity.class);
        } else if (viewId == R.id.ll_remmenber) {
            //亲友关怀设置
            if (SeventhLoginWidgetUtil.startLoginActivity(getActivity())) {
                return;
            }
            // Until base info has loaded, the care-setting tap does nothing.
            if (mUserInfo == null) {
                return;
            }
            // Only a VIP flag of exactly 1 opens the setting screen; any other value shows the
            // unlock dialog.
            if (mUserInfo.getIsVip() == 1) {
                getBaseActivity().toActivity(SeventhFriendsRemmberSettingActivity.class);
            } else {
                new UnlockPlaceNoticeDialogFragment().show(getActivity().getFragmentManager(), "");
            }
        }
    }
}
