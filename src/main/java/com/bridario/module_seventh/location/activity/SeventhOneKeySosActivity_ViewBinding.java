/*
 * Connects the activity's annotated view fields to views found by id in the given root. Clicks on
 * the add-contact row and the SOS button are routed to the activity's onClick through a listener
 * that drops rapid repeat clicks. unbind reverses this, nulling the fields and detaching both
 * listeners.
 */
package com.bridario.module_seventh.location.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.bridario.module_seventh.R;

public class SeventhOneKeySosActivity_ViewBinding implements Unbinder {
  private SeventhOneKeySosActivity target;

  private View rlAddAddressView;

  private View tvSosView;

  @UiThread
  public SeventhOneKeySosActivity_ViewBinding(SeventhOneKeySosActivity target) {
    // With only an activity given, the window's decor view is the root that views are searched in.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeventhOneKeySosActivity_ViewBinding(final SeventhOneKeySosActivity target, View source) {
    this.target = target;

    View view;
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBarLayout.class);
    // The required lookups throw if the id is absent from the layout; the quoted text names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.rl_add_address, "field 'mRlAddAddress' and method 'onClick'");
    target.mRlAddAddress = Utils.castView(view, R.id.rl_add_address, "field 'mRlAddAddress'", RelativeLayout.class);
    // The raw view is kept so unbind can later remove its click listener.
    rlAddAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mRvKeySos = Utils.findRequiredViewAsType(source, R.id.rv_key_sos, "field 'mRvKeySos'", RecyclerView.class);
    target.mRlOneKeySos = Utils.findRequiredViewAsType(source, R.id.rl_one_key_sos, "field 'mRlOneKeySos'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_sos, "field 'mTvSos' and method 'onClick'");
    target.mTvSos = Utils.castView(view, R.id.tv_sos, "field 'mTvSos'", TextView.class);
    tvSosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SeventhOneKeySosActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopbar = null;
    target.mRlAddAddress = null;
    target.mRvKeySos = null;
    target.mRlOneKeySos = null;
    target.mTvSos = null;

    // Clearing the listeners drops the references to the activity that the views held through
    // them.
    rlAddAddressView.setOnClickListener(null);
    rlAddAddressView = null;
    tvSosView.setOnClickListener(null);
    tvSosView = null;
  }
}
