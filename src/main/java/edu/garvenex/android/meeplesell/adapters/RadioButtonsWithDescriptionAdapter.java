/*
 * Shows a single-choice list where each row has a radio button, an option name and, when
 * descriptions are given, a description beneath it. The selected index lives in the adapter, bind
 * checks the one matching button, and the holder's click handler moves the check by rebinding the
 * old and new rows. getSelected then reports that index in the original options order, since this
 * list is never filtered.
 */
package edu.garvenex.android.meeplesell.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import edu.garvenex.android.meeplesell.R;

import java.util.Arrays;
import java.util.List;

public class RadioButtonsWithDescriptionAdapter extends RecyclerView.Adapter<RadioButtonsWithDescriptionAdapter.ViewHolder> {

    private final List<String> options;
    private final List<String> descriptions;
    /**
     * Index into options; a value outside its range leaves every button unchecked.
     */
    private int selectedPos;
    private Context context;

    public RadioButtonsWithDescriptionAdapter(String[] options, String[] descriptions, int selectedPos) {
        this.options = Arrays.asList(options);
        // An empty descriptions array hides descriptions on all rows; otherwise it needs at least
        // as many entries as options.
        this.descriptions = Arrays.asList(descriptions);
        this.selectedPos = selectedPos;
    }

    @Override
    public int getItemViewType(int position){
        return R.layout.item_radiobutton_with_descriptions;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(viewType, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    public int getSelected(){
        return selectedPos;
    }

    /**
     * Not static, so it reads the adapter's selection and lists and can call notifyItemChanged.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final RadioButton radioBtn;
        private final TextView name;
        private final TextView description;

        public ViewHolder(final View itemView) {
            super(itemView);
            radioBtn = itemView.findViewById(R.id.radio_option);
            name = itemView.findViewById(R.id.conditon_textview);
            description = itemView.findViewById(R.id.description_textview);
        }

        void bind(final int position) {
            name.setText(options.get(position));
            if (!descriptions.isEmpty()) {
                description.setText(descriptions.get(position));
                description.setVisibility(View.VISIBLE);
            }
            else {
                description.setVisibility(View.GONE);
                // Converts dp to pixels: at a density of 2.0 the name gets 30 px of left padding
                // and 20 px on the other sides.
                float scale = context.getResources().getDisplayMetrics().density;
                int dpAsPixels1 = (int) (15 * scale);
                int dpAsPixels2 = (int) (10 * scale);
                // descriptions is final, so every row of this adapter takes this same branch and
                // the padding never has to be reset.
                name.setPadding(dpAsPixels1, dpAsPixels2, dpAsPixels2, dpAsPixels2);
            }
            radioBtn.setChecked(selectedPos == position);
            radioBtn.setOnClickListener(this);
            // Both the button and the whole row select the option.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The previously selected row is rebound so its button clears, and the clicked row so
            // its button shows checked. Clicking the row that is already selected does nothing.
            if (selectedPos != getAdapterPosition()) {
                notifyItemChanged(selectedPos);
                selectedPos = getAdapterPosition();
                notifyItemChanged(selectedPos);
            }
        }
    }
}
