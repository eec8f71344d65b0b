/*
 * Drives the physical-verification screen the way a verifier uses it. The flow is: sign in, fetch
 * a retailer's details, download its products master, scan or type codes, upload the scanned rows,
 * then submit. Small helpers wrap each user step and then wait, either for the screen's progress
 * dialog to close or for the main looper to go idle, so that the next step sees the result. Tests
 * read outcomes from three places: the screen's widgets, the latest dialog or toast, and
 * NEW_PHYSICAL_VERFICATION rows in the local database. Every test begins with details or ready, so
 * each one signs in and opens a fresh screen.
 */
package com.norlavan.seedap.depoverification;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.location.Location;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.honeywell.aidc.BarcodeReadEvent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import Database.DBAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Physical verification (Pvc_act_New) against the stock portal replacement, as a user runs it. */
public class PvcTest extends AppTestBase {
    /**
     * Positions in the product type spinner, as the assertions in getDetailsShowsTheRetailer
     * check; position 0 is the "--Select--" entry.
     */
    static final int IML = 1, BEER = 2;
    // RT1001 holds 24 bottles each of 101775012001 (12 a case), 102037524002 (24 a case) and beer 8901234500017
    static final String CASE1 = "CBX101775012001000001", CASE2 = "CBX101775012001000002", CASE3 = "CBX102037524002000001",
            HEAL = "HC101775012001001", BEER1 = "8901234500017";

    /** Signs in, opens the screen and gets the details of this retailer. */
    private static Pvc_act_New details(String retailer) throws Exception {
        // Sign-in has to come before open, so the screen starts with a signed-in verifier.
        signIn("VERIFIER1", "Verify@123");
        Pvc_act_New act = open(Pvc_act_New.class);
        get(act, retailer);
        return act;
    }

    /**
     * Reused to switch retailers on a screen that is already open, without signing in again.
     */
    private static void get(Pvc_act_New act, String retailer) throws Exception {
        act.retailerid_et.setText(retailer);
        act.getDetails_btn.performClick();
        // Waiting for the progress dialog to close means the details request has finished and the
        // views are filled in or refused.
        waitFor(() -> !act.progressDialog.isShowing());
    }

    /** Details of the retailer with its products master downloaded. */
    private static Pvc_act_New ready(String retailer) throws Exception {
        Pvc_act_New act = details(retailer);
        // Runs only after details has returned, because the download follows the retailer fetched
        // on the same screen.
        act.download_btn.performClick();
        waitFor(() -> !act.progressDialog.isShowing());
        return act;
    }

    /** Chooses a product type and, for IML, Case or Bottle. */
    private static void choose(Pvc_act_New act, int type, View category) {
        act.product_type_sp.setSelection(type);
        // The spinner's listener has to run before the category button is clicked, because for IML
        // it is what shows the category layout. Android does not notify a spinner when the same
        // position is chosen again, so callers who need the listener again select 0 first.
        idle();
        if (category != null) {
            category.performClick();
            idle();
        }
    }

    private static void type(Pvc_act_New act, String code) {
        act.scan_editetxt.setText(code);
        // The typed code goes through the same button a user presses; afterwards the field is
        // found empty, as asserted in typedScansAreRecordedAndCounted.
        act.scan_editext_btn.performClick();
        idle();
    }

    /** Enters the bottle count in the open bottle-count dialog and submits it; returns the field. */
    private static EditText bottles(String count) {
        // Finds the field in the latest dialog, so it only works while the bottle-count dialog is
        // the newest one shown. The field is returned so callers can read its error after a
        // refused count.
        EditText field = ShadowDialog.getLatestDialog().findViewById(R.id.beer_scan_no_of_bottles_edt);
        field.setText(count);
        clickInDialog(R.id.submit_beer_scan_barcode);
        return field;
    }

