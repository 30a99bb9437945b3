package edu.garvenex.android.meeplesell.ui.auth;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthException;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.WriteBatch;

import edu.garvenex.android.meeplesell.R;
import edu.garvenex.android.meeplesell.databinding.FragmentRegisterBinding;
import edu.garvenex.android.meeplesell.models.User;
import edu.garvenex.android.meeplesell.utils.Utils;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Register screen
 */
public class RegisterFragment extends Fragment {
    /**
     * Field name matched in the users collection when checking whether a username is taken.
     */
    private final static String USERNAME_FIELD = "username";
    private Button registerButton;
    private TextInputEditText emailEditText, passwordEditText, usernameEditText;
    private TextInputLayout passwordLayout, usernameLayout, emailLayout;
    private ProgressBar progressBar;
    private FirebaseAuth firebaseAuth;
    private FirebaseFirestore db;
    /**
     * Set by checkFields and read later by createUser, so they hold the values of the last
     * submitted attempt.
     */
    private String email, password, username;
    private FragmentRegisterBinding binding;

    public RegisterFragment() {
        // Required empty public constructor
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentRegisterBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Firebase instances are fetched before the listeners are set, because the register flow uses
     * them.
     */
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        firebaseAuth = FirebaseAuth.getInstance();
        db = FirebaseFirestore.getInstance();
        findViews();

        // If a click occurs outside the text fields, close the keyboard
        view.setOnClickListener(v -> Utils.hideKeyboard(v, getContext()));

        // Set Register button's listener
        registerButton.setOnClickListener(v -> {
            Context context = getContext();
            if (Utils.hasInternetConnection(context)) {
                checkFields();
            } else {
                Utils.showInternetConnectionToast(context);
            }
        });

        // Set logLink's listener
        binding.logLink.setOnClickListener(v -> {
            NavController navController = Navigation.findNavController(v);
            navController.navigate(R.id.navigation_login);
        });

        // Set accessWithoutAccountLink's listener
        binding.accessWithoutAccountLink.setOnClickListener(v -> {
            goToMainActivity();
        });

        // Set passwordEditText for making the register process happen on pressing the Enter key
        passwordEditText.setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Like the button, the key does nothing while a request runs
                if (registerButton.getVisibility() == View.VISIBLE) {
                    checkFields();
                }
                handled = true;
            }
            return handled;
        });
    }

    /**
     * Validates the form and checks username availability, all in one.
     */
    private void checkFields() {
        // Get fields' values
        email = emailEditText.getText().toString();
        password = passwordEditText.getText().toString();
        username = usernameEditText.getText().toString();

        // Reset errors
        emailLayout.setError(null);
        usernameLayout.setError(null);
        passwordLayout.setError(null);
        emailLayout.setErrorEnabled(false);
        usernameLayout.setErrorEnabled(false);
        passwordLayout.setErrorEnabled(false);

        // Validate email field
        if (TextUtils.isEmpty(email)) {
            // Email is mandatory
            emailLayout.setError(getText(R.string.empty_email_error));
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            // Email must have email format
            emailLayout.setError(getText(R.string.email_format_error));
        }

        // Validate password field
        if (TextUtils.isEmpty(password)) {
            // Password is mandatory
            passwordLayout.setError(getText(R.string.empty_password_error));
        } else if (password.length() < 8) {
            // Password must be at least 8 characters
            passwordLayout.setError(getText(R.string.password_length_error));
        }

        // Validate username field character length
        if (TextUtils.isEmpty(username)) {
            // Username is mandatory
            usernameLayout.setError(getText(R.string.empty_username_error));
        } else if (username.length() < 3 || username.length() > usernameLayout.getCounterMaxLength()) {
            // Username must have an specific length range
            usernameLayout.setError(getText(R.string.username_length_error));
        } else {
            // Only validate username availability if previous characters validation is okay
            usernameExists(username);
        }
    }

    /**
     * Checks on Firebase if already exists an user with the same username
     *
     * @param username the desired username
     */
    private void usernameExists(String username) {
        // Define query with username param
        Query query = db.collection("users").whereEqualTo(USERNAME_FIELD, username).limit(1);

        // The button is hidden while the query runs so it can't start twice
        progressBar.setVisibility(View.VISIBLE);
        registerButton.setVisibility(View.GONE);

        // Execute the query on Firebase
        query.get().addOnCompleteListener(task -> {
            // The user may have left the screen before the query completed
            if (!isAdded()) {
                return;
            }
            progressBar.setVisibility(View.GONE);
            registerButton.setVisibility(View.VISIBLE);
            // If the query fails, an error is shown and no account is created.
            if (task.isSuccessful()) {
                if (task.getResult() != null && !task.getResult().isEmpty()) {
                    // If there is already an user with the desired username
                    usernameLayout.setError(getText(R.string.username_already_exists));
                }
                // sendForm runs whether or not the name was taken; the username error set above is
                // what stops createUser.
                sendForm();
            } else {
                Toast.makeText(getContext(), R.string.error_msg, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * If the form doesn't have error, it calls createUser function. Otherwise, opens the keyboard on the relevant field.
     */
    private void sendForm() {
        if (emailLayout.getError() != null) {
            Utils.showSoftKeyboard(emailLayout, getActivity());
        }
        if (passwordLayout.getError() != null) {
            Utils.showSoftKeyboard(passwordLayout, getActivity());
        }
        // Username errors take priority for the keyboard, then email, then password. createUser
        // runs only when all three fields are clear.
        if (usernameLayout.getError() != null) {
            Utils.showSoftKeyboard(usernameLayout, getActivity());
        } else if (emailLayout.getError() != null) {
            Utils.showSoftKeyboard(emailLayout, getActivity());
        } else if (passwordLayout.getError() != null) {
            Utils.showSoftKeyboard(passwordLayout, getActivity());
        } else {
            createUser();
        }
        // Error display is enabled only on fields that still hold a message, after the keyboard
        // choice above.
        usernameLayout.setErrorEnabled(usernameLayout.getError() != null);
        emailLayout.setErrorEnabled(emailLayout.getError() != null);
        passwordLayout.setErrorEnabled(passwordLayout.getError() != null);
    }

    /**
     * Saves all the user data on Firebase, creating a document in user and favorite collections. If
     * the process is successful, it directly go to the MainActivity. Otherwise, an error occurs.
     */
    private void createUser() {
        // The button is hidden while the account is created so the request can't start twice; it
        // is shown again only on failure.
        progressBar.setVisibility(View.VISIBLE);
        registerButton.setVisibility(View.GONE);

        // Create user on Firebase. If it's success, put data in db collections "users" and "favorites"
        firebaseAuth.createUserWithEmailAndPassword(email, password).addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                // After a successful create, the new account is the current user, so its uid keys
                // both documents.
                String userId = firebaseAuth.getCurrentUser().getUid();

                // Create user object
                User user = new User(username);

                // Favorites start as an empty "products" list for the new user.
                Map<String, Object> favorites = new HashMap<>();
                favorites.put( "products", Collections.emptyList());

                // Set references
                DocumentReference userRef = db.collection("users").document(userId);
                DocumentReference favoritesRef = db.collection("favorites").document(userId);

                // Perform a batched write
                WriteBatch batch = db.batch();

                batch.set(userRef, user);
                batch.set(favoritesRef, favorites);
                // Navigation waits for the commit, so a failed write doesn't go on without the
                // documents.
                batch.commit().addOnCompleteListener(commitTask -> {
                    if (!commitTask.isSuccessful()) {
                        // The new account is removed again, so the form can be sent once more
                        firebaseAuth.getCurrentUser().delete();
                    }
                    // The user may have left the screen before the commit completed
                    if (!isAdded()) {
                        return;
                    }
                    if (commitTask.isSuccessful()) {
                        // Go to MainActivity
                        goToMainActivity();
                    } else {
                        progressBar.setVisibility(View.GONE);
                        registerButton.setVisibility(View.VISIBLE);
                        Toast.makeText(getContext(), R.string.error_msg, Toast.LENGTH_LONG).show();
                    }
                });
            } else {
                // The user may have left the screen before the request completed
                if (!isAdded()) {
                    return;
                }
                // If account already exits, close progress bar, show button and an error
                progressBar.setVisibility(View.GONE);
                registerButton.setVisibility(View.VISIBLE);
                Exception exception = task.getException();
                if (exception instanceof FirebaseAuthException) {
                    String errorCode = ((FirebaseAuthException) exception).getErrorCode();
                    // Only the already-in-use code gets a field message; other failures show a
                    // generic message.
                    if (errorCode.equals("ERROR_EMAIL_ALREADY_IN_USE")) {
                        emailLayout.setError(getText(R.string.email_already_exists));
                        return;
                    }
                }
                Toast.makeText(getContext(), R.string.error_msg, Toast.LENGTH_LONG).show();
            }
        });
    }

    private void goToMainActivity() {
        NavController navController = Navigation.findNavController(requireView());
        navController.navigate(R.id.navigation_home);
    }

    /**
     * Must run before the listeners in onViewCreated read these fields.
     */
    private void findViews() {
        usernameLayout = binding.registerUsernameTextinputlayout;
        emailLayout = binding.registerEmailTextinputlayout;
        passwordLayout = binding.registerPasswordTextinputlayout;
        usernameEditText = binding.registerUsernameEdittext;
        emailEditText = binding.registerEmailEdittext;
        passwordEditText = binding.registerPasswordEdittext;
        registerButton = binding.registerButton;
        progressBar = binding.indeterminateBar;
    }
}
