/*
 * Shows one stock row per entry of DataList and keeps an editable SubmitDetailsPojo for each row
 * in submitDetailsPojo, at the same position. The constructor seeds those records from the row
 * lists. bind fills each row's views from its record. Two text watchers then write the verified
 * count, tally flag, difference and remarks back into that record as the user types. getDetails
 * returns only the records that carry a physical stock value, so callers read results from the
 * adapter rather than from the views.
 */
package Adapters;

import Models.SubmitDetailsPojo;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlavan.depoverification.R;

import java.util.ArrayList;
import java.util.List;

public class BrandAdapter  extends RecyclerView.Adapter<BrandAdapter.MyViewHolder> {
    int row_index = -1;
    /**
     * Each inner list is one row of string columns; the constructor and bind read indices 0 to 7
     * between them, so every row needs at least eight entries once a verified count is typed.
     */
    ArrayList<List<String>> DataList;
    private final OnItemClickListener listener;
    Context context;
    /**
     * Runs parallel to DataList: entry i is the editable record for row i. The watchers replace
     * entries in place, so the list's size never changes after construction.
     */
    List<SubmitDetailsPojo> submitDetailsPojo;


    public interface OnItemClickListener {
        void onItemClick(SubmitDetailsPojo submitDetailsPojo);
    }