    /**
     * A beer code first opens the bottle-count dialog, which bottles then fills and submits.
     */
    private static void typeBeer(Pvc_act_New act, String code, String count) {
        type(act, code);
        bottles(count);
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Gives "cases/bottles/beer scanned percent". For example, one case of 12 out of RT1001's 72
     * bottles reads "1/0/0 12 16.67".
     */
    private static String counters(Pvc_act_New act) {
        return act.count_iml_case_txt.getText() + "/" + act.count_iml_bottle_txt.getText() + "/" + act.count_beer_bottle_txt.getText()
                + " " + act.scannedbottles_tv.getText() + " " + act.scannedPercentage_tv.getText();
    }

    /**
     * Uses its own adapter on the application context, so it can count rows even after the screen
     * has finished. The where text is spliced into the query as given, so callers quote their own
     * values.
     */
    private static int rows(String where) {
        DBAdapter db = new DBAdapter(RuntimeEnvironment.getApplication());
        db.open();
        int n = db.getRowCount("select count(*) from NEW_PHYSICAL_VERFICATION where " + where);
        db.close();
        return n;
    }

    private static void upload(Pvc_act_New act) throws Exception {
        act.submit_scan_details.performClick();
        waitFor(() -> !act.progressDialog.isShowing());
    }

    private static void locate(Pvc_act_New act, float accuracy) {
        Location fix = new Location("fused");
        fix.setLatitude(17.385);
        fix.setLongitude(78.4867);
        // Accuracy is the value the submit checks test. 150 is refused with "Turn on device
        // location", while 100 and 8 get past that check.
        fix.setAccuracy(accuracy);
        // The location is given straight to the screen's listener, so no real location provider is
        // involved.
        act.onLocationChanged(fix);
    }

    /**
     * Takes DialogInterface.BUTTON_POSITIVE or BUTTON_NEGATIVE, and only works if the latest
     * dialog is an AlertDialog.
     */
    private static void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idle();
    }

    /** The drawable id the header's right arrow was made from. */
    private static int arrow(TextView header) {
        // Index 2 of getCompoundDrawables is the right-hand drawable. The shadow reports the
        // resource it was loaded from, which tells ic_sort_down apart from ic_arrow_up.
        return shadowOf(header.getCompoundDrawables()[2]).getCreatedFromResId();
    }

    @Test
    public void getDetailsShowsTheRetailer() throws Exception {
        Pvc_act_New act = details("RT1001");
        assertEquals("LAKSHMI WINES|9000000001|D01-CENTRAL DEPOT|SUPERVISOR NORTH|12 Market Road, Hyderabad|HYDERABAD|DIVISION 1|CIRCLE A|lakshmi.wines@example.com",
                String.join("|", act.name_tv.getText(), act.mobile_tv.getText(), act.depoCode_tv.getText(), act.supervisorName_tv.getText(),
                        act.address_tv.getText(), act.districtName_tv.getText(), act.division_tv.getText(), act.circle_tv.getText(), act.email_tv.getText()));
        // sale value: 6 x 850 + 6 x 420 + 6 x 160
        assertEquals("2024-04-01|2024-04-30|2024-04-29|25000.00|8580.00", String.join("|", act.fromDate_et.getText(), act.toDate_et.getText(),
                act.LastbankRemitteddate_et.getText(), act.TotalChallanAmount_et.getText(), act.TotalSaleAmount_et.getText()));
        // The designation spinner has three entries; entry 1 is chosen in
        // submitPostsTheVerification, and entry 2 ("Salesman") in submitRefusalsAndConfirmations.
        assertEquals(3, act.designation_sp.getCount());
        assertEquals("Salesman", act.designation_sp.getItemAtPosition(2));
        assertEquals("IML", act.product_type_sp.getItemAtPosition(IML));
        assertEquals("BEER", act.product_type_sp.getItemAtPosition(BEER));
        assertEquals(View.VISIBLE, act.questions_recyclerView.getVisibility());
        assertEquals(2, act.questions_recyclerView.getAdapter().getItemCount());
        // RT1001 holds 3 products x 24 = 72 bottles. The 50 matches the 50% minimum that
        // uploadAndVerificationResult hits, and nothing has been scanned yet.
        assertEquals("72 50 0", act.totalbottles_tv.getText() + " " + act.Percentage_tv.getText() + " " + act.scannedbottles_tv.getText());
        assertEquals(View.VISIBLE, act.DetailsCard_view.getVisibility());
    }

