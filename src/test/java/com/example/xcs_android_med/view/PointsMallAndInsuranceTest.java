/*
 * Robolectric tests for screens the app never opens: the points mall fragment hosted in a bare
 * activity, goods, redeeming, addresses, insurance policies, family members, old orders and the
 * contract image. Each test resets AppRunner's server store, signs a customer in, drives the
 * screens through clicks and AppRunner.next, and checks screen text, toasts or the store rows the
 * server changed. Screens load and save asynchronously, so results are polled with
 * AppRunner.waitFor, and RecyclerView rows go through row so that rows off screen exist before
 * they are clicked.
 */
package com.example.xcs_android_med.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.view.club.fragment.PointsMallFragment;
import com.example.xcs_android_med.view.my.activity.AddFamilyActivity;
import com.example.xcs_android_med.view.my.activity.HeTongAvtivity;
import com.example.xcs_android_med.view.my.activity.MyInsuranceActivity;
import com.example.xcs_android_med.view.my.activity.MyOrderActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.AppRunner;
import standin.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.AppRunner.filled;

/**
 * The screens that nothing in the app opens (jobs O1–O7, O13): the points mall hosted here as a
 * screen would host it, goods, redeeming, addresses, insurance, family, old orders and the contract.
 */
@RunWith(RobolectricTestRunner.class)
public class PointsMallAndInsuranceTest {
    /**
     * The server's data; tests read its rows to check what each save changed.
     */
    private Store store;

    @Before
    public void setUp() throws Exception {
        store = AppRunner.server().store;
        // No one is signed in here; each test picks the customer it needs, since counts and points
        // differ between customers.
        store.reset();
    }

