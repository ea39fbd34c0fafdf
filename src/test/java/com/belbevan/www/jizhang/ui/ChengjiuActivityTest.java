/*
 * Checks the achievements card against data seeded on the test server, so that every count on the
 * card has a known source. The test logs in, then adds account records, a to-do list with one
 * item, and a sign-in through the API. It then reaches the card the way a user does (Me, then 设置,
 * then 我的成就) through the shared fromSettings helper. It asserts the user line and the four counts,
 * and decodes the QR image to compare it with the share URL the server reports. Jobs.server() must
 * run before login and before any API call, so that both reach the same server.
 */
package com.belbevan.www.jizhang.ui;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.belbevan.www.jizhang.Jobs;
import com.belbevan.www.jizhang.R;
import com.belbevan.www.jizhang.app.data.api.HttpManager;
import com.belbevan.www.jizhang.app.data.api.service.ApiService;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The achievements card, from settings. */
@RunWith(RobolectricTestRunner.class)
public class ChengjiuActivityTest {

    /** Me → 设置 → 我的成就, as the app opens it. */
    static ChengjiuActivity fromSettings() {
        // Granting storage permission first keeps MainActivity from showing its 权限申请 dialog, which
        // would otherwise cover the clicks below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Index 3 opens the fourth page, where the 设置 entry is clicked.
        Jobs.start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("index", 3));
        Jobs.click("设置");
        Jobs.follow();
        Jobs.click("我的成就");
        // follow hands back the screen that the previous click launched, so this cast fails if any
        // screen other than the card was opened.
        ChengjiuActivity card = (ChengjiuActivity) Jobs.follow();
        // Returns only once the count labels are on screen, so callers never read a half-built
        // card.
        Jobs.waitUntil(() -> Jobs.texts().contains("累计记账天数"));
        return card;
    }

    @Test
    public void cardShowsTheUserTheShareLinkAndTheServersCounts() throws Exception {
        Jobs.server();
        Jobs.loggedIn("13900011101", "abc123");
        ApiService api = HttpManager.getInstance().getDataApi();
        // Record times are sent as whole seconds since the epoch, written as a string.
        long now = System.currentTimeMillis() / 1000;
        api.addAccount(String.valueOf(now), 1, "", 1, "12.50").blockingFirst();
        api.addAccount(String.valueOf(now), 1, "", 2, "3").blockingFirst();
        // Three days earlier: the three records fall on two distinct days, so the card must show 2
        // days and 3 records.
        api.addAccount(String.valueOf(now - 86400 * 3), 1, "", 1, "1").blockingFirst();
        // The new list's id comes back under "id" in the response's data map, and the item is
        // added to that list. Only the item is counted, which gives 累计待办条数 1.
        Object list = ((Map<?, ?>) api.addTodoItem("清单").blockingFirst().getData()).get("id");
        api.addTodoItem("买菜", 0, ((Number) list).intValue()).blockingFirst();
        // A single sign-in, which gives 累计打卡天数 1.
        api.signin().blockingFirst();

        ChengjiuActivity card = fromSettings();
        String texts = Jobs.texts();
        assertTrue(texts.contains("我的成就"));
        // The default nickname is 用户 plus the phone's last four digits (13900011101 gives 用户1101),
        // followed by the default signature.
        assertTrue(texts.contains("用户1101\nTA很懒，啥都没留下~~~\n"));
        assertTrue(texts.contains("累计记账天数\n2\n累计记账笔数\n3\n累计待办条数\n1\n累计打卡天数\n1\n"));

        Bitmap qr = ((BitmapDrawable) ((ImageView) card.findViewById(R.id.iv_erweima)).getDrawable()).getBitmap();
        // getPixels fills one ARGB int per pixel, row by row, in the layout RGBLuminanceSource
        // expects.
        int[] px = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(px, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // ZXing turns the pixels into luminance, binarizes them and reads the QR code back to its
        // text.
        String link = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), px)))).getText();
        // The code must carry exactly the URL the server's shareinfo returns.
        assertEquals(api.shareinfo().blockingFirst().getData().getUrl(), link);
    }
}
