package edu.garvenex.android.meeplesell.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import edu.garvenex.android.meeplesell.R;
import edu.garvenex.android.meeplesell.models.Conversation;
import edu.garvenex.android.meeplesell.utils.Utils;

import java.util.List;

/**
 * The layout id returned by getItemViewType is reused as the view type and inflated directly in
 * onCreateViewHolder.
 */
public class ConversationListAdapter extends RecyclerView.Adapter<ConversationListAdapter.ViewHolder> {

    private List<Conversation> conversations;
    private final OnConversationListener onConversationListener;
    private Context context;

    public ConversationListAdapter(List<Conversation> conversations, OnConversationListener onConversationListener) {
        this.conversations = conversations;
        this.onConversationListener = onConversationListener;
    }

    /**
     * Updates conversations and refreshes layout
     *
     * @param conversations list of user's conversations
     */
    public void setConversations(List<Conversation> conversations) {
        // Keeps the caller's list by reference and redraws every row, since no per-item change is
        // worked out.
        this.conversations = conversations;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public ConversationListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int
            viewType) {
        // The context is captured here because bind needs it for time formatting and for Glide.
        // Rows are always created before they are bound.
        context = parent.getContext();
        View v = LayoutInflater.from(context).inflate(viewType, parent, false);
        return new ConversationListAdapter.ViewHolder(v, onConversationListener);
    }

    @Override
    public void onBindViewHolder(@NonNull ConversationListAdapter.ViewHolder holder,
                                 int position) {
        holder.bind(conversations.get(position), context);
    }

    @Override
    public int getItemCount() {
        return conversations.size();
    }

    /**
     * Defines the layout for each item in the conversations list
     *
     * @param position item position
     * @return static layout defined
     */
    @Override
    public int getItemViewType(int position) {
        return R.layout.item_conversation;
    }

    /**
     * Defines ViewHolder class for the items in the conversations list and handles layout with each
     * component
     */
    public static class ViewHolder extends RecyclerView.ViewHolder implements View
            .OnClickListener {

        ImageView productPhoto;
        TextView productName;
        TextView username;
        TextView lastMessage;
        TextView time;
        OnConversationListener onConversationListener;

        /**
         * Each row keeps the adapter's listener and reports its own position to it when clicked.
         */
        public ViewHolder(@NonNull View view, OnConversationListener onConversationListener) {
            super(view);
            productPhoto = view.findViewById(R.id.product_photo);
            productName = view.findViewById(R.id.product_name);
            username = view.findViewById(R.id.username);
            lastMessage = view.findViewById(R.id.last_msg);
            time = view.findViewById(R.id.time);
            this.onConversationListener = onConversationListener;
            itemView.setOnClickListener(this);
        }

        /**
         * Loads conversation data and sets click listener to the view holder
         *
         * @param conversation conversation data to show
         * @param context      context of the conversations list
         */
        void bind(Conversation conversation, Context context) {
            username.setText(conversation.getOtherUserName());
            lastMessage.setText(conversation.getLastMessage());
            time.setText(Utils.timeInHoursOrDate(context, conversation.getLastMessageDate()));
            productName.setText(conversation.getProductName());
            // When the photo fails to load, the dark gray colour resource is shown in its place.
            Glide.with(context).load(conversation.getProductPhoto()).error(R.color.dark_gray)
                    .into(productPhoto);
            itemView.setOnClickListener(this);
        }

        /**
         * Triggers the action defined for conversation click
         *
         * @param view triggered view
         */
        @Override
        public void onClick(View view) {
            // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while the list is being
            // updated, so the listener has to handle -1 before indexing.
            onConversationListener.onConversationClick(getAdapterPosition());
        }
    }

    /**
     * Defines click action for conversation listener
     */
    public interface OnConversationListener {
        void onConversationClick(int position);
    }
}
