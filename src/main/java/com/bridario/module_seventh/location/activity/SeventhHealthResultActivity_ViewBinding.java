/*
 * Looks up the result screen's seven views under the decor view or a given root and assigns them
 * to the activity's fields. Each lookup is required, so a missing id or wrong view type stops the
 * binding. unbind clears the same fields and may run only once. No click listeners are attached
 * here.
 */
package com.bridario.module_seventh.location.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.bridario.module_seventh.R;

public class SeventhHealthResultActivity_ViewBinding implements Unbinder {
  private SeventhHealthResultActivity target;

  @UiThread
  public SeventhHealthResultActivity_ViewBinding(SeventhHealthResultActivity target) {
    // Delegates with the window's decor view as the root, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeventhHealthResultActivity_ViewBinding(SeventhHealthResultActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // missing from the layout or the view cannot be cast.
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBarLayout.class);
    target.mTvHight = Utils.findRequiredViewAsType(source, R.id.tv_hight, "field 'mTvHight'", TextView.class);
    target.mTvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'mTvWeight'", TextView.class);
    target.mRlCancel = Utils.findRequiredViewAsType(source, R.id.rl_cancel, "field 'mRlCancel'", QMUILinearLayout.class);
    target.mTvPhysical = Utils.findRequiredViewAsType(source, R.id.tv_physical, "field 'mTvPhysical'", TextView.class);
    target.mTvPhysicalResult = Utils.findRequiredViewAsType(source, R.id.tv_physical_result, "field 'mTvPhysicalResult'", TextView.class);
    target.mTvSurface = Utils.findRequiredViewAsType(source, R.id.tv_surface, "field 'mTvSurface'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeventhHealthResultActivity target = this.target;
    // A null target means the bindings were already released, so a repeat call throws instead of
    // quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopbar = null;
    target.mTvHight = null;
    target.mTvWeight = null;
    target.mRlCancel = null;
    target.mTvPhysical = null;
    target.mTvPhysicalResult = null;
    target.mTvSurface = null;
  }
}
