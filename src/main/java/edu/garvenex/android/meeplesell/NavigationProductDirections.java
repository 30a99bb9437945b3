/*
 * Builds the two global navigation actions of this graph: one to a conversation room carrying a
 * Conversation, and one to another user's profile carrying a user id string. Each action keeps its
 * argument in a private map and rejects null both on construction and in its setter. The map is
 * turned into a Bundle only when getArguments is called. equals and hashCode combine the argument
 * with the action id, so two actions with equal arguments compare equal.
 */
package edu.garvenex.android.meeplesell;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import edu.garvenex.android.meeplesell.models.Conversation;

import java.io.Serializable;
import java.util.HashMap;

public class NavigationProductDirections {

   /**
    * The private constructor leaves the static factories below as the only entry points.
    */
   private NavigationProductDirections() {
   }

   /**
    * A null conversation throws IllegalArgumentException, raised by the action constructor.
    */
   public static ActionGlobalNavigationConversationRoom actionGlobalNavigationConversationRoom(Conversation conversation) {
      return new ActionGlobalNavigationConversationRoom(conversation);
   }
   public static ActionGlobalOtherProfileFragment actionGlobalOtherProfileFragment(String
                                                                                            userId) {
      return new ActionGlobalOtherProfileFragment(userId);
   }


   public static class ActionGlobalNavigationConversationRoom implements NavDirections {
      /**
       * Raw map keyed by argument name; the constructor always fills it, so the "conversation" key
       * is present from then on.
       */
      private final HashMap arguments;

      private ActionGlobalNavigationConversationRoom(Conversation conversation) {
         this.arguments = new HashMap();
         if (conversation == null) {
            throw new IllegalArgumentException("Argument \"conversation\" is marked as non-null but was passed a null value.");
         } else {
            this.arguments.put("conversation", conversation);
         }
      }

      @NonNull
      public NavigationProductDirections.ActionGlobalNavigationConversationRoom setConversation(@NonNull Conversation conversation) {
         if (conversation == null) {
            throw new IllegalArgumentException("Argument \"conversation\" is marked as non-null but was passed a null value.");
         } else {
            this.arguments.put("conversation", conversation);
            return this;
         }
      }

      @SuppressWarnings("unchecked")
      @NonNull
      public Bundle getArguments() {
         Bundle __result = new Bundle();
         if (this.arguments.containsKey("conversation")) {
            Conversation conversation = (Conversation)this.arguments.get("conversation");
            // The choice is made from the declared class, not the instance: if Conversation
            // implements Parcelable, the value is stored as a parcelable. A null value also takes
            // this path and is stored as null.
            if (Parcelable.class.isAssignableFrom(Conversation.class) || conversation == null) {
               __result.putParcelable("conversation", Parcelable.class.cast(conversation));
            } else {
               // A class that is neither Parcelable nor Serializable cannot go into a Bundle, so
               // the failure surfaces here at getArguments time rather than at construction.
               if (!Serializable.class.isAssignableFrom(Conversation.class)) {
                  throw new UnsupportedOperationException(Conversation.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
               }

               __result.putSerializable("conversation", Serializable.class.cast(conversation));
            }
         }

         return __result;
      }

      public int getActionId() {
         return R.id.action_global_navigation_conversation_room;
      }

      @Nullable
      public Conversation getConversation() {
         return (Conversation)this.arguments.get("conversation");
      }

      public boolean equals(Object object) {
         if (this == object) {
            return true;
         } else if (object != null && this.getClass() == object.getClass()) {
            NavigationProductDirections.ActionGlobalNavigationConversationRoom that = (NavigationProductDirections.ActionGlobalNavigationConversationRoom)object;
            // Key presence is compared first, then the conversations through their own equals with
            // null matching only null, and finally the action id.
            if (this.arguments.containsKey("conversation") != that.arguments.containsKey("conversation")) {
               return false;
            } else {
               if (this.getConversation() != null) {
                  if (!this.getConversation().equals(that.getConversation())) {
                     return false;
                  }
               } else if (that.getConversation() != null) {
                  return false;
               }

               return this.getActionId() == that.getActionId();
            }
         } else {
            return false;
         }
      }

      public int hashCode() {
         int result = 1;
         // Uses the usual 31-multiplier combination: a null argument adds 0, and the action id is
         // folded in last, matching the fields equals compares.
         result = 31 * result + (this.getConversation() != null ? this.getConversation().hashCode() : 0);
         result = 31 * result + this.getActionId();
         return result;
      }

      public String toString() {
         return "ActionGlobalNavigationConversationRoom(actionId=" + this.getActionId() + "){conversation=" + this.getConversation() + "}";
      }
   }

   /**
    * Action to another user's profile; the user id string is its only argument and is stored in
    * the Bundle under "userId".
    */
   public static class ActionGlobalOtherProfileFragment implements NavDirections {
      private final HashMap arguments;

      private ActionGlobalOtherProfileFragment(String userId) {
         this.arguments = new HashMap();
         if (userId == null) {
            throw new IllegalArgumentException("Argument \"userId\" is marked as non-null but was passed a null value.");
         } else {
            this.arguments.put("userId", userId);
         }
      }

      @NonNull
      public NavigationProductDirections.ActionGlobalOtherProfileFragment setUserId(@NonNull String userId) {
         if (userId == null) {
            throw new IllegalArgumentException("Argument \"userId\" is marked as non-null but was passed a null value.");
         } else {
            this.arguments.put("userId", userId);
            return this;
         }
      }

      @NonNull
      public Bundle getArguments() {
         Bundle __result = new Bundle();
         // A String goes into the Bundle directly with putString, so no Parcelable or Serializable
         // check is needed.
         if (this.arguments.containsKey("userId")) {
            String userId = (String)this.arguments.get("userId");
            __result.putString("userId", userId);
         }

         return __result;
      }

      public int getActionId() {
         return R.id.action_global_otherProfileFragment;
      }

      @NonNull
      public String getUserId() {
         return (String)this.arguments.get("userId");
      }

      public boolean equals(Object object) {
         if (this == object) {
            return true;
         } else if (object != null && this.getClass() == object.getClass()) {
            NavigationProductDirections.ActionGlobalOtherProfileFragment that = (NavigationProductDirections.ActionGlobalOtherProfileFragment)object;
            // Same comparison order as the conversation action: key presence, then user id string
            // equality, then action id.
            if (this.arguments.containsKey("userId") != that.arguments.containsKey("userId")) {
               return false;
            } else {
               if (this.getUserId() != null) {
                  if (!this.getUserId().equals(that.getUserId())) {
                     return false;
                  }
               } else if (that.getUserId() != null) {
                  return false;
               }

               return this.getActionId() == that.getActionId();
            }
         } else {
            return false;
         }
      }

      public int hashCode() {
         int result = 1;
         // Example: for a user id with hashCode h and an action id a, the result is 31 * (31 + h)
         // + a, computed in int with overflow wrapping.
         result = 31 * result + (this.getUserId() != null ? this.getUserId().hashCode() : 0);
         result = 31 * result + this.getActionId();
         return result;
      }

      public String toString() {
         return "ActionGlobalOtherProfileFragment(actionId=" + this.getActionId() + "){userId=" + this.getUserId() + "}";
      }
   }
}