    /**
     * findViewHolderForAdapterPosition returns null for rows not laid out, so the list is scrolled
     * to the row and the looper run first; without that a click on row 7 of 8 could fail.
     */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        AppRunner.run(50);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Unlike the helper in the other test, every row must hold the key: a row without it throws a
     * NullPointerException here.
     */
    private JsonObject find(String list, String key, long value) {
        for (JsonElement e : store.copy(list)) {
            if (e.getAsJsonObject().get(key).getAsLong() == value) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Signs the user in before the fragment exists, so its first load already uses that account.
     */
    private static AppCompatActivity mall(int user) throws Exception {
        AppRunner.signIn(user);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its list can be read as soon as this
        // returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new PointsMallFragment()).commitNow();
        return host;
    }

    @Test
    public void theGoodsAreListedAndOneOpensItsDetail() throws Exception {
        AppCompatActivity host = mall(1);
        // The mall lists eight goods, and the first opens a detail screen that loads its name and
        // points price.
        RecyclerView goods = filled(host, R.id.rv_pointsmall, 8);
        row(goods, 0).performClick();
        Activity detail = AppRunner.next(500);
        AppRunner.waitFor(() -> "真空保温杯".equals(((TextView) detail.findViewById(R.id.tv_club_commdity_detail_name)).getText().toString()));
        assertEquals("800积分", ((TextView) detail.findViewById(R.id.tv_club_commdity_detail_integral)).getText().toString());
    }

    /** From the mall's exchange button through the address picker to the confirmation. */
    private static Activity exchange(int user, int goodsPosition) throws Exception {
        // Starts on a fresh mall for the given user, since a new host activity is built on each
        // call.
        RecyclerView goods = filled(mall(user), R.id.rv_pointsmall, 8);
        row(goods, goodsPosition).findViewById(R.id.tv_club_pointmall_exchange).performClick();
        Activity exchange = AppRunner.next(500);
        exchange.findViewById(R.id.ll_detail_address).performClick();
        Activity addresses = AppRunner.next(500);
        // Customer 1 has two addresses and any other customer one, which sets the row count to
        // wait for.
        RecyclerView list = filled(addresses, R.id.rv_edit_address, user == 1 ? 2 : 1);
        // Picking an address opens the next screen, which carries the chosen address and the
        // confirm button.
        row(list, 0).findViewById(R.id.rb_one).performClick();
        Activity chosen = AppRunner.next(500);
        chosen.findViewById(R.id.tv_detail_confirm).performClick();
        // Returned after confirming so callers can wait on the outcome, a toast or the screen
        // finishing.
        return chosen;
    }

    @Test
    public void redeemingIsRefusedWithTooFewPointsAndTakesThemOtherwise() throws Exception {
        // Customer 2 has 100 points against an 800-point item, so the server refuses and the
        // balance stays at 100.
        exchange(2, 0);
        AppRunner.waitFor(() -> "积分不足，需要800积分，当前100积分".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(100, find("points", "customerId", 2).get("integral").getAsInt());

        // Customer 1 redeems the second item; the screen finishes and the balance ends at 900.
        Activity accepted = exchange(1, 1);
        AppRunner.waitFor(accepted::isFinishing);
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        assertEquals(900, find("points", "customerId", 1).get("integral").getAsInt());
    }

    @Test
    public void anAddressWithAWrongPhoneIsRefusedAndARightOneSavedAndListed() throws Exception {
        AppRunner.signIn(1);
        EditAddressActivity addresses = AppRunner.launch(EditAddressActivity.class, null);
        filled(addresses, R.id.rv_edit_address, 2);
        // The add screen is opened from the list; the first save uses a 7-digit phone, which the
        // screen rejects itself.
        addresses.findViewById(R.id.tv_new_add).performClick();
        Activity add = AppRunner.next(500);
        ((EditText) add.findViewById(R.id.ed_add_name)).setText("小王");
        ((EditText) add.findViewById(R.id.ed_add_phone)).setText("1381234");
        ((EditText) add.findViewById(R.id.provicen)).setText("北京市海淀区");
        ((EditText) add.findViewById(R.id.ed_add_detail_address)).setText("中关村大街1号");
        add.findViewById(R.id.tv_preservation).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        // a name typed and then cleared passes the screen's own check; the server refuses it and the screen stays
        ((EditText) add.findViewById(R.id.ed_add_phone)).setText("13812345678");
        ((EditText) add.findViewById(R.id.ed_add_name)).setText("");
        add.findViewById(R.id.tv_preservation).performClick();
        AppRunner.waitFor(() -> "收货人或其他不能为空".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(add.isFinishing());

        ((EditText) add.findViewById(R.id.ed_add_name)).setText("小王");
        add.findViewById(R.id.tv_preservation).performClick();
        // The store holds every customer's addresses, so a total of 5 means the new row landed,
        // and customer 1's list then shows 3.
        AppRunner.waitFor(() -> store.copy("addresses").size() == 5);
        filled(AppRunner.launch(EditAddressActivity.class, null), R.id.rv_edit_address, 3);
    }

    @Test
    public void anAddressIsEdited() throws Exception {
        AppRunner.signIn(1);
        EditAddressActivity addresses = AppRunner.launch(EditAddressActivity.class, null);
        // The first row belongs to address 1101, whose edit screen opens prefilled.
        row(filled(addresses, R.id.rv_edit_address, 2), 0).findViewById(R.id.iv_change_address).performClick();
        Activity edit = AppRunner.next(500);
        assertEquals("小财", ((EditText) edit.findViewById(R.id.ed_add_name)).getText().toString());
        ((EditText) edit.findViewById(R.id.ed_add_name)).setText("小财收");
        edit.findViewById(R.id.tv_preservation).performClick();
        AppRunner.waitFor(() -> "小财收".equals(find("addresses", "id", 1101).get("receiveName").getAsString()));
        // The phone was not touched, so it must keep its old value: saving changes only the edited
        // field.
        assertEquals("13800000001", find("addresses", "id", 1101).get("receivePhone").getAsString());
    }

    /**
     * Sets the newest date dialog to 1 January of the given year (DatePicker months start at 0)
     * and confirms it.
     */
    private static void pickDate(int year) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        DatePicker picker = find(dialog.getWindow().getDecorView(), DatePicker.class);
        picker.updateDate(year, 0, 1);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // the button's listener runs from the main looper
        AppRunner.run(50);
    }

    /**
     * Depth-first search that returns the first view of the given type under the root, the root
     * included, or null if none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        // The instanceof test sits in the loop condition, so a leaf view ends the loop before any
        // cast.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void aPolicyIsAddedEditedAndDeleted() throws Exception {
        AppRunner.signIn(1);
        MyInsuranceActivity insurance = AppRunner.launch(MyInsuranceActivity.class, null);
        // Customer 1 starts with three policies.
        filled(insurance, R.id.rv_my_insurance, 3);
        insurance.findViewById(R.id.iv_add_insurance).performClick();
        Activity add = AppRunner.next(500);
        // Lets the add screen finish its own loading before its fields are filled.
        AppRunner.run(300);
        ((EditText) add.findViewById(R.id.ed_policy_holder)).setText("小财");
        add.findViewById(R.id.ed_insured).performClick();
        // Choosing the insured person opens a popup, reached through the application's latest
        // popup window.
        View pop = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView family = pop.findViewById(R.id.rv_pop_find_family);
        AppRunner.run(100);
        // The third family row is member 1203, which the saved policy must name.
        row(family, 2).performClick();
        ((EditText) add.findViewById(R.id.ed_beneficiary)).setText("小美");
        ((EditText) add.findViewById(R.id.ed_product_name)).setText("百万医疗险");
        add.findViewById(R.id.ed_take_effect_day).performClick();
        // today lies within the effective date's range
        assertTrue(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), DatePicker.class).getMaxDate() > System.currentTimeMillis());
        // Picking year 2025 with month 0 and day 1 is stored as 2025-01-01.
        pickDate(2025);
        add.findViewById(R.id.ed_expire).performClick();
        pickDate(2026);
        ((EditText) add.findViewById(R.id.ed_basic_coverage)).setText("3000000");
        ((EditText) add.findViewById(R.id.ed_annual_premium)).setText("300");
        add.findViewById(R.id.tv_save_insurance).performClick();
        // The store holds all customers' policies; the new one is appended, so it is row index 4
        // once there are five.
        AppRunner.waitFor(() -> store.copy("policies").size() == 5);
        JsonObject added = store.copy("policies").get(4).getAsJsonObject();
        assertEquals("百万医疗险", added.get("productName").getAsString());
        assertEquals(1203, added.get("familyMemberId").getAsLong());
        assertEquals("2025-01-01", added.get("effectiveDate").getAsString());

        MyInsuranceActivity again = AppRunner.launch(MyInsuranceActivity.class, null);
        // Customer 1 now has four, and the first row is policy 1301, which is edited and then
        // deleted.
        row(filled(again, R.id.rv_my_insurance, 4), 0).performClick();
        Activity edit = AppRunner.next(500);
        ((EditText) edit.findViewById(R.id.ed_product_name)).setText("康乐一生重疾险2.0");
        edit.findViewById(R.id.tv_save_insurance).performClick();
        AppRunner.waitFor(() -> "康乐一生重疾险2.0".equals(find("policies", "id", 1301).get("productName").getAsString()));

        row(filled(AppRunner.launch(MyInsuranceActivity.class, null), R.id.rv_my_insurance, 4), 0).performClick();
        Activity last = AppRunner.next(500);
        last.findViewById(R.id.tv_delete_insurance).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        AppRunner.waitFor(() -> find("policies", "id", 1301) == null);
    }

    @Test
    public void aFamilyMemberIsAdded() throws Exception {
        AppRunner.signIn(1);
        MyInsuranceActivity insurance = AppRunner.launch(MyInsuranceActivity.class, null);
        insurance.findViewById(R.id.iv_add_family).performClick();
        Activity add = AppRunner.next(500);
        assertTrue(add instanceof AddFamilyActivity);
        // Saving an empty form is refused until name, birthday and relation are given.
        add.findViewById(R.id.tv_save_family).performClick();
        assertEquals("请填写姓名、生日和关系", ShadowToast.getTextOfLatestToast());

        ((EditText) add.findViewById(R.id.ed_family_name)).setText("小贝");
        ((EditText) add.findViewById(R.id.ed_family_birthday)).setText("2020-05-01");
        add.findViewById(R.id.rb_sex_female).performClick();
        add.findViewById(R.id.rb_relation_child).performClick();
        add.findViewById(R.id.tv_save_family).performClick();
        AppRunner.waitFor(add::isFinishing);
        // The new member is appended as the fifth row; the female and child buttons are stored as
        // sex 2 and relation 3.
        JsonObject member = store.copy("familyMembers").get(4).getAsJsonObject();
        assertEquals("小贝", member.get("name").getAsString());
        assertEquals(2, member.get("sex").getAsInt());
        assertEquals(3, member.get("relation").getAsInt());
    }

    @Test
    public void oldOrdersAreListedWithRecommendedGoods() throws Exception {
        AppRunner.signIn(1);
        MyOrderActivity orders = AppRunner.launch(MyOrderActivity.class, null);
        // inside the page's scroll view every row is laid out, down to the last
        assertNotNull(filled(orders, R.id.rv_my_order, 2).getLayoutManager().findViewByPosition(1));
        // The list of all texts on the screen is the failure message, showing what was there when
        // the item is missing.
        assertTrue(AppRunner.texts(orders).toString(), AppRunner.texts(orders).contains("三合一数据线"));
        assertTrue(((RecyclerView) orders.findViewById(R.id.rv_recommend)).getAdapter().getItemCount() > 0);
    }

    @Test
    public void theContractImageShowsForASignedUserOnly() throws Exception {
        AppRunner.signIn(1);
        HeTongAvtivity signed = AppRunner.launch(HeTongAvtivity.class, null);
        // Customer 1 has a signed contract, so its image shows.
        AppRunner.waitFor(() -> signed.findViewById(R.id.iv_hetong).getVisibility() == View.VISIBLE);

        // Signing in again within the test switches account; customer 5 has no contract and gets
        // the empty view instead.
        AppRunner.signIn(5);
        HeTongAvtivity unsigned = AppRunner.launch(HeTongAvtivity.class, null);
        AppRunner.waitFor(() -> unsigned.findViewById(R.id.iv_no_data).getVisibility() == View.VISIBLE);
    }
}
