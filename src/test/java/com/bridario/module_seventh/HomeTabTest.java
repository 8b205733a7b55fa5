/*
 * Robolectric tests for the home tab flow, driven through the StandIn helpers. They cover the
 * logged-out header, the watched-people list, the VIP gate on opening a track, reminder place
 * editing, remark name and delete, adding a person, notices, the user's own track and the reaction
 * to a logout event. Screens are reached by tapping views and then opening the started Intent with
 * StandIn.open, so each test follows the Intent a tap produces.
 */
package com.bridario.module_seventh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.bridario.lib_common.dialogFragment.UnlockPlaceNoticeDialogFragment;
import com.bridario.lib_common.event.LogoutEvent;
import com.bridario.module_seventh.home.activity.SeventhAddLoveTaActivity;
import com.bridario.module_seventh.home.activity.SeventhMainActivity;
import com.bridario.module_seventh.home.activity.SeventhNoticeActivity;
import com.bridario.module_seventh.home.activity.SeventhTrackActivity;
import com.bridario.module_seventh.location.activity.SeventhAddressRemindSettingActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    /**
     * The list belongs to the home fragment, which the main activity shows first, so the list can
     * be found from the activity.
     */
    private static RecyclerView list(SeventhMainActivity main) {
        return main.findViewById(R.id.rv_home);
    }

    /** Opens the person menu of a row and taps one of its entries. */
    private static void menu(SeventhMainActivity main, int position, int entry) {
        // Opens the row's settings dialog. The entry id is then looked up in the latest dialog, so
        // it must belong to that menu.
        StandIn.tap(StandIn.row(list(main), position).findViewById(R.id.tv_setting));
        StandIn.tap(ShadowDialog.getLatestDialog().findViewById(entry));
    }

    @Test
    public void loggedOutHeaderShowsDefaults() {
        // Without StandIn.login, the header is expected to show the default name and avatar and to
        // keep the watched list hidden.
        SeventhMainActivity main = StandIn.main();
        assertEquals("我自己", StandIn.text(main, R.id.tv_user_name));
        assertEquals(R.drawable.img_avatar_default, shadowOf(((ImageView) main.findViewById(R.id.img_user_icon)).getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, list(main).getVisibility());
    }

    @Test
    public void headerAndWatchedPeopleLoad() {
        StandIn.login("13800000001");
        SeventhMainActivity main = StandIn.main();
        assertEquals("小明", StandIn.text(main, R.id.tv_user_name));
        // Two watched people are expected. Row 0 has a remark name, while row 1 has none and so
        // shows its phone, as SeventhHomeAdapter.convert does.
        assertEquals(2, list(main).getAdapter().getItemCount());
        assertEquals("老妈", StandIn.text(StandIn.row(list(main), 0), R.id.tv_name));
        assertEquals("13800000003", StandIn.text(StandIn.row(list(main), 1), R.id.tv_name));
        assertEquals("上海市黄浦区人民广场", StandIn.text(StandIn.row(list(main), 1), R.id.tv_address));
    }

    @Test
    public void tapOnPersonNeedsVip() {
        StandIn.login("13800000001");
        SeventhMainActivity main = StandIn.main();
        StandIn.tap(StandIn.row(list(main), 0).findViewById(R.id.ll_info));
        // An unpaid account gets the unlock notice dialog instead of a new screen; the test finds
        // the dialog under the empty tag.
        assertTrue(main.getFragmentManager().findFragmentByTag("") instanceof UnlockPlaceNoticeDialogFragment);

        // After switching to a paid account and rebuilding the main screen, the same tap starts
        // SeventhTrackActivity with uid, remarkName and geo extras.
        StandIn.login("13800000004");
        StandIn.server().markPaid("13800000004");
        main = StandIn.main();
        StandIn.tap(StandIn.row(list(main), 0).findViewById(R.id.ll_info));
        Intent track = StandIn.started(main);
        assertEquals(SeventhTrackActivity.class.getName(), track.getComponent().getClassName());
        assertEquals(2, track.getIntExtra("uid", 0));
        assertEquals("外婆", track.getStringExtra("remarkName"));
        assertEquals("39.9151,116.4039", track.getStringExtra("geo"));
        SeventhTrackActivity page = StandIn.open(SeventhTrackActivity.class, track);
        assertEquals("外婆", StandIn.text(page, R.id.tv_name));
        // A non-empty geo extra makes the track page add exactly one marker.
        assertEquals(1, ((com.bridario.lib_common.fragment.MapFragment) page.getSupportFragmentManager().findFragmentById(R.id.track_map_fragment)).aMap.getMapScreenMarkers().size());
    }

    @Test
    public void remindSettingsSwitchAndDeleteAreSaved() {
        StandIn.login("13800000004");
        StandIn.server().markPaid("13800000004");
        SeventhMainActivity main = StandIn.main();
        // tv_rremind_setting in the person menu starts the reminder screen with the row position
        // under posstion.
        menu(main, 0, R.id.tv_rremind_setting);
        Intent intent = StandIn.started(main);
        assertEquals(0, intent.getIntExtra("posstion", -1));
        SeventhAddressRemindSettingActivity page = StandIn.open(SeventhAddressRemindSettingActivity.class, intent);
        RecyclerView fences = page.findViewById(R.id.rv_address);
        assertEquals("学校", StandIn.text(StandIn.row(fences, 0), R.id.tv_address_name1));
        // Toggles row 0 and deletes row 1; each action saves the full list.
        StandIn.tap(StandIn.row(fences, 0).findViewById(R.id.iv_setting_switch));
        StandIn.tap(StandIn.row(fences, 1).findViewById(R.id.btnDelete1));

        // Reopening fetches from the server again, so the checks below see the saved state. One
        // place is left, and its switch now shows open, which implies it started off.
        page = StandIn.open(SeventhAddressRemindSettingActivity.class, intent);
        fences = page.findViewById(R.id.rv_address);
        assertEquals(1, fences.getAdapter().getItemCount());
        ImageView effect = StandIn.row(fences, 0).findViewById(R.id.iv_setting_switch);
        assertEquals(R.drawable.setting_switch_open, shadowOf(effect.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void remindPlaceNameIsEdited() {
        StandIn.login("13800000001");
        Intent intent = new Intent().putExtra("posstion", 0);
        SeventhAddressRemindSettingActivity page = StandIn.open(SeventhAddressRemindSettingActivity.class, intent);
        RecyclerView fences = page.findViewById(R.id.rv_address);
        // Tapping the address area opens the rename dialog, and cancel closes it without any
        // change.
        StandIn.tap(StandIn.row(fences, 1).findViewById(R.id.ll_address));
        Dialog dialog = ShadowDialog.getLatestDialog();
        StandIn.tap(dialog.findViewById(R.id.rl_cancel));
        assertFalse(dialog.isShowing());
        StandIn.tap(StandIn.row(fences, 1).findViewById(R.id.tv_edit));
        dialog = ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.et_user_name);
        // An empty name is refused with a toast, and the dialog stays open.
        name.setText("");
        StandIn.tap(dialog.findViewById(R.id.rl_sure));
        assertEquals("请输入地点名称", StandIn.toast());
        assertTrue(dialog.isShowing());
        name.setText("北海公园");
        StandIn.tap(dialog.findViewById(R.id.rl_sure));
        assertFalse(dialog.isShowing());
        // The row shows the new name once the save succeeds. A reopened screen then confirms that
        // row 1 was renamed while row 0 kept its name.
        assertEquals("北海公园", StandIn.text(StandIn.row(fences, 1), R.id.tv_address_name1));

        fences = StandIn.open(SeventhAddressRemindSettingActivity.class, intent).findViewById(R.id.rv_address);
        assertEquals("北海公园", StandIn.text(StandIn.row(fences, 1), R.id.tv_address_name1));
        assertEquals("家", StandIn.text(StandIn.row(fences, 0), R.id.tv_address_name1));
    }

    @Test
    public void remarkNameAndDeleteReachTheBackend() {
        StandIn.login("13900000401");
        // The new account watches one person who has no remark name yet and is marked paid before
        // the main screen opens.
        StandIn.addWatch("13800000002");
        StandIn.server().markPaid("13900000401");
        SeventhMainActivity main = StandIn.main();
        menu(main, 0, R.id.tv_changge_nikename);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirming with an empty remark name is refused with a toast.
        StandIn.tap(dialog.findViewById(R.id.rl_sure));
        assertEquals("请输入备注名", StandIn.toast());
        ((EditText) dialog.findViewById(R.id.et_user_name)).setText("王阿姨");
        StandIn.tap(dialog.findViewById(R.id.rl_sure));
        assertEquals("王阿姨", StandIn.text(StandIn.row(list(main), 0), R.id.tv_name));

        // Deleting the only watched person and confirming leaves an empty list, which is then
        // hidden.
        menu(main, 0, R.id.tv_delete_friend);
        StandIn.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        assertEquals(View.GONE, list(main).getVisibility());
    }

    @Test
    public void addPageAddsThePhone() {
        StandIn.login("13900000402");
        SeventhMainActivity main = StandIn.main();
        // rl_add starts the add screen. An empty phone is refused, and a filled one closes the
        // screen. A rebuilt main screen then lists the new person by phone, because no remark name
        // is set.
        StandIn.tap(main.findViewById(R.id.rl_add));
        SeventhAddLoveTaActivity add = StandIn.open(SeventhAddLoveTaActivity.class, StandIn.started(main));
        StandIn.tap(add.findViewById(R.id.rl_sure));
        assertEquals("请输入手机号", StandIn.toast());
        ((EditText) add.findViewById(R.id.et_phone)).setText("13800000003");
        StandIn.tap(add.findViewById(R.id.rl_sure));
        assertTrue(add.isFinishing());
        main = StandIn.main();
        assertEquals("13800000003", StandIn.text(StandIn.row(list(main), 0), R.id.tv_name));
    }

    @Test
    public void noticesOpenAndList() {
        StandIn.login("13900000403");
        // The second account watches the first, then the first logs in again. The first account
        // should see exactly one notice, whose text starts with the watcher's phone followed by
        // 关心了你.
        StandIn.login("13900000404");
        StandIn.addWatch("13900000403");
        StandIn.login("13900000403");
        SeventhMainActivity main = StandIn.main();
        StandIn.tap(main.findViewById(R.id.rl_notice));
        SeventhNoticeActivity notices = StandIn.open(SeventhNoticeActivity.class, StandIn.started(main));
        ListView list = notices.findViewById(R.id.lv_notice);
        assertEquals(1, list.getAdapter().getCount());
        assertTrue(list.getAdapter().getItem(0).toString().startsWith("13900000404 关心了你"));
    }

    @Test
    public void ownRowOpensOwnTrack() {
        StandIn.login("13800000001");
        SeventhMainActivity main = StandIn.main();
        // ll_mine_info opens the user's own track, and the Intent carries the logged-in user's
        // uid, which is 1 for this account.
        StandIn.tap(main.findViewById(R.id.ll_mine_info));
        Intent track = StandIn.started(main);
        assertEquals(1, track.getIntExtra("uid", 0));
        assertNotNull(StandIn.open(SeventhTrackActivity.class, track));
    }

    @Test
    public void logoutEventHidesTheList() {
        StandIn.login("13800000001");
        SeventhMainActivity main = StandIn.main();
        assertEquals(View.VISIBLE, list(main).getVisibility());
        // Posting LogoutEvent and then calling StandIn.settle should hide the list that was
        // visible while logged in.
        EventBus.getDefault().post(new LogoutEvent());
        StandIn.settle();
        assertEquals(View.GONE, list(main).getVisibility());
    }
}
