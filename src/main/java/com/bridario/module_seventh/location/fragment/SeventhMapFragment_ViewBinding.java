/*
 * Connects the map fragment's fields to views found in the given source view and routes the four
 * panel clicks to the fragment's onClick. unbind reverses both steps and may run only once.
 */
package com.bridario.module_seventh.location.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridario.module_seventh.R;

public class SeventhMapFragment_ViewBinding implements Unbinder {
  private SeventhMapFragment target;

  /**
   * Each of these four fields keeps a clicked view so that unbind can detach its listener after
   * the fragment's fields are nulled.
   */
  private View view1762;

  private View view16f1;

  private View view1755;

  private View view16df;

  @UiThread
  public SeventhMapFragment_ViewBinding(final SeventhMapFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or has another type, with
    // the description text in the message.
    target.mRvMap = Utils.findRequiredViewAsType(source, R.id.rv_map, "field 'mRvMap'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_sos, "field 'mLlSos' and method 'onClick'");
    target.mLlSos = Utils.castView(view, R.id.ll_sos, "field 'mLlSos'", LinearLayout.class);
    view1762 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous click's reset has
    // run on the main thread, and this holds across all of its instances.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_health, "field 'mLlHealth' and method 'onClick'");
    target.mLlHealth = Utils.castView(view, R.id.ll_health, "field 'mLlHealth'", LinearLayout.class);
    view16f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_remmenber, "field 'mLlRemmenber' and method 'onClick'");
    target.mLlRemmenber = Utils.castView(view, R.id.ll_remmenber, "field 'mLlRemmenber'", LinearLayout.class);
    view1755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_compass, "field 'mLlCompass' and method 'onClick'");
    target.mLlCompass = Utils.castView(view, R.id.ll_compass, "field 'mLlCompass'", LinearLayout.class);
    view16df = view;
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
    SeventhMapFragment target = this.target;
    // A second call throws, because target is already null after the first; the fragment calls
    // this once, from onDestroyView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvMap = null;
    target.mLlSos = null;
    target.mLlHealth = null;
    target.mLlRemmenber = null;
    target.mLlCompass = null;

    // Listeners are removed so these views no longer reach this binding or the fragment through
    // their click handlers.
    view1762.setOnClickListener(null);
    view1762 = null;
    view16f1.setOnClickListener(null);
    view16f1 = null;
    view1755.setOnClickListener(null);
    view1755 = null;
    view16df.setOnClickListener(null);
    view16df = null;
  }
}
