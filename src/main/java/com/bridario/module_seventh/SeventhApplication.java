package com.bridario.module_seventh;

import android.app.Application;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi;
import com.alibaba.android.arouter.routes.ARouter$$Root$$module_seventh;
import com.blankj.utilcode.util.Utils;
import com.bridario.lib_common.util.GlideEngine;
import com.luck.picture.lib.config.PictureSelectionConfig;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * 初始化 utilcode 和 ARouter，并注册路由分组
 */
public class SeventhApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        // The avatar picker needs an image engine before it opens.
        PictureSelectionConfig.imageEngine = new GlideEngine();
        ARouter.init(this);
        registerRoutes(new ARouter$$Root$$arouterapi());
        registerRoutes(new ARouter$$Root$$module_seventh());
        try {
            // ARouter finds its interceptor service in afterInit, which init ran before the groups
            // above were known: run it again now that they are.
            Method afterInit = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredMethod("afterInit");
            afterInit.setAccessible(true);
            afterInit.invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * ARouter's class scan reads dex files, so each route group of the root is added here.
     */
    private void registerRoutes(IRouteRoot root) {
        Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
        root.loadInto(groups);
        for (Class<? extends IRouteGroup> group : groups.values()) {
            try {
                ARouter.getInstance().addRouteGroup(group.getConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
