/*
 * Shows one watched person's track page built entirely from the launching Intent's extras. The
 * title and name use remarkName, or phonenum when remarkName is empty, and the page also shows the
 * online time and avatar. A map marker is added only when geo is non-empty.
 */
package com.bridario.module_seventh.home.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.bridario.lib_common.base.BaseActivity;
import com.bridario.lib_common.fragment.MapFragment;
import com.bridario.lib_common.util.ImageloaderUtil;
import com.bridario.module_seventh.R;

/**
 * 轨迹：显示这个人的头像、在线时间，并在地图上标出 geo（"纬度,经度"）
 */
public class SeventhTrackActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seventh_track);
        Bundle bundle = getIntent().getExtras();
        String remarkName = bundle.getString("remarkName");
        // Example: an empty or missing remarkName with phonenum set shows the phone number in both
        // the title and the name field.
        String name = TextUtils.isEmpty(remarkName) ? bundle.getString("phonenum") : remarkName;
        initTopbar(name + "的轨迹");
        ((TextView) findViewById(R.id.tv_name)).setText(name);
        ((TextView) findViewById(R.id.tv_time)).setText(bundle.getString("onlineTime"));
        ImageloaderUtil.load(findViewById(R.id.img_user_icon), bundle.getString("avatar"));
        String geo = bundle.getString("geo");
        if (!TextUtils.isEmpty(geo)) {
            // geo holds latitude then longitude separated by a comma. For example, "1.5,2.25"
            // gives latLng[0] = 1.5 and latLng[1] = 2.25, and both are parsed as doubles.
            String[] latLng = geo.split(",");
            MapFragment mapFragment = (MapFragment) getSupportFragmentManager().findFragmentById(R.id.track_map_fragment);
            mapFragment.aMap.addMarker(new MarkerOptions().position(new LatLng(Double.parseDouble(latLng[0]), Double.parseDouble(latLng[1]))));
        }
    }
}
