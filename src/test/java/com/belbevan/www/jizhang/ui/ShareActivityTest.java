/*
 * Checks the share sheet. The test opens it from Me's 分享给好友 entry as type 2, or starts it directly
 * with a type extra. It checks which targets each type lists and what the copy, chooser and social
 * targets do. It also checks that cancel, the backdrop and the back key close the sheet only after
 * a short delay. The helper toast reads toasts that use a custom view, which Jobs.toast alone does
 * not return. targets lays out the list so that its rows exist before they are read.
 */
package com.belbevan.www.jizhang.ui;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belbevan.www.jizhang.Jobs;
import com.belbevan.www.jizhang.R;
import com.belbevan.www.jizhang.model.custom.ShareParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sharing the app from Me (ShareActivity type 2) and the targets each type offers. */
@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {
    /**
     * Start of the shared text; the chooser's full text is this plus the share URL and a newline.
     */
    private static final String TEXT = "记账本\n一起来记账吧，3秒极速记账\n";

    /** Me → 分享给好友, as the app opens it. */
    static ShareActivity fromMe() {
        // Sharing is reached while logged out.
        Jobs.loggedOut();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Jobs.start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("index", 3));
        Jobs.click("分享给好友");
        // peek leaves the launch request in place, so follow can still take it below.
        Jobs.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        // Me opens the sheet as type 2.
        assertEquals(2, next.getIntExtra("type", -1));
        return (ShareActivity) Jobs.follow();
    }

    @Test
    public void sharingTheAppCopiesTheLinkOrSharesTheTextAndSocialTargetsFail() {
        ShareActivity share = fromMe();
        // The share link is the test server's base URL followed by this path.
        String url = Jobs.server().url() + "/fool_account/web/share";
        assertEquals("复制链接\nQQ好友\n微信好友\nQQ空间\n朋友圈\n其他\n", targets(share));

        // 其他 hands the text to the system chooser, titled 记账本.
        Jobs.click("其他");
        Intent chooser = Jobs.nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("记账本", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent text = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(TEXT + url + "\n", text.getStringExtra(Intent.EXTRA_TEXT));

        // WeChat sharing fails in the test environment; a toast reports it and the sheet stays
        // open.
        Jobs.click("微信好友");
        assertEquals("WEIXIN 分享失败", Jobs.toast());
        // Clears the failure toast, so the copy toast read next is the only one.
        ShadowToast.reset();
        assertFalse(share.isFinishing());

        Jobs.click("复制链接");
        // The copy toast uses a custom view, so it is read through the local toast helper.
        assertEquals("复制成功", toast());
        ClipboardManager cm = (ClipboardManager) share.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(url, cm.getPrimaryClip().getItemAt(0).getText().toString());
        // The sheet finishes only after a short delay, so the looper idles before the check.
        Jobs.idle(400);
        assertTrue(share.isFinishing());
    }

    @Test
    public void cancelBackdropAndBackCloseTheSheet() {
        ShareActivity share = fromMe();
        share.findViewById(R.id.cancel_share).performClick();
        Jobs.idle(400);
        assertTrue(share.isFinishing());

        // Later rounds start the sheet directly, since the previous one has finished.
        share = open(2);
        share.findViewById(R.id.back_ground).performClick();
        Jobs.idle(400);
        assertTrue(share.isFinishing());

        share = open(2);
        // Back does not finish the sheet at once; it closes after the same delay.
        share.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(share.isFinishing());
        Jobs.idle(400);
        assertTrue(share.isFinishing());
    }

    @Test
    public void eachTypeOffersItsTargets() {
        // Type 0 lists only the social targets and 其他. Type 1 adds 保存到手机 in front of them, and
        // type 3 adds both 复制链接 and 保存到手机.
        String common = "QQ好友\n微信好友\nQQ空间\n朋友圈\n其他\n";
        assertEquals(common, targets(open(0)));
        assertEquals("保存到手机\n" + common, targets(open(1)));
        assertEquals("复制链接\n保存到手机\n" + common, targets(open(3)));
    }

    /** The latest toast's text, also when it was made with a custom view (utilcode's ToastUtils). */
    public static String toast() {
        // Returns Jobs.toast when it has text or when there is no toast at all, in which case the
        // result may be null. Otherwise it searches the latest toast's custom view for text.
        if (Jobs.toast() != null || ShadowToast.getLatestToast() == null) return Jobs.toast();
        return text(ShadowToast.getLatestToast().getView());
    }

    /**
     * Depth first: returns the first TextView's text found, or null if the view tree has none.
     */
    private static String text(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        // Views that are not ViewGroups end the loop at once, so leaf views that are not TextViews
        // yield null.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            String t = text(((ViewGroup) v).getChildAt(i));
            if (t != null) return t;
        }
        return null;
    }

    private static ShareActivity open(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class)
                .putExtra("type", type).putExtra("params", new ShareParams());
        return Jobs.start(ShareActivity.class, intent);
    }

    private static String targets(ShareActivity share) {
        RecyclerView list = share.findViewById(R.id.recycler_view);
        // The list is measured and laid out by hand so that its row views exist. Only rows that
        // fit in the 2000 by 400 box become children and appear in the string.
        list.measure(0, 0);
        list.layout(0, 0, 2000, 400);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.append(((TextView) list.getChildAt(i).findViewById(R.id.name)).getText()).append('\n');
        }
        return out.toString();
    }
}
