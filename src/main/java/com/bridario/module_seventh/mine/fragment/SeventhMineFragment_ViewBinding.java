/*
 * Connects SeventhMineFragment to the views under a given root view, then detaches it again. The
 * constructor looks up sixteen views by resource id and stores each in a field of the fragment.
 * Fifteen of them get a debouncing click listener, and every one of those listeners forwards to
 * the fragment's single onClick method. The binding keeps its own reference to each clickable view
 * so that unbind can later remove its listener. unbind may run only once, after construction, and
 * it clears both the fragment fields and the listeners.
 */
package com.bridario.module_seventh.mine.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.bridario.module_seventh.R;

/**
 * The object returned to the fragment as its Unbinder; the fragment calls unbind on it when its
 * views go away.
 */
public class SeventhMineFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while bindings are live. unbind sets it to null, and that null is how a second
     * unbind call is detected and rejected.
     */
    private SeventhMineFragment target;

    /**
     * Each of these fifteen fields holds a clickable view. They let unbind reach the views to
     * remove their listeners after the fragment's own fields have already been nulled.
     */
    private View imgIconView;
    private View tvPhoneView;
    private View nickNameView;
    private View vipCenterView;
    private View myCareView;
    private View myTrackView;
    private View helpView;
    private View myShareView;
    private View myServiceView;
    private View locationOptimizedView;
    private View userProtocolView;
    private View userPrivacyView;
    private View deleteAccountView;
    private View aboutUsView;
    private View logoutView;

    /**
     * Must run on the main thread because it reads and changes views. source is the root to
     * search, and each id must resolve to a view beneath it.
     */
    @UiThread
    public SeventhMineFragment_ViewBinding(final SeventhMineFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if no view with this id exists under source. The description
        // string names the field and method, so the error shows which binding failed.
        view = Utils.findRequiredView(source, R.id.img_icon, "field 'mImgIcon' and method 'onClick'");
        // castView throws if the found view is not of the given class, so layout and field types
        // must agree.
        target.mImgIcon = Utils.castView(view, R.id.img_icon, "field 'mImgIcon'", QMUIRadiusImageView.class);
        imgIconView = view;
        // DebouncingOnClickListener drops a repeat click that arrives before the previous one has
        // been released, which keeps double taps from running onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All listeners call the same target.onClick with the clicked view. That method
                // has to tell them apart by the view's id, so a new id here also needs a branch
                // there.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone' and method 'onClick'");
        target.mTvPhone = Utils.castView(view, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
        tvPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The field mIvNickName is filled from iv_nick_name and typed ImageView, so the target
        // field must stay an ImageView.
        view = Utils.findRequiredView(source, R.id.iv_nick_name, "field 'mIvNickName' and method 'onClick'");
        target.mIvNickName = Utils.castView(view, R.id.iv_nick_name, "field 'mIvNickName'", ImageView.class);
        nickNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // This icon is only assigned and gets no listener. That is why it has no saved view field
        // and unbind only nulls the fragment field.
        target.mImgVipIcon = Utils.findRequiredViewAsType(source, R.id.img_vip_icon, "field 'mImgVipIcon'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_vip_center, "field 'mRlVipCenter' and method 'onClick'");
        target.mRlVipCenter = Utils.castView(view, R.id.rl_vip_center, "field 'mRlVipCenter'", LinearLayout.class);
        vipCenterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The id ll_my_remmber_setting feeds the field mLlMyCare. Renaming either side means
        // updating both the id lookup and the cast.
        view = Utils.findRequiredView(source, R.id.ll_my_remmber_setting, "field 'mLlMyCare' and method 'onClick'");
        target.mLlMyCare = Utils.castView(view, R.id.ll_my_remmber_setting, "field 'mLlMyCare'", LinearLayout.class);
        myCareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_my_track, "field 'mLlMyTrack' and method 'onClick'");
        target.mLlMyTrack = Utils.castView(view, R.id.ll_my_track, "field 'mLlMyTrack'", LinearLayout.class);
        myTrackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_help, "field 'mLlHelp' and method 'onClick'");
        target.mLlHelp = Utils.castView(view, R.id.ll_help, "field 'mLlHelp'", LinearLayout.class);
        helpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_my_share, "field 'mLlMyShare' and method 'onClick'");
        target.mLlMyShare = Utils.castView(view, R.id.ll_my_share, "field 'mLlMyShare'", LinearLayout.class);
        myShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_my_service, "field 'mLlMyService' and method 'onClick'");
        target.mLlMyService = Utils.castView(view, R.id.ll_my_service, "field 'mLlMyService'", LinearLayout.class);
        myServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The id ll_location_optimied and the field mLlLocationOptimied must keep exactly these
        // spellings to match the resource and the fragment field.
        view = Utils.findRequiredView(source, R.id.ll_location_optimied, "field 'mLlLocationOptimied' and method 'onClick'");
        target.mLlLocationOptimied = Utils.castView(view, R.id.ll_location_optimied, "field 'mLlLocationOptimied'", LinearLayout.class);
        locationOptimizedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_user_protocol, "field 'mLlUserProtocol' and method 'onClick'");
        target.mLlUserProtocol = Utils.castView(view, R.id.ll_user_protocol, "field 'mLlUserProtocol'", LinearLayout.class);
        userProtocolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_user_privacy, "field 'mLlUserPrivacy' and method 'onClick'");
        target.mLlUserPrivacy = Utils.castView(view, R.id.ll_user_privacy, "field 'mLlUserPrivacy'", LinearLayout.class);
        userPrivacyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_delete_account, "field 'mLlDeleteAccount' and method 'onClick'");
        target.mLlDeleteAccount = Utils.castView(view, R.id.ll_delete_account, "field 'mLlDeleteAccount'", LinearLayout.class);
        deleteAccountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_about_us, "field 'mLlAboutUs' and method 'onClick'");
        target.mLlAboutUs = Utils.castView(view, R.id.ll_about_us, "field 'mLlAboutUs'", LinearLayout.class);
        aboutUsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The last binding. Each binding keeps the same order of lookup, cast, saving the view,
        // and attaching the listener; unbind relies on every saved view being non-null.
        view = Utils.findRequiredView(source, R.id.ll_logout, "field 'mLlLogout' and method 'onClick'");
        target.mLlLogout = Utils.castView(view, R.id.ll_logout, "field 'mLlLogout'", LinearLayout.class);
        logoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Subclasses that override this must call super, or the fields and listeners below stay
     * attached.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copies the target into a local before clearing the field, so the rest of the method
        // still reaches the fragment while this.target is already null.
        SeventhMineFragment target = this.target;
        // A second call fails here instead of running the null-outs again on a fragment that was
        // already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's view fields lets the old view tree be collected while the
        // fragment itself lives on, for example when its view is recreated.
        target.mImgIcon = null;
        target.mTvPhone = null;
        target.mIvNickName = null;
        target.mImgVipIcon = null;
        target.mRlVipCenter = null;
        target.mLlMyCare = null;
        target.mLlMyTrack = null;
        target.mLlHelp = null;
        target.mLlMyShare = null;
        target.mLlMyService = null;
        target.mLlLocationOptimied = null;
        target.mLlUserProtocol = null;
        target.mLlUserPrivacy = null;
        target.mLlDeleteAccount = null;
        target.mLlAboutUs = null;
        target.mLlLogout = null;

        // Each listener captured the fragment through the final constructor parameter, not through
        // this.target. Clearing the listener is therefore what stops a stale view from calling
        // onClick on the fragment and from keeping it reachable.
        imgIconView.setOnClickListener(null);
        // Drops the binding's own reference to the view once its listener has been removed. The
        // same remove-then-null pair repeats for each of the fifteen clickable views.
        imgIconView = null;
        tvPhoneView.setOnClickListener(null);
        tvPhoneView = null;
        nickNameView.setOnClickListener(null);
        nickNameView = null;
        vipCenterView.setOnClickListener(null);
        vipCenterView = null;
        myCareView.setOnClickListener(null);
        myCareView = null;
        myTrackView.setOnClickListener(null);
        myTrackView = null;
        helpView.setOnClickListener(null);
        helpView = null;
        myShareView.setOnClickListener(null);
        myShareView = null;
        myServiceView.setOnClickListener(null);
        myServiceView = null;
        locationOptimizedView.setOnClickListener(null);
        locationOptimizedView = null;

        // The remaining clickable views are released the same way. Any view added to the
        // constructor with a listener needs its own pair of lines here.
        userProtocolView.setOnClickListener(null);
        userProtocolView = null;
        userPrivacyView.setOnClickListener(null);
        userPrivacyView = null;
        deleteAccountView.setOnClickListener(null);
        deleteAccountView = null;
        aboutUsView.setOnClickListener(null);
        aboutUsView = null;
        logoutView.setOnClickListener(null);
        logoutView = null;
    }
}
