/*
 * Base for screens: toActivity starts another screen with optional extras, and initTopbar fills
 * the layout's topbar with a title and a back button that finishes the screen.
 */
package com.bridario.lib_common.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.bridario.lib_common.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * 界面基类
 */
public class BaseActivity extends AppCompatActivity {

    public void toActivity(Class<?> cls) {
        toActivity(cls, null);
    }

    /**
     * A null bundle starts the screen with no extras.
     */
    public void toActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * 设置标题栏（id 为 topbar）的标题和返回键
     */
    protected void initTopbar(String title) {
        // The subclass must set its layout first, and that layout must contain a QMUITopBarLayout
        // with id topbar.
        QMUITopBarLayout topbar = findViewById(R.id.topbar);
        topbar.setTitle(title);
        QMUIAlphaImageButton back = topbar.addLeftBackImageButton();
        // QMUI 的返回图标是白色，着色后才能在白色标题栏上看见
        back.setColorFilter(ContextCompat.getColor(this, R.color.c_333333));
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes only this screen and returns to whatever started it.
                finish();
            }
        });
    }
}
