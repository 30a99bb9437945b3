package edu.garvenex.android.meeplesell.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import edu.garvenex.android.meeplesell.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Single-choice list with a text filter. The selection is held as a value so it survives
 * filtering, and selectedPos is its index in the current filtered list.
 */
public class RadioButtonsWithSearchAdapter extends RecyclerView.Adapter<RadioButtonsWithSearchAdapter.ViewHolder> {

    private final List<String> options;
    private List<String> filteredOptions;
    private int selectedPos;
    private String selectedValue;

    /**
     * The selection is tracked by its value, so if the given options array contains two or more elements
     * with the same value, it is not possible to tell which of them is the selected one.
     *
     * @param options  the options list
     * @param selectedPos  the index of the option that must be marked as selected
     */
    public RadioButtonsWithSearchAdapter(String[] options, int selectedPos) {
        this.options = Arrays.asList(options);
        // With no filter, the filtered list is the same list object as options.
        this.filteredOptions = this.options;
        this.selectedPos = selectedPos;
        // An index out of range, such as -1, leaves selectedValue null. getSelected() then returns
        // -1 until the user picks an option.
        if ((selectedPos >= 0) && (selectedPos < options.length)) {
            this.selectedValue = options[selectedPos];
        }
    }

    @Override
    public int getItemViewType(int position){
        return R.layout.item_radiobutton;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.bind();
    }

    @Override
    public int getItemCount() {
        return filteredOptions.size();
    }

    public int getSelected(){
        // Index in the full options list, not the filtered one. It is -1 when nothing is selected.
        return options.indexOf(selectedValue);
    }

    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String filterString = constraint.toString();
                // Runs on the filter's own thread, so the result goes into a local list and the
                // adapter's list is only swapped in publishResults.
                List<String> filtered;

                // Empty text restores the full list.
                if (filterString.isEmpty()) {
                    filtered = options;
                } else {
                    List<String> filteredTemp = new ArrayList<>();
                    // Case-insensitive substring match that keeps the original order. For example,
                    // "cat" matches "Scatter".
                    for (String row : options) {

                        // This code is failing when the text has some accented character
                        // It does not consider e.g. á equals a
                        if (row.toLowerCase().contains(filterString.toLowerCase())) {
                            filteredTemp.add(row);
                        }
                    }
                    filtered = filteredTemp;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = filtered;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // publishResults runs on the UI thread, so the adapter's list is swapped here
                // before the notify.
                filteredOptions = (List<String>) filterResults.values;
                // Remaps the selection into the filtered list. If the selected value was filtered
                // out, this is -1 and no row is checked.
                selectedPos = filteredOptions.indexOf(selectedValue);
                RadioButtonsWithSearchAdapter.this.notifyDataSetChanged();
            }
        };
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final RadioButton radioBtn;

        public ViewHolder(final View itemView) {
            super(itemView);
            radioBtn = itemView.findViewById(R.id.radio_option);
        }

        void bind() {
            // Reads the holder's adapter position rather than the position passed to
            // onBindViewHolder.
            radioBtn.setText(filteredOptions.get(this.getAdapterPosition()));
            radioBtn.setChecked(selectedPos == this.getAdapterPosition());
            radioBtn.setOnClickListener(this);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (selectedPos != getAdapterPosition()) {
                notifyItemChanged(selectedPos);
                selectedPos = getAdapterPosition();
                // Keeps the value so the selection can be found again after the next filter.
                selectedValue = filteredOptions.get(selectedPos);
                notifyItemChanged(selectedPos);
            }
        }
    }
}
