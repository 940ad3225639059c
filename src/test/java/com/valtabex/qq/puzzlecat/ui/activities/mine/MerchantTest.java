/*
 * Covers the merchant screens that a user who manages organization 21 reaches from the me tab. It
 * edits the organization's details and logo, pages and filters its activation codes and keeps a
 * note on one, shows and saves its share QR code, and orders a renewal. Every test starts from
 * business(), which marks the stored user as an organization manager before the me tab loads. Each
 * test then checks both what the screens show and the records the fake server holds afterwards.
 */
package com.valtabex.qq.puzzlecat.ui.activities.mine;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.valtabex.qq.puzzlecat.AppTest;
import com.valtabex.qq.puzzlecat.MainActivity;
import com.valtabex.qq.puzzlecat.R;
import com.valtabex.qq.puzzlecat.ui.fragments.TabTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The merchant tools, for a user who manages organization 21. */
public class MerchantTest extends AppTest {

    /**
     * Twelve codes of organization 21 are followed by code M1 of organization 22. The counts
     * below, 10 on the first page and 12 in all, show that M1 is left out. The status is 1 for
     * each id divisible by 3, so C3, C6, C9 and C12 are used and the other eight are unused.
     */
    @Override
    protected String seed() {
        StringBuilder codes = new StringBuilder();
        for (int i = 1; i <= 12; i++) {
            // Every record ends with a comma, so the M1 record can be appended right after the
            // loop without a separator check.
            codes.append("{'id':").append(i).append(",'organId':21,'code':'C").append(i).append("','status':").append(i % 3 == 0 ? 1 : 0).append("},");
        }
        // The quotes become double quotes only at the end, which keeps the Java strings readable.
        // Organization 21's prices of 100 and 50 and its validity date are the values the renewal
        // dialog must show.
        return ("{" + MineTest.BASE + "'home/getHomeData':{'title':'Teacher exam'},"
                + "'organApi/page':[{'id':21,'organName':'Sunrise','companyName':'Sunrise Ltd','oneComment':'Teachers for teachers',"
                + "'trainAddress':'1 Main St','companyPhone':'010-1','writPrice':100,'interPrice':50,'writValidate':'2030-01-01'},"
                + "{'id':22,'organName':'Moonlight'}],"
                + "'organs/pageQuery':[" + codes + "{'id':13,'organId':22,'code':'M1','status':0}]}").replace('\'', '"');
    }

    /** The merchant screen, from the me tab of a user who manages organization 21. */
    private BusinessManagerActivity business() {
        MainActivity main = startSignedIn();
        // Identity and organId are written onto the stored user before the me tab fetches the
        // profile, and that is what the wait below relies on for the merchant entry to become
        // visible.
        server.rows("users").get(0).getAsJsonObject().addProperty("identity", "机构");
        server.rows("users").get(0).getAsJsonObject().addProperty("organId", 21);
        MineTest.mine(main, "13900000000");
        waitFor("the merchant entry", () -> main.findViewById(R.id.tv_business_manager).getVisibility() == View.VISIBLE);
        return MineTest.open(main, R.id.tv_business_manager, BusinessManagerActivity.class);
    }

