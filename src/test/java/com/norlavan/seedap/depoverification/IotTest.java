/*
 * Drives Iot_act end to end under Robolectric against the StockPortal started for each test.
 * Helpers sign in, pick sender or receiver, fetch a retailer's transfer requests, pick one and
 * download its heal codes. Codes then arrive by typing, through the Manual dialog or as scanner
 * events. The requests and download helpers wait until the progress dialog closes, and UI steps
 * idle the main looper so posted work runs. Results are read from the on-screen counters, from the
 * newest dialog or toast, and from SQL run against the app's IOT tables through DBAdapter.
 */
package com.norlavan.seedap.depoverification;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.honeywell.aidc.BarcodeReadEvent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import Database.DBAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** IOT transfers: RT1002 sends TR5001 (1 case + 2 bottles of 1017, 2 cases of beer 2040) and TR5002 to RT1003. */
public class IotTest extends AppTestBase {
    /**
     * CASE1 holds HC1, as the download test maps, and imlRules shows that HC3 lies in CASE2.
     * KING's brand is in TR5001; LAGER's is not.
     */
    static final String CASE1 = "CBX101775012001000001", CASE2 = "CBX101775012001000002";
    static final String HC1 = "HC101775012001001", HC2 = "HC101775012001002", HC3 = "HC101775012001003", HC4 = "HC101775012001004";
    static final String KING = "8901234500017", LAGER = "89056781";

    /** Signs in, opens IOT (as receiver when asked) and gets the retailer's requests. */
    private static Iot_act requests(String retailer, boolean receiver) throws InterruptedException {
        signIn("VERIFIER1", "Verify@123");
        Iot_act a = open(Iot_act.class);
        // Receiver is clicked before the retailer is typed, because switching mode empties
        // retailerid_et, as the first test checks.
        if (receiver) {
            a.receiver_rb.performClick();
        }
        a.retailerid_et.setText(retailer);
        a.getDetails_btn.performClick();
        // The answer to Get Details comes back on another thread; waiting for the progress dialog
        // to close means the spinners already hold the stored requests.
        waitFor(() -> !a.progressDialog.isShowing());
        return a;
    }

    /** ...then picks the request and downloads the heal data. */
    private static Iot_act ready(String retailer, boolean receiver, String request) throws InterruptedException {
        Iot_act a = requests(retailer, receiver);
        pick(a.request_sp, request);
        download(a);
        return a;
    }

    private static void download(Iot_act a) throws InterruptedException {
        a.download_btn.performClick();
        waitFor(() -> !a.progressDialog.isShowing());
    }