    @Test
    public void getDetailsRefusalsAndBranches() throws Exception {
        // An empty id is refused on the field itself, before any request, so the progress dialog
        // never opens.
        Pvc_act_New act = details("");
        assertEquals("Enter Retailer ID", act.retailerid_et.getError().toString());
        assertFalse(act.progressDialog.isShowing());

        get(act, "RT9999");
        assertTrue(dialogText().contains("Invalid Retailer Code"));
        assertEquals(View.GONE, act.DetailsCard_view.getVisibility());

        get(act, "RT1002");
        assertEquals("GANGA WINES", act.name_tv.getText().toString());
        assertEquals(View.GONE, act.questions_recyclerView.getVisibility());
        assertEquals(View.GONE, act.questionnaire_tv.getVisibility());
        assertEquals("168 40", act.totalbottles_tv.getText() + " " + act.Percentage_tv.getText());

        // verified today on this device
        DBAdapter db = new DBAdapter(act);
        db.open();
        ContentValues cv = new ContentValues();
        cv.put("Retailer_code", "RT1003");
        cv.put("date_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        db.insertTableData("RETAILERSTATUS", cv);
        db.close();
        act.retailerid_et.setText("RT1003");
        // Uses idle rather than waitFor, because the local RETAILERSTATUS row for today refuses
        // the retailer before any progress dialog is shown.
        act.getDetails_btn.performClick();
        idle();
        assertTrue(dialogText().contains("Physical verification already completed for this retailer"));
        assertFalse(act.progressDialog.isShowing());
        assertEquals(View.GONE, act.DetailsCard_view.getVisibility());
    }

    @Test
    public void downloadStoresTheProductsMaster() throws Exception {
        Pvc_act_New act = details("RT1001");
        // Without a downloaded master, choosing IML only prompts for the download and keeps the
        // Case/Bottle choice hidden.
        choose(act, IML, null);
        assertTrue(dialogText().contains("Please download Products Master"));
        assertEquals(View.GONE, act.category_layout.getVisibility());

        act.download_btn.performClick();
        waitFor(() -> !act.progressDialog.isShowing());
        assertEquals("Downloaded Successfully", toast());
        // Two IML products and one beer, matching the three product codes listed below.
        assertEquals("2 1", act.IMLCount_tv.getText() + " " + act.BeerCount_tv.getText());
        assertTrue(act.LastDate_tv.getText().toString().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        DBAdapter db = new DBAdapter(act);
        db.open();
        assertEquals("101775012001,102037524002,8901234500017", String.join(",", db.getSingleColumnData(
                "select Product_code from NEWBRANDMASTERDATA where reatiler_code='RT1001' order by Product_code")));

        // The toast is reset so that the null check after answering No proves the negative answer
        // downloaded nothing.
        ShadowToast.reset();
        act.download_btn.performClick();
        idle();
        assertTrue(dialogText().contains("Data already available do you want to download again?"));
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertNull(toast());
        act.download_btn.performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> "Downloaded Successfully".equals(toast()));

        // The spinner is moved off IML and back again, because choosing the position it already
        // holds would not run its listener again.
        choose(act, 0, null);
        choose(act, IML, null);
        assertEquals(View.VISIBLE, act.category_layout.getVisibility());
    }

    @Test
    public void anEmptyProductsMasterLeavesTheDatabaseUsable() throws Exception {
        // RT1004's download comes back empty ("No data found"). The rest of the test shows that a
        // later download for RT1001 still stores its master and that scans are recorded.
        Pvc_act_New act = ready("RT1004");
        assertTrue(dialogText().contains("No data found"));
        get(act, "RT1001");
        act.download_btn.performClick();
        waitFor(() -> !act.progressDialog.isShowing());
        choose(act, IML, act.case_rb);
        type(act, CASE1);
        assertEquals(1, rows("scanned_code='" + CASE1 + "'"));
    }

    @Test
    public void typedScansAreRecordedAndCounted() throws Exception {
        Pvc_act_New act = ready("RT1001");
        choose(act, IML, act.case_rb);
        assertEquals(View.VISIBLE, act.other_scan_layout.getVisibility());
        type(act, CASE1);
        // One case of 101775012001 holds 12 bottles, and 12/72 gives 16.67.
        assertEquals("1/0/0 12 16.67", counters(act));
        assertEquals("", act.scan_editetxt.getText().toString());
        // The dashed form is still accepted and mapped to Product_Code 101775012001, as the row
        // check below confirms, adding another 12 (24/72 = 33.33).
        type(act, "CB-X101775012001-07");
        assertEquals("2/0/0 24 33.33", counters(act));
        choose(act, IML, act.bottle_rb);
        // The lower-case code is accepted, and the row check below finds it stored in its
        // upper-case form HEAL. A single bottle is counted, giving 25/72 = 34.72.
        type(act, HEAL.toLowerCase());
        assertEquals("2/1/0 25 34.72", counters(act));
        choose(act, BEER, null);
        // Beer adds the typed count rather than one: 25 + 11 = 36, which is 50.00.
        typeBeer(act, BEER1, "11");
        assertEquals("2/1/11 36 50.00", counters(act));
        // A case row keeps category_type C and the case size as bottles_count, while the bottle
        // row uses P. New rows start with upload_flag N.
        assertEquals(1, rows("scanned_code='" + CASE1 + "' and category_type='C' and Product_Code='101775012001' and bottles_count='12'"));
        assertEquals(1, rows("scanned_code='CB-X101775012001-07' and Product_Code='101775012001'"));
        assertEquals(1, rows("scanned_code='" + HEAL + "' and product_type='IML' and category_type='P' and upload_flag='N'"));
        assertEquals(1, rows("scanned_code='" + BEER1 + "' and product_type='BEER' and count='11' and Brand_number='2040'"));
    }

    @Test
    public void scanRefusals() throws Exception {
        Pvc_act_New act = ready("RT1001");
        choose(act, IML, act.case_rb);
        // A code that is too short gets the general "Invalid Barcode". A code carrying a dot gets
        // the case-specific message. A well-formed code whose product is not in the master gets
        // "Product Not Found".
        type(act, "CBX1017750120010");
        assertTrue(dialogText().contains("Invalid Barcode"));
        type(act, "CBX10177501200100.01");
        assertTrue(dialogText().contains("Invalid Case Barcode !!"));
        type(act, "CBX999999999999000001");
        assertTrue(dialogText().contains("Product Not Found"));
        // A repeated case, and later a repeated code in HEAL, is refused and not counted again.
        // That is why the counters stay at 12 + 1 = 13 bottles, 18.06%.
        type(act, CASE1);
        type(act, CASE1);
        assertTrue(dialogText().contains("Case is already scanned"));

        choose(act, IML, act.bottle_rb);
        type(act, "HC1017750120010011");
        assertTrue(dialogText().contains("Invalid Heal Code"));
        type(act, HEAL);
        type(act, HEAL);
        assertTrue(dialogText().contains("Heal is already scanned"));
        assertEquals("1/1/0 13 18.06", counters(act));

        choose(act, BEER, null);
        type(act, "8901234");
        assertTrue(dialogText().contains("Invalid Barcode"));
        type(act, "89012345000");
        assertTrue(dialogText().contains("Product not found"));
        // Before any count is entered, the dialog names the scanned code.
        type(act, BEER1);
        assertTrue(dialogText().contains(BEER1));
        // Both an empty count and 0 are refused, and nothing is added. A count of 5 then gives 13
        // + 5 = 18 bottles, 25.00%.
        assertEquals("Enter valid no of bottles", bottles("").getError().toString());
        assertEquals("Enter valid no of bottles", bottles("0").getError().toString());
        assertEquals("1/1/0 13 18.06", counters(act));
        bottles("5");
        assertEquals("1/1/5 18 25.00", counters(act));

        // a beer barcode still pending: Continue keeps it, Clear drops it and asks the count again
        type(act, BEER1);
        assertTrue(dialogText().contains("Do you want to Clear count or Continue?"));
        // Continue keeps the earlier 5, while Clear deletes the beer row and opens the count
        // dialog again.
        clickInDialog(R.id.continue_btn);
        assertEquals("1/1/5 18 25.00", counters(act));
        type(act, BEER1);
        clickInDialog(R.id.clear_btn);
        assertEquals("1/1/0 13 18.06", counters(act));
        assertEquals(0, rows("scanned_code='" + BEER1 + "'"));
        // After Clear, an empty count gets "Enter no of bottles" instead of the "valid" wording
        // shown the first time.
        assertEquals("Enter no of bottles", bottles("").getError().toString());
        assertEquals("Enter valid no of bottles", bottles("0").getError().toString());
        bottles("7");
        assertEquals("1/1/7 20 27.78", counters(act));
    }

    @Test
    public void scannerAndManualEntryOnAHoneywellDevice() throws Exception {
        // This device model makes the screen show the scan/manual buttons in place of the
        // typed-entry layout.
        ShadowBuild.setModel("EDA51");
        Pvc_act_New act = ready("RT1001");
        choose(act, IML, act.case_rb);
        assertEquals(View.VISIBLE, act.button_layout.getVisibility());
        assertEquals(View.GONE, act.other_scan_layout.getVisibility());
        // A reader event feeds the same path as typing. The wait allows for the event being
        // handled off the test thread.
        act.onBarcodeEvent(new BarcodeReadEvent(CASE1));
        waitFor(() -> counters(act).equals("1/0/0 12 16.67"));

        // With empty inputs, the code field shows its hint as the error and the dialog stays open.
        // After a valid code the dialog closes, and the row is recorded with type_of_scan MANUAL.
        Dialog manual = manual(act.manual_btn, "", "");
        EditText code = manual.findViewById(R.id.manual_barcode_edt);
        assertEquals("Enter case barcode", code.getHint().toString());
        assertEquals("Enter case barcode", code.getError().toString());
        code.setText(CASE2);
        clickInDialog(R.id.submit_manual_barcode);
        assertFalse(manual.isShowing());
        assertEquals("2/0/0 24 33.33", counters(act));
        assertEquals(1, rows("scanned_code='" + CASE2 + "' and type_of_scan='MANUAL'"));

        choose(act, IML, act.bottle_rb);
        act.onBarcodeEvent(new BarcodeReadEvent(HEAL));
        waitFor(() -> counters(act).equals("2/1/0 25 34.72"));
        // Waits for the reader flag to be set again after the scan, before the manual entry that
        // follows.
        waitFor(() -> act.ReaderOpen);
        manual(act.manual_btn, "HC101775012001002", "");
        assertEquals("2/2/0 26 36.11", counters(act));

        choose(act, BEER, null);
        // The manual dialog takes the beer count itself, so it opens no separate bottle-count
        // dialog. A count of 0 is refused, and 6 gives 26 + 6 = 32 bottles, 44.44%.
        manual(act.manual_btn, "89056781", "3");
        assertTrue(dialogText().contains("Product not found"));
        manual = manual(act.manual_btn, BEER1, "0");
        EditText count = manual.findViewById(R.id.manual_beer_no_of_bottles_edt);
        assertEquals("Enter valid no of bottles", count.getError().toString());
        count.setText("6");
        clickInDialog(R.id.submit_manual_barcode);
        assertEquals("2/2/6 32 44.44", counters(act));

        // the scanner's bottle-count dialog, then a beer barcode still pending: Clear drops it
        act.ReaderOpen = false;
        act.onBarcodeEvent(new BarcodeReadEvent(BEER1));
        waitFor(() -> dialogText().contains(BEER1));
        assertEquals("Enter no of bottles", bottles("").getError().toString());
        assertEquals("Enter valid no of bottles", bottles("0").getError().toString());
        bottles("2");
        // The scanned beer is still pending, so submitting a count asks Clear or Continue. Clear
        // removes every BEER row and returns the counters to 26.
        assertTrue(dialogText().contains("Do you want to Clear count or Continue?"));
        clickInDialog(R.id.clear_btn);
        assertEquals("BrandBarcode cleared", toast());
        assertEquals("2/2/0 26 36.11", counters(act));
        assertEquals(0, rows("product_type='BEER'"));
        waitFor(() -> act.ReaderOpen);

        // nothing chosen: switching back to IML clears the category, "--Select--" the product type
        choose(act, IML, null);
        act.scan_btn.performClick();
        assertTrue(dialogText().contains("Please select category"));
        choose(act, 0, null);
        act.manual_btn.performClick();
        assertTrue(dialogText().contains("Please select product type"));
    }

    @Test
    public void aBeerCodeOfAnotherRetailerIsNeitherClearedNorMarkedUploaded() throws Exception {
        // The same beer code is recorded under two retailers, first RT1001 with 5 bottles, then
        // RT1002 with 70.
        Pvc_act_New act = ready("RT1001");
        choose(act, BEER, null);
        typeBeer(act, BEER1, "5");
        get(act, "RT1002");
        act.download_btn.performClick();
        waitFor(() -> !act.progressDialog.isShowing());
        choose(act, BEER, null);
        typeBeer(act, BEER1, "70");
        type(act, BEER1);
        clickInDialog(R.id.clear_btn);
        bottles("70");
        // Clearing under RT1002 does not touch RT1001's row; this holds for both the typed path
        // and the manual path.
        assertEquals(1, rows("reatiler_code='RT1001'"));
        manual(act.manual_btn, BEER1, "70");
        clickInDialog(R.id.clear_btn);
        assertEquals(1, rows("reatiler_code='RT1001'"));
        manual(act.manual_btn, BEER1, "70");
        // The upload sends only the current retailer's single row, and RT1001's row keeps
        // upload_flag N.
        upload(act);
        assertTrue(dialogText().contains("1 scanned rows uploaded for RT1002"));
        assertEquals(1, rows("reatiler_code='RT1001' and upload_flag='N'"));
    }

    @Test
    public void aSecondScanKeepsTheCodeOfTheOpenBottleCount() throws Exception {
        ShadowBuild.setModel("EDA51");
        Pvc_act_New act = ready("RT1001");
        choose(act, BEER, null);
        act.onBarcodeEvent(new BarcodeReadEvent(BEER1));
        waitFor(() -> dialogText().contains(BEER1));
        Dialog first = ShadowDialog.getLatestDialog();
        // A second code arrives while the first count dialog is still open, and another dialog
        // opens for it.
        act.onBarcodeEvent(new BarcodeReadEvent("89056781"));
        waitFor(() -> dialogText().contains("89056781"));
        // Submitting the older dialog records the code that dialog was opened for (BEER1 with 4
        // bottles), not the newer one.
        first.<EditText>findViewById(R.id.beer_scan_no_of_bottles_edt).setText("4");
        first.findViewById(R.id.submit_beer_scan_barcode).performClick();
        assertEquals(1, rows("scanned_code='" + BEER1 + "' and count='4'"));
    }

    @Test
    public void failedRequestsLeaveTheScreenUsable() throws Exception {
        Pvc_act_New act = ready("RT1001");
        choose(act, BEER, null);
        typeBeer(act, BEER1, "36");
        // Once the portal has stopped, the upload fails with a dialog but leaves the submit button
        // enabled. A later details fetch reports "Failed to Connect Server".
        portal.stop();
        upload(act);
        assertTrue(dialogText().contains("failed"));
        assertTrue(act.submit_scan_details.isEnabled());
        get(act, "RT1001");
        assertTrue(dialogText().contains("Failed to Connect Server"));
    }

    /**
     * The qualifier gives a 360dp x 1600dp screen for the view-details dialog.
     */
    @Test
    @Config(qualifiers = "w360dp-h1600dp")
    public void viewDetailsListsTheScannedBrands() throws Exception {
        Pvc_act_New act = ready("RT1001");
        act.viewdetails.performClick();
        // Before any scan, the dialog reports that there is nothing to list.
        assertTrue(dialogText().contains("No Identified scanned data"));
        choose(act, IML, act.case_rb);
        type(act, CASE1);
        type(act, CASE2);
        choose(act, IML, act.bottle_rb);
        type(act, HEAL);
        choose(act, BEER, null);
        typeBeer(act, BEER1, "9");

        act.viewdetails.performClick();
        idle();
        String text = dialogText();
        // Cases and part bottles are listed per brand: two whole cases of the 750 ml brand, one
        // single bottle from HEAL, and nine beer bottles.
        assertTrue(text, text.contains("Brand Name : ROYAL GOLD WHISKY\nSupplier Name : SUNRISE DISTILLERIES\nSize in ML : 750\nCases : 2\nBottles : 0"));
        assertTrue(text, text.contains("Scanned Part Bottles : \n"));
        assertTrue(text, text.contains("Bottles : 1"));
        assertTrue(text, text.contains("Brand Name : KING BREW STRONG BEER\n"));
        assertTrue(text, text.contains("Bottles : 9"));
        clickInDialog(R.id.close_view_details);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void uploadAndVerificationResult() throws Exception {
        Pvc_act_New act = ready("RT1001");
        choose(act, IML, act.case_rb);
        type(act, CASE1);
        type(act, CASE2);
        // 24 of 72 bottles is 33.33%, below the 50% minimum, so the upload is refused. Asking for
        // the result before any upload then gets a toast, and no request is made.
        upload(act);
        assertTrue(dialogText().contains("For Scanned data Upload, Min 50% bottles need to be scanned"));
        act.getQuestionnaire_btn.performClick();
        assertEquals("Please Upload Data ", toast());
        assertFalse(act.progressDialog.isShowing());

        choose(act, IML, act.bottle_rb);
        type(act, HEAL);
        choose(act, BEER, null);
        typeBeer(act, BEER1, "11");
        // With 36 of 72 (50%), four rows are sent: CASE1, CASE2, HEAL and BEER1. All of them are
        // flagged Y.
        upload(act);
        assertTrue(dialogText().contains("4 scanned rows uploaded for RT1001"));
        clickInDialog(R.id.ok_button);
        assertEquals(4, rows("upload_flag='Y'"));
        assertEquals(0, rows("upload_flag!='Y'"));
        assertTrue(act.submit_scan_details.isEnabled());

        act.getQuestionnaire_btn.performClick();
        waitFor(() -> !act.progressDialog.isShowing());
        RecyclerView list = act.brandDetails_recycler;
        assertEquals(View.VISIBLE, act.brandCard_view.getVisibility());
        // Each row lists brand, name, supplier, size, available, physical, remarks, variance and
        // amount. The variance is available minus physical, and the amount is the variance times
        // the price from the sale value.
        assertEquals(3, list.getAdapter().getItemCount());
        // brand, name, supplier, size, available, physical, (remarks), variance, amount
        String text = texts(list);
        // Physical is 2 x 12 + 1 = 25, giving a variance of 24 - 25 = -1 and an amount of -1 x
        // 850.
        assertTrue(text, text.contains("1017\nROYAL GOLD WHISKY\nS01 - SUNRISE DISTILLERIES\n750\n24\n25\n\n-1\n-850\n"));
        // Nothing was scanned, so the variance is 24 and the amount is 24 x 420 = 10080. For the
        // beer, 24 - 11 = 13 and 13 x 160 = 2080.
        assertTrue(text, text.contains("1020\nSILVER OAK RUM\nS02 - COASTAL SPIRITS\n375\n24\n0\n\n24\n10080\n"));
        assertTrue(text, text.contains("2040\nKING BREW STRONG BEER\nS03 - HILLTOP BREWERIES\n650\n24\n11\n\n13\n2080\n"));
    }

    @Test
    public void submitPostsTheVerification() throws Exception {
        Pvc_act_New act = ready("RT1001");
        choose(act, IML, act.case_rb);
        type(act, CASE1);
        type(act, CASE2);
        type(act, CASE3);
        choose(act, BEER, null);
        // The scans give 12 + 12 + 24 + 24 = 72 bottles, exactly the stock. The submit below then
        // goes straight through with no less/more confirmation.
        typeBeer(act, BEER1, "24");
        upload(act);
        clickInDialog(R.id.ok_button);
        act.verifiedby_et.setText("Store Keeper");
        act.designation_sp.setSelection(1);
        locate(act, 8);
        act.submit_btn.performClick();
        waitFor(() -> !act.progressDialog.isShowing());
        assertTrue(dialogText().contains("Physical verification submitted for RT1001"));
        clickInDialog(R.id.ok_button);
        // After OK, the screen starts a new instance of itself and finishes.
        assertEquals(Pvc_act_New.class.getName(), nextStarted(act).getComponent().getClassName());
        assertTrue(act.isFinishing());

        // The new screen refuses RT1001 using this device's local record, before any request.
        Pvc_act_New next = open(Pvc_act_New.class);
        next.retailerid_et.setText("RT1001");
        next.getDetails_btn.performClick();
        idle();
        assertTrue(dialogText().contains("Physical verification already completed for this retailer"));

        // without this device's record the server's verification is shown: date, location, device
        DBAdapter db = new DBAdapter(next);
        db.open();
        db.deleteTableData("RETAILERSTATUS", null);
        db.close();
        get(next, "RT1001");
        // With no local record, the portal's record is shown instead: the date, the location from
        // locate and this device's id.
        assertTrue(dialogText(), dialogText().matches("Verified on \\d{4}-\\d\\d-\\d\\d \\S+\nLocation 17.385 78.4867.\n Device " + HomeData.sDeviceId + "\nOK\n"));
        clickInDialog(R.id.ok_button);
        assertEquals("LAKSHMI WINES", next.name_tv.getText().toString());
    }

    @Test
    public void submitRefusalsAndConfirmations() throws Exception {
        // Submit checks run in order: verifier name, designation, location fix (accuracy 150
        // refused, 100 accepted), then scanning and upload state.
        Pvc_act_New act = ready("RT1001");
        act.submit_btn.performClick();
        assertEquals("Enter Verifier Name", act.verifiedby_et.getError().toString());
        act.verifiedby_et.setText("Store Keeper");
        act.submit_btn.performClick();
        assertEquals("Select Designation", toast());
        act.designation_sp.setSelection(2);
        act.submit_btn.performClick();
        assertEquals("Turn on device location", toast());
        ShadowToast.reset();
        locate(act, 150);
        act.submit_btn.performClick();
        assertEquals("Turn on device location", toast());
        locate(act, 100);
        act.submit_btn.performClick();
        assertTrue(dialogText().contains("Please Complete Scanning and upload  data"));

        choose(act, IML, act.case_rb);
        type(act, CASE1);
        type(act, CASE2);
        type(act, CASE3);
        // Scans that have not been uploaded block the submit.
        act.submit_btn.performClick();
        assertTrue(dialogText().contains("Please check and upload scanned data"));
        upload(act);
        clickInDialog(R.id.ok_button);
        act.submit_btn.performClick();
        // 48 of 72 bottles is below the stock and brings up the "less" confirmation; answering No
        // submits nothing.
        assertTrue(dialogText().contains(act.getString(R.string.less)));
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(act.progressDialog.isShowing());

        choose(act, BEER, null);
        typeBeer(act, BEER1, "30");
        upload(act);
        clickInDialog(R.id.ok_button);
        act.submit_btn.performClick();
        // Adding 30 beer bottles makes 48 + 30 = 78, more than the 72 held. The "more"
        // confirmation appears, and Yes submits.
        assertTrue(dialogText().contains(act.getString(R.string.more)));
        answer(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> !act.progressDialog.isShowing());
        assertTrue(dialogText().contains("Physical verification submitted for RT1001"));
    }

    @Test
    public void sectionHeadersFoldAndUnfold() throws Exception {
        Pvc_act_New act = ready("RT1001");
        // The brand section is loaded first, so that all four sections have content to fold.
        act.getQuestionnaire_btn.performClick();
        waitFor(() -> !act.progressDialog.isShowing());
        TextView[] headers = {act.details_tv, act.physicalVerification_tv, act.questionnaire_tv, act.heal_details_tv};
        View[] sections = {act.details_ll, act.brand_ll, act.questions_recyclerView, act.heal_details_ll};
        for (int i = 0; i < headers.length; i++) {
            for (int click = 0; click < 2; click++) {
                // The expected state is read before each click, so the check holds whatever state
                // a section starts in. Two clicks leave it as it was.
                boolean open = sections[i].getVisibility() == View.VISIBLE;
                headers[i].performClick();
                assertEquals(open ? View.GONE : View.VISIBLE, sections[i].getVisibility());
                // A folded section shows ic_sort_down, and an open one shows ic_arrow_up.
                assertEquals(open ? R.drawable.ic_sort_down : R.drawable.ic_arrow_up, arrow(headers[i]));
            }
        }
    }
}
