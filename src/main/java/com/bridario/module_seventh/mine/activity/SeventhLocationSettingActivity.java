/*
 * Shows guidance on keeping location working and opens the system location settings screen from
 * its button.
 */
package com.bridario.module_seventh.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import com.bridario.lib_common.base.BaseActivity;
import com.bridario.module_seventh.R;

/**
 * 定位优化：说明如何保持定位，并打开系统定位设置
 */
public class SeventhLocationSettingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seventh_location_setting);
        initTopbar("定位优化");
        findViewById(R.id.rl_open_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the platform action for the location source settings page; nothing is read
                // back when the user returns.
                startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            }
        });
    }
}
