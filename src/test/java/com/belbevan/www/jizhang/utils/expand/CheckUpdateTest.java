/*
 * Starts MainActivity twice against the Jobs test server. The first start uses the server as it
 * stands and expects no update prompt. The second comes after server().version(2, "1.1") and
 * expects a prompt with that version name and its update button.
 */
package com.belbevan.www.jizhang.utils.expand;

import android.Manifest;

import com.belbevan.www.jizhang.Jobs;
import com.belbevan.www.jizhang.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Main's start asks for the newest release and offers it only when it is newer than the app. */
@RunWith(RobolectricTestRunner.class)
public class CheckUpdateTest {

    @Test
    public void mainOffersOnlyANewerRelease() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Jobs.start(MainActivity.class, null);
        // A fixed wait, since the absence of the prompt can't be polled for.
        Jobs.idle(500);
        assertFalse(Jobs.texts().contains("发现新版本"));
        try {
            Jobs.server().version(2, "1.1");
            Jobs.start(MainActivity.class, null);
            Jobs.waitUntil(() -> Jobs.texts().contains("发现新版本 1.1"));
            assertTrue(Jobs.texts().contains("立即更新"));
        } finally {
            // Reset even on failure, so later tests see version 1, "1.0".
            Jobs.server().version(1, "1.0");
        }
    }
}
