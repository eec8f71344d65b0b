/*
 * Shows one two-choice question per QuestionsPojo and records the chosen option's code for each
 * question in questionsSubmitPojoList, at the same position. Each option string has the form
 * code-label: the label appears on a radio button and the code is what gets stored. The
 * constructor creates one record per question with an empty answer. Binding restores any stored
 * choice and then listens for new ones, and getDetails returns the records.
 */
package Adapters;

import Models.QuestionsPojo;
import Models.QuestionsSubmitPojo;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.norlavan.depoverification.R;

import java.util.ArrayList;
import java.util.List;

public class QuestionAdapter extends RecyclerView.Adapter<QuestionAdapter.MyViewHolder> {
    List<QuestionsPojo> questionsPojos;
    Context context;
    /**
     * Entry i holds the answer for question i; the constructor fills it anew.
     */
    List<QuestionsSubmitPojo> questionsSubmitPojoList = new ArrayList<>();
    List<List<String>> submitList = new ArrayList<>();
    QuestionsSubmitPojo questionsSubmitPojo = new QuestionsSubmitPojo();
    /**
     * selectedId and Answer are shared by all rows and hold the last selection made on any of
     * them.
     */
    int selectedId;
    String Answer;


    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView question_tv;
        RadioGroup radiogroup;
        RadioButton radiobutton, rb_one, rb_two;

        public MyViewHolder(View view) {
            super(view);

            question_tv = view.findViewById(R.id.question_tv);
            rb_one = view.findViewById(R.id.rb_one);
            rb_two = view.findViewById(R.id.rb_two);
            radiogroup = view.findViewById(R.id.radiogroup);
            radiobutton = view.findViewById(selectedId);
        }

    }


    public QuestionAdapter(Context context, List<QuestionsPojo> questionsList) {
        this.questionsPojos = questionsList;
        this.context = context;
        questionsSubmitPojoList = new ArrayList<>();

        for (int prod = 0; prod < questionsList.size(); prod++) {
            // Question numbers go through Convert, so '4.0' is stored as '4'.
            int Qno = Convert(questionsList.get(prod).getQNumber());
            questionsSubmitPojoList.add(
                    new QuestionsSubmitPojo(
                            String.valueOf(Qno),
                            ""));
        }

    }

    @Override
    public QuestionAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.questions_row, parent, false);

        return new QuestionAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final QuestionAdapter.MyViewHolder holder, final int position) {
        holder.setIsRecyclable(false);
        final QuestionsSubmitPojo details_temp = questionsSubmitPojoList.get(position);
        holder.question_tv.setText(questionsPojos.get(position).getQNumber() + ". " + questionsPojos.get(position).getQName());

        // Option strings split on '-': index 0 is the code and index 1 the label. An option
        // without '-' fails here, and any text after a second '-' is not shown. For '1-Yes',
        // rb_one shows 'Yes' and the stored code is '1'.
        String[] parts = questionsPojos.get(position).getOption1().split("-");
        String[] parts1 = questionsPojos.get(position).getOption2().split("-");

        holder.rb_one.setText(parts[1]);
        holder.rb_two.setText(parts1[1]);

        // An empty answer leaves both buttons unchecked. Otherwise the first button is checked
        // only if its code equals the stored one, and the second in every other case. This happens
        // before the listener is attached, so restoring does not rewrite the record.
        if (!details_temp.getAnswerNumber().equals("")) {
            if (parts[0].equals(details_temp.getAnswerNumber())) {
                holder.rb_one.setChecked(true);
                holder.rb_two.setChecked(false);
            }else{
                holder.rb_one.setChecked(false);
                holder.rb_two.setChecked(true);
            }
        }

        holder.radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                String[] Options = questionsPojos.get(position).getOption1().split("-");
                String[] Options1 = questionsPojos.get(position).getOption2().split("-");
                selectedId = holder.radiogroup.getCheckedRadioButtonId();


                String text = ((RadioButton) holder.radiogroup.findViewById(selectedId)).getText().toString();
                // The checked button's text is compared with option 1's label, and any mismatch
                // stores option 2's code.
                if ((Options[1]).equals(text)) {
                    Answer = Options[0];
                } else {
                    Answer = Options1[0];
                }

                details_temp.setAnswerNumber(Answer);
                questionsSubmitPojoList.remove(position);
                questionsSubmitPojoList.add(position, details_temp);

            }
        });


    }

    @Override
    public int getItemCount() {
        return this.questionsPojos.size();
    }

    /**
     * Copies the list into a new one holding the same record objects, including unanswered
     * questions with an empty answer number.
     */
    public List<QuestionsSubmitPojo> getDetails() {
        List<QuestionsSubmitPojo> submitlist = new ArrayList<>();
        for (QuestionsSubmitPojo questionsSubmitPojo : questionsSubmitPojoList) {
            submitlist.add(questionsSubmitPojo);
        }
        return submitlist;
    }

    /**
     * Tries an int parse first, then falls back to a float parse truncated to int: '3' gives 3 and
     * '3.7' gives 3. Text that is not numeric makes parseFloat throw NumberFormatException.
     */
    public static int Convert(String s) {
        int i = 0;
        try {
            i = Integer.parseInt(s);
        } catch (NumberFormatException nfe) {
            i = (int) Float.parseFloat(s);
            nfe.printStackTrace();
        }
        return i;
    }


}
