/*
 * Robolectric test of the custom category flow. It goes from MainActivity into type settings, then
 * into the add-category screen, and covers icon tiles, picking a main class from a wheel, name
 * checks, an uploaded picture icon and saving. It then checks that the new category is the 34th
 * expense entry in settings, that its icon URL on the test server serves the same bytes as the
 * picked file, and that the add-record grid shows it too. The helpers reach tiles through the
 * layout manager, read drawable resource ids from Robolectric shadows, and search the latest
 * dialog for its NumberPicker.
 */
package com.belbevan.www.jizhang.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.NumberPicker;


import com.belbevan.www.jizhang.Jobs;
import com.belbevan.www.jizhang.R;
import com.belbevan.www.jizhang.fragment.TypeSettingFragment;
import com.belbevan.www.jizhang.model.response.UserTypesModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import javax.imageio.ImageIO;

import static com.belbevan.www.jizhang.fragment.TypeSettingFragmentTest.page;
import static com.belbevan.www.jizhang.fragment.TypeSettingFragmentTest.row;
import static com.belbevan.www.jizhang.fragment.TypeSettingFragmentTest.rows;
import static com.belbevan.www.jizhang.ui.TypeSettingActivityTest.back;
import static com.belbevan.www.jizhang.ui.TypeSettingActivityTest.cell;
import static com.belbevan.www.jizhang.ui.TypeSettingActivityTest.grid;
import static com.belbevan.www.jizhang.ui.TypeSettingActivityTest.launch;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2600dp")
public class AddUserTypeActivityTest {

    @Test
    public void aCustomCategoryWithAnUploadedIconIsSavedAndShownInSettingsAndTheAddScreen() throws Exception {
        Jobs.loggedOut();
        // MainActivity is started with index 3 so that the "类别管理" entry is on screen.
        MainActivity main = Jobs.start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("index", 3));
        Jobs.click("类别管理");
        ActivityController<TypeSettingActivity> settings = launch(TypeSettingActivity.class);
        page(settings.get(), 0).mBinding.tvAdd.performClick();
        // Settings is paused before the add screen is launched, as it would be under a real
        // navigation.
        settings.pause();
        ActivityController<AddUserTypeActivity> screen = launch(AddUserTypeActivity.class);
        AddUserTypeActivity add = screen.get();
        assertNotNull(Jobs.find("添加支出类别"));
        // Tile 0 is the plus tile for a custom picture. Tile 1 starts selected, and its catering
        // icon is mirrored in the large class icon.
        assertEquals(R.mipmap.sk_icon_plus_normal, resId(icon(add, 0)));
        assertEquals(R.mipmap.category_e_catering_normal, resId(icon(add, 1)));
        assertEquals(R.mipmap.category_e_catering_normal, resId(add.mBinding.ivClassIcon));
        assertNotNull(icon(add, 1).getBackground());

        // Choosing tile 3 moves the background highlight off tile 1 and updates the class icon.
        tile(add, 3).performClick();
        Jobs.idle(100);
        assertEquals(R.mipmap.category_e_fruite_normal, resId(add.mBinding.ivClassIcon));
        assertNotNull(icon(add, 3).getBackground());
        assertNull(icon(add, 1).getBackground());

        // The main class is checked before the name, so this save reports it while the name is
        // still empty. Wheel value 3 then gives "居家生活".
        Jobs.click("保存");
        assertEquals("请选择主分类", Jobs.toast());
        add.mBinding.tvMainClassName.performClick();
        Jobs.idle(300);
        wheel().setValue(3);
        Jobs.click("确定");
        assertEquals("居家生活", add.mBinding.tvMainClassName.getText().toString());
        add.mBinding.edClassName.setText("五个字名字");
        Jobs.click("保存");
        assertEquals("请输入四个字以内的分类名称", Jobs.toast());
        // Clears the recorded toasts so the next check proves the blank-name save raised the error
        // again, rather than reading the earlier toast.
        ShadowToast.reset();
        add.mBinding.edClassName.setText(" ");
        Jobs.click("保存");
        assertEquals("请输入四个字以内的分类名称", Jobs.toast());

        pickerReady();
        tile(add, 0).performClick();
        pickerReady();
        ShadowActivity.IntentForResult picker = shadowOf(add).getNextStartedActivityForResult();
        // The picker is opened for a result with request code 188, and the test answers that
        // request itself.
        assertEquals(188, picker.requestCode);
        // A 48x48 PNG written to the cache dir is given as the path, cut path and compress path.
        // It is delivered as RESULT_OK inside the picker library's own result intent.
        File picture = new File(add.getCacheDir(), "crop.png");
        ImageIO.write(new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB), "png", picture);
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        media.setCutPath(picture.getPath());
        media.setCompressPath(picture.getPath());
        media.setMimeType("image/png");
        shadowOf(add).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        // The upload is treated as done once the class icon no longer comes from the fruit
        // resource.
        Jobs.waitUntil(() -> add.mBinding.ivClassIcon.getDrawable() != null && resId(add.mBinding.ivClassIcon) != R.mipmap.category_e_fruite_normal);

        add.mBinding.edClassName.setText("房租");
        Jobs.click("保存");
        Jobs.waitUntil(add::isFinishing);
        assertEquals("添加成功", Jobs.toast());

        // After returning to settings, the category is at index 33 and its icon URL is under
        // /fool-account/ on the test server. The bytes served there must equal the written file.
        back(screen, settings);
        TypeSettingFragment expense = page(settings.get(), 0);
        assertEquals(34, rows(expense).size());
        assertEquals("房租", rows(expense).get(33));
        UserTypesModel added = expense.getList().get(33);
        assertTrue(added.getTypeIcon(), added.getTypeIcon().startsWith(Jobs.server().url() + "/fool-account/"));
        Jobs.waitUntil(() -> ((ImageView) row(expense, 33).findViewById(R.id.iv_icon)).getDrawable() != null);
        try (InputStream in = new URL(added.getTypeIcon()).openStream()) {
            assertArrayEquals(Files.readAllBytes(picture.toPath()), in.readAllBytes());
        }

        // The income page's add button opens the same screen, titled for income.
        page(settings.get(), 1).mBinding.tvAdd.performClick();
        Jobs.follow();
        assertNotNull(Jobs.find("添加收入类别"));

        // The add-record grid also lists 房租 at position 33 and loads its remote icon.
        main.findViewById(R.id.iv_add).performClick();
        AddAccountActivity record = launch(AddAccountActivity.class).get();
        assertEquals("房租", grid(record, 0).get(33));
        Jobs.waitUntil(() -> ((ImageView) cell(record, 0, 33).findViewById(R.id.iv_icon)).getDrawable() != null);
    }

    /** The picker ignores an open within 800 ms of the last one, in any test: cleared before and after ours. */
    private static void pickerReady() throws ReflectiveOperationException {
        // lastClickTime is a private static field, hence setAccessible and the null receiver.
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
    }

    private static View tile(AddUserTypeActivity add, int position) {
        // The layout manager maps an adapter position to its view, independent of child order.
        return add.mBinding.recyclerView.getLayoutManager().findViewByPosition(position);
    }

    private static ImageView icon(AddUserTypeActivity add, int position) {
        return tile(add, position).findViewById(R.id.iv_icon);
    }

    private static int resId(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static NumberPicker wheel() {
        // The main-class wheel lives inside the most recent dialog; find searches that dialog's
        // decor view.
        return find(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    private static NumberPicker find(View v) {
        // Depth-first search that returns the first NumberPicker found, or null when the tree has
        // none.
        if (v instanceof NumberPicker) return (NumberPicker) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            NumberPicker found = find(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
