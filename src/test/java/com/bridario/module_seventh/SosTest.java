package com.bridario.module_seventh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bridario.lib_common.dialogFragment.UnlockPlaceNoticeDialogFragment;
import com.bridario.module_seventh.location.activity.SeventhOneKeySosActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SosTest {

    private static SeventhOneKeySosActivity sos(String phone, boolean vip) {
        StandIn.login(phone);
        if (vip) {
            StandIn.server().markPaid(phone);
        }
        // A null intent gives Robolectric's default launch intent.
        return StandIn.open(SeventhOneKeySosActivity.class, null);
    }

    private static Dialog addDialog(SeventhOneKeySosActivity sos) {
        StandIn.tap(sos.findViewById(R.id.rl_add_address));
        // This is the add dialog, the one most recently shown.
        return ShadowDialog.getLatestDialog();
    }

    private static void addByPhone(SeventhOneKeySosActivity sos, String phone) {
        Dialog dialog = addDialog(sos);
        ((EditText) dialog.findViewById(R.id.et_phone)).setText(phone);
        StandIn.tap(dialog.findViewById(R.id.rl_sure));
    }

    private static RecyclerView contacts(SeventhOneKeySosActivity sos) {
        return sos.findViewById(R.id.rv_key_sos);
    }

    @Test
    public void addByPhoneChecksPhoneAndVip() {
        SeventhOneKeySosActivity sos = sos("13900000601", false);
        // For a user with no contacts the send area stays hidden.
        assertEquals(View.GONE, sos.findViewById(R.id.rl_one_key_sos).getVisibility());
        // With an empty phone field, pressing sure only shows a prompt.
        StandIn.tap(addDialog(sos).findViewById(R.id.rl_sure));
        assertEquals("请输入手机号", StandIn.toast());
        addByPhone(sos, "13700000001");
        // Without paid status the add opens the unlock notice, found through the framework
        // FragmentManager under an empty tag.
        assertTrue(sos.getFragmentManager().findFragmentByTag("") instanceof UnlockPlaceNoticeDialogFragment);

        // The page is still open, so the paid check must be made when the add happens, not when
        // the page opens.
        StandIn.server().markPaid("13900000601");
        addByPhone(sos, "13700000001");
        assertEquals(View.VISIBLE, sos.findViewById(R.id.rl_one_key_sos).getVisibility());
        sos = StandIn.open(SeventhOneKeySosActivity.class, null);
        assertEquals("13700000001", StandIn.text(StandIn.row(contacts(sos), 0), R.id.tv_phone));
    }

    @Test
    public void atMostTenContacts() {
        SeventhOneKeySosActivity sos = sos("13900000602", true);
        for (int i = 0; i < 11; i++) {
            // For i = 10 this gives 137000000110; the eleventh add is rejected with the count
            // toast.
            addByPhone(sos, "1370000001" + i);
        }
        assertEquals("最多只能添加10个", StandIn.toast());
        assertEquals(10, contacts(StandIn.open(SeventhOneKeySosActivity.class, null)).getAdapter().getItemCount());
    }

    @Test
    public void friendsReplaceContactsThenSelectAndDelete() {
        SeventhOneKeySosActivity sos = sos("13900000603", true);
        // Watched people are added through the app's own add page, in this order.
        StandIn.addWatch("13800000002");
        StandIn.addWatch("13800000003");
        StandIn.tap(addDialog(sos).findViewById(R.id.rl_friends));
        sos = StandIn.open(SeventhOneKeySosActivity.class, null);
        // The rows keep the order in which the people were watched.
        assertEquals("13800000003", StandIn.text(StandIn.row(contacts(sos), 1), R.id.tv_phone));

        // Tapping one row selects it and deselects the others.
        StandIn.tap(StandIn.row(contacts(sos), 1));
        assertTrue(StandIn.row(contacts(sos), 1).isSelected());
        assertFalse(StandIn.row(contacts(sos), 0).isSelected());
        // Deleting row 0 removes 13800000002 on the server, so only 13800000003 remains.
        StandIn.tap(StandIn.row(contacts(sos), 0).findViewById(R.id.iv_delete));
        sos = StandIn.open(SeventhOneKeySosActivity.class, null);
        assertEquals(1, contacts(sos).getAdapter().getItemCount());
        assertEquals("13800000003", StandIn.text(StandIn.row(contacts(sos), 0), R.id.tv_phone));
    }

    @Test
    public void friendsWithNobodyWatchedKeepTheContacts() {
        SeventhOneKeySosActivity sos = sos("13900000605", true);
        addByPhone(sos, "13700000001");
        StandIn.tap(addDialog(sos).findViewById(R.id.rl_friends));
        // With nobody watched, the friends action leaves the existing contact in place.
        assertEquals("暂未添加关心的人", StandIn.toast());
        assertEquals(1, contacts(sos).getAdapter().getItemCount());
        addByPhone(sos, "13700000002");
        assertEquals(2, contacts(StandIn.open(SeventhOneKeySosActivity.class, null)).getAdapter().getItemCount());
    }

    @Test
    public void sendSosCountsDownThenRestoresTheButton() {
        SeventhOneKeySosActivity sos = sos("13900000604", true);
        StandIn.tap(sos.findViewById(R.id.tv_sos));
        assertEquals("您还没有添加紧急联系人哦", StandIn.toast());

        addByPhone(sos, "13700000001");
        TextView button = sos.findViewById(R.id.tv_sos);
        StandIn.tap(button);
        assertEquals("一键求救已发送成功", StandIn.toast());
        // Sending starts a 30 s countdown and disables the button.
        assertEquals("30s", button.getText().toString());
        assertFalse(button.isClickable());
        // Moving the main looper 31 s ahead runs the whole countdown, which clears the text and
        // makes the button clickable again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals("", button.getText().toString());
        assertTrue(button.isClickable());
    }

    @Test
    public void addBeforeTheContactsArriveSendsNothing() {
        // The page opens before anyone has logged in, so its contacts never load.
        SeventhOneKeySosActivity sos = StandIn.open(SeventhOneKeySosActivity.class, null);
        assertEquals("请先登录", StandIn.toast());
        StandIn.login("13900000606");
        StandIn.server().markPaid("13900000606");
        addByPhone(sos, "13700000001");
        // An add made on this page, opened before login, saves nothing even after login and
        // payment.
        assertEquals(View.GONE, StandIn.open(SeventhOneKeySosActivity.class, null).findViewById(R.id.rl_one_key_sos).getVisibility());
    }
}
