/*
 * Reads and writes the single required navigation argument of the conversation screen, a
 * Conversation stored under the key "conversation". fromBundle rejects a bundle that lacks it or
 * holds null. The Builder assembles the same arguments in code, and toBundle writes them back out
 * as a Bundle.
 */
package edu.garvenex.android.meeplesell.ui.messages;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import edu.garvenex.android.meeplesell.models.Conversation;

import java.io.Serializable;
import java.util.HashMap;

public class ConversationRoomFragmentArgs implements NavArgs {
    /**
     * Raw map keyed by argument name; only "conversation" is ever put here.
     */
    private final HashMap arguments = new HashMap();

    private ConversationRoomFragmentArgs() {
    }

    private ConversationRoomFragmentArgs(HashMap argumentsMap) {
        // putAll copies the builder's entries into this object's own map, so a later
        // setConversation on the Builder does not change args that were already built.
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    public static ConversationRoomFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ConversationRoomFragmentArgs __result = new ConversationRoomFragmentArgs();
        // Sets the class loader so the bundle can unmarshal the app's Conversation class when it
        // is read.
        bundle.setClassLoader(ConversationRoomFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("conversation")) {
            // Checks at run time that Conversation is Parcelable or Serializable, the two forms a
            // Bundle can carry, and throws UnsupportedOperationException otherwise.
            if (!Parcelable.class.isAssignableFrom(Conversation.class) && !Serializable.class.isAssignableFrom(Conversation.class)) {
                throw new UnsupportedOperationException(Conversation.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            Conversation conversation;
            conversation = (Conversation)bundle.get("conversation");
            // A present key holding null is refused with the same IllegalArgumentException type as
            // a missing key.
            if (conversation == null) {
                throw new IllegalArgumentException("Argument \"conversation\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("conversation", conversation);
        } else {
            throw new IllegalArgumentException("Required argument \"conversation\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Conversation getConversation() {
        return (Conversation) arguments.get("conversation");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("conversation")) {
            Conversation conversation = (Conversation) arguments.get("conversation");
            // Parcelable is checked first, so a class implementing both is written as Parcelable;
            // a null value also goes through putParcelable.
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
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ConversationRoomFragmentArgs that = (ConversationRoomFragmentArgs) object;
        // Two args are equal when both have or both lack the key and their conversations are equal
        // under Conversation.equals.
        if (arguments.containsKey("conversation") != that.arguments.containsKey("conversation")) {
            return false;
        }
        if (getConversation() != null ? !getConversation().equals(that.getConversation()) : that.getConversation() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Starts from 1, so args without a conversation hash to 31 * 1 + 0 = 31.
        result = 31 * result + (getConversation() != null ? getConversation().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ConversationRoomFragmentArgs{"
                + "conversation=" + getConversation()
                + "}";
    }

    public static class Builder {
        private final HashMap arguments = new HashMap();

        public Builder(@NonNull Conversation conversation) {
            if (conversation == null) {
                throw new IllegalArgumentException("Argument \"conversation\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("conversation", conversation);
        }

        public Builder(@NonNull ConversationRoomFragmentArgs original) {
            // Copies the entries, so changes made through this builder leave the original args
            // unchanged.
            this.arguments.putAll(original.arguments);
        }

        @NonNull
        public ConversationRoomFragmentArgs build() {
            ConversationRoomFragmentArgs result = new ConversationRoomFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setConversation(@NonNull Conversation conversation) {
            if (conversation == null) {
                throw new IllegalArgumentException("Argument \"conversation\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("conversation", conversation);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Conversation getConversation() {
            return (Conversation) arguments.get("conversation");
        }
    }
}
