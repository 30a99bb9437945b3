package edu.garvenex.android.meeplesell.ui.auth;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.Gravity;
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
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.FirebaseAuthInvalidUserException;

import edu.garvenex.android.meeplesell.R;
import edu.garvenex.android.meeplesell.databinding.FragmentLoginBinding;
import edu.garvenex.android.meeplesell.utils.Utils;

/**
 * Log in screen
 */
public class LoginFragment extends Fragment {

    private Button loginButton;
    private TextInputEditText emailEditText, passwordEditText;
    private TextInputLayout passwordLayout, emailLayout;
    private ProgressBar progressBar;
    private FragmentLoginBinding binding;

    public LoginFragment() {
        // Required empty public constructor
    }

    /**
     * When a uid is already present, navigation to home is requested before inflation, but the
     * view is still built and returned.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // If the user is already logged in, go to the home screen
        if (Utils.getCurrentUserUid() != null) {
            NavController navController = Navigation.findNavController(container);
            navController.navigate(R.id.navigation_home);
        }

        // Inflate the layout for this fragment
        binding = FragmentLoginBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        findViews();

        // If a click occurs outside the text fields, close the keyboard
        view.setOnClickListener(v -> Utils.hideKeyboard(v, getContext()));

        // Set Login button's listener
        loginButton.setOnClickListener(view1 -> {
            loginUser(view1);
        });

        // Set createAccountLink's listener
        binding.createAccountLink.setOnClickListener(v -> {
            NavController navController = Navigation.findNavController(v);
            navController.navigate(R.id.navigation_register);
        });

        // Set accessWithoutAccountLink's listener
        binding.accessWithoutAccountLink.setOnClickListener(v -> {
            goToMainActivity();
        });

        // Set passwordEditText for making the login process happen on pressing the Enter key
        passwordEditText.setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // The login button is passed in, not the text field, so the button is what gets
                // hidden while the request runs.
                loginUser(loginButton);
                handled = true;
            }
            return handled;
        });
    }

    /**
     * Checks the form. Email and password fields can't be empty and email must have email format.
     */
    private boolean validateForm(String email, String password) {
        // Error state is switched off first, so a field fixed since the last attempt drops its old
        // error before the checks below set new ones.
        emailLayout.setErrorEnabled(false);
        passwordLayout.setErrorEnabled(false);

        // Validate email field
        if (TextUtils.isEmpty(email)) {
            emailLayout.setError(getText(R.string.empty_email_error));
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            emailLayout.setError(getText(R.string.email_format_error));
        } else {
            emailLayout.setError(null);
        }

        // Validate password field
        if (TextUtils.isEmpty(password)) {
            passwordLayout.setError(getText(R.string.empty_password_error_login));
        } else {
            passwordLayout.setError(null);
        }

        // Error display is enabled only on fields that ended with a message, so valid fields show
        // no error area.
        emailLayout.setErrorEnabled(emailLayout.getError() != null);
        passwordLayout.setErrorEnabled(passwordLayout.getError() != null);

        // If any field has an error, open keyboard on the first empty/incorrect field found
        if (emailLayout.getError() != null) {
            Utils.showSoftKeyboard(emailLayout, getActivity());
            return false;
        } else if (passwordLayout.getError() != null) {
            Utils.showSoftKeyboard(passwordLayout, getActivity());
            return false;
        }
        return true;
    }

    /**
     * Checks the form and if correct calls firebaseLogin to authenticate user
     */
    private void loginUser(View v) {
        String email = emailEditText.getText().toString();
        String password = passwordEditText.getText().toString();

        // The network check comes only after validation, so an offline user still sees field
        // errors first.
        if (validateForm(email, password)) {
            if (Utils.hasInternetConnection(getContext())) {
                // The clicked view is hidden during the request so it can't be triggered twice;
                // firebaseLogIn shows it again only on failure.
                progressBar.setVisibility(View.VISIBLE);
                v.setVisibility(View.GONE);

                // Authenticate user with Firebase
                firebaseLogIn(email, password, v);
            } else {
                Utils.showInternetConnectionToast(getContext());
            }
        }
    }

    /**
     * Uses Firebase to authenticate user, should the data be correct. Otherwise, an error occurs.
     */
    private void firebaseLogIn(String email, String password, View v) {
        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
        // On success the screen navigates away without restoring the progress bar or the button.
        firebaseAuth.signInWithEmailAndPassword(email, password).addOnCompleteListener(task -> {
            // The user may have left the screen before the request completed
            if (!isAdded()) {
                return;
            }
            if (task.isSuccessful()) {
                goToMainActivity();
            } else {
                progressBar.setVisibility(View.GONE);
                v.setVisibility(View.VISIBLE);
                Exception exception = task.getException();
                // Bad credentials are shown on the password field; unknown or disabled accounts
                // are shown on the email field.
                if (exception instanceof FirebaseAuthInvalidCredentialsException) {
                    // If password is incorrect
                    passwordLayout.setError(getText(R.string.incorrect_password));
                } else if (exception instanceof FirebaseAuthInvalidUserException) {
                    // If the user doesn't exist or has been disabled
                    String errorCode = ((FirebaseAuthInvalidUserException) exception).getErrorCode();
                    if (errorCode.equals("ERROR_USER_NOT_FOUND")) {
                        emailLayout.setError(getText(R.string.nonexistent_account));
                    } else if (errorCode.equals("ERROR_USER_DISABLED")) {
                        emailLayout.setError(getText(R.string.account_disabled));
                    } else {
                        // Any other user error code falls back to the exception's own localized
                        // message.
                        emailLayout.setError(exception.getLocalizedMessage());
                    }
                } else {
                    // Any other error shows a generic message
                    Toast toast = Toast.makeText(getContext(), R.string.error_msg, Toast.LENGTH_LONG);
                    // Places the toast near the top, offset 40 pixels down.
                    toast.setGravity(Gravity.TOP, 0, 40);
                    toast.show();
                }
            }
        });
    }

    /**
     * Used by both a successful login and the no-account link; both land on the home destination.
     */
    private void goToMainActivity() {
        NavController navController = Navigation.findNavController(requireView());
        navController.navigate(R.id.navigation_home);
    }

    /**
     * Caches views from the binding; must run before any listener or validation reads these
     * fields.
     */
    private void findViews() {
        emailLayout = binding.loginEmailTextinputlayout;
        passwordLayout = binding.loginPasswordTextinputlayout;
        emailEditText = binding.loginEmailEdittext;
        passwordEditText = binding.loginPasswordEdittext;
        loginButton = binding.logButton;
        progressBar = binding.indeterminateBar;
    }
}
