/*
 * Robolectric tests for the mine tab of SeventhMainActivity: login gates, the web pages and
 * screens each row opens, the VIP gate, avatar and nickname changes, the VIP centre, logout and
 * account deletion. Taps go through StandIn.tap, and the started Intent comes back from tapped(),
 * which page() then feeds to a WebViewActivity to read the URL it loads. Changes sent to the
 * server are checked through baseInfo(), which requests /v1/user/baseInfo and returns the raw
 * response text. confirm() presses a button on the latest AlertDialog and settles, so any request
 * the button starts has finished before the next assertion.
 */
package com.bridario.module_seventh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bridario.lib_common.UserInfoManager;
import com.bridario.lib_common.activity.AboutUsActivity;
import com.bridario.lib_common.activity.WebViewActivity;
import com.bridario.lib_common.dialogFragment.UnlockPlaceNoticeDialogFragment;
import com.bridario.lib_common.netRequestUtil.ApiConfig;
import com.bridario.lib_common.netRequestUtil.NetRequestUtil;
import com.bridario.lib_common.netRequestUtil.NetSuccessResultCallback;
import com.bridario.lib_common.widget.LoginWidgetUtil;
import com.bridario.module_seventh.home.activity.SeventhMainActivity;
import com.bridario.module_seventh.home.activity.SeventhTrackActivity;
import com.bridario.module_seventh.location.activity.SeventhFriendsRemmberSettingActivity;
import com.bridario.module_seventh.login.SeventhLoginActivity;
import com.bridario.module_seventh.mine.activity.SeventhBuyVipActivity;
import com.bridario.module_seventh.mine.activity.SeventhLocationSettingActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MineTabTest {
    /**
     * The 14 views that must all lead to the login screen while logged out; ll_help is left out
     * because it opens its page even then.
     */
    private static final int[] LOGIN_ROWS = {R.id.img_icon, R.id.tv_phone, R.id.iv_nick_name, R.id.ll_my_remmber_setting, R.id.rl_vip_center,
            R.id.ll_location_optimied, R.id.ll_my_track, R.id.ll_my_share, R.id.ll_my_service, R.id.ll_user_protocol, R.id.ll_user_privacy,
            R.id.ll_delete_account, R.id.ll_about_us, R.id.ll_logout};

    private static SeventhMainActivity mineTab() {
        SeventhMainActivity main = StandIn.main();
        StandIn.tap(main.findViewById(R.id.tv_tab_mine));
        return main;
    }

    /**
     * Returns the Intent that StandIn.started reports for the activity after the tap, so callers
     * can read its component, action or extras.
     */
    private static Intent tapped(Activity activity, int view) {
        StandIn.tap(activity.findViewById(view));
        return StandIn.started(activity);
    }

    /** The page URL that a row opens. */
    private static String page(SeventhMainActivity main, int row) {
        // Builds the WebViewActivity from the Intent the row started, and returns the URL its
        // WebView last loaded, taken from the Robolectric shadow.
        WebViewActivity web = StandIn.open(WebViewActivity.class, tapped(main, row));
        return shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    /**
     * A one-element array lets the anonymous callback store the response, since it can only
     * capture effectively final locals; if the callback never runs, the method returns null.
     */
    private static String baseInfo() {
        final String[] info = new String[1];
        NetRequestUtil.netSuccessRequest(RuntimeEnvironment.getApplication(), null, "/v1/user/baseInfo", new NetSuccessResultCallback() {
            @Override
            public void onSuccess(String resultData) {
                info[0] = resultData;
            }
        });
        // settle() runs before the array is read, so a response delivered later on the main thread
        // is already stored.
        StandIn.settle();
        return info[0];
    }

    /**
     * Settles after the click so requests and UI updates started by the button are done before the
     * caller asserts.
     */
    private static void confirm(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        StandIn.settle();
    }

    @Test
    public void loggedOutRowsOpenLoginButHelpOpensItsPage() {
        SeventhMainActivity main = mineTab();
        assertEquals("点击注册/登录", StandIn.text(main, R.id.tv_phone));
        // Every row in LOGIN_ROWS is tapped in order on the same activity, and each one must start
        // SeventhLoginActivity.
        for (int row : LOGIN_ROWS) {
            assertEquals(SeventhLoginActivity.class.getName(), tapped(main, row).getComponent().getClassName());
        }
        // The help row opens HelpAndFeedbackUrl even without a login.
        assertEquals(ApiConfig.HelpAndFeedbackUrl, page(main, R.id.ll_help));
    }

    @Test
    public void profileRowsOpenTheirPagesAndScreens() {
        StandIn.login("13800000003");
        SeventhMainActivity main = mineTab();
        assertEquals("13800000003", StandIn.text(main, R.id.tv_phone));
        // For 13800000003 the service URL carries yunxinAccid=im3, the NIM account id of that
        // user, plus the current NIM token as yunxinToken.
        assertEquals(ApiConfig.ServicePageUrl + "?yunxinAccid=im3&yunxinToken=" + UserInfoManager.getUserNimToken(), page(main, R.id.ll_my_service));
        assertEquals(ApiConfig.UserAgreementUrl, page(main, R.id.ll_user_protocol));
        assertEquals(ApiConfig.PrivacyAgreementUrl, page(main, R.id.ll_user_privacy));
        AboutUsActivity about = StandIn.open(AboutUsActivity.class, tapped(main, R.id.ll_about_us));
        assertEquals("亲友定位", StandIn.text(about, R.id.tv_app_name));
        // The track row passes the string 我自己 as its phonenum extra instead of a phone number.
        assertEquals("我自己", tapped(main, R.id.ll_my_track).getStringExtra("phonenum"));
        SeventhLocationSettingActivity location = StandIn.open(SeventhLocationSettingActivity.class, tapped(main, R.id.ll_location_optimied));
        // The location setting screen's rl_open_setting row starts the system action
        // ACTION_LOCATION_SOURCE_SETTINGS.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, tapped(location, R.id.rl_open_setting).getAction());
        StandIn.tap(main.findViewById(R.id.ll_my_share));
        // Sharing asks for confirmation first; only after the positive button does a chooser
        // start, wrapping an ACTION_SEND Intent in EXTRA_INTENT.
        confirm(DialogInterface.BUTTON_POSITIVE);
        Intent share = StandIn.started(main);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
    }

    @Test
    public void careSettingsNeedVip() {
        StandIn.login("13900000801");
        SeventhMainActivity main = mineTab();
        StandIn.tap(main.findViewById(R.id.ll_my_remmber_setting));
        // While 13900000801 is unpaid, the care-settings row shows the unlock notice dialog.
        assertTrue(main.getFragmentManager().findFragmentByTag("") instanceof UnlockPlaceNoticeDialogFragment);
        StandIn.server().markPaid("13900000801");
        // A new activity is built after markPaid, and tapping the row in it opens the care
        // settings screen.
        main = mineTab();
        assertEquals(SeventhFriendsRemmberSettingActivity.class.getName(), tapped(main, R.id.ll_my_remmber_setting).getComponent().getClassName());
    }

    @Test
    public void avatarIsPickedUploadedAndSaved() throws IOException {
        StandIn.login("13900000802");
        // Storage and camera permissions are granted before the tap, so tapping the avatar leads
        // straight to a picker started for a result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        SeventhMainActivity main = mineTab();
        StandIn.tap(main.findViewById(R.id.img_icon));
        ShadowActivity.IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();
        // The avatar picker is started with request code 102; receiveResult below sends the result
        // back to that same Intent.
        assertEquals(102, picker.requestCode);

        File picture = File.createTempFile("avatar", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // Writes four bytes, the start of the PNG signature, so the picked file exists and is
            // not empty.
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        LocalMedia media = new LocalMedia();
        media.setCutPath(picture.getPath());
        // The picked file is given to LocalMedia as its cut path and returned as an OK result in
        // the Intent format PictureSelector reads.
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        StandIn.settle();
        assertEquals("资料已提交，请等待审核通过~", StandIn.toast());
        // After the upload, baseInfo shows an avatar URL served by StandIn.server() under /files/
        // on its local port.
        assertTrue(baseInfo().contains("\"avatar\":\"http://localhost:" + StandIn.server().getPort() + "/files/"));
    }

    @Test
    public void nicknameReachesChangeInfoAndEmptyIsIgnored() {
        StandIn.login("13900000803");
        SeventhMainActivity main = mineTab();
        StandIn.tap(main.findViewById(R.id.iv_nick_name));
        // Confirming without typing leaves the name as the phone number 13900000803, so an empty
        // nickname is not stored.
        confirm(DialogInterface.BUTTON_POSITIVE);
        assertTrue(baseInfo().contains("\"name\":\"13900000803\""));
        StandIn.tap(main.findViewById(R.id.iv_nick_name));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("小李");
        // The dialog's view is used as the EditText for the new name 小李 before the positive button
        // is pressed.
        confirm(DialogInterface.BUTTON_POSITIVE);
        assertTrue(baseInfo().contains("\"name\":\"小李\""));
    }

    @Test
    public void vipCentreListsChoosesAndPayAnswersUnpaid() {
        StandIn.login("13900000804");
        SeventhMainActivity main = mineTab();
        SeventhBuyVipActivity vip = StandIn.open(SeventhBuyVipActivity.class, tapped(main, R.id.rl_vip_center));
        RecyclerView plans = vip.findViewById(R.id.rv_vip);
        // The VIP centre lists 3 plans; each row is scrolled to before it is read, so the
        // RecyclerView has bound it.
        assertEquals(3, plans.getAdapter().getItemCount());
        plans.scrollToPosition(2);
        // The last plan hides tv_vip_desc, while the first one shows it.
        assertEquals(View.GONE, StandIn.row(plans, 2).findViewById(R.id.tv_vip_desc).getVisibility());
        plans.scrollToPosition(0);
        assertEquals(View.VISIBLE, StandIn.row(plans, 0).findViewById(R.id.tv_vip_desc).getVisibility());
        StandIn.tap(StandIn.row(plans, 0));
        // Tapping plan 0 gives its name the c_252531 colour; plan 1 must have a different colour,
        // so only one plan is highlighted.
        int highlighted = ContextCompat.getColor(vip, R.color.c_252531);
        assertEquals(highlighted, ((TextView) StandIn.row(plans, 0).findViewById(R.id.tv_vip_name)).getCurrentTextColor());
        assertFalse(highlighted == ((TextView) StandIn.row(plans, 1).findViewById(R.id.tv_vip_name)).getCurrentTextColor());
        StandIn.tap(vip.findViewById(R.id.rl_pay));
        // When payment is not completed, a toast says so and the server still reports isVip 0.
        assertEquals("支付未完成，会员未开通", StandIn.toast());
        assertTrue(baseInfo().contains("\"isVip\":0"));
    }

    @Test
    public void logoutThenLoginShowsTheNewAccountAndItsGate() {
        StandIn.login("13900000807");
        StandIn.server().markPaid("13900000807");
        // Kept as a controller instead of going through mineTab() so the test can later pause,
        // stop, restart and resume this same activity.
        ActivityController<SeventhMainActivity> controller = Robolectric.buildActivity(SeventhMainActivity.class).setup();
        SeventhMainActivity main = controller.get();
        StandIn.tap(main.findViewById(R.id.tv_tab_mine));
        StandIn.tap(main.findViewById(R.id.ll_logout));
        confirm(DialogInterface.BUTTON_POSITIVE);
        assertFalse(LoginWidgetUtil.isLogin());
        assertEquals("点击注册/登录", StandIn.text(main, R.id.tv_phone));
        assertEquals(SeventhLoginActivity.class.getName(), tapped(main, R.id.tv_phone).getComponent().getClassName());
        // The activity goes through stop and restart around the new login, and after settle it
        // must show 13900000808 without being rebuilt.
        controller.pause().stop();
        StandIn.login("13900000808");
        controller.restart().resume();
        StandIn.settle();
        assertEquals("13900000808", StandIn.text(main, R.id.tv_phone));
        StandIn.tap(main.findViewById(R.id.ll_my_remmber_setting));
        // The new account was never marked paid, unlike 13900000807, so the care-settings row
        // shows the unlock notice again.
        assertTrue(main.getFragmentManager().findFragmentByTag("") instanceof UnlockPlaceNoticeDialogFragment);
    }

    @Test
    public void deleteAccountAfterConfirmResetsEveryTab() {
        StandIn.login("13900000806");
        // Adds a watched person first, so the later check for 0 home rows shows the watch list was
        // removed with the account.
        StandIn.addWatch("13800000002");
        SeventhMainActivity main = mineTab();
        StandIn.tap(main.findViewById(R.id.ll_delete_account));
        confirm(DialogInterface.BUTTON_POSITIVE);
        assertEquals("注销成功", StandIn.toast());
        assertFalse(LoginWidgetUtil.isLogin());
        // A single deletion resets all three tabs: the home list is hidden, the map strip drops to
        // its 2 logged-out items, and the mine header goes back to its login prompt.
        assertEquals(View.GONE, main.findViewById(R.id.rv_home).getVisibility());
        assertEquals(2, ((RecyclerView) main.findViewById(R.id.rv_map)).getAdapter().getItemCount());
        assertEquals("点击注册/登录", StandIn.text(main, R.id.tv_phone));
        StandIn.login("13900000806");
        // Logging in again with the same number and building a fresh main activity gives an empty
        // home list.
        assertEquals(0, ((RecyclerView) StandIn.main().findViewById(R.id.rv_home)).getAdapter().getItemCount());
    }
}