    public BrandAdapter(Context context, ArrayList<List<String>> DataList, OnItemClickListener listener) {
        this.DataList = DataList;
        this.context = context;
        this.listener = listener;
        submitDetailsPojo = new ArrayList<>();

        // Seeds one record per row from columns 0, 2, 3 and 6; the remaining fields start as empty
        // strings or a single space until the watchers fill them.
        for (int prod = 0; prod < DataList.size(); prod++) {
            List<String> newList = DataList.get(prod);
          
            submitDetailsPojo.add(
                    new SubmitDetailsPojo(
                            newList.get(0),
                            newList.get(2),
                            newList.get(3),
                            "",
                            "",
                            "",
                            " ", newList.get(6))
            );

        }

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        EditText verified_et, remarks_row_et;
        TextView brandName_tv, size_tv, brandNum_tv, avail_tv, talley_tv, diff_tv;
        TextView supplierName_tv, diffAmount_tv;
        LinearLayout row_ll;

        public MyViewHolder(View view) {
            super(view);
            brandName_tv = view.findViewById(R.id.brandName_tv);
            size_tv = view.findViewById(R.id.size_tv);
            brandNum_tv = view.findViewById(R.id.brandNum_tv);
            avail_tv = view.findViewById(R.id.avail_tv);
            talley_tv = view.findViewById(R.id.talley_tv);
            diff_tv = view.findViewById(R.id.diff_tv);
            supplierName_tv = view.findViewById(R.id.supplierName_tv);
            diffAmount_tv = view.findViewById(R.id.diffAmount_tv);
            verified_et = view.findViewById(R.id.verified_et);
            remarks_row_et = view.findViewById(R.id.remarks_row_et);
            row_ll = view.findViewById(R.id.row_ll);
        }

        /**
         * Display values come from the record at position rather than from newList, so edits
         * already stored for this row reappear when it is bound again; only the brand name and
         * supplier text come straight from the row columns.
         */
        public void bind(final List<String> newList, final OnItemClickListener listener, final int position) {
            try {
              final SubmitDetailsPojo     details_temp = submitDetailsPojo.get(position);

                brandNum_tv.setText(details_temp.getBRAND_CODE());
                brandName_tv.setText(newList.get(1));
                // Supplier line puts column 5 first, then ' - ', then column 4.
                supplierName_tv.setText(newList.get(5) + " - " + newList.get(4));
                size_tv.setText(details_temp.getPack_SIZE());
                avail_tv.setText(details_temp.getActual_Stock());

                verified_et.setText(details_temp.getPhysical_Stock());
                talley_tv.setText(details_temp.getTallied());
                remarks_row_et.setText(details_temp.getRemarks());
                diff_tv.setText(details_temp.getVariant_Count());

                verified_et.addTextChangedListener(new TextWatcher() {
                    Boolean flg = false;
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // A non-empty entry must parse as an int, as must the available count;
                        // column 7 is parsed as a float and truncated to an int pack factor.
                        // Worked case: available 10, verified 7 and factor '12.0' give difference
                        // 3, tally 'N' and amount 3 * 12 = 36. Verified 10 gives 0, 'Y' and 0.
                        if (!s.toString().equals("")) {
                            int avalCount = Integer.parseInt(avail_tv.getText().toString());
                            int VerifiedCount = Integer.parseInt(s.toString());
                            int pack_fact =    (int)Float.parseFloat( (newList.get(7)));
                            details_temp.setPhysical_Stock(VerifiedCount + "");
                            details_temp.setRemarks(remarks_row_et.getText().toString());
                            // Difference is available minus verified, so it goes negative when
                            // more is counted than expected.
                            int rem = avalCount - VerifiedCount;

                            String remVar = String.valueOf(rem);
                            if (VerifiedCount != avalCount) {
                                talley_tv.setText("N");
                            } else {
                                talley_tv.setText("Y");
                            }
                            diff_tv.setText(remVar);
                            int total_count = rem * pack_fact;
                            try {
                                String totalCount = String.valueOf(total_count);
                                diffAmount_tv.setText(totalCount);
                            }
                            catch(Exception e)
                            {e.printStackTrace();}
                            // Tally and difference are copied from the views back into the record,
                            // so the stored values match what the row shows.
                            details_temp.setTallied(talley_tv.getText().toString());
                            details_temp.setVariant_Count(diff_tv.getText().toString());
                            // Removing and re-adding at the same index keeps the list's order and
                            // size while this record sits at position.
                            submitDetailsPojo.remove(position);
                            submitDetailsPojo.add(position, details_temp);


                        } else {
                            // Clearing the count flags the field, blanks the stored physical stock
                            // so getDetails drops this row, and clears the remarks text. That
                            // clear fires the remarks watcher with empty text, which does nothing
                            // more because the count is now empty.
                            verified_et.setError("Enter  Verified Count");
                            verified_et.requestFocus();
                            flg = true;
                            SubmitDetailsPojo   submitDetailsPojo1 = submitDetailsPojo.get(position);
                            submitDetailsPojo1.setPhysical_Stock("");

                            remarks_row_et.setText("");


                        }
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });


                remarks_row_et.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        Boolean limit = false;
                        // A non-empty remark is stored only when a verified count is present;
                        // otherwise the count field is flagged and the remark stays out of the
                        // record.
                        if (!s.toString().equals("")) {

                            if (verified_et.getText().toString().equalsIgnoreCase("")) {
                                verified_et.setError("Enter verified Count");
                                verified_et.requestFocus();
                                return;
                            }
                            details_temp.setRemarks(s.toString());
                            submitDetailsPojo.remove(position);
                            submitDetailsPojo.add(position, details_temp);

                        } else {
                            // Emptying the remarks while a count exists clears the stored remark
                            // and asks for one.
                            if(!(verified_et.getText().toString().equalsIgnoreCase(""))) {
                                if (remarks_row_et.getText().toString().equalsIgnoreCase("")) {
                                    SubmitDetailsPojo submitDetailsPojo1 = submitDetailsPojo.get(position);
                                    submitDetailsPojo1.setRemarks("");
                                    remarks_row_et.setError("Enter BrandWise Remarks");
                                    remarks_row_et.requestFocus();
                                }
                            }
                            limit = true;

                        }

                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

        }


    }


    @Override
    public BrandAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.report_row, parent, false);

        return new BrandAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final BrandAdapter.MyViewHolder holder, final int position) {
        try {
                // Holders are made non-recyclable, so the watchers added in bind, which capture
                // this position, stay with this row's views.
                holder.setIsRecyclable(false);
                holder.bind(DataList.get(position), listener, position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return this.DataList.size();
    }

    /**
     * Builds a new list of the same record objects, in row order, keeping those whose physical
     * stock is not the empty string; records cleared by the verified watcher are left out.
     */
    public List<SubmitDetailsPojo> getDetails() {
        List<SubmitDetailsPojo> submitlist = new ArrayList<>();
        for (SubmitDetailsPojo submitDetailsPojo1 : submitDetailsPojo) {
            if (!(submitDetailsPojo1.getPhysical_Stock().equals(""))) {
                submitlist.add(submitDetailsPojo1);
            }
        }
        return submitlist;
    }


}
