/*
 * Finds the health-assistant screen's views by id and casts them to the field types. Clicks on the
 * category TextView and on the confirm layout are routed to the activity's onClick through
 * DebouncingOnClickListener. The two clickable views are kept in fields so that unbind can remove
 * their listeners after clearing the activity's view references.
 */
package com.bridario.module_seventh.location.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.bridario.module_seventh.R;

public class SeventhHealthAideActivity_ViewBinding implements Unbinder {
  private SeventhHealthAideActivity target;

  /**
   * Holds the category view only so unbind can detach its click listener.
   */
  private View view7f0c02bf;

  /**
   * Holds the confirm layout only so unbind can detach its click listener.
   */
  private View view7f0c01d4;

  @UiThread
  public SeventhHealthAideActivity_ViewBinding(SeventhHealthAideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeventhHealthAideActivity_ViewBinding(final SeventhHealthAideActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBarLayout.class);
    // One lookup serves both the field cast and the listener, so the field and the click source
    // are always the same view.
    view = Utils.findRequiredView(source, R.id.tv_sex_type, "field 'mTvSexType' and method 'onClick'");
    target.mTvSexType = Utils.castView(view, R.id.tv_sex_type, "field 'mTvSexType'", TextView.class);
    view7f0c02bf = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap does not run
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEdHight = Utils.findRequiredViewAsType(source, R.id.ed_hight, "field 'mEdHight'", EditText.class);
    target.mEdWeight = Utils.findRequiredViewAsType(source, R.id.ed_weight, "field 'mEdWeight'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_sure, "field 'mRlSure' and method 'onClick'");
    target.mRlSure = Utils.castView(view, R.id.rl_sure, "field 'mRlSure'", RelativeLayout.class);
    view7f0c01d4 = view;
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
    SeventhHealthAideActivity target = this.target;
    // The target is cleared on the first call, so calling unbind again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopbar = null;
    target.mTvSexType = null;
    target.mEdHight = null;
    target.mEdWeight = null;
    target.mRlSure = null;

    // Removing the listeners stops the views from holding callbacks that reference the activity.
    view7f0c02bf.setOnClickListener(null);
    view7f0c02bf = null;
    view7f0c01d4.setOnClickListener(null);
    view7f0c01d4 = null;
  }
}
