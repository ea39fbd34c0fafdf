/*
 * Submits feedback while logged out. The test checks the live character counter, the refusal of
 * blank text, and the server's message that echoes the trimmed text back.
 */
package com.belbevan.www.jizhang.ui;

import android.Manifest;
import android.content.Intent;

import com.belbevan.www.jizhang.Jobs;
import com.belbevan.www.jizhang.app.data.api.HttpManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    @Test
    public void feedbackCountsRefusesEmptyTextAndIsKeptByTheServer() {
        // Feedback is reachable without an account.
        Jobs.loggedOut();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Jobs.start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("index", 3));
        Jobs.click("问题反馈");
        FeedbackActivity feedback = (FeedbackActivity) Jobs.follow();
        assertTrue(Jobs.texts().contains("问题反馈\n"));

        // Two spaces and a newline: the counter counts all 3 characters, but the text is blank and
        // is refused.
        feedback.mBinding.etFeedback.setText("  \n");
        assertTrue(Jobs.texts().contains("3/300"));
        Jobs.click("提交");
        assertEquals("内容不能为空", Jobs.toast());
        assertFalse(feedback.isFinishing());

        // Clears the earlier toast, so the wait below can only match the new one.
        ShadowToast.reset();
        // Six characters counting both spaces, while the server's echo shows the trimmed 图表太小.
        feedback.mBinding.etFeedback.setText(" 图表太小 ");
        assertTrue(Jobs.texts().contains("6/300"));
        Jobs.click("提交");
        Jobs.waitUntil(() -> "反馈成功".equals(Jobs.toast()));
        assertTrue(feedback.isFinishing());
        // The newest system message on page 1 is the server's acknowledgement of this feedback.
        assertEquals("我们已收到您的反馈：图表太小",
                HttpManager.getInstance().getDataApi().systemMsg(1).blockingFirst().getList().get(0).getContent());
    }
}
