/*
 * Lists text suggestions in a RecyclerView with one layout for every row, and reports a tap on a
 * row to OnTextSuggestionListener by adapter position. A mode number, held apart from
 * RecyclerView's own view type, picks which trailing icon all rows show. setSuggestions replaces
 * the list and mode together and redraws. The Context captured when a holder is created is reused
 * to load the icon drawables.
 */
package edu.garvenex.android.meeplesell.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import edu.garvenex.android.meeplesell.R;

import java.util.List;

public class SearchTextListAdapter extends RecyclerView.Adapter<SearchTextListAdapter.ViewHolder> {

    private List<String> suggestions;
    private Context context;
    /**
     * Icon mode for all rows, 0 to 2; it is not the value getItemViewType returns.
     */
    private int viewType;

    // Contains the object that is going to work when an item from the list is clicked (UI)
    private final OnTextSuggestionListener onTextSuggestionListener;

    public SearchTextListAdapter(List<String> suggestions, int viewType, OnTextSuggestionListener onTextSuggestionListener) {
        this.suggestions = suggestions;
        this.viewType = viewType;
        this.onTextSuggestionListener = onTextSuggestionListener;
    }

    /**
     * Changing the mode alone would not redraw rows already on screen, so both are swapped before
     * a full notifyDataSetChanged.
     */
    public void setSuggestions(List<String> suggestions, int viewType){
        this.suggestions = suggestions;
        this.viewType = viewType;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        // This viewType is the parameter, the layout id from getItemViewType, not the icon mode
        // field it shadows.
        View view = LayoutInflater.from(context).inflate(viewType, parent, false);
        return new ViewHolder(view, onTextSuggestionListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Mode 0 hides the icon, 1 shows the close drawable and 2 shows the arrow drawable. Both
        // drawable and visibility are set, because rows are recycled across modes. Any other value
        // leaves the icon as the last bind left it.
        if (viewType == 0) {
            holder.icon.setVisibility(View.GONE);
        }
        else if (viewType == 1) {
            holder.icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_close));
            holder.icon.setVisibility(View.VISIBLE);
        }
        else if (viewType == 2) {
            holder.icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_arrow_forward_24));
            holder.icon.setVisibility(View.VISIBLE);
        }
        holder.name.setText(suggestions.get(position));
    }

    @Override
    public int getItemCount() {
        return suggestions.size();
    }

    @Override
    public int getItemViewType(int position){
        return R.layout.item_recent_search;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView name;
        ImageView icon;
        OnTextSuggestionListener onTextListener;

        public ViewHolder(View v, OnTextSuggestionListener onTextListener) {
            super(v);
            name = v.findViewById(R.id.text);
            icon = v.findViewById(R.id.ic_delete);
            this.onTextListener = onTextListener;

            // Only the row gets a listener here; the callback gives the position and not which
            // part of the row was tapped.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is passed unchecked and can be NO_POSITION, which is -1, while an
            // adapter change is pending.
            onTextListener.onTextSuggestionClick(getAdapterPosition());
        }
    }

    public interface OnTextSuggestionListener {

        void onTextSuggestionClick(int position);
    }
}
