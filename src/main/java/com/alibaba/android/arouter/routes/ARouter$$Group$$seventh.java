/*
 * Fills a caller-supplied route map with the five activity destinations of the "seventh" group,
 * one entry per path; the root class in this package maps "seventh" to this class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.bridario.module_seventh.home.activity.SeventhAddLoveTaActivity;
import com.bridario.module_seventh.home.activity.SeventhMainActivity;
import com.bridario.module_seventh.login.SeventhLoginActivity;
import com.bridario.module_seventh.mine.activity.SeventhBuyVipActivity;
import com.bridario.module_seventh.mine.activity.SeventhLocationSettingActivity;

import java.util.Map;

public class ARouter$$Group$$seventh implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Keys keep their mixed case while the path stored in each meta is lowercased, e.g.
    // "/seventh/SeventhLoginActivity" versus "/seventh/seventhloginactivity". The null means no
    // declared parameter types, -1 is the priority and Integer.MIN_VALUE the extra flags, and a
    // repeated key would replace the earlier entry.
    atlas.put("/seventh/SeventhAddLoveTaActivity", RouteMeta.build(RouteType.ACTIVITY, SeventhAddLoveTaActivity.class, "/seventh/seventhaddlovetaactivity", "seventh", null, -1, Integer.MIN_VALUE));
    atlas.put("/seventh/SeventhBuyVipActivity", RouteMeta.build(RouteType.ACTIVITY, SeventhBuyVipActivity.class, "/seventh/seventhbuyvipactivity", "seventh", null, -1, Integer.MIN_VALUE));
    atlas.put("/seventh/SeventhLocationSettingActivity", RouteMeta.build(RouteType.ACTIVITY, SeventhLocationSettingActivity.class, "/seventh/seventhlocationsettingactivity", "seventh", null, -1, Integer.MIN_VALUE));
    atlas.put("/seventh/SeventhLoginActivity", RouteMeta.build(RouteType.ACTIVITY, SeventhLoginActivity.class, "/seventh/seventhloginactivity", "seventh", null, -1, Integer.MIN_VALUE));
    atlas.put("/seventh/SeventhMainActivity", RouteMeta.build(RouteType.ACTIVITY, SeventhMainActivity.class, "/seventh/seventhmainactivity", "seventh", null, -1, Integer.MIN_VALUE));
  }
}
