/*
 * Robolectric tests for the map tab of SeventhMainActivity: the strip of watched people, its taps,
 * the marker and circle drawn from location events, the shortcut buttons, the care-settings
 * screens and the reset on logout. Each test gets a main activity from StandIn.main() and switches
 * it to the map tab through mapTab(). The tests find out which screen opened by reading the class
 * name of the Intent that StandIn.started reports. They log in, and sometimes markPaid, before
 * building the activity they check, so that activity starts with the account state being tested.
 */
package com.bridario.module_seventh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.LatLng;
import com.bridario.lib_common.dialogFragment.UnlockPlaceNoticeDialogFragment;
import com.bridario.lib_common.event.LocationInfoEvent;
import com.bridario.lib_common.event.LogoutEvent;
import com.bridario.lib_common.fragment.MapFragment;
import com.bridario.module_seventh.home.activity.SeventhAddLoveTaActivity;
import com.bridario.module_seventh.home.activity.SeventhMainActivity;
import com.bridario.module_seventh.home.activity.SeventhTrackActivity;
import com.bridario.module_seventh.location.activity.SeventhAddressRemindSettingActivity;
import com.bridario.module_seventh.location.activity.SeventhFriendsRemmberSettingActivity;
import com.bridario.module_seventh.location.activity.SeventhHealthAideActivity;
import com.bridario.module_seventh.location.activity.SeventhOneKeySosActivity;
import com.bridario.module_seventh.login.SeventhLoginActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MapTabTest {

    /**
     * Taps the map tab label before returning, so the rv_map strip and the shortcut views belong
     * to the visible tab when a test looks them up.
     */
    private static SeventhMainActivity mapTab() {
        SeventhMainActivity main = StandIn.main();
        StandIn.tap(main.findViewById(R.id.tv_tab_map));
        return main;
    }

    private static RecyclerView strip(SeventhMainActivity main) {
        return main.findViewById(R.id.rv_map);
    }

    /**
     * Taps a view, then returns the class name of the component in the Intent that
     * StandIn.started(main) reports, so a test can check where a tap leads without launching that
     * screen.
     */
    private static String tapped(SeventhMainActivity main, int view) {
        StandIn.tap(main.findViewById(view));
        return StandIn.started(main).getComponent().getClassName();
    }

    /**
     * Same as tapped, but the view is looked up inside the strip row at the given adapter
     * position.
     */
    private static String tappedRow(SeventhMainActivity main, int position, int view) {
        StandIn.tap(StandIn.row(strip(main), position).findViewById(view));
        return StandIn.started(main).getComponent().getClassName();
    }

    @Test
    public void stripShowsSelfWatchedPeopleAndAddRow() {
        StandIn.login("13800000001");
        SeventhMainActivity main = mapTab();
        // For account 13800000001 the strip holds 4 items: people in rows 0 and 1, something else
        // in row 2, and the add row in row 3.
        assertEquals(4, strip(main).getAdapter().getItemCount());
        assertEquals("小明", StandIn.text(StandIn.row(strip(main), 0), R.id.tv_name));
        assertEquals("老妈", StandIn.text(StandIn.row(strip(main), 1), R.id.tv_name));
        // The last row shows only ll_add and hides ll_info, so it is the add entry, not a person.
        assertEquals(View.VISIBLE, StandIn.row(strip(main), 3).findViewById(R.id.ll_add).getVisibility());
        assertEquals(View.GONE, StandIn.row(strip(main), 3).findViewById(R.id.ll_info).getVisibility());
    }

    @Test
    public void stripTapsOpenTrackNoticeOrAddPage() {
        // Logged out, the strip has 2 items (see logoutEventResetsTheStrip), and tapping
        // img_user_add on row 1 leads to the login screen.
        assertEquals(SeventhLoginActivity.class.getName(), tappedRow(mapTab(), 1, R.id.img_user_add));
        StandIn.login("13800000001");
        SeventhMainActivity main = mapTab();
        assertEquals(SeventhTrackActivity.class.getName(), tappedRow(main, 0, R.id.img_user_icon));
        // Row 1 (老妈) opens a dialog instead of the track screen while this account has not paid.
        StandIn.tap(StandIn.row(strip(main), 1).findViewById(R.id.img_user_icon));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals(SeventhAddLoveTaActivity.class.getName(), tappedRow(main, 3, R.id.img_user_add));

        // Logs in and marks the account paid before mapTab() builds a new activity; with a paid
        // account, row 1 opens the track screen.
        StandIn.login("13800000004");
        StandIn.server().markPaid("13800000004");
        assertEquals(SeventhTrackActivity.class.getName(), tappedRow(mapTab(), 1, R.id.img_user_icon));
    }

    @Test
    public void locationDrawsMarkerAndCircle() {
        SeventhMainActivity main = mapTab();
        // Two positions are posted one after the other; the assertions below still expect exactly
        // one marker and one circle.
        EventBus.getDefault().post(new LocationInfoEvent("北京市", new LatLng(39.9, 116.4)));
        EventBus.getDefault().post(new LocationInfoEvent("北京市", new LatLng(39.91, 116.41)));
        StandIn.settle();
        // Takes the fragment at index 1 of the activity's support fragment manager and looks up
        // first_map_fragment among its children, so this depends on the order in which the main
        // activity adds its fragments.
        MapFragment map = (MapFragment) main.getSupportFragmentManager().getFragments().get(1).getChildFragmentManager().findFragmentById(R.id.first_map_fragment);
        assertEquals(1, map.aMap.getMapScreenMarkers().size());
        assertEquals(1, map.aMap.getCircles().size());
        Circle circle = map.aMap.getCircles().get(0);
        // A delta of 0 makes this an exact comparison of the radius as a double.
        assertEquals(50, circle.getOptions().getRadius(), 0);
        // A fill alpha of 0x50 is 80 out of 255, so the circle is drawn mostly transparent.
        assertEquals(0x50, Color.alpha(circle.getOptions().getFillColor()));
        // Masking with 0xFFFFFF drops the alpha byte, so only the RGB parts of fill and stroke
        // must match.
        assertEquals(circle.getOptions().getStrokeColor() & 0xFFFFFF, circle.getOptions().getFillColor() & 0xFFFFFF);
    }

    @Test
    public void shortcutsOpenTheirScreens() {
        StandIn.login("13800000001");
        SeventhMainActivity main = mapTab();
        assertEquals(SeventhOneKeySosActivity.class.getName(), tapped(main, R.id.ll_sos));
        assertEquals(SeventhHealthAideActivity.class.getName(), tapped(main, R.id.ll_health));
        StandIn.tap(main.findViewById(R.id.ll_remmenber));
        // The place-reminder shortcut shows UnlockPlaceNoticeDialogFragment in the platform
        // fragment manager, not the support one, while the account is unpaid.
        assertTrue(main.getFragmentManager().findFragmentByTag("") instanceof UnlockPlaceNoticeDialogFragment);

        StandIn.login("13800000004");
        StandIn.server().markPaid("13800000004");
        // After markPaid, the same shortcut opens the care settings screen instead of the dialog.
        assertEquals(SeventhFriendsRemmberSettingActivity.class.getName(), tapped(mapTab(), R.id.ll_remmenber));
    }

    @Test
    public void careSettingsListFenceCountsAndOpenReminders() {
        StandIn.login("13800000001");
        // Opened straight from StandIn.open with a null Intent, not through a tap on the main
        // activity.
        SeventhFriendsRemmberSettingActivity care = StandIn.open(SeventhFriendsRemmberSettingActivity.class, null);
        RecyclerView friends = care.findViewById(R.id.rv_friends);
        // Row 0 reports a count of 2 fences for the first watched friend.
        assertEquals("共有2安全围栏", StandIn.text(StandIn.row(friends, 0), R.id.tv_remmeber));
        assertEquals("13800000003", StandIn.text(StandIn.row(friends, 1), R.id.tv_name));
        StandIn.tap(StandIn.row(friends, 1));
        // Builds the reminder screen from the Intent that tapping row 1 started, so it gets the
        // same extras the real tap would pass.
        SeventhAddressRemindSettingActivity reminders = StandIn.open(SeventhAddressRemindSettingActivity.class, StandIn.started(care));
        assertEquals("公司", StandIn.text(reminders, R.id.tv_address_name1));

        // For 13900000501 the list has no friends, and the page shows the rl_empty_bg view.
        StandIn.login("13900000501");
        care = StandIn.open(SeventhFriendsRemmberSettingActivity.class, null);
        assertEquals(View.VISIBLE, care.findViewById(R.id.rl_empty_bg).getVisibility());
    }

    @Test
    public void logoutEventResetsTheStrip() {
        StandIn.login("13800000001");
        SeventhMainActivity main = mapTab();
        EventBus.getDefault().post(new LogoutEvent());
        StandIn.settle();
        // After LogoutEvent and settle, the strip drops from 4 items to the 2 shown when logged
        // out.
        assertEquals(2, strip(main).getAdapter().getItemCount());
    }
}
