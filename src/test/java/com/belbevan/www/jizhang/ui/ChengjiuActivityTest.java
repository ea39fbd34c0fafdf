package com.belbevan.www.jizhang.ui;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.belbevan.www.jizhang.Jobs;
import com.blankj.utilcode.util.ActivityUtils;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Achievements card (from settings) and sharing it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChengjiuActivityTest {

    /** Me → 设置 → 我的成就, as the app opens it. */
    static ChengjiuActivity fromSettings() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Jobs.start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("index", 3));
        Jobs.click("设置");
        Jobs.follow();
        Jobs.click("我的成就");
        ChengjiuActivity card = (ChengjiuActivity) Jobs.follow();
        Jobs.waitUntil(() -> Jobs.texts().contains("累计记账天数"));
        return card;
    }

    /** Scrolls the share row to the target, as a user would, and taps it. */
    private static void tap(String target) {
        RecyclerView row = ActivityUtils.getTopActivity().findViewById(R.id.recycler_view);
        row.scrollToPosition(Arrays.asList("保存到手机", "QQ好友", "微信好友", "QQ空间", "朋友圈", "其他").indexOf(target));
        Jobs.idle(100);
        Jobs.click(target);
    }

    @Test
    public void cardShowsTheUserTheShareLinkAndTheServersCounts() throws Exception {
        Jobs.server();
        Jobs.loggedIn("13900011101", "abc123");
        ApiService api = HttpManager.getInstance().getDataApi();
        long now = System.currentTimeMillis() / 1000;
        api.addAccount(String.valueOf(now), 1, "", 1, "12.50").blockingFirst();
        api.addAccount(String.valueOf(now), 1, "", 2, "3").blockingFirst();
        api.addAccount(String.valueOf(now - 86400 * 3), 1, "", 1, "1").blockingFirst();
        Object list = ((Map<?, ?>) api.addTodoItem("清单").blockingFirst().getData()).get("id");
        api.addTodoItem("买菜", 0, ((Number) list).intValue()).blockingFirst();
        api.signin().blockingFirst();

        ChengjiuActivity card = fromSettings();
        String texts = Jobs.texts();
        assertTrue(texts.contains("我的成就"));
        assertTrue(texts.contains("用户1101\nTA很懒，啥都没留下~~~\n"));
        assertTrue(texts.contains("累计记账天数\n2\n累计记账笔数\n3\n累计待办条数\n1\n累计打卡天数\n1\n"));

        Bitmap qr = ((BitmapDrawable) ((ImageView) card.findViewById(R.id.iv_erweima)).getDrawable()).getBitmap();
        int[] px = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(px, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String link = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), px)))).getText();
        assertEquals(api.shareinfo().blockingFirst().getData().getUrl(), link);
    }

    @Test
    public void cardIsSavedSharedThroughTheFileProviderAndSocialTargetsFail() throws Exception {
        Jobs.server();
        Jobs.loggedIn("13900011102", "abc123");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        org.robolectric.shadows.ShadowLog.stream = System.out;
        fromSettings();

        Jobs.click("保存到手机");
        assertEquals("保存成功", ShareActivityTest.toast());

        ComponentName target = new ComponentName("com.example.share", "com.example.share.Receive");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(target);
        IntentFilter send = new IntentFilter(Intent.ACTION_SEND);
        send.addDataType("image/*");
        send.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(target, send);
        tap("其他");
        java.io.File d = new java.io.File(com.blankj.utilcode.util.PathUtils.getExternalAppFilesPath() + "/share/qrcode/");
        System.out.println("PROBE dir=" + java.util.Arrays.toString(d.list()) + " w=" + ActivityUtils.getTopActivity().findViewById(R.id.root_share_view).getWidth() + " h=" + ActivityUtils.getTopActivity().findViewById(R.id.root_share_view).getHeight());
        System.out.println("PROBE toast=" + ShareActivityTest.toast() + " ext=" + com.blankj.utilcode.util.PathUtils.getExternalAppFilesPath() + " state=" + android.os.Environment.getExternalStorageState() + " root=" + android.os.Environment.getExternalStorageDirectory());
        Intent chooser = Jobs.nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.belbevan.www.jizhang.fileprovider", image.getAuthority());
        try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(image)) {
            byte[] jpeg = in.readAllBytes();
            assertTrue(jpeg.length > 100 && (jpeg[0] & 0xff) == 0xff && (jpeg[1] & 0xff) == 0xd8);
        }

        String[] targets = {"QQ好友", "微信好友", "QQ空间", "朋友圈"};
        String[] platforms = {"QQ", "WEIXIN", "QZONE", "WEIXIN_CIRCLE"};
        for (int i = 0; i < targets.length; i++) {
            ShadowToast.reset();
            tap(targets[i]);
            assertEquals(platforms[i] + " 分享失败", Jobs.toast());
        }
        assertNotNull(Jobs.find("我的成就"));
    }
}