    /**
     * Casts to TextView, which also covers EditText, so the same helper reads both labels and
     * input fields.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void organizationInfoIsShownAndEditedWithANewLogo() throws Exception {
        BusinessManagerActivity business = business();
        business.findViewById(R.id.tv_glxx).performClick();
        ManagerInfoBusinessActivity info = next(business, ManagerInfoBusinessActivity.class);
        // Waits for the stored address to fill the form before checking the name and typing over
        // the fields, so the edits are not made before the organization has loaded.
        waitFor("the organization", () -> text(info, R.id.edt_company_address).equals("1 Main St"));
        assertEquals("Sunrise", text(info, R.id.edt_jg_nick));
        ((EditText) info.findViewById(R.id.edt_company_address)).setText("2 High St");
        ((EditText) info.findViewById(R.id.edt_company_phone)).setText("010-2");
        // Tapping the logo starts the gallery request that pickPicture answers with its temporary
        // file.
        info.findViewById(R.id.ifv_head_icon).performClick();
        File logo = MineTest.pickPicture(info);
        info.findViewById(R.id.ll_save).performClick();
        waitFor("the organization saved", info::isFinishing);
        // The stored organization 21 must hold the two edited fields and its unchanged name. Its
        // logo URL must end in the picked file's name, which shows that the file was uploaded and
        // its address saved.
        JsonObject organization = server.find("organApi/page", "id", "21");
        assertEquals("2 High St", organization.get("trainAddress").getAsString());
        assertEquals("010-2", organization.get("companyPhone").getAsString());
        assertEquals("Sunrise", organization.get("organName").getAsString());
        assertTrue(organization.get("organImg").getAsString().endsWith("/" + logo.getName()));
    }

    @Test
    public void codesArePagedFilteredByStateAndANoteIsKept() {
        BusinessManagerActivity business = business();
        business.findViewById(R.id.tv_jhmgl).performClick();
        ActivationCodeManagerActivity codes = next(business, ActivationCodeManagerActivity.class);
        RecyclerView list = codes.findViewById(R.id.rv_code_manager);
        // Ten rows form the first page, and pulling up brings the remaining two of organization
        // 21's twelve codes.
        waitFor("the first page", () -> list.getAdapter().getItemCount() == 10);
        MineTest.pullUp(list, codes.findViewById(R.id.smartLayout));
        waitFor("the second page", () -> list.getAdapter().getItemCount() == 12);
        codes.findViewById(R.id.ll_click_ysy).performClick();
        // The used filter must list exactly the ids divisible by 3, in seed order.
        waitFor("the used codes", () -> MineTest.rows(codes, R.id.rv_code_manager, R.id.tv_code).equals(Arrays.asList("C3", "C6", "C9", "C12")));
        TabTest.idle(600);
        codes.findViewById(R.id.ll_click_wsy).performClick();
        // The unused filter leaves 12 − 4 = 8 codes.
        waitFor("the unused codes", () -> list.getAdapter().getItemCount() == 8);
        // The first unused row is C1, so the note typed below must land on code C1's record.
        list.getChildAt(0).findViewById(R.id.sll_remark).performClick();
        waitFor("the note form", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edt_input_remark)).setText("For class A");
        clickInDialog(R.id.tv_confirm);
        waitFor("the note shown", () -> MineTest.rows(codes, R.id.rv_code_manager, R.id.tv_remark_content).contains("For class A"));
        // The note is stored in the code record's "content" field.
        assertEquals("For class A", server.find("organs/pageQuery", "code", "C1").get("content").getAsString());
    }

    @Test
    public void theShareQrIsTheOrganizationsPageAndIsSavedAsAPicture() throws Exception {
        BusinessManagerActivity business = business();
        // The QR dialog needs both the share address and the organization's details, which are
        // read from the screen's private fields by reflection, so the test waits for both before
        // tapping.
        waitFor("the share address and the organization", () -> ReflectionHelpers.getField(business, "shareUrlCode") != null
                && ReflectionHelpers.getField(business, "mBusinessManagerDetailEntity") != null);
        business.findViewById(R.id.tv_ewm).performClick();
        waitFor("the QR dialog", () -> visibleTexts(business).contains("Sunrise"));
        ImageView code = ShadowDialog.getLatestDialog().findViewById(R.id.iv_orga_code);
        // The decoded QR must be the organization page with id=21 and spreadId=1.
        assertEquals("https://api.shop.example/h5/organizationDetails.html?id=21&spreadId=1", MineTest.qr(code));
        // Storage permissions are granted just before saving, so the save writes the file instead
        // of asking for access.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        clickInDialog(R.id.stv_save_pic);
        String saved = ShadowToast.getTextOfLatestToast();
        assertTrue(saved, saved.startsWith("图片已保存至"));
        // Whatever follows the toast's prefix is the saved file's path, and a non-zero length
        // shows the picture was actually written.
        assertTrue(new File(saved.substring("图片已保存至".length())).length() > 0);
    }

    @Test
    public void renewingBothTypesOrdersTheirSumAndStaysUnpaid() {
        BusinessManagerActivity business = business();
        waitFor("the organization", () -> ReflectionHelpers.getField(business, "mBusinessManagerDetailEntity") != null);
        business.findViewById(R.id.tv_xfgl).performClick();
        waitFor("the renewal dialog", () -> visibleTexts(business).containsAll(Arrays.asList("100.0", "50.0", "2030-01-01")));
        ((CheckBox) ShadowDialog.getLatestDialog().findViewById(R.id.cb_pen)).setChecked(true);
        ((CheckBox) ShadowDialog.getLatestDialog().findViewById(R.id.cb_face)).setChecked(true);
        // With both boxes checked, the dialog's total must read 100 + 50 = 150.0.
        assertTrue(visibleTexts(business).contains("150.0"));
        clickInDialog(R.id.stv_confirm);
        // The Alipay step fails under test, and its failure toast marks the end of the flow. By
        // then the order must already be recorded and still unpaid.
        waitFor("the answer of Alipay", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject order = server.rows("orders").get(0).getAsJsonObject();
        assertEquals("organs/submitAuthOrderApp", order.get("path").getAsString());
        // Choosing both renewal types is expected to send authId 3.
        assertEquals(3, order.getAsJsonObject("request").get("authId").getAsInt());
        assertFalse(order.get("paid").getAsBoolean());
    }
}
