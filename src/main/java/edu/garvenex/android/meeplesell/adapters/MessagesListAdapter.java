/*
 * Renders a chat as a list with two row layouts, one for messages the current user sent and one
 * for messages from the other side. getItemViewType picks the type from each message's sender, and
 * onCreateViewHolder inflates the matching layout. onBindViewHolder casts the holder back by that
 * same type and fills in the text, the time and an optional date header. setMessages swaps the
 * whole list and redraws every row.
 */
package edu.garvenex.android.meeplesell.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import edu.garvenex.android.meeplesell.R;
import edu.garvenex.android.meeplesell.models.Message;
import edu.garvenex.android.meeplesell.utils.Utils;

import java.util.List;

public class MessagesListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes returned by getItemViewType and tested in onCreateViewHolder and
     * onBindViewHolder; the two values must stay distinct.
     */
    private static final int CURRENT_USER = 0;
    private static final int OTHER_USER = 1;
    private List<Message> messages;
    /**
     * Captured from the parent in onCreateViewHolder and reused in onBindViewHolder for date
     * formatting. RecyclerView creates a holder before it can bind one, so this field is set by
     * the time it is read.
     */
    private Context context;

    public MessagesListAdapter(List<Message> messages) {
        this.messages = messages;
    }

    /**
     * Updates messages and refreshes layout
     *
     * @param messages list of user's messages
     */
    public void setMessages(List<Message> messages) {
        this.messages = messages;
        // Redraws every row, since no finer change information is kept.
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        // Any code other than CURRENT_USER falls through to the other-user layout.
        if (viewType == CURRENT_USER) {
            View v = LayoutInflater.from(context).inflate(R.layout.item_message_current_user,
                    parent, false);
            return new ViewHolderCurrentUser(v);
        } else {
            View v = LayoutInflater.from(context).inflate(R.layout.item_message_other_user, parent,
                    false);
            return new ViewHolderOtherUser(v);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Message message = messages.get(position);
        // The holder's type came from getItemViewType for this row, so the cast matches the layout
        // that was inflated for it.
        if (holder.getItemViewType() == CURRENT_USER) {
            ViewHolderCurrentUser currentUserHolder = (ViewHolderCurrentUser) holder;
            currentUserHolder.messageText.setText(message.getText());
            currentUserHolder.time.setText(Utils.timeInHoursAndMinutes(message.getTime()));

            String date = Utils.timeInDayAndDate(context, message.getTime());
            // Because && binds tighter than ||, the date header shows when this is the last row or
            // when the next row's day string differs from this row's. Example: with rows 0 and 1
            // on one day and row 2 on another, row 0 hides the header, row 1 shows it, and row 2
            // shows it as the last row.
            if ((position < messages.size() - 1) && !Utils.timeInDayAndDate(context, messages.get
                    (position + 1).getTime())
                    .equals(date) || position == messages.size() - 1) {
                currentUserHolder.date.setVisibility(View.VISIBLE);
                currentUserHolder.date.setText(date);
            } else {
                currentUserHolder.date.setVisibility(View.GONE);
            }

            // A message with no send time yet shows a clock icon; once the send time is set, it
            // shows a tick.
            if (message.getSendTime() == null) {
                currentUserHolder.checkImage.setImageResource(R.drawable.ic_clock);
            } else {
                currentUserHolder.checkImage.setImageResource(R.drawable.ic_tic);
            }

        } else if (holder.getItemViewType() == OTHER_USER) {
            ViewHolderOtherUser otherUserHolder = (ViewHolderOtherUser) holder;
            otherUserHolder.messageText.setText(message.getText());
            otherUserHolder.time.setText(Utils.timeInHoursAndMinutes(message.getTime()));

            // Applies the same date header rule as the current user's rows; other-user rows have
            // no status icon.
            String date = Utils.timeInDayAndDate(context, message.getTime());
            if ((position < messages.size() - 1) && !Utils.timeInDayAndDate(context, messages.get
                    (position + 1).getTime())
                    .equals(date) || position == messages.size() - 1) {
                otherUserHolder.date.setVisibility(View.VISIBLE);
                otherUserHolder.date.setText(date);
            } else {
                otherUserHolder.date.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    /**
     * Defines the view type for each item in the messages list, depending on who sent the
     * message.
     *
     * @param position item position
     * @return CURRENT_USER if the current user sent the message, OTHER_USER otherwise
     */
    @Override
    public int getItemViewType(int position) {
        // Each message decides its own type, so the list may mix both kinds in any order.
        if (messages.get(position).senderIsCurrentUser()) {
            return CURRENT_USER;
        } else {
            return OTHER_USER;
        }
    }

    /**
     * ViewHolder class for the messages of the other user and handles layout with each component
     */
    public static class ViewHolderOtherUser extends RecyclerView.ViewHolder {

        TextView date;
        TextView messageText;
        TextView time;

        public ViewHolderOtherUser(@NonNull View view) {
            super(view);
            date = view.findViewById(R.id.date);
            messageText = view.findViewById(R.id.message_text);
            time = view.findViewById(R.id.hour);
        }

    }

    /**
     * Holder for the current user's messages; it adds a status image to the fields of the
     * other-user holder.
     */
    public static class ViewHolderCurrentUser extends RecyclerView.ViewHolder {

        TextView date;
        TextView messageText;
        TextView time;
        ImageView checkImage;

        public ViewHolderCurrentUser(@NonNull View view) {
            super(view);
            date = view.findViewById(R.id.date);
            messageText = view.findViewById(R.id.message_text);
            time = view.findViewById(R.id.hour);
            checkImage = view.findViewById(R.id.check_img);
        }

    }
}
