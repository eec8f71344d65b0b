/*
 * Lists one row per product code for the current request and retailer, taken from the static
 * Iot_act.RequestNumber and Iot_act.retID. Binding a row reads brand name, product type, brand
 * number, breakages and shortages from the IOT_SCANNEDDATA rows not yet uploaded. It then computes
 * the scanned bottle total and reads the transferred total from IOT_REQUESTID_DATA. Two text
 * watchers write each non-empty breakages or shortages edit back to those same rows. Values placed
 * into SQL text go through sqlValue, and request and retailer in the updates go in as bound
 * arguments.
 */
package Adapters;

import Database.DBAdapter;

import android.content.ContentValues;
import android.database.DatabaseUtils;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.norlavan.depoverification.R;
import com.norlavan.seedap.depoverification.Iot_act;

import java.util.List;

public class BreakageAdapter extends RecyclerView.Adapter<BreakageAdapter.Viewholder> {

    /**
     * Serves as the context for DBAdapter and for the toasts.
     */
    Iot_act iot_act;

    /**
     * One entry per row: position i binds product code i.
     */
    List<String> product_codes;
    DBAdapter dbAdapter;
    /**
     * These two are adapter-wide and overwritten on every bind, so they hold the values of the
     * most recently bound row only.
     */
    int total_ScannedBottles_count = 0;
    String transfered_TotalBotles_inRequest = "";

    public BreakageAdapter(Iot_act iot_act, List<String> product_codes) {
        this.iot_act = iot_act;
        this.product_codes = product_codes;
    }

