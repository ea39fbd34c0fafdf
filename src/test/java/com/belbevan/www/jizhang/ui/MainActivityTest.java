/*
 * Checks MainActivity's four pages and how the bottom buttons, the index extra and the pager keep
 * each other in step. It also checks the rule that a second back press within a second exits.
 * Finally it checks the permission dialog, shown when storage permission is missing, and the
 * permission request that its button starts.
 */
package com.belbevan.www.jizhang.ui;

import android.Manifest;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.belbevan.www.jizhang.Jobs;
import com.belbevan.www.jizhang.R;
import com.belbevan.www.jizhang.fragment.HomeFragment;
import com.belbevan.www.jizhang.fragment.MeFragment;
import com.belbevan.www.jizhang.fragment.StatisticsFragment;
import com.belbevan.www.jizhang.fragment.TodoFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static com.belbevan.www.jizhang.fragment.HomeFragmentTest.main;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void bottomButtonsDriveTheFourPages() {
        MainActivity main = main();
        assertNull(Jobs.find("权限申请"));
        ViewPager pager = main.findViewById(R.id.view_pager);
        FragmentStatePagerAdapter pages = (FragmentStatePagerAdapter) pager.getAdapter();
        Class<?>[] kinds = {HomeFragment.class, TodoFragment.class, StatisticsFragment.class, MeFragment.class};
        for (int i = 0; i < 4; i++) assertEquals(kinds[i], pages.getItem(i).getClass());
        assertEquals(0, pager.getCurrentItem());
        // rb_03 is disabled and is not one of the buttons mapped to a page below.
        assertFalse(main.findViewById(R.id.rb_03).isEnabled());
        // Buttons paired by index with the page each one shows: rb_02 shows 1, rb_04 shows 2,
        // rb_05 shows 3 and rb_01 shows 0. Ending on rb_01 checks the way back to the first page.
        int[] buttons = {R.id.rb_02, R.id.rb_04, R.id.rb_05, R.id.rb_01}, shown = {1, 2, 3, 0};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            assertEquals(shown[i], pager.getCurrentItem());
        }
    }

    @Test
    public void indexExtraOrAPageChangeLightsTheTabOfThePageShown() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The index extra picks the page that opens first, page 2 here.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("index", 2);
        MainActivity main = Jobs.start(MainActivity.class, intent);
        ViewPager pager = main.findViewById(R.id.view_pager);
        assertEquals(2, pager.getCurrentItem());
        // The tab of the opening page must be checked as well, and rb_04 belongs to page 2.
        assertEquals(R.id.rb_04, ((RadioGroup) main.findViewById(R.id.rg_group)).getCheckedRadioButtonId());
        main.findViewById(R.id.rb_01).performClick();
        assertEquals(0, pager.getCurrentItem());
        // Changing the page in code must move the checked tab to match.
        pager.setCurrentItem(1);
        assertEquals(R.id.rb_02, ((RadioGroup) main.findViewById(R.id.rg_group)).getCheckedRadioButtonId());
    }

    @Test
    public void backTwiceWithinASecondExits() throws InterruptedException {
        MainActivity main = main();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first press is consumed and shows a hint instead of exiting.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出程序", Jobs.toast());
        assertFalse(main.isFinishing());
        // Waiting longer than one second means the next press starts the sequence over.
        Thread.sleep(1100);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(main.isFinishing());
        // A second press within the second finishes the activity.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
    }

    @Test
    public void withoutStorageAsksBeforeRequestingPermissions() {
        // Storage permission is not granted here, so the permission dialog shows and nothing is
        // launched before the user agrees.
        Jobs.start(MainActivity.class, null);
        assertTrue(Jobs.texts().contains("权限申请"));
        assertNull(Jobs.nextStarted());
        Jobs.click("授权");
        // 授权 starts the system permission request for storage and phone state, in that order.
        Intent ask = Jobs.nextStarted();
        assertEquals(Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE),
                Arrays.asList(ask.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")));
    }
}
