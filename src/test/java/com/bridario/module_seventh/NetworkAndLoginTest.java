/*
 * Robolectric tests for NetRequestUtil's success-only callbacks and for the login state held by
 * LoginWidgetUtil, SeventhLoginWidgetUtil and UserInfoManager. Each test sends requests or drives
 * the login screen and then calls StandIn.settle() before asserting. One shared callback records
 * the response text and the thread it ran on.
 */
package com.bridario.module_seventh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import com.bridario.lib_common.UserInfoManager;
import com.bridario.lib_common.bean.UserInfo;
import com.bridario.lib_common.netRequestUtil.DataAnalysisUtil;
import com.bridario.lib_common.netRequestUtil.NetRequestUtil;
import com.bridario.lib_common.netRequestUtil.NetSuccessResultCallback;
import com.bridario.lib_common.widget.LoginWidgetUtil;
import com.bridario.module_seventh.login.SeventhLoginActivity;
import com.bridario.module_seventh.login.SeventhLoginWidgetUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NetworkAndLoginTest {
    /**
     * One-element arrays let the anonymous callback store its result; JUnit 4 builds a new test
     * instance for each test, so both start as null every time.
     */
    private final String[] result = new String[1];
    private final Thread[] thread = new Thread[1];
    private final NetSuccessResultCallback callback = new NetSuccessResultCallback() {
        @Override
        public void onSuccess(String resultData) {
            result[0] = resultData;
            thread[0] = Thread.currentThread();
        }
    };

    /**
     * StandIn.server() is called before each test, so it has already run before any test sends a
     * request, including the test that never logs in.
     */
    @Before
    public void setUp() {
        StandIn.server();
    }

    @Test
    public void dataComesBackOnTheMainThread() {
        StandIn.login("13800000001");
        NetRequestUtil.netSuccessRequest(RuntimeEnvironment.getApplication(), null, "/v1/user/baseInfo", callback);
        StandIn.settle();
        assertTrue(result[0].contains("\"phone\":\"13800000001\""));
        // The callback must run on the main looper's thread, not on a network thread.
        assertEquals(Looper.getMainLooper().getThread(), thread[0]);
        assertEquals(1, DataAnalysisUtil.jsonToBean(result[0], UserInfo.class).getId());
        // Text that is not JSON gives null from jsonToBean instead of throwing.
        assertNull(DataAnalysisUtil.jsonToBean("<html>", UserInfo.class));
    }

    @Test
    public void refusedRequestShowsItsMessageAndCallsNothing() {
        NetRequestUtil.netSuccessRequest(RuntimeEnvironment.getApplication(), null, "/v1/user/baseInfo", callback);
        StandIn.settle();
        // With no login, the request is refused: the callback is never called, and the server's
        // message 请先登录 appears as a toast.
        assertNull(result[0]);
        assertEquals("请先登录", StandIn.toast());
    }

    @Test
    public void loginStoresTheSession() {
        assertFalse(LoginWidgetUtil.isLogin());
        StandIn.login("13800000002");
        assertTrue(SeventhLoginWidgetUtil.isLogin());
        // For 13800000002 the stored user id is 2 and the NIM account id is im2.
        assertEquals(2, UserInfoManager.getUserId());
        assertEquals("im2", UserInfoManager.getUserNimAccid());
    }

    @Test
    public void emptyPhoneShowsToastWithoutRequest() {
        Activity login = Robolectric.buildActivity(SeventhLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText("");
        login.findViewById(R.id.rl_login).performClick();
        StandIn.settle();
        // No call is running on the client's dispatcher, so an empty phone number is caught before
        // any request is sent.
        assertEquals(0, NetRequestUtil.CLIENT.dispatcher().runningCallsCount());
        assertEquals("请输入手机号", StandIn.toast());
        // The login screen stays open after the empty-phone toast.
        assertFalse(login.isFinishing());
    }

    @Test
    public void loggedOutStartLoginActivityOpensLogin() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Returns true and starts SeventhLoginActivity while logged out; once logged in, it
        // returns false.
        assertTrue(SeventhLoginWidgetUtil.startLoginActivity(activity));
        assertEquals(SeventhLoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        StandIn.login("13800000003");
        assertFalse(SeventhLoginWidgetUtil.startLoginActivity(activity));
    }
}
