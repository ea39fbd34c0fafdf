/*
 * Checks the guide screen: opening it stores false under IS_FIRST_START_IN, and its button starts
 * MainActivity and finishes the guide.
 */
package com.belbevan.www.jizhang.ui;

import com.belbevan.www.jizhang.Jobs;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    @Test
    public void storesTheFirstStartFlagAndItsButtonOpensMain() {
        GuideActivity guide = Jobs.start(GuideActivity.class, null);
        // Hawk holds the flag as soon as the guide is created, before any click.
        assertEquals(false, Hawk.get("IS_FIRST_START_IN"));
        Jobs.click("立即体验");
        assertEquals(MainActivity.class.getName(), Jobs.nextStarted().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }
}
