/*
 * Connects the fragment's annotated fields to its layout: the constructor finds each required view
 * by id in the source view, casts it to the field's type and assigns it to the target fragment.
 * The three clickable views also receive a DebouncingOnClickListener that forwards to the
 * fragment's onClick. unbind reverses this by clearing the fields and the listeners, and it throws
 * if called a second time. The fragment gets this object from ButterKnife.bind in onCreateView and
 * calls unbind in onDestroyView.
 */
package com.bridario.module_seventh.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.bridario.module_seventh.R;

public class SeventhHomeFragment_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind; a null here marks the bindings as already cleared.
     */
    private SeventhHomeFragment target;

    /**
     * These three views are kept so unbind can detach their click listeners.
     */
    private View rlAddView;
    private View llMineInfoView;
    private View rlNoticeView;

    @UiThread
    public SeventhHomeFragment_ViewBinding(final SeventhHomeFragment target, View source) {
        this.target = target;

        // Throws when the id is absent from the layout or the view has another type; the quoted
        // text names the field in that error.
        target.mIvNotice = Utils.findRequiredViewAsType(source, R.id.iv_notice, "field 'mIvNotice'", ImageView.class);
        target.mTvNoticeNum = Utils.findRequiredViewAsType(source, R.id.tv_notice_num, "field 'mTvNoticeNum'", TextView.class);
        target.mRvHome = Utils.findRequiredViewAsType(source, R.id.rv_home, "field 'mRvHome'", RecyclerView.class);
        View view;
        // The view is found once and then cast, because it is used both for the field and for the
        // click listener.
        view = Utils.findRequiredView(source, R.id.rl_add, "field 'mRlAdd' and method 'onClick'");
        target.mRlAdd = Utils.castView(view, R.id.rl_add, "field 'mRlAdd'", LinearLayout.class);
        rlAddView = view;
        // The debouncing listener ignores a repeated click that comes too soon after an earlier
        // one before passing the view to the fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mImgUserIcon = Utils.findRequiredViewAsType(source, R.id.img_user_icon, "field 'mImgUserIcon'", QMUIRadiusImageView2.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
        target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
        target.mLlIcon = Utils.findRequiredViewAsType(source, R.id.ll_icon, "field 'mLlIcon'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_mine_info, "field 'mLlMineInfo' and method 'onClick'");
        target.mLlMineInfo = Utils.castView(view, R.id.ll_mine_info, "field 'mLlMineInfo'", LinearLayout.class);
        llMineInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_notice, "field 'mRlNotice' and method 'onClick'");
        target.mRlNotice = Utils.castView(view, R.id.rl_notice, "field 'mRlNotice'", RelativeLayout.class);
        rlNoticeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SeventhHomeFragment target = this.target;
        // A second unbind call fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields is what makes the fragment's null checks on mRvHome and
        // mTvUserName detect a destroyed view.
        target.mIvNotice = null;
        target.mTvNoticeNum = null;
        target.mRvHome = null;
        target.mRlAdd = null;
        target.mImgUserIcon = null;
        target.mTvTime = null;
        target.mTvUserName = null;
        target.mTvAddress = null;
        target.mLlIcon = null;
        target.mLlMineInfo = null;
        target.mRlNotice = null;

        // Removing the listeners stops these views from keeping a reference to the fragment.
        rlAddView.setOnClickListener(null);
        rlAddView = null;
        llMineInfoView.setOnClickListener(null);
        llMineInfoView = null;
        rlNoticeView.setOnClickListener(null);
        rlNoticeView = null;
    }
}
