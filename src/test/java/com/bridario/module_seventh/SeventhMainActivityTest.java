package com.bridario.module_seventh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bridario.lib_common.UserInfoManager;
import com.bridario.module_seventh.home.activity.SeventhAddLoveTaActivity;
import com.bridario.module_seventh.home.activity.SeventhMainActivity;
import com.bridario.module_seventh.home.fragment.SeventhHomeFragment;
import com.bridario.module_seventh.login.SeventhLoginActivity;
import com.bridario.module_seventh.mine.activity.SeventhBuyVipActivity;
import com.bridario.module_seventh.mine.activity.SeventhLocationSettingActivity;
import com.bridario.module_seventh.mine.fragment.SeventhMineFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class SeventhMainActivityTest {

    @Before
    public void setUp() {
        // Only the first call starts the server and sets the seventh.baseUrl property; later calls
        // return the same instance, so every test shares one backend.
        StandIn.server();
    }

    @Test
    public void launcherStartsMainWithTabsSwitchedByShowAndHide() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.bridario.module_seventh");
        // The launcher intent must resolve, within this package, to SeventhMainActivity as
        // declared in the manifest.
        assertEquals(SeventhMainActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0).activityInfo.name);
        SeventhMainActivity main = Robolectric.buildActivity(SeventhMainActivity.class, launch).setup().get();
        // Lets the first loads and fragment transactions finish before the fragments are counted.
        StandIn.settle();
        List<Fragment> fragments = main.getSupportFragmentManager().getFragments();
        // The tabs are three fragments added once: index 0 is home and index 2 is mine.
        assertEquals(3, fragments.size());
        assertTrue(fragments.get(0) instanceof SeventhHomeFragment);
        assertFalse(fragments.get(0).isHidden());
        assertEquals(0, UserInfoManager.getCurTabIndex());

        // StandIn.tap moves the clock 1000 ms past the last tap, which is beyond the 500 ms guard
        // in ViewClickUtil.
        StandIn.tap(main.findViewById(R.id.tv_tab_mine));
        // The same instances are hidden and shown rather than replaced, so the list read before
        // the tap is still valid.
        assertTrue(fragments.get(0).isHidden());
        assertTrue(fragments.get(2) instanceof SeventhMineFragment);
        assertFalse(fragments.get(2).isHidden());
        assertEquals(2, UserInfoManager.getCurTabIndex());
    }

    @Test
    public void eachRouteOpensItsActivity() {
        // The two arrays run in parallel: routes[i] must start activities[i], using the groups
        // that SeventhApplication registers.
        String[] routes = {"/seventh/SeventhAddLoveTaActivity", "/seventh/SeventhBuyVipActivity", "/seventh/SeventhLocationSettingActivity", "/seventh/SeventhLoginActivity", "/seventh/SeventhMainActivity"};
        Class<?>[] activities = {SeventhAddLoveTaActivity.class, SeventhBuyVipActivity.class, SeventhLocationSettingActivity.class, SeventhLoginActivity.class, SeventhMainActivity.class};
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        for (int i = 0; i < routes.length; i++) {
            ARouter.getInstance().build(routes[i]).navigation(from);
            assertEquals(activities[i].getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void deviceLocationShowsOnTheHomeTab() {
        // Permissions are granted before the activity is built, so it can ask for location updates
        // as it starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        SeventhMainActivity main = Robolectric.buildActivity(SeventhMainActivity.class).setup().get();
        Address address = new Address(Locale.CHINA);
        address.setAddressLine(0, "北京市东城区景山前街4号");
        // Reads the private mGeocoder field by reflection, so renaming that field breaks this
        // test; the shadow returns this one address for any fix.
        shadowOf((Geocoder) ReflectionHelpers.getField(main, "mGeocoder")).setFromLocation(Collections.singletonList(address));
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(39.916);
        location.setLongitude(116.397);
        // The fix is delivered to listeners registered on the shadow LocationManager, and the
        // address lookup runs from there.
        shadowOf((LocationManager) main.getSystemService(Activity.LOCATION_SERVICE)).simulateLocation(location);
        StandIn.settle();
        assertEquals("北京市东城区景山前街4号", ((TextView) main.findViewById(R.id.tv_address)).getText().toString());
        assertEquals("北京市东城区景山前街4号", UserInfoManager.getAddressInfo());
    }

    @Test
    public void tabViewsRebuiltSubscribeOnceAndNotWhileGone() {
        FragmentManager manager = StandIn.main().getSupportFragmentManager();
        for (Fragment tab : manager.getFragments()) {
            // commitNow runs synchronously, so registration can be checked at once; EventBus
            // throws when an object registers twice, so registering and unregistering must stay
            // paired across view rebuilds.
            manager.beginTransaction().detach(tab).commitNow();
            assertFalse(EventBus.getDefault().isRegistered(tab));
            manager.beginTransaction().attach(tab).commitNow();
            assertTrue(EventBus.getDefault().isRegistered(tab));
        }
    }

    @Test
    public void leavingBeforeTheLoadsArriveIsQuiet() {
        // A logged-in user gives the tabs requests to send.
        StandIn.login("13800000001");
        // The stand-in answers only after the app has been closed.
        synchronized (StandIn.server()) {
            ActivityController<SeventhMainActivity> app = Robolectric.buildActivity(SeventhMainActivity.class).setup();
            app.get().findViewById(R.id.tv_tab_mine).performClick();
            app.pause().stop().destroy();
        }
        // The held replies now reach a destroyed activity; the test passes only if nothing throws.
        StandIn.settle();
    }
}
