/*
 * Looks up four views under a root view by resource id and stores them in the settings activity's
 * fields: a top bar, a TextView, a LinearLayout and a RecyclerView. Construct the binding after
 * the activity's layout is set, and call unbind at most once.
 */
package com.bridario.module_seventh.location.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.bridario.module_seventh.R;

public class SeventhFriendsRemmberSettingActivity_ViewBinding implements Unbinder {
  private SeventhFriendsRemmberSettingActivity target;

  @UiThread
  public SeventhFriendsRemmberSettingActivity_ViewBinding(
      SeventhFriendsRemmberSettingActivity target) {
    // Uses the window's decor view as the root for the lookups, so setContentView must already
    // have run or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeventhFriendsRemmberSettingActivity_ViewBinding(
      SeventhFriendsRemmberSettingActivity target, View source) {
    this.target = target;

    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBarLayout.class);
    target.mTvSos = Utils.findRequiredViewAsType(source, R.id.tv_sos, "field 'mTvSos'", TextView.class);
    target.mRlEmptyBg = Utils.findRequiredViewAsType(source, R.id.rl_empty_bg, "field 'mRlEmptyBg'", LinearLayout.class);
    target.mRvFriends = Utils.findRequiredViewAsType(source, R.id.rv_friends, "field 'mRvFriends'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeventhFriendsRemmberSettingActivity target = this.target;
    // target is set to null on the first call, so a second unbind hits this check and throws
    // instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopbar = null;
    target.mTvSos = null;
    target.mRlEmptyBg = null;
    target.mRvFriends = null;
  }
}
