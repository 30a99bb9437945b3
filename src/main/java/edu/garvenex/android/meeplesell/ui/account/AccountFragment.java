/*
 * Shows the signed-in user's account screen, with name and profile picture loaded from the
 * Firestore document in the "users" collection keyed by the current uid. onCreateView starts a
 * one-shot fetch and fills the views only when it succeeds and the document exists. onViewCreated
 * attaches options that navigate to profile, edit profile and favorites, or log out. Logout goes
 * through a confirmation dialog whose yes button signs out of Firebase and then navigates to the
 * login screen.
 */
package edu.garvenex.android.meeplesell.ui.account;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.bumptech.glide.Glide;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import edu.garvenex.android.meeplesell.R;
import edu.garvenex.android.meeplesell.databinding.FragmentAccountBinding;
import edu.garvenex.android.meeplesell.utils.Utils;

public class AccountFragment extends Fragment {

  private FragmentAccountBinding binding;

  @Override
  public View onCreateView(
      @NonNull LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState
  ) {
    binding = FragmentAccountBinding.inflate(inflater, container, false);

    // Registered user, get data
    String uid = Utils.getCurrentUserUid();
    // With no uid no fetch is made, and the header views keep whatever the layout shows.
    if (uid != null) {
      DocumentReference docRef = FirebaseFirestore
          .getInstance()
          .collection("users")
          .document(uid);
      docRef.get().addOnCompleteListener(task -> {
        // The user may have left this screen before the fetch answered.
        if (!isAdded()) return;
        if (task.isSuccessful()) {
          DocumentSnapshot document = task.getResult();
          // A failed task or a missing document leaves the views untouched and reports nothing.
          if (document != null && document.exists()) {
            binding.username.setText(document.getString("username"));
            // If the image field is absent or fails to load, Glide shows the placeholder drawable
            // instead.
            Glide.with(this)
                .load(document.getString(
                    "profileImage"))
                .circleCrop()
                .error(R.drawable.ic_user_placeholder)
                .into(binding.profilePicture);
          }
        }
      });
    }
    return binding.getRoot();
  }

  public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
    // Profile option click
    binding.showProfileOption.setOnClickListener(v -> {
      Navigation
          .findNavController(v)
          .navigate(R.id.navigation_profile);
    });
    // Edit profile option click
    binding.editProfileOption.setOnClickListener(v -> {
      Navigation
          .findNavController(v)
          .navigate(R.id.navigation_edit_profile);
    });
    // My products option click
    binding.myProductsOption.setOnClickListener(v -> {});
    // My favorites option click
    binding.myFavoritesOption.setOnClickListener(v -> {
      Navigation
          .findNavController(v)
          .navigate(R.id.navigation_favorites);
    });
    // Logout option click
    binding.logoutOption.setOnClickListener(v -> showAlert());
  }

  private void showAlert() {
    // Create the alert
    AlertDialog.Builder builder;
    builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogCustom);
    builder.setTitle(R.string.logout)
        .setMessage(R.string.logout_alert_description)
        .setPositiveButton(R.string.yes,
            (dialog, id) -> signOut())
        .setNegativeButton(R.string.no, null);
    AlertDialog alert = builder.create();

    // The dialog's buttons exist only once the dialog is shown, so their layout is adjusted after
    // show.
    alert.show();

    // Button weight
    Button btnPositive = alert.getButton(AlertDialog.BUTTON_POSITIVE);
    Button btnNegative = alert.getButton(AlertDialog.BUTTON_NEGATIVE);

    // The cast assumes the button bar lays its buttons out in a LinearLayout. One params object
    // with weight 10 is given to both buttons, so they get equal shares of the row.
    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) btnPositive.getLayoutParams();
    layoutParams.weight = 10;
    btnPositive.setLayoutParams(layoutParams);
    btnNegative.setLayoutParams(layoutParams);
  }

  private void signOut() {
    // Logout user
    FirebaseAuth.getInstance().signOut();
    // Go to login
    Navigation
        .findNavController(requireView())
        .navigate(R.id.navigation_login);
  }
}
