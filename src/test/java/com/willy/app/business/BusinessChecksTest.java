/*
 * Walks three business forms through their input checks: the alliance store application, the rider
 * form and the member search. Each step fixes one field, submits again and asserts the toast that
 * names the next gap. Each form stays open throughout, and the search test also shows that no
 * query is sent while the box is empty.
 */
package com.willy.app.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.willy.app.R;
import com.willy.app.ui.activity.AddBusinessActivity;
import com.willy.app.ui.activity.AddRiderActivity;
import com.willy.app.ui.activity.VipStatisticsSearchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The input checks: each message of a form, in the order the form checks them. */
public class BusinessChecksTest extends BusinessTestBase {

    @Test
    public void allianceStoreApplication() throws Exception {
        login(4);
        Activity a = Robolectric.buildActivity(AddBusinessActivity.class).setup().get();
        settle();
        click(a, R.id.tv_addbusiness_submit);
        assertEquals("请选择商家类型", toast());
        // Tapping the name view inside row 1 of the type list chooses a merchant type; the click
        // goes to that inner view, not to the row.
        click(row((RecyclerView) a.findViewById(R.id.type_list), 1).findViewById(R.id.tv_item_type_name));
        click(a, R.id.tv_addbusiness_submit);
        assertEquals("请输入商家名称", toast());
        type(a, R.id.et_addbusiness_shopName, "赵记面馆");
        click(a, R.id.tv_addbusiness_submit);
        assertEquals("请输入联系人", toast());
        type(a, R.id.et_addbusiness_contact, "赵运营");
        click(a, R.id.tv_addbusiness_submit);
        assertEquals("请输入联系电话", toast());
        // A 7-digit phone passes the empty check but fails the format check; 11 digits then pass
        // it.
        type(a, R.id.et_addbusiness_phone, "1390000");
        click(a, R.id.tv_addbusiness_submit);
        assertEquals("请输入正确的联系电话", toast());
        type(a, R.id.et_addbusiness_phone, "13900000009");
        click(a, R.id.tv_addbusiness_submit);
        assertEquals("请选择所在地区", toast());
        type(a, R.id.tv_addbusiness_area, "河南省,郑州市,金水区");
        click(a, R.id.tv_addbusiness_submit);
        assertEquals("请输入详细地址", toast());
        type(a, R.id.et_addbusiness_street, "经三路8号");
        // A referee of 123 is rejected, yet clearing the field lets the form go on, so the referee
        // is checked only when it is filled.
        type(a, R.id.et_addbusiness_referee, "123");
        click(a, R.id.tv_addbusiness_submit);
        assertEquals("请输入正确的推荐人手机号码", toast());
        type(a, R.id.et_addbusiness_referee, "");
        click(a, R.id.tv_addbusiness_submit);
        assertEquals("请选择商家门店照！", toast());
        // The shop photo comes from tile 0 of the photo list and the licence photo from its own
        // image view, and pickPhoto completes each one.
        click(row((RecyclerView) a.findViewById(R.id.rv_addbusiness_shopIcon), 0));
        pickPhoto(a);
        click(a, R.id.tv_addbusiness_submit);
        assertEquals("请选择商家证件照！", toast());
        click(a, R.id.iv_addbusiness_idIcon);
        pickPhoto(a);
        click(a, R.id.tv_addbusiness_submit);
        assertEquals("请设置分成比例！", toast());
        assertFalse(a.isFinishing());

        // With extra id 2 the screen opens an existing business, and tapping qpi2 only shows the
        // toast that the coin ratio cannot be changed.
        Activity edit = Robolectric.buildActivity(AddBusinessActivity.class, new Intent().putExtra("id", 2)).setup().get();
        settle();
        click(edit, R.id.qpi2);
        assertEquals("赠潮币比例不可修改", toast());
    }

    @Test
    public void riderPhoneAndPassword() {
        login(2);
        Activity a = Robolectric.buildActivity(AddRiderActivity.class).setup().get();
        // A 10-digit phone fails first. Then passwords of 5 and 13 characters each fail, one on
        // each side of the 6 to 12 range.
        type(a, R.id.rider_phone, "1370000001");
        type(a, R.id.rider_pwd, "abc123");
        click(a, R.id.textview_addrider_sum);
        assertEquals("请输入正确的手机号码", toast());
        type(a, R.id.rider_phone, "13700000019");
        type(a, R.id.rider_pwd, "abc12");
        click(a, R.id.textview_addrider_sum);
        assertEquals("请输入正确6-12位的密码", toast());
        type(a, R.id.rider_pwd, "abcdefg123456");
        click(a, R.id.textview_addrider_sum);
        assertEquals("请输入正确6-12位的密码", toast());
        assertFalse(a.isFinishing());
    }

    @Test
    public void memberSearchNeedsText() {
        login(4);
        Activity a = Robolectric.buildActivity(VipStatisticsSearchActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.et_input)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertEquals("请输入会员名或手机号", toast());
        // asked reports whether the statistics query path was requested; false shows that the
        // empty search stopped the request.
        assertFalse(asked("/app/statistical/queryUserAddDetailed"));
    }
}
