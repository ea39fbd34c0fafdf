/*
 * Robolectric tests for creating, editing and deleting account books, each started from the book
 * list opened by openFromMe. Saves finish asynchronously, so the tests first wait for the editor
 * to finish and then for the list to reach its expected rows. The list activity stays alive
 * throughout and must show the change once the editor closes.
 */
package com.belbevan.www.jizhang.ui;

import com.belbevan.www.jizhang.Jobs;
import com.belbevan.www.jizhang.app.data.api.HttpManager;
import com.belbevan.www.jizhang.app.data.api.service.ApiService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.belbevan.www.jizhang.ui.AccountBookListActivityTest.openFromMe;
import static com.belbevan.www.jizhang.ui.AccountBookListActivityTest.row;
import static com.belbevan.www.jizhang.ui.AccountBookListActivityTest.rows;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AddAccountBookActivityTest {

    @Test
    public void addChecksTheNameThenSavesTheBookAndTheListShowsIt() {
        Jobs.loggedOut();
        AccountBookListActivity list = openFromMe();
        Jobs.click("创建账本");
        AddAccountBookActivity add = (AddAccountBookActivity) Jobs.follow();
        assertNotNull(Jobs.find("添加账本"));

        // An empty name is rejected first, then a five-character name against the four-character
        // limit; neither error closes the screen.
        Jobs.click("保存");
        assertEquals("名称不能为空", Jobs.toast());
        add.mBinding.edName.setText("五个字账本");
        Jobs.click("保存");
        assertEquals("名称长度不能大于4", Jobs.toast());
        assertFalse(add.isFinishing());

        // Surrounding spaces are trimmed, as the row "旅行账本" shows, so this four-character name
        // passes. The checked switch makes the new book the one marked 使用中.
        add.mBinding.edName.setText(" 旅行账本 ");
        add.mBinding.edBudget.setText("3000");
        add.mBinding.switchBtn.setChecked(true);
        Jobs.click("保存");
        Jobs.waitUntil(add::isFinishing);
        assertEquals("添加成功", Jobs.toast());
        Jobs.waitUntil(() -> rows(list).size() == 2);
        assertEquals(asList("默认账本 共有0笔账单", "旅行账本 共有0笔账单 使用中"), rows(list));
    }

    @Test
    public void tappingABookOpensItFilledAndSavingEditsIt() {
        Jobs.loggedOut();
        Jobs.server();
        // The arguments map to note, name, in-use flag and budget, as the filled fields below
        // show. Passing false keeps the default book in use.
        HttpManager.getInstance().getDataApi().addAccountBook("出游用", "旅行", false, "3000").blockingFirst();
        AccountBookListActivity list = openFromMe();
        row(list, 1).performClick();
        AddAccountBookActivity edit = (AddAccountBookActivity) Jobs.follow();
        assertNotNull(Jobs.find("编辑账本"));
        assertEquals("旅行", edit.mBinding.edName.getText().toString());
        assertEquals("3000", edit.mBinding.edBudget.getText().toString());
        assertEquals("出游用", edit.mBinding.edBackup.getText().toString());
        assertFalse(edit.mBinding.switchBtn.isChecked());

        edit.mBinding.edName.setText("出差");
        Jobs.click("保存");
        Jobs.waitUntil(edit::isFinishing);
        assertEquals("编辑成功", Jobs.toast());
        Jobs.waitUntil(() -> rows(list).contains("出差 共有0笔账单"));
        assertEquals(asList("默认账本 共有0笔账单 使用中", "出差 共有0笔账单"), rows(list));
    }

    @Test
    public void deletingABookAsksThenRemovesItWithItsRecords() {
        Jobs.loggedOut();
        Jobs.server();
        ApiService api = HttpManager.getInstance().getDataApi();
        api.addAccountBook("", "旅行", true, "").blockingFirst();
        // The record is created with the current time in seconds and lands in the in-use book 旅行,
        // which then shows 1笔.
        api.addAccount(String.valueOf(System.currentTimeMillis() / 1000), 1, "", 1, "30").blockingFirst();
        AccountBookListActivity list = openFromMe();
        assertEquals(asList("默认账本 共有0笔账单", "旅行 共有1笔账单 使用中"), rows(list));
        row(list, 1).performClick();
        AddAccountBookActivity edit = (AddAccountBookActivity) Jobs.follow();

        Jobs.click("删除");
        assertTrue(Jobs.texts().contains("删除账本将一并删除账本下的所有账单记录"));
        Jobs.click("确定");
        Jobs.waitUntil(edit::isFinishing);
        assertEquals("删除账本成功", Jobs.toast());
        Jobs.waitUntil(() -> rows(list).size() == 1);
        assertEquals(asList("默认账本 共有0笔账单 使用中"), rows(list));
        // The account count from achievementInfo drops to 0, proving the book's records were
        // deleted with it.
        assertEquals(0, api.achievementInfo().blockingFirst().getData().getAccountCount());
    }
}
