/*
 * Shows one row per brand code, with details read from NEW_PHYSICAL_VERFICATION for the retailer
 * passed to the constructor. On each bind, onBindViewHolder fetches the brand's name, supplier,
 * size, product type and category type, then picks one of three layouts. IML brands whose category
 * is C get per-brand case and bottle counts. Other IML brands show a retailer-wide count of IML
 * part bottles with zero cases. Non-IML brands take cases from rows not yet uploaded and bottles
 * from the stored count column, and some branches hide the supplier and size lines.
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
import com.norlavan.seedap.depoverification.Pvc_act_New;

import java.util.List;

public class View_details_adapter extends RecyclerView.Adapter<View_details_adapter.Viewholder> {

    Pvc_act_New pvcact;

    List<String> brand_codes;
    /**
     * Recreated on each bind and opened only around each group of queries.
     */
    DBAdapter dbAdapter;
    String retID;

    public View_details_adapter(Pvc_act_New pvcact, List<String> brand_codes, String retID) {
        this.pvcact = pvcact;
        this.brand_codes = brand_codes;
        this.retID = retID;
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
        dbAdapter = new DBAdapter(pvcact);

        final String brandNum = brand_codes.get(i);

        // Holders stay out of the recycle pool, so the GONE visibility set in some branches below
        // is never carried to a row bound later.
        viewholder.setIsRecyclable(false);

        // Alternates white and dark gray by position, so index 4 is white and index 5 is gray.
        if (i%2==0){
            viewholder.itemView.setBackgroundColor(pvcact.getResources().getColor(android.R.color.white));

        }else {
            viewholder.itemView.setBackgroundColor(pvcact.getResources().getColor(android.R.color.darker_gray));

        }

        // These five lookups match on brand number only, without the retailer, and getSingleValue
        // runs once per column.
        String query_brand = "SELECT Brand_Name from  NEW_PHYSICAL_VERFICATION WHERE  Brand_Number=" +
                sqlLiteral(brandNum);
        String query_supplier = "SELECT Supplier_name from  NEW_PHYSICAL_VERFICATION WHERE  Brand_Number=" +
                sqlLiteral(brandNum);
        String query_size = "SELECT Size_In_ML from  NEW_PHYSICAL_VERFICATION WHERE  Brand_Number=" +
                sqlLiteral(brandNum);
        String query_product_type = "SELECT product_type from  NEW_PHYSICAL_VERFICATION WHERE  Brand_Number=" +
                sqlLiteral(brandNum);
        String query_category_type = "SELECT category_type from  NEW_PHYSICAL_VERFICATION WHERE  Brand_Number=" +
                sqlLiteral(brandNum);

        dbAdapter.open();
        String brand_name = dbAdapter.getSingleValue(query_brand);
        String supplier_name = dbAdapter.getSingleValue(query_supplier);
        String size = dbAdapter.getSingleValue(query_size);
        String product_type = dbAdapter.getSingleValue(query_product_type);
        // product_type and category_type must be non-null for the comparisons that follow.
        String category_type = dbAdapter.getSingleValue(query_category_type);
        dbAdapter.close();

        // With product_type IML, the inner test reduces to category C; any other category,
        // including P, goes to the part-bottle branch.
        if (product_type.equalsIgnoreCase("IML")){

            if (product_type.equalsIgnoreCase("IML") && category_type.equalsIgnoreCase("C")){

                String case_count_query="SELECT  count(*) from  NEW_PHYSICAL_VERFICATION WHERE Brand_Number=" + sqlLiteral(brandNum)
                        + "  and category_type='C' and reatiler_code="+sqlLiteral(retID);

                String bottle_count_query="SELECT  count(*) from  NEW_PHYSICAL_VERFICATION WHERE Brand_Number=" + sqlLiteral(brandNum)
                        + " and category_type='P' and reatiler_code="+sqlLiteral(retID);

                dbAdapter.open();
                int case_count = dbAdapter.getRowCount(case_count_query);
                int bottle_count = dbAdapter.getRowCount(bottle_count_query);
                dbAdapter.close();

                viewholder.supplier_name.setText("Supplier Name : "+supplier_name);
                viewholder.size.setText("Size in ML : "+size);
                viewholder.case_count.setText("Cases : "+String.valueOf(case_count));
                viewholder.bottle_count.setText("Bottles : "+String.valueOf(bottle_count));

                viewholder.product_name.setText("Brand Name : "+brand_name);
            }
            else {
                // Not limited to this brand: it counts every IML part-bottle row for the retailer,
                // so each such row shows the same total.
                String bottle_count_query="SELECT  count(*) from  NEW_PHYSICAL_VERFICATION WHERE category_type='P' and product_type='IML' and reatiler_code="+sqlLiteral(retID);
                dbAdapter.open();
                int bottle_count = dbAdapter.getRowCount(bottle_count_query);
                dbAdapter.close();

                // Supplier and size are hidden, though their text is still set below.
                viewholder.supplier_name.setVisibility(View.GONE);
                viewholder.size.setVisibility(View.GONE);
                viewholder.supplier_name.setText("Supplier Name : "+supplier_name);
                viewholder.size.setText("Size in ML : "+size);
                viewholder.case_count.setText("Cases : "+0);
                viewholder.bottle_count.setText("Bottles : "+String.valueOf(bottle_count));
                viewholder.product_name.setText("Scanned Part Bottles : ");
            }
        }
        else {

            // Only this case count excludes rows whose upload_flag is Y; the IML counts include
            // them.
            String case_count_query="SELECT  count(*) from  NEW_PHYSICAL_VERFICATION WHERE Brand_Number=" + sqlLiteral(brandNum)
                    + " and upload_flag!='Y' and category_type='C' and reatiler_code="+sqlLiteral(retID);
            // Selects the count column itself rather than counting rows, and whatever getRowCount
            // returns for it is displayed as bottles.
            String bottle_count_query="SELECT count from  NEW_PHYSICAL_VERFICATION WHERE Brand_Number=" + sqlLiteral(brandNum)
                    + "  and category_type='P' and reatiler_code="+sqlLiteral(retID);

            dbAdapter.open();
            int case_count = dbAdapter.getRowCount(case_count_query);
            int bottle_count = dbAdapter.getRowCount(bottle_count_query);
            dbAdapter.close();

            viewholder.case_count.setText("Cases : "+String.valueOf(case_count));
            // Size stays visible here, but the supplier line is hidden.
            viewholder.supplier_name.setVisibility(View.GONE);
            viewholder.supplier_name.setText("Supplier Name : "+supplier_name);
            viewholder.size.setText("Size in ML : "+size);
            viewholder.case_count.setText("Cases : "+String.valueOf(case_count));
            viewholder.bottle_count.setText("Bottles : "+String.valueOf(bottle_count));
            viewholder.product_name.setText("Brand Name : "+brand_name);
        }
    }

    /**
     * Quotes a value as a SQL string literal, doubling embedded single quotes, so ab'c becomes
     * 'ab''c'. A null argument becomes the quoted text null through String.valueOf.
     */
    private static String sqlLiteral(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    @Override
    public int getItemCount() {
        return brand_codes.size();
    }

    /**
     * Caches the five text views of view_list once per holder.
     */
    public class Viewholder extends RecyclerView.ViewHolder {
        TextView  bottle_count , case_count, product_name, size, supplier_name;

        public Viewholder(@NonNull View itemView) {
            super(itemView);
            bottle_count = itemView.findViewById(R.id.bottle_count);
            case_count = itemView.findViewById(R.id.case_count);
            product_name = itemView.findViewById(R.id.product_name);
            size = itemView.findViewById(R.id.size);
            supplier_name = itemView.findViewById(R.id.supplier_name);
        }
    }
}
