package com.belbevan.www.jizhang.view;

import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import androidx.recyclerview.widget.RecyclerView;

import com.belbevan.stub.StubServer;
import com.belbevan.www.jizhang.Jobs;
import com.belbevan.www.jizhang.R;
import com.belbevan.www.jizhang.ui.ChengjiuActivity;
import com.belbevan.www.jizhang.ui.ShareActivityTest;
import com.blankj.utilcode.util.PathUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.net.BindException;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sharing the achievements card. Saving it to the phone decodes the image, which needs native
 * graphics: a sandbox of its own, so the server is the one another sandbox runs, or one of its own.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareWidgetTest {
    /**
     * Null when the port was taken, so stop() leaves that server running.
     */
    private StubServer own;

    @After
    public void stop() {
        if (own != null) own.stop();
    }

    /**
     * Clicking by text needs the item to be laid out, so the row first scrolls to the target's
     * index in this list, which must follow the order of the share items; the idle lets the scroll
     * settle.
     */
    private static void tap(ChengjiuActivity card, String target) {
        RecyclerView row = card.findViewById(R.id.recycler_view);
        row.scrollToPosition(Arrays.asList("保存到手机", "QQ好友", "微信好友", "QQ空间", "朋友圈", "其他").indexOf(target));
        Jobs.idle(100);
        Jobs.click(target);
    }

    @Test
    public void theCardIsSavedAndSharedThroughTheFileProvider() throws Exception {
        try {
            // The port is whatever follows the last colon, e.g. "localhost:8080" gives 8080.
            own = StubServer.start(Integer.parseInt(System.getProperty("api.host").replaceAll(".*:", "")));
        } catch (BindException e) {
            own = null;
        }
        // Saving to the phone needs external storage reported as mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ChengjiuActivity card = Robolectric.buildActivity(ChengjiuActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChengjiuActivity.class)).setup().get();
        Jobs.waitUntil(() -> Jobs.texts().contains("累计记账天数"));

        tap(card, "保存到手机");
        assertEquals("保存成功", ShareActivityTest.toast());
        ContentResolver cr = RuntimeEnvironment.getApplication().getContentResolver();
        // Assumes the save is the first insert this sandbox records.
        ShadowContentResolver.InsertStatement saved = shadowOf(cr).getInsertStatements().get(0);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.getUri());
        String name = saved.getContentValues().getAsString(MediaStore.Images.Media.DISPLAY_NAME);
        assertTrue(new File(PathUtils.getExternalAppFilesPath() + "/share/qrcode/" + name).length() > 0);

        // A made-up receiver for image sends, so an image send has an activity to resolve to.
        ComponentName target = new ComponentName("com.example.share", "com.example.share.Receive");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(target);
        IntentFilter send = new IntentFilter(Intent.ACTION_SEND);
        send.addDataType("image/*");
        send.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(target, send);
        tap(card, "其他");
        // The chooser wraps the actual send intent in EXTRA_INTENT.
        Intent chooser = Jobs.nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", share.getType());
        Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.belbevan.www.jizhang.fileprovider", image.getAuthority());
        // Querying the URI goes through the app's FileProvider, which answers with the
        // OpenableColumns name and size.
        try (Cursor c = cr.query(image, null, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertTrue(c.getString(c.getColumnIndex(OpenableColumns.DISPLAY_NAME)).endsWith(".jpg"));
            assertTrue(c.getLong(c.getColumnIndex(OpenableColumns.SIZE)) > 0);
        }
    }
}
