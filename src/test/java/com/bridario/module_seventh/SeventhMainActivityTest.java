package com.bridario.module_seventh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.bridario.lib_common.UserInfoManager;
import com.bridario.module_seventh.home.activity.SeventhMainActivity;
import com.bridario.module_seventh.home.fragment.SeventhHomeFragment;
import com.bridario.module_seventh.mine.fragment.SeventhMineFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SeventhMainActivityTest {

    @Before
    public void setUp() {
        StandIn.server();
    }

    @Test
    public void launcherStartsMainWithTabsSwitchedByShowAndHide() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.bridario.module_seventh");
        SeventhMainActivity main = Robolectric.buildActivity(SeventhMainActivity.class, launch).setup().get();
        StandIn.settle();
        List<Fragment> fragments = main.getSupportFragmentManager().getFragments();
        assertEquals(3, fragments.size());
        assertTrue(fragments.get(0) instanceof SeventhHomeFragment);
        assertFalse(fragments.get(0).isHidden());
        assertEquals(0, UserInfoManager.getCurTabIndex());

        StandIn.tap(main.findViewById(R.id.tv_tab_mine));
        assertTrue(fragments.get(0).isHidden());
        assertTrue(fragments.get(2) instanceof SeventhMineFragment);
        assertFalse(fragments.get(2).isHidden());
        assertEquals(2, UserInfoManager.getCurTabIndex());
    }
}
