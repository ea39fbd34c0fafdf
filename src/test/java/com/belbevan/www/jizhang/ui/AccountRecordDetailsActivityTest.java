/*
 * Robolectric test that seeds one expense record, opens its details screen from the home list,
 * checks each field shown, then follows the edit and delete actions. The seeding, lookup and text
 * helpers come from HomeFragmentTest. The home fragment built at the start is kept, so the same
 * instance can be read again after the delete to prove its list changed.
 */
package com.belbevan.www.jizhang.ui;

import android.content.Intent;
import android.widget.ImageView;

import com.belbevan.www.jizhang.Jobs;
import com.belbevan.www.jizhang.R;
import com.belbevan.www.jizhang.fragment.HomeFragment;
import com.belbevan.www.jizhang.model.response.HomeRecordsModel.AccoutsModelBean.AccoutsBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static com.belbevan.www.jizhang.fragment.HomeFragmentTest.DAY1;
import static com.belbevan.www.jizhang.fragment.HomeFragmentTest.bean;
import static com.belbevan.www.jizhang.fragment.HomeFragmentTest.cat;
import static com.belbevan.www.jizhang.fragment.HomeFragmentTest.home;
import static com.belbevan.www.jizhang.fragment.HomeFragmentTest.list;
import static com.belbevan.www.jizhang.fragment.HomeFragmentTest.main;
import static com.belbevan.www.jizhang.fragment.HomeFragmentTest.row;
import static com.belbevan.www.jizhang.fragment.HomeFragmentTest.seed;
import static com.belbevan.www.jizhang.fragment.HomeFragmentTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountRecordDetailsActivityTest {

    @Test
    public void detailsShowTheRecordAndEditOrDeleteIt() {
        Jobs.loggedOut();
        seed(DAY1, 1, cat(1, 0), "12.5", "午饭");
        HomeFragment home = home(main());
        // The stored id is captured before navigating, so the bean parcelled to the edit screen
        // can be matched against this exact record.
        int id = bean(home, "餐饮").getId();
        row(home, "餐饮").findViewById(R.id.content).performClick();
        AccountRecordDetailsActivity details = (AccountRecordDetailsActivity) Jobs.follow();

        assertEquals("餐饮", text(details.getWindow().getDecorView(), R.id.tv_name));
        // Only the yyyy-MM-dd HH:mm:ss shape of this time is checked, not its value.
        assertTrue(text(details.getWindow().getDecorView(), R.id.tv_time).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        int[] ids = {R.id.tv_date, R.id.tv_type, R.id.tv_money, R.id.tv_book, R.id.tv_fenlei, R.id.tv_beizhu};
        // Views and expected texts pair up by index. The seeded amount "12.5" must come back
        // padded to two decimals as "12.50".
        String[] shown = {"账单日期：" + DAY1, "记账类型：支出", "记账金额：12.50", "所属账本：默认账本", "所属分类：餐饮美食", "备注信息：午饭"};
        for (int i = 0; i < ids.length; i++) assertEquals(shown[i], text(details.getWindow().getDecorView(), ids[i]));
        ImageView icon = details.findViewById(R.id.iv_icon);
        // The category icon is compared by the resource it was created from, read through the
        // drawable's Robolectric shadow.
        assertEquals(R.mipmap.category_e_catering_normal, shadowOf(icon.getDrawable()).getCreatedFromResId());

        details.findViewById(R.id.tv_edit).performClick();
        Intent edit = Jobs.nextStarted();
        assertEquals(AddAccountActivity.class.getName(), edit.getComponent().getClassName());
        AccoutsBean sent = edit.getParcelableExtra("bean");
        // Id, money and class type id are joined with "|" so one assertion covers all three.
        assertEquals(id + "|12.50|" + cat(1, 0), sent.getId() + "|" + sent.getMoney() + "|" + sent.getClassTypeId());

        details.findViewById(R.id.tv_delete).performClick();
        assertTrue(Jobs.texts().contains("删除将无法恢复，确定删除吗？"));
        // Deletion goes through a confirmation dialog. Only after "确定" does the screen finish and
        // the kept home fragment fall back to its single "暂无数据" entry.
        Jobs.click("确定");
        assertTrue(details.isFinishing());
        assertEquals(Arrays.asList("暂无数据"), list(home));
    }
}
