/*
 * Builds the navigation action from the conversations list to the conversation room, carrying the
 * chosen Conversation. The action object holds the argument in a map and writes it into a Bundle
 * under "conversation" in getArguments. It names its destination through getActionId, and
 * ConversationRoomFragmentArgs.fromBundle reads the same key on the other side.
 */
package edu.garvenex.android.meeplesell.ui.messages;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import edu.garvenex.android.meeplesell.R;
import edu.garvenex.android.meeplesell.models.Conversation;

import java.io.Serializable;
import java.util.HashMap;

public class ConversationsFragmentDirections {
    /**
     * The private constructor leaves the static factory as the only entry point.
     */
    private ConversationsFragmentDirections() {
    }

    @NonNull
    public static ActionNavigationMessagesToConversationRoomFragment actionNavigationMessagesToConversationRoomFragment(
            @NonNull Conversation conversation) {
        return new ActionNavigationMessagesToConversationRoomFragment(conversation);
    }

    public static class ActionNavigationMessagesToConversationRoomFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionNavigationMessagesToConversationRoomFragment(@NonNull Conversation conversation) {
            // Null is refused up front, and setConversation does the same, so the map never holds
            // a null conversation.
            if (conversation == null) {
                throw new IllegalArgumentException("Argument \"conversation\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("conversation", conversation);
        }

        @NonNull
        public ActionNavigationMessagesToConversationRoomFragment setConversation(
                @NonNull Conversation conversation) {
            if (conversation == null) {
                throw new IllegalArgumentException("Argument \"conversation\" is marked as non-null but was passed a null value.");
            }
            // Replaces the conversation and returns the same action so calls can be chained.
            this.arguments.put("conversation", conversation);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("conversation")) {
                Conversation conversation = (Conversation) arguments.get("conversation");
                // Same choice as ConversationRoomFragmentArgs.toBundle: Parcelable first, then
                // Serializable, otherwise UnsupportedOperationException.
                if (Parcelable.class.isAssignableFrom(Conversation.class) || conversation == null) {
                    __result.putParcelable("conversation", Parcelable.class.cast(conversation));
                } else if (Serializable.class.isAssignableFrom(Conversation.class)) {
                    __result.putSerializable("conversation", Serializable.class.cast(conversation));
                } else {
                    throw new UnsupportedOperationException(Conversation.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // The navigation action resource that the NavController follows to reach the
            // conversation room.
            return R.id.action_navigation_messages_to_conversationRoomFragment;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Conversation getConversation() {
            return (Conversation) arguments.get("conversation");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionNavigationMessagesToConversationRoomFragment that = (ActionNavigationMessagesToConversationRoomFragment) object;
            if (arguments.containsKey("conversation") != that.arguments.containsKey("conversation")) {
                return false;
            }
            if (getConversation() != null ? !getConversation().equals(that.getConversation()) : that.getConversation() != null) {
                return false;
            }
            // Unlike the args class, equality here also compares the action id.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getConversation() != null ? getConversation().hashCode() : 0);
            // Folds the action id in after the conversation hash, giving 31 * (31 +
            // conversationHash) + actionId.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionNavigationMessagesToConversationRoomFragment(actionId=" + getActionId() + "){"
                    + "conversation=" + getConversation()
                    + "}";
        }
    }
}
