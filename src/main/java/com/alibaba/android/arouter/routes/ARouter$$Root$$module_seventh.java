/*
 * Maps group name "seventh" to its group class, which a router loads to resolve any "/seventh/..."
 * path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$module_seventh implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("seventh", ARouter$$Group$$seventh.class);
  }
}
