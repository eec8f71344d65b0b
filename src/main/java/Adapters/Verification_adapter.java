/*
 * Shows one report row per Brand in the list given at construction. Each row copies the Brand's
 * code, name, supplier code and name, size, available bottles, physical stock and variance count
 * as text. The only derived value is the difference amount: onBindViewHolder multiplies the
 * variance count by the MRP truncated to a whole number. It falls back to zero or to an empty
 * field when the stored text does not parse. The Viewholder hides the remarks field when it is
 * created.
 */
package Adapters;

import Models.Brand;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlavan.depoverification.R;
import com.norlavan.seedap.depoverification.Pvc_act_New;

import java.util.List;

public class Verification_adapter extends RecyclerView.Adapter<Verification_adapter.Viewholder> {
    Pvc_act_New pvcact;
    List<Brand> pvc_verification_brand;

    public Verification_adapter(Pvc_act_New pvcact, List<Brand> pvc_verification_brand) {
        this.pvcact = pvcact;
        this.pvc_verification_brand = pvc_verification_brand;
    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.report_row, viewGroup, false);
        return new Viewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder viewholder, int i) {

        viewholder.brandNum_tv.setText(pvc_verification_brand.get(i).getBrandCode());
        viewholder.brandName_tv.setText(pvc_verification_brand.get(i).getBRANDNAME());
        viewholder.supplierName_tv.setText(pvc_verification_brand.get(i).getSupplierCode() + " - " + pvc_verification_brand.get(i).getSupplierName());

        viewholder.size_tv.setText(pvc_verification_brand.get(i).getSizeInML());

        viewholder.avail_tv.setText(pvc_verification_brand.get(i).getAvailableBottles());
        viewholder.verified_et.setText(pvc_verification_brand.get(i).getPhysicalStock());

        viewholder.diff_tv.setText(pvc_verification_brand.get(i).getVARIENTCOUNT());

        // Empty or non-numeric stock text leaves these at 0 instead of aborting the bind.
        int availStock = 0, phyStock = 0;
        try {
            availStock = Integer.parseInt(pvc_verification_brand.get(i).getAvailableBottles());
            phyStock = Integer.parseInt(pvc_verification_brand.get(i).getPhysicalStock());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // A non-numeric MRP leaves this at 0, which makes the amount below 0 rather than empty; a
        // value such as 149.99 is cut to 149 by the int cast.
        int mrp = 0;

        try {
            mrp = (int)Float.parseFloat(pvc_verification_brand.get(i).getMRP());
        } catch (NumberFormatException e) {
            e.printStackTrace();
            mrp=0;
            Log.d("gtysfyff",i+"  a  "+e.getCause()+"    "+e.getLocalizedMessage());

        }
        // Logged for every row, whether or not the MRP parsed.
        Log.d("gtysfyff",i+"  a  ");

        try {
            // The amount is variance count times truncated MRP, for example 3 times 149 gives 447;
            // a parse failure empties the amount.
            int diff_amount = Integer.parseInt(pvc_verification_brand.get(i).getVARIENTCOUNT()) * mrp;
            viewholder.diffAmount_tv.setText(String.valueOf(diff_amount));

        }catch (Exception e){
            e.printStackTrace();
            viewholder.diffAmount_tv.setText("");
        }


    }

    @Override
    public int getItemCount() {
        return pvc_verification_brand.size();
    }

    /**
     * Finds the row's views once per holder, so binding only has to set text.
     */
    public class Viewholder extends RecyclerView.ViewHolder {
        TextView brandNum_tv, brandName_tv, size_tv, avail_tv, talley_tv, verified_et, diff_tv, supplierName_tv;
        LinearLayout row_ll;
        EditText remarks_row_et;
        TextView diffAmount_tv;

        public Viewholder(@NonNull View itemView) {
            super(itemView);

            brandName_tv = itemView.findViewById(R.id.brandName_tv);
            size_tv = itemView.findViewById(R.id.size_tv);
            brandNum_tv = itemView.findViewById(R.id.brandNum_tv);
            avail_tv = itemView.findViewById(R.id.avail_tv);
            talley_tv=itemView.findViewById(R.id.talley_tv);
            diff_tv = itemView.findViewById(R.id.diff_tv);
            supplierName_tv = itemView.findViewById(R.id.supplierName_tv);
            diffAmount_tv = itemView.findViewById(R.id.diffAmount_tv);

            verified_et = itemView.findViewById(R.id.verified_et);

            remarks_row_et = itemView.findViewById(R.id.remarks_row_et);
            // Hidden in every holder, so the remarks field never shows in this list.
            remarks_row_et.setVisibility(View.GONE);


            row_ll = itemView.findViewById(R.id.row_ll);

        }
    }
}