    /**
     * Selects by item text, not by position. If the text is absent nothing is selected and the
     * spinner keeps its choice. The idle lets the selection handling run before the caller
     * asserts.
     */
    private static void pick(Spinner spinner, String item) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).equals(item)) {
                spinner.setSelection(i);
            }
        }
        idle();
    }

    /**
     * Lists every entry, the placeholder included, in List.toString form, e.g. "[--Select--,
     * TR5001, TR5002]".
     */
    private static String items(Spinner spinner) {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < spinner.getCount(); i++) {
            list.add(spinner.getItemAtPosition(i));
        }
        return list.toString();
    }

    /** Types a code and presses Enter; returns the text of the dialog this opened, "" if none. */
    private static String enter(Iot_act a, String code) {
        // The newest dialog is captured before the click so shown can tell whether this entry
        // opened a new one; otherwise a dialog left from an earlier step would be read as this
        // entry's answer.
        Dialog before = ShadowDialog.getLatestDialog();
        a.scan_editetxt.setText(code);
        a.scan_editext_btn.performClick();
        return shown(before);
    }

    /**
     * Compares by identity. Returns "" when no newer dialog appeared; otherwise returns the text
     * of the newest dialog, which dialogText gives as "" once that dialog is dismissed.
     */
    private static String shown(Dialog before) {
        idle();
        return ShadowDialog.getLatestDialog() == before ? "" : dialogText();
    }

    /** Enters a beer barcode and its bottle count in the dialog that asks for it. */
    private static String beer(Iot_act a, String code, String bottles) {
        // Typing a sender's beer barcode opens a bottle-count dialog instead of storing a row;
        // bottles fills in that dialog and submits it.
        enter(a, code);
        return bottles(bottles);
    }

    /**
     * Acts on whatever dialog is newest, so it must run straight after the step that opened the
     * bottle dialog.
     */
    private static String bottles(String bottles) {
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.beer_scan_no_of_bottles_edt)).setText(bottles);
        d.findViewById(R.id.submit_beer_scan_barcode).performClick();
        return shown(d);
    }

    /** Enters a code (and bottles, for beer) through the Manual dialog; returns the text of the dialog this opened. */
    private static String manual(Iot_act a, String code, String bottles) {
        // The dialog returned by the base helper becomes the reference for shown, so only a dialog
        // opened by the submit counts as the answer.
        return shown(manual(a.manual_btn, code, bottles));
    }

    /**
     * Presses BUTTON_POSITIVE or BUTTON_NEGATIVE on the newest dialog; that dialog must be an
     * android.app.AlertDialog, or the cast fails.
     */
    private static void button(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        idle();
    }

    /**
     * IML cases / IML bottles / beer bottles, e.g. "1/1/24" after one case, one heal code and 24
     * beer bottles.
     */
    private static String counters(Iot_act a) {
        return a.count_iml_case_txt.getText() + "/" + a.count_iml_bottle_txt.getText() + "/" + a.count_beer_bottle_txt.getText();
    }

    /**
     * Opens a new DBAdapter on the app database and joins the single result column with commas, so
     * an empty result gives "".
     */
    private static String db(String sql) {
        DBAdapter db = new DBAdapter(RuntimeEnvironment.getApplication());
        db.open();
        return String.join(",", db.getSingleColumnData(sql));
    }

    /** The stored scans as code:category:count:request:upload flag. */
    private static String rows() {
        // Ordered by AutoID, so the string follows the order of the scans.
        return db("select scanned_code||':'||category_type||':'||count||':'||Request_number||':'||upload_flag from IOT_SCANNEDDATA order by AutoID");
    }

    @Test
    public void modeButtonsSetSenderOrReceiverAndResetTheRetailer() throws Exception {
        // Starts as sender with requests already loaded, so the reset on switching mode can be
        // seen.
        Iot_act a = requests("RT1002", false);
        assertEquals(View.VISIBLE, a.request_sp_ll.getVisibility());
        // Receiver sets the mode to "R", empties the retailer and hides the request spinner;
        // Sender sets "S".
        a.receiver_rb.performClick();
        assertEquals("R", a.Iot_type_str);
        assertEquals("", a.retailerid_et.getText().toString());
        assertEquals(View.GONE, a.request_sp_ll.getVisibility());
        a.sender_rb.performClick();
        assertEquals("S", a.Iot_type_str);
    }

    @Test
    public void getDetailsStoresTheRequestsAndOffersThemWithTheProductTypes() throws Exception {
        Iot_act a = requests("RT1002", false);
        // Each row reads request:from:to:brand:cases:part bottles:total bottles. In TR5001, brand
        // 1017 is 1 case plus 2 bottles, 14 in all, and brand 2040 is 2 cases of 24. The IML and
        // beer limits tested below follow from these figures.
        assertEquals("TR5001:RT1002:RT1003:1017:1:2:14,TR5001:RT1002:RT1003:2040:2:0:24,"
                        + "TR5002:RT1002:RT1003:1020:0:2:2,TR5002:RT1002:RT1003:2050:1:0:24",
                db("select Request_Number||':'||FROM_RetailerCode||':'||TO_RetailerCode||':'||Brand_Number||':'||Transfered_Cases"
                        + "||':'||Transefered_PartBottles||':'||Transfered_TotalBottles from IOT_REQUESTID_DATA order by AutoID"));
        // Each request appears once even though the table holds two rows per request; the
        // placeholder comes first.
        assertEquals("[--Select--, TR5001, TR5002]", items(a.request_sp));
        assertEquals("[--Select--, IML, BEER]", items(a.product_type_sp));
    }

    @Test
    public void getDetailsAndDownloadRefusals() throws Exception {
        // An empty retailer is refused with a field error, so no call starts and the wait in
        // requests ends at once.
        Iot_act a = requests("", false);
        assertEquals("Enter Retailer ID", a.retailerid_et.getError().toString());
        a.retailerid_et.setText("RT1001");
        a.getDetails_btn.performClick();
        waitFor(() -> !a.progressDialog.isShowing());
        // RT1001 has no requests in the portal data, so the refusal comes back in a dialog.
        assertTrue(dialogText().contains("No transfer requests for RT1001"));
        // A download for RT1001 reports no data and stores no heal codes.
        download(a);
        assertTrue(dialogText().contains("No data found"));
        assertEquals("0", db("select count(*) from IOT_BRANDMASTERDATA"));
    }

    @Test
    public void pickingARequestShowsItsRetailersAndCounters() throws Exception {
        Iot_act a = requests("RT1002", false);
        pick(a.request_sp, "TR5002");
        // Picking a request fills the details card from the stored rows; with nothing scanned, the
        // count layout stays hidden.
        assertEquals(View.VISIBLE, a.DetailsCard_view.getVisibility());
        assertEquals("TR5002 RT1002 RT1003", a.requestNumber_et.getText() + " " + a.fromRetailer_et.getText() + " " + a.toRetailer_et.getText());
        assertEquals(View.GONE, a.count_layout.getVisibility());
    }

    @Test
    public void unsentRowsOfAnotherRequestBlockPickingUntilCleared() throws Exception {
        Iot_act a = ready("RT1002", false, "TR5001");
        pick(a.product_type_sp, "IML");
        a.case_rb.performClick();
        enter(a, CASE1);
        // Changing the request while TR5001 has unsent rows brings up a dialog. Positive keeps
        // TR5001 and its row; negative clears the rows so that TR5002 can be picked.
        pick(a.request_sp, "TR5002");
        assertTrue(dialogText().contains("Please Upload scanned data for Request Number : TR5001 or Clear Data"));
        button(DialogInterface.BUTTON_POSITIVE);
        assertEquals("TR5001", a.requestNumber_et.getText().toString());
        assertEquals(CASE1 + ":C:1:TR5001:N", rows());

        // Picking TR5001 again restores the counters from the stored row: 1/0/0.
        pick(a.request_sp, "TR5001");
        assertEquals("1/0/0", counters(a));
        pick(a.request_sp, "TR5002");
        button(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("", rows());
        // TR5001 is picked first so that the move to TR5002 is a real change and its handler runs
        // with no rows left.
        pick(a.request_sp, "TR5001");
        pick(a.request_sp, "TR5002");
        assertEquals("TR5002", a.requestNumber_et.getText().toString());
    }

    @Test
    public void downloadStoresTheHealCodes() throws Exception {
        Iot_act a = ready("RT1002", false, "TR5001");
        // The toast reports the stored count: 8 heal codes, all kept under the sender's retailer
        // code.
        assertEquals("Downloaded Successfully --8", ShadowToast.getTextOfLatestToast());
        assertEquals("8", db("select count(*) from IOT_BRANDMASTERDATA where reatiler_code='RT1002'"));
        // Each heal-code row keeps its case barcode, which is how HC1 is tied to CASE1 in the case
        // and bottle rules.
        assertEquals(CASE1, db("select case_barcode from IOT_BRANDMASTERDATA where SH_CODE='" + HC1 + "'"));
    }

    @Test
    public void downloadAsksBeforeReplacingAndIsNeededBeforeAProductType() throws Exception {
        Iot_act a = requests("RT1002", false);
        pick(a.request_sp, "TR5001");
        // With no downloaded heal data, choosing a product type is refused and the category choice
        // stays hidden.
        pick(a.product_type_sp, "IML");
        assertTrue(dialogText().contains("Please download Heal data for this Retailer"));
        assertEquals(View.GONE, a.category_layout.getVisibility());
        download(a);
        // A second download asks first. No closes the question without starting a call, so the
        // progress dialog never shows.
        a.download_btn.performClick();
        assertTrue(dialogText().contains("Data already available do you want to download again?"));
        button(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(a.progressDialog.isShowing());
        // The test counts toasts so that waitFor can spot the new one, since its text is the same
        // as the first download's.
        int toasts = ShadowToast.shownToastCount();
        a.download_btn.performClick();
        button(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("Downloaded Successfully --8", ShadowToast.getTextOfLatestToast());
        // After replacing, 8 rows remain, not 16, so the earlier heal data was removed.
        assertEquals("8", db("select count(*) from IOT_BRANDMASTERDATA"));
    }

    @Test
    public void senderTypesCasesHealCodesAndBeerWithinTheIndent() throws Exception {
        Iot_act a = ready("RT1002", false, "TR5001");
        pick(a.product_type_sp, "IML");
        a.case_rb.performClick();
        // An accepted entry opens no dialog, so enter returns "" and the counter moves.
        assertEquals("", enter(a, CASE1));
        assertEquals("1/0/0", counters(a));
        a.bottle_rb.performClick();
        assertEquals("", enter(a, HC3));
        pick(a.product_type_sp, "BEER");
        // A beer row stores the typed bottle count, 24 here, as its count, with category P like
        // heal codes.
        assertEquals("", beer(a, KING, "24"));
        assertEquals("1/1/24", counters(a));
        assertEquals(CASE1 + ":C:1:TR5001:N," + HC3 + ":P:1:TR5001:N," + KING + ":P:24:TR5001:N", rows());
    }

    @Test
    public void imlRules() throws Exception {
        Iot_act a = ready("RT1002", false, "TR5001");
        pick(a.product_type_sp, "IML");
        a.case_rb.performClick();
        // With Case chosen, a heal code is refused as the wrong category and not stored.
        assertTrue(enter(a, HC1).contains("Please Scan selected Category Only"));
        assertEquals("", enter(a, CASE1));
        // The indent allows 1 case of brand 1017, so a second case is over the limit.
        assertTrue(enter(a, CASE2).contains("Entered Case Quantity should not be greater than Indent Case Quantity"));
        // The unknown CBX code is refused and not stored. The unknown numeric code gets "Product
        // not found" yet is stored as NC, as the rows below show.
        assertTrue(enter(a, "CBX99999999999999999").contains("Invalid Case Barcode"));
        assertTrue(enter(a, "89012345678901234567890123456").contains("Product not found"));
        a.bottle_rb.performClick();
        // HC1 lies in CASE1, which is already scanned, so this bottle is refused.
        assertTrue(enter(a, HC1).contains("Selected Bottle's Case is  already scanned!!"));
        assertEquals("", enter(a, HC3));
        assertTrue(enter(a, HC3).contains("Product already scanned"));
        // A heal code of a brand outside the request is refused and not stored. An unknown heal
        // code is kept as NP despite its dialog.
        assertTrue(enter(a, "HC102037524002001").contains("Scanned Brand is not in the Request"));
        assertTrue(enter(a, "HC999999999999999").contains("Product not found"));
        // The short code is refused as invalid and leaves no row.
        assertTrue(enter(a, "HC9999").contains("Invalid Heal Code"));
        a.case_rb.performClick();
        // HC3, which lies in CASE2, was taken as a part bottle, so CASE2 can no longer be taken as
        // a whole case.
        assertTrue(enter(a, CASE2).contains("A part Bottle from this is case is already Scanned"));
        // The NC and NP rows don't count, so the counters show only CASE1 and HC3.
        assertEquals("1/1/0", counters(a));
        assertEquals(CASE1 + ":C:1:TR5001:N,89012345678901234567890123456:NC:1:TR5001:N," + HC3 + ":P:1:TR5001:N,"
                + "HC999999999999999:NP:1:TR5001:N", rows());

        // Clear followed by negative empties the rows, so the part-bottle limit can be tested on
        // its own.
        a.clearScan_btn.performClick();
        button(DialogInterface.BUTTON_NEGATIVE);
        a.bottle_rb.performClick();
        enter(a, HC1);
        enter(a, HC2);
        // The indent has 2 part bottles of brand 1017, so the third heal code is refused and the
        // counters read 0/2/0.
        assertTrue(enter(a, HC3).contains("Entered Quantity should not be greater than Indent Quantity"));
        assertEquals("0/2/0", counters(a));
    }

    @Test
    public void beerRules() throws Exception {
        Iot_act a = ready("RT1002", false, "TR5001");
        pick(a.product_type_sp, "BEER");
        // KING's brand allows 24 bottles in TR5001, so 25 is refused.
        assertTrue(beer(a, KING, "25").contains("Entered Quantity should not be greater than Indent Quantity"));
        assertTrue(beer(a, LAGER, "1").contains("Scanned Brand is not in the Request"));
        // The unknown 8-digit code is refused with a dialog yet stored as NP with its count of 3.
        assertTrue(beer(a, "12345678", "3").contains("Product not found"));
        // The 7-digit code is refused as soon as it is entered, so enter is used here rather than
        // beer.
        assertTrue(enter(a, "1234567").contains("Invalid Barcode"));
        assertEquals("", beer(a, KING, "20"));
        assertEquals("0/0/20", counters(a));

        // Re-entering a brand already counted asks what to do. Continue keeps 20. Clear zeroes the
        // count and reopens the bottle dialog, where 12 replaces 20 in the same row.
        assertTrue(enter(a, KING).contains("This brand is already scanned , Do you want to Clear count or Continue?"));
        ShadowDialog.getLatestDialog().findViewById(R.id.continue_btn).performClick();
        assertEquals("0/0/20", counters(a));
        enter(a, KING);
        ShadowDialog.getLatestDialog().findViewById(R.id.clear_btn).performClick();
        assertEquals("0/0/0", counters(a));
        assertEquals("", bottles("12"));
        assertEquals("12345678:NP:3:TR5001:N," + KING + ":P:12:TR5001:N", rows());
    }

    @Test
    public void choosingImlAfterBeerLeavesNoCategory() throws Exception {
        Iot_act a = ready("RT1002", false, "TR5001");
        pick(a.product_type_sp, "BEER");
        // Going from BEER to IML unchecks the category, so a heal code entered now is ignored
        // silently: no dialog and no row.
        pick(a.product_type_sp, "IML");
        assertEquals(-1, a.category_type_rg.getCheckedRadioButtonId());
        assertEquals("", enter(a, HC3));
        assertEquals("", rows());
    }

    @Test
    public void honeywellScannerAndManualDialog() throws Exception {
        // With this model set, Iot_act shows button_layout with its Manual button and takes codes
        // through onBarcodeEvent.
        ShadowBuild.setModel("EDA51");
        Iot_act a = ready("RT1002", false, "TR5001");
        pick(a.product_type_sp, "IML");
        a.case_rb.performClick();
        assertEquals(View.VISIBLE, a.button_layout.getVisibility());
        a.onBarcodeEvent(new BarcodeReadEvent(CASE1));
        waitFor(() -> counters(a).equals("1/0/0"));
        a.bottle_rb.performClick();
        assertEquals("", manual(a, HC3, ""));
        // A short code entered in the Manual dialog is refused as invalid.
        assertTrue(manual(a, "HC10177", "").contains("Invalid Barcode"));
        pick(a.product_type_sp, "BEER");
        Dialog before = ShadowDialog.getLatestDialog();
        // A scanned beer barcode opens the bottle-count dialog just as typing does; the brand
        // check comes only after the count is submitted.
        a.onBarcodeEvent(new BarcodeReadEvent(LAGER));
        waitFor(() -> ShadowDialog.getLatestDialog() != before);
        assertTrue(bottles("1").contains("Scanned Brand is not in the Request"));
        // KING with an extra digit is refused. The correct code with 5 bottles is stored, giving
        // 1/1/5.
        assertTrue(manual(a, KING + "0", "1").contains("Invalid Brand Barcode"));
        assertEquals("", manual(a, KING, "5"));
        assertEquals("1/1/5", counters(a));
    }

    @Test
    public void honeywellBeerDialogKeepsItsCodeWhenAnotherScanArrives() throws Exception {
        ShadowBuild.setModel("EDA51");
        Iot_act a = ready("RT1002", false, "TR5001");
        pick(a.product_type_sp, "BEER");
        Dialog before = ShadowDialog.getLatestDialog();
        a.onBarcodeEvent(new BarcodeReadEvent(KING));
        waitFor(() -> ShadowDialog.getLatestDialog() != before);
        Dialog first = ShadowDialog.getLatestDialog();
        // A second scan opens another dialog while the first stays open. Submitting the first must
        // store KING, the code it was opened for, with 5 bottles, and no LAGER row.
        a.onBarcodeEvent(new BarcodeReadEvent(LAGER));
        waitFor(() -> ShadowDialog.getLatestDialog() != first);
        ((EditText) first.findViewById(R.id.beer_scan_no_of_bottles_edt)).setText("5");
        first.findViewById(R.id.submit_beer_scan_barcode).performClick();
        assertEquals(KING + ":P:5:TR5001:N", rows());
    }

    @Test
    public void receiverTakesTheIndentAndReconcilesBreakagesAndShortagesBeforeUpload() throws Exception {
        Iot_act a = ready("RT1003", true, "TR5001");
        pick(a.product_type_sp, "IML");
        a.case_rb.performClick();
        enter(a, CASE1);
        a.bottle_rb.performClick();
        enter(a, HC3);
        pick(a.product_type_sp, "BEER");
        // As receiver, a beer barcode is counted at once with the request's full 24 and no bottle
        // dialog; entering it again is refused.
        assertEquals("", enter(a, KING));
        assertEquals("1/1/24", counters(a));
        assertTrue(enter(a, KING).contains("Product Already scanned"));
        // Each line shows name and code, then the indent total, the received count, and the
        // breakages and shortages fields, both 0. Brand 1017 totals 14, so one case holds 14 − 2 =
        // 12 bottles, and the case plus one bottle gives 13 received.
        assertEquals("ROYAL GOLD WHISKY - 101775012001 14 13 0 0 KING BREW STRONG BEER - 204065012004 24 24 0 0 ",
                texts(a.brandDetails_recycler).replace('\n', ' '));

        // Submit checks brands in order. Brand 1017 is refused while both fields are 0; the beer
        // brand is refused with 25 shortages, more than its 24, and accepted with 2.
        a.submit_scan_details.performClick();
        assertEquals("Please Enter Valid BReakages and Shortages for Brand Number: 1017", ShadowToast.getTextOfLatestToast());
        ((EditText) a.brandDetails_recycler.getChildAt(0).findViewById(R.id.breakages_et)).setText("1");
        EditText beerShortages = a.brandDetails_recycler.getChildAt(1).findViewById(R.id.shortages_et);
        beerShortages.setText("25");
        a.submit_scan_details.performClick();
        assertEquals("Please Enter Valid Breakages and Shortages for Brand Number: 2040", ShadowToast.getTextOfLatestToast());
        assertFalse(a.progressDialog.isShowing());
        beerShortages.setText("2");
        // The values are already in the rows before the final submit: the breakage appears on both
        // 1017 rows and the shortage on the beer row.
        assertEquals("1:0,1:0,0:2", db("select Breakages||':'||Shortages from IOT_SCANNEDDATA order by AutoID"));

        // The receiver upload reports its 3 rows and flags each one Y.
        a.submit_scan_details.performClick();
        waitFor(() -> !a.progressDialog.isShowing());
        assertTrue(dialogText().contains("3 received rows saved for request TR5001"));
        assertEquals("Y,Y,Y", db("select upload_flag from IOT_SCANNEDDATA order by AutoID"));
    }

    @Test
    public void receiverCountsAndUpdatesOnlyItsOwnUnsentRows() throws Exception {
        // The sender uploads TR5001 first, so RT1002's rows sit in the same table as the
        // receiver's.
        Iot_act s = ready("RT1002", false, "TR5001");
        pick(s.product_type_sp, "IML");
        s.case_rb.performClick();
        enter(s, CASE1);
        pick(s.product_type_sp, "BEER");
        beer(s, KING, "24");
        s.submit_scan_details.performClick();
        waitFor(() -> !s.progressDialog.isShowing());

        Iot_act a = ready("RT1003", true, "TR5001");
        pick(a.product_type_sp, "IML");
        a.case_rb.performClick();
        enter(a, CASE1);
        a.bottle_rb.performClick();
        enter(a, HC3);
        pick(a.product_type_sp, "BEER");
        enter(a, KING);
        ((EditText) a.brandDetails_recycler.getChildAt(0).findViewById(R.id.breakages_et)).setText("1");
        ((EditText) a.brandDetails_recycler.getChildAt(1).findViewById(R.id.shortages_et)).setText("2");
        // Breakages and shortages typed by the receiver leave the sender's rows unchanged.
        assertEquals("0:0,0:0", db("select Breakages||':'||Shortages from IOT_SCANNEDDATA where reatiler_code='RT1002'"));
        a.submit_scan_details.performClick();
        waitFor(() -> !a.progressDialog.isShowing());
        // Only the receiver's 3 unsent rows are counted, not the sender's 2.
        assertTrue(dialogText().contains("3 received rows saved for request TR5001"));
    }

    @Test
    public void senderUploadMarksTheRowsUploaded() throws Exception {
        Iot_act a = ready("RT1002", false, "TR5001");
        pick(a.product_type_sp, "IML");
        a.case_rb.performClick();
        enter(a, CASE1);
        // The unknown code is stored as NC but not sent: only the case row is flagged Y, and the
        // NC row stays N.
        enter(a, "89012345678901234567890123456");
        a.submit_scan_details.performClick();
        waitFor(() -> !a.progressDialog.isShowing());
        assertTrue(dialogText().contains("1 sent rows saved for request TR5001"));
        assertEquals(CASE1 + ":C:1:TR5001:Y,89012345678901234567890123456:NC:1:TR5001:N", rows());
        // OK on the result dialog finishes the screen.
        clickInDialog(R.id.ok_button);
        assertTrue(a.isFinishing());
    }

    @Test
    public void viewDetailsListsTheScannedBrands() throws Exception {
        Iot_act a = ready("RT1002", false, "TR5001");
        a.viewdetails.performClick();
        // With no rows, View Details says so in a dialog.
        assertTrue(dialogText().contains("No Identified scanned data"));
        pick(a.product_type_sp, "IML");
        a.case_rb.performClick();
        enter(a, CASE1);
        a.bottle_rb.performClick();
        enter(a, HC3);
        pick(a.product_type_sp, "BEER");
        beer(a, KING, "7");
        a.viewdetails.performClick();
        idle();
        // The dialog groups by brand: 1017's case and heal code show as 1 case and 1 bottle, and
        // the beer as 7 bottles. The trailing Close is the button's text.
        assertEquals("Product Name : ROYAL GOLD WHISKY\n\n\nCases : 1\nBottles : 1\n"
                + "Product Name : KING BREW STRONG BEER\n\n\nCases : 0\nBottles : 7\nClose\n", dialogText());
    }

    @Test
    public void clearAsksFirstAndNothingToClearOrSendIsSaid() throws Exception {
        Iot_act a = ready("RT1002", false, "TR5001");
        a.clearScan_btn.performClick();
        // With no rows, Clear and Submit only show a toast, and Submit starts no call.
        assertEquals("No data to clear", ShadowToast.getTextOfLatestToast());
        a.submit_scan_details.performClick();
        assertEquals("No data to upload", ShadowToast.getTextOfLatestToast());
        assertFalse(a.progressDialog.isShowing());

        pick(a.product_type_sp, "IML");
        a.case_rb.performClick();
        enter(a, CASE1);
        a.clearScan_btn.performClick();
        assertTrue(dialogText().contains("Do you want to Clear scanned data for Request Number : TR5001 ?"));
        // Positive keeps the rows and the counters. Only negative clears them, after which the
        // count layout hides.
        button(DialogInterface.BUTTON_POSITIVE);
        assertEquals("1/0/0", counters(a));
        a.clearScan_btn.performClick();
        button(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("", rows());
        assertEquals(View.GONE, a.count_layout.getVisibility());
    }
}
