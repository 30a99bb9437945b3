/*
 * Shows a list of text options as checkable rows and records which positions are checked. The
 * checked state lives in a SparseBooleanArray keyed by position. It is seeded from previously
 * selected positions, flipped by row taps, read back when rows are bound, and collected into a
 * list by getSelected.
 */
package edu.garvenex.android.meeplesell.adapters;

import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import edu.garvenex.android.meeplesell.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CheckedTextAdapter extends RecyclerView.Adapter<CheckedTextAdapter.ViewHolder> {
    /**
     * Fixed-size list view backed by the array passed in.
     */
    private final List<String> options;
    /**
     * Refers to the same list as options; getItemCount and bind read from this field.
     */
    private final List<String> filteredOptions;
    // For looking up checked positions quickly
    SparseBooleanArray itemStateArray = new SparseBooleanArray();

    /**
     * selectedPos must not be null, since isEmpty is called on it. Repeated positions simply set
     * the same key to true again.
     */
    public CheckedTextAdapter(String[] options, List<Integer> selectedPos) {
        this.options = Arrays.asList(options);
        this.filteredOptions = this.options;
        /*
         * User's previously selected categories, if any,
         * encoded into a boolean array for quick lookup
         */
        if (!selectedPos.isEmpty()) {
            for (int pos : selectedPos) {
                itemStateArray.put(pos, true);
            }
        }
    }

    @Override
    public int getItemViewType(final int position) {
        // Every row uses the same layout, and the layout id doubles as the view type so
        // onCreateViewHolder can inflate it directly.
        return R.layout.item_checktext;
    }

    @NonNull
    @Override
    public CheckedTextAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return new CheckedTextAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull CheckedTextAdapter.ViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return filteredOptions.size();
    }

    public List<Integer> getSelected() {
        List<Integer> selected = new ArrayList<>();
        // Walks the keys in the array's ascending order and keeps only those still true. A row
        // that was checked and then unchecked stays as a false entry and is skipped. Example: the
        // states {0: true, 3: false, 5: true} give [0, 5].
        for (int i = 0; i < itemStateArray.size(); i++) {
            if (itemStateArray.valueAt(i)) {
                selected.add(itemStateArray.keyAt(i));
            }
        }
        return selected;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final CheckedTextView checkedTextView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            checkedTextView = itemView.findViewById(R.id.checktext_option);
            itemView.setOnClickListener(this);
        }

        /**
         * Load and show data in the layout items
         */
        void bind(int position) {
            // Rows that were never tapped and not preselected have no key, so the default false
            // applies.
            checkedTextView.setChecked(itemStateArray.get(position, false));
            checkedTextView.setText(filteredOptions.get(getAdapterPosition()));
        }


        @Override
        public void onClick(View v) {
            int adapterPosition = getAdapterPosition();
            // Toggles the row: an unchecked row becomes checked and a checked one unchecked. Both
            // the view and the shared state array are updated, so rebinding after scrolling shows
            // the same state.
            if (!itemStateArray.get(adapterPosition, false)) {
                checkedTextView.setChecked(true);
                itemStateArray.put(adapterPosition, true);
            } else {
                checkedTextView.setChecked(false);
                itemStateArray.put(adapterPosition, false);
            }
        }
    }
}
