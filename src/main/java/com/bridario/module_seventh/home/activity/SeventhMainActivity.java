/*
 * Hosts the three bottom tabs (home, map, mine) and the device location feed. onCreate creates the
 * three fragments and adds each one to fl_content hidden with commitNow, then showTab(0) reveals
 * the first. Later taps only hide the current fragment and show the chosen one, so fragment state
 * survives tab switches. The activity also asks for location permission and registers for updates
 * from every enabled non-passive provider. It reverse-geocodes each fix and publishes the address
 * through UserInfoManager and a LocationInfoEvent. A cropped avatar returned from the picture
 * selector is forwarded over EventBus.
 */
package com.bridario.module_seventh.home.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.amap.api.maps.model.LatLng;
import com.bridario.lib_common.UserInfoManager;
import com.bridario.lib_common.base.BaseActivity;
import com.bridario.lib_common.event.LocationInfoEvent;
import com.bridario.lib_common.event.SendImgPathEvent;
import com.bridario.module_seventh.R;
import com.bridario.module_seventh.home.fragment.SeventhHomeFragment;
import com.bridario.module_seventh.location.fragment.SeventhMapFragment;
import com.bridario.module_seventh.mine.fragment.SeventhMineFragment;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.util.List;

/**
 * 主界面：首页、地图、我的三个标签，切换时 show/hide
 */
public class SeventhMainActivity extends BaseActivity implements View.OnClickListener, LocationListener {
    /**
     * onActivityResult acts only on results that carry this request code.
     */
    private static final int IMAGE_PICKER = 102;
    private static final int REQUEST_LOCATION = 1;
    /**
     * Listed in the same order as mFragments, so TAB_IDS[i] is the tab view for mFragments[i];
     * onClick and showTab both depend on this pairing.
     */
    private static final int[] TAB_IDS = {R.id.tv_tab_home, R.id.tv_tab_map, R.id.tv_tab_mine};

    private final Fragment[] mFragments = new Fragment[3];
    /**
     * Index of the visible tab. It stays -1 until the first showTab, so that first call has no
     * previous tab to deselect or hide.
     */
    private int mCurIndex = -1;
    private Geocoder mGeocoder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seventh_main);
        mFragments[0] = SeventhHomeFragment.newInstance();
        mFragments[1] = SeventhMapFragment.newInstance();
        mFragments[2] = SeventhMineFragment.newInstance();
        for (int i = 0; i < TAB_IDS.length; i++) {
            findViewById(TAB_IDS[i]).setOnClickListener(this);
            // commitNow applies each add synchronously, so all three fragments are attached and
            // hidden before showTab(0) runs its own transactions.
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, mFragments[i]).hide(mFragments[i]).commitNow();
        }
        showTab(0);
        mGeocoder = new Geocoder(this);
        startLocation();
    }

    @Override
    public void onClick(View v) {
        // Maps the clicked view back to its tab index; a view whose id is not in TAB_IDS changes
        // nothing.
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (v.getId() == TAB_IDS[i]) {
                showTab(i);
            }
        }
    }

    /**
     * Picking the already visible tab returns at once, so a reselect neither rewrites
     * UserInfoManager nor runs a transaction. Otherwise the new index is stored, the old tab is
     * deselected and hidden, and the new tab is selected and shown. Example: going from home (0)
     * to mine (2) hides mFragments[0] and shows mFragments[2].
     */
    private void showTab(int index) {
        if (index == mCurIndex) {
            return;
        }
        UserInfoManager.setCurTabIndex(index);
        if (mCurIndex >= 0) {
            findViewById(TAB_IDS[mCurIndex]).setSelected(false);
            getSupportFragmentManager().beginTransaction().hide(mFragments[mCurIndex]).commitNow();
        }
        mCurIndex = index;
        findViewById(TAB_IDS[index]).setSelected(true);
        getSupportFragmentManager().beginTransaction().show(mFragments[index]).commitNow();
    }

    /**
     * 头像选择裁剪后的结果交给「我的」上传
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == IMAGE_PICKER && resultCode == RESULT_OK) {
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            // Only the first selected item's crop path is sent; an empty result posts nothing.
            if (!result.isEmpty()) {
                EventBus.getDefault().post(new SendImgPathEvent(result.get(0).getCutPath()));
            }
        }
    }

    @SuppressLint("MissingPermission")
    private void startLocation() {
        // Without fine-location permission, both location permissions are requested and
        // registration is deferred until onRequestPermissionsResult calls this method again.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_LOCATION);
            return;
        }
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // getProviders(true) lists only enabled providers. Each one kept here delivers updates at
        // most every 60000 ms (one minute) and after at least 10 metres of movement, with this
        // activity as the listener.
        for (String provider : locationManager.getProviders(true)) {
            // 被动定位只转发其他定位源的结果，再注册会让同一次定位回调两次
            if (!LocationManager.PASSIVE_PROVIDER.equals(provider)) {
                locationManager.requestLocationUpdates(provider, 60000, 10, this);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only grantResults[0], the fine-location answer, is checked. If it is denied, nothing is
        // registered and no new request is made here.
        if (requestCode == REQUEST_LOCATION && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startLocation();
        }
    }

    /**
     * 定位结果：地址保存到 UserInfoManager 并发出 LocationInfoEvent
     */
    @Override
    public void onLocationChanged(@NonNull Location location) {
        // Starts empty, so a failed lookup or a result with no address still publishes an empty
        // address together with the real coordinates.
        String address = "";
        try {
            // Asks for at most one result and uses that result's first address line.
            List<Address> addresses = mGeocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty()) {
                address = addresses.get(0).getAddressLine(0);
            }
        } catch (IOException e) {
            address = "";
        }
        UserInfoManager.setAddressInfo(address);
        EventBus.getDefault().post(new LocationInfoEvent(address, new LatLng(location.getLatitude(), location.getLongitude())));
    }

    /**
     * Unregisters this listener from the location service so that updates stop once the activity
     * is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ((LocationManager) getSystemService(LOCATION_SERVICE)).removeUpdates(this);
    }
}
