/*
 * Fills each row of a list with per-brand totals scanned for the current request and retailer, one
 * row per brand code in the list given at construction. For every bound row, onBindViewHolder
 * builds SQL against IOT_SCANNEDDATA from the brand code plus the static RequestNumber and retID
 * on Iot_act, so those must be set before the list binds. It looks up the brand name and product
 * type first. It then runs two count queries whose form depends on whether the type is IML, and
 * writes cases, bottles and name into the Viewholder's text views.
 */
package Adapters;

import Database.DBAdapter;

import android.annotation.SuppressLint;
import android.database.DatabaseUtils;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norlavan.depoverification.R;
import com.norlavan.seedap.depoverification.Iot_act;

import java.util.List;

public class VIewDetailsAdapter_IOT extends RecyclerView.Adapter<VIewDetailsAdapter_IOT.Viewholder>{
    Iot_act iot_act;

    List<String> brand_codes;
    /**
     * Replaced with a new DBAdapter on every bind, and opened and closed around each group of
     * queries, so no connection stays open between rows.
     */
    DBAdapter dbAdapter;
    public VIewDetailsAdapter_IOT(Iot_act iot_act, List<String> brand_codes)
    {
        this.iot_act = iot_act;
        this.brand_codes = brand_codes;
    }
    @NonNull
    @SuppressLint("InflateParams")
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_list, viewGroup, false);
        return new Viewholder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull Viewholder viewholder, int i) {
        dbAdapter = new DBAdapter(iot_act);

        final String brandNum = brand_codes.get(i);

        // Read on every bind rather than stored, so rows bound after these statics change use the
        // new request and retailer.
        final String RequestNumber = Iot_act.RequestNumber;
        final String retID = Iot_act.retID;
        // Holders are kept out of the recycle pool, so every visible row is bound from a freshly
        // created holder.
        viewholder.setIsRecyclable(false);

        // Even positions get white and odd ones dark gray, so positions 0, 1 and 2 show white,
        // gray, white.
        if (i%2==0){
            viewholder.itemView.setBackgroundColor(iot_act.getResources().getColor(android.R.color.white));

        }else {
            viewholder.itemView.setBackgroundColor(iot_act.getResources().getColor(android.R.color.darker_gray));

        }

        String query_brand = "SELECT Brand_name from  IOT_SCANNEDDATA WHERE  Brand_number=" +
                sqlLiteral(brandNum) + " and Request_number = "+sqlLiteral(RequestNumber)+" and upload_flag != 'Y' and reatiler_code = " + sqlLiteral(retID);

        dbAdapter.open();
        String brand_name = dbAdapter.getSingleValue(query_brand);
        String product_type = dbAdapter.getSingleValue("SELECT product_type from  IOT_SCANNEDDATA WHERE  Brand_number=" +
                sqlLiteral(brandNum) + " and Request_number = "+sqlLiteral(RequestNumber)+" and upload_flag != 'Y'");
        dbAdapter.close();
        // getSingleValue must return non-null here. The IML branch counts rows per category, while
        // the other branch reads bottles from the count column.
        if (product_type.equalsIgnoreCase("IML"))
        {
            // Category C rows are counted as cases and category P rows as bottles, both limited to
            // rows whose upload_flag is not Y.
            String case_count_query="SELECT  count(*) from  IOT_SCANNEDDATA WHERE Brand_number=" + sqlLiteral(brandNum)
                    + "  and category_type='C' and Request_number = "+sqlLiteral(RequestNumber)+" and upload_flag != 'Y' and reatiler_code = " + sqlLiteral(retID);

            String bottle_count_query="SELECT  count(*) from  IOT_SCANNEDDATA WHERE Brand_number=" + sqlLiteral(brandNum)
                    + " and category_type='P'and Request_number = "+sqlLiteral(RequestNumber)+" and upload_flag != 'Y'  and reatiler_code = " + sqlLiteral(retID);

            dbAdapter.open();
            int case_count = dbAdapter.getRowCount(case_count_query);
            int bottle_count = dbAdapter.getRowCount(bottle_count_query);
            dbAdapter.close();

            viewholder.case_count.setText("Cases : "+String.valueOf(case_count));
            viewholder.bottle_count.setText("Bottles : "+String.valueOf(bottle_count));

            viewholder.product_name.setText("Product Name : "+brand_name);
        }
        else {

            String case_count_query="SELECT  count(*) from  IOT_SCANNEDDATA WHERE Brand_number=" + sqlLiteral(brandNum)
                    + " and upload_flag!='Y' and category_type='C' and Request_number = "+sqlLiteral(RequestNumber)+" and upload_flag != 'Y' and reatiler_code = " + sqlLiteral(retID);
            // This branch sums the stored count column for bottles instead of counting rows.
            String bottle_count_query="SELECT sum(count) from  IOT_SCANNEDDATA WHERE Brand_number=" + sqlLiteral(brandNum)
                    + " and upload_flag!='Y' and category_type='P'  and Request_number = "+sqlLiteral(RequestNumber)+" and upload_flag != 'Y' and reatiler_code = " + sqlLiteral(retID);

            dbAdapter.open();
            int case_count = dbAdapter.getRowCount(case_count_query);
            // Whatever getRowCount returns for the sum query is shown as the bottle total.
            int bottle_count = dbAdapter.getRowCount(bottle_count_query);
            dbAdapter.close();

            viewholder.case_count.setText("Cases : "+String.valueOf(case_count));
            viewholder.bottle_count.setText("Bottles : "+String.valueOf(bottle_count));

            viewholder.product_name.setText("Product Name : "+brand_name);
        }
    }

    /**
     * Quotes a value for inlining into SQL: sqlEscapeString wraps it in single quotes and doubles
     * embedded ones, so ab'c becomes 'ab''c'. String.valueOf turns null into the text null before
     * quoting.
     */
    private static String sqlLiteral(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    @Override
    public int getItemCount() {
        return brand_codes.size();
    }

    /**
     * Looks up its three text views once when created, and onBindViewHolder only sets their text.
     */
    public class Viewholder extends RecyclerView.ViewHolder {
        TextView  bottle_count , case_count, product_name;

        public Viewholder(@NonNull View itemView) {
            super(itemView);
            bottle_count = itemView.findViewById(R.id.bottle_count);
            case_count = itemView.findViewById(R.id.case_count);
            product_name = itemView.findViewById(R.id.product_name);

        }
    }
}