    @Override
    public Viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.breakage_row, parent, false);

        return new Viewholder(v);
    }

    @Override
    public void onBindViewHolder(final Viewholder holder, int position) {

        // A new DBAdapter is created on each bind and stored in the field. The watchers read this
        // field when they run, so they use the adapter from the latest bind.
        dbAdapter = new DBAdapter(iot_act);

        holder.setIsRecyclable(false);


        String Request_number = Iot_act.RequestNumber;
        String reatiler_code = Iot_act.retID;
        final String Product_Code = product_codes.get(position);

        dbAdapter.open();

        // Every lookup filters on product code, request number, retailer code and an upload_flag
        // other than 'Y', so only rows not yet uploaded are read.
        final String Brand_NAme = dbAdapter.getSingleValue("SELECT Brand_name from  IOT_SCANNEDDATA WHERE  Product_Code=" + sqlValue(Product_Code) + " and Request_number = " + sqlValue(Request_number) + " and upload_flag != 'Y' and reatiler_code = " + sqlValue(reatiler_code));

        String Product_Type = dbAdapter.getSingleValue("SELECT product_type from  IOT_SCANNEDDATA WHERE  Product_Code=" + sqlValue(Product_Code) + " and Request_number = " + sqlValue(Request_number) + " and upload_flag != 'Y' and reatiler_code = " + sqlValue(reatiler_code));

        final String Brand_Num = dbAdapter.getSingleValue("SELECT Brand_number from  IOT_SCANNEDDATA WHERE  Product_Code=" + sqlValue(Product_Code) + " and Request_number = " + sqlValue(Request_number) + " and upload_flag != 'Y' and reatiler_code = " + sqlValue(reatiler_code));

        final String breakages = dbAdapter.getSingleValue("SELECT Breakages from  IOT_SCANNEDDATA WHERE  Product_Code=" + sqlValue(Product_Code) + " and Request_number = " + sqlValue(Request_number) + " and upload_flag != 'Y' and reatiler_code = " + sqlValue(reatiler_code));

        final String shortages = dbAdapter.getSingleValue("SELECT Shortages from  IOT_SCANNEDDATA WHERE  Product_Code=" + sqlValue(Product_Code) + "and Request_number = " + sqlValue(Request_number) + " and upload_flag != 'Y' and reatiler_code = " + sqlValue(reatiler_code));

        dbAdapter.getSingleValue("SELECT product_type from  IOT_SCANNEDDATA WHERE  Product_Code=" + sqlValue(Product_Code) + "and Request_number = " + sqlValue(Request_number) + " and upload_flag != 'Y' and reatiler_code = " + sqlValue(reatiler_code));

        int case_count = 0;
        int piece_count = 0;
        dbAdapter.close();

        // The stored values go into the fields before the watchers are attached, so filling them
        // does not trigger a database update.
        holder.breakages_et.setText(breakages);

        holder.shortages_et.setText(shortages);


        // Product_Type must be non-null here. 'IML', compared without regard to case, counts cases
        // and pieces separately.
        if (Product_Type.equalsIgnoreCase("IML")) {
            dbAdapter.open();
            // Counts rows: each 'C' row is one case and each 'P' row one piece.
            case_count = dbAdapter.getRowCount("SELECT  count(*) from  IOT_SCANNEDDATA WHERE Brand_number=" + sqlValue(Brand_Num) + " and  Product_Code=" + sqlValue(Product_Code) + " and category_type='C' and Request_number = " + sqlValue(Request_number) + " and upload_flag != 'Y' and reatiler_code = " + sqlValue(reatiler_code));
            piece_count = dbAdapter.getRowCount("SELECT  count(*) from  IOT_SCANNEDDATA WHERE Brand_number=" + sqlValue(Brand_Num) + " and Product_Code=" + sqlValue(Product_Code) + "and category_type='P' and Request_number = " + sqlValue(Request_number) + " and upload_flag != 'Y' and reatiler_code = " + sqlValue(reatiler_code));
            String unitspercase = dbAdapter.getSingleValue("SELECT units_per_case from  IOT_BRANDMASTERDATA WHERE Brand_number=" + sqlValue(Brand_Num) + " and PRODUCT_CODE=" + sqlValue(Product_Code));
            // units_per_case must parse as an int.
            int units_per_case = Integer.parseInt(unitspercase);

            transfered_TotalBotles_inRequest = dbAdapter.getSingleValue("Select Transfered_TotalBottles from IOT_REQUESTID_DATA where Request_Number = " + sqlValue(Request_number) + " and Brand_Number =" + sqlValue(Brand_Num) + "  and Product_Code=" + sqlValue(Product_Code));

            dbAdapter.close();

            // Example: 2 case rows, 12 units per case and 5 piece rows give 5 + 12 * 2 = 29
            // bottles.
            total_ScannedBottles_count = piece_count + (units_per_case * case_count);

            holder.scanned_tv.setText(String.valueOf(total_ScannedBottles_count));
            holder.brandName_tv.setText(Brand_NAme+" - "+Product_Code);
            holder.transfered_tv.setText(transfered_TotalBotles_inRequest);
        } else {

            dbAdapter.open();
            dbAdapter.getRowCount("SELECT  count(*) from  IOT_SCANNEDDATA WHERE Brand_number=" + sqlValue(Brand_Num) + " and Product_Code=" + sqlValue(Product_Code) + " and upload_flag!='Y' and category_type='C' and Request_number = " + sqlValue(Request_number) + " and reatiler_code = " + sqlValue(reatiler_code));
            // Other product types sum the count column of 'P' rows instead of counting rows, and
            // case rows add nothing to the total.
            piece_count = dbAdapter.getRowCount("SELECT sum(count) from  IOT_SCANNEDDATA WHERE Brand_number=" + sqlValue(Brand_Num) + "  and Product_Code=" + sqlValue(Product_Code) + "and upload_flag!='Y' and category_type='P' and Request_number = " + sqlValue(Request_number) + " and reatiler_code = " + sqlValue(reatiler_code));

            transfered_TotalBotles_inRequest = dbAdapter.getSingleValue("Select Transfered_TotalBottles from IOT_REQUESTID_DATA where Request_Number = " + sqlValue(Request_number) + " and Brand_Number =" + sqlValue(Brand_Num) + " and Product_Code=" + sqlValue(Product_Code) + " ");

            dbAdapter.close();

            total_ScannedBottles_count = piece_count;
            holder.scanned_tv.setText(String.valueOf(piece_count));
            holder.transfered_tv.setText(transfered_TotalBotles_inRequest);
            holder.brandName_tv.setText(Brand_NAme+" - "+Product_Code);
        }



        // Every non-empty edit writes Breakages straight to the unsent rows of this product for the
        // current request and retailer.
        holder.breakages_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The text is trimmed before the empty check, so whitespace alone counts as empty:
                // it shows a toast and leaves the stored value as it was.
                String Breakages_value = s.toString().trim();

                if (!Breakages_value.equalsIgnoreCase("")) {
                    ContentValues cv = new ContentValues();
                    cv.put("Breakages", Breakages_value);
                    dbAdapter.open();
                    // Updates every unsent row matching this brand number and product code for the
                    // request and retailer, so all scans of the product share one Breakages value.
                    dbAdapter.getdata_adapter().update("IOT_SCANNEDDATA", cv, "Brand_number=" + sqlValue(Brand_Num) + " and Product_Code=" + sqlValue(Product_Code) + " and Request_number = ? and reatiler_code = ? and upload_flag != 'Y'", new String[]{Request_number, reatiler_code});
                } else {
                    Toast.makeText(iot_act, " Enter Breakages", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        holder.shortages_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String Shortages_value = s.toString().trim();
                if (!Shortages_value.equalsIgnoreCase("")) {
                    ContentValues cv = new ContentValues();
                    cv.put("Shortages", Shortages_value);
                    dbAdapter.open();
                    // Selects the same rows as the breakages update but writes Shortages instead.
                    dbAdapter.getdata_adapter().update("IOT_SCANNEDDATA", cv, "Brand_number=" + sqlValue(Brand_Num) + " and Product_Code=" + sqlValue(Product_Code) + " and Request_number = ? and reatiler_code = ? and upload_flag != 'Y'", new String[]{Request_number, reatiler_code});

                } else {
                    Toast.makeText(iot_act, " Enter Shortages", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    /**
     * DatabaseUtils.sqlEscapeString wraps the text in single quotes and doubles inner quotes, so
     * ab'c becomes 'ab''c'. String.valueOf turns null into the text null, so a null value matches
     * the literal 'null'.
     */
    private static String sqlValue(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    @Override
    public int getItemCount() {
        return product_codes.size();
    }

    /**
     * Looks up the views of one breakage_row layout.
     */
    public class Viewholder extends RecyclerView.ViewHolder {
        TextView brandName_tv, case_count, transfered_tv,scanned_tv;
        EditText shortages_et, breakages_et;

        public Viewholder(View itemView) {
            super(itemView);
            transfered_tv = itemView.findViewById(R.id.transfered_tv);
            brandName_tv = itemView.findViewById(R.id.brandName_tv);
            scanned_tv = itemView.findViewById(R.id.scanned_tv);
            breakages_et = itemView.findViewById(R.id.breakages_et);
            shortages_et = itemView.findViewById(R.id.shortages_et);

        }
    }
}
