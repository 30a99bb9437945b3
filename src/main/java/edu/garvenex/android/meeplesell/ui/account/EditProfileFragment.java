/*
 * Lets the signed-in user edit their profile document in the Firestore "users" collection:
 * username, profile picture and a community and provincia location, or delete the whole account. A
 * snapshot listener fills the form and keeps currentUsername current. Save then runs a chain. A
 * changed username is length-checked and queried for uniqueness. A newly picked camera or gallery
 * image is uploaded to Storage and its download URL kept. updateProfileData finally writes the
 * changed fields in one batch. Location choices come back through EditProfileViewModel, which is
 * scoped to this screen's back stack entry and read by the picker screen that the community and
 * provincia rows navigate to.
 */
package edu.garvenex.android.meeplesell.ui.account;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.WriteBatch;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import edu.garvenex.android.meeplesell.R;
import edu.garvenex.android.meeplesell.databinding.FragmentEditProfileBinding;
import edu.garvenex.android.meeplesell.models.User;
import edu.garvenex.android.meeplesell.utils.ImageUtils;
import edu.garvenex.android.meeplesell.utils.LocationUtils;
import edu.garvenex.android.meeplesell.utils.Utils;

public class EditProfileFragment extends Fragment {

    private FragmentEditProfileBinding binding;
    private FirebaseFirestore db;
    private DocumentReference userRef;
    private ListenerRegistration userListener;
    private EditProfileViewModel viewModel;

    private User user;
    private String userUid;

    /**
     * Username from the latest snapshot; Save and updateProfileData both compare the text field
     * against it to decide whether the username changed.
     */
    private String currentUsername;
    /**
     * Field text captured when Save is pressed; updateProfileData writes it only when it differs
     * from currentUsername.
     */
    private String newUsername;
    /**
     * Set by uploadPicture once the uploaded file's download URL is known, and cleared after each
     * batch commit so the same image is not written again on a later save.
     */
    private Uri downloadImgUri;
    private int community;
    private int provincia;
    /**
     * Option list for the chosen community from LocationUtils.getProvincias; it stays null until a
     * community with a list is set, and while null the provincia row's click does nothing.
     */
    private String[] provincias;
    // Objects to apply logic when loading image
    private boolean imageRequested = false;
    // Gets an instance of the Firebase Storage service
    private StorageReference storageRef;
    // Declare local variables to store global UI
    private TextInputLayout usernameLayout;
    private LinearLayout progressBarLayout;
    private ImageView profilePic;

    // Create a constants to request a photo or gallery permissions
    private static final int STORAGE_PERMISSION_CODE = 50;
    private static final int CAMERA_PERMISSION_CODE = 100;
    // Create a constants to identify gallery and camera intents
    private static final int PICK_IMAGE = 1;
    private static final int TAKE_PHOTO = 2;
    /**
     * Local image picked or captured in onActivityResult; uploadPicture sends it only when
     * imageRequested is true.
     */
    private Uri imageUri;

    /**
     * -1 means no community or provincia chosen, so updateProfileData leaves those fields alone
     * until the user picks a community, and then writes the provincia with it, -1 included.
     */
    public EditProfileFragment() {
        community = -1;
        provincia = -1;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Get current user Uid
        userUid = Utils.getCurrentUserUid();

        // Get an instance of the Cloud Firestore database and user reference
        db = FirebaseFirestore.getInstance();
        // Every read, write and delete of the profile in this fragment goes through this one
        // document, keyed by the signed-in user's uid.
        userRef = db.collection("users").document(userUid);

        // Gets an instance of the Firebase Storage service
        storageRef = FirebaseStorage.getInstance().getReference();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // api call to inflate the layout of this fragment
        binding = FragmentEditProfileBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Toolbar toolbar = binding.toolbar;
        // Add back action
        NavController navController = Navigation.findNavController(view);
        // The graph's start destination counts as top level, so on this screen the toolbar shows
        // an up arrow that navigates back.
        AppBarConfiguration appBarConfiguration = new AppBarConfiguration.Builder(navController.getGraph()).build();
        NavigationUI.setupWithNavController(toolbar, navController, appBarConfiguration);

        // Create a viewModel to share info with the options selection fragment
        NavBackStackEntry navBackStackEntry = navController.getBackStackEntry(R.id.navigation_edit_profile);
        // Scoping to this destination's back stack entry lets a screen pushed on top get the same
        // instance, and the values outlive this view while the entry stays on the stack.
        viewModel = new ViewModelProvider(navBackStackEntry).get(EditProfileViewModel.class);

        // Each snapshot refreshes currentUsername, and Save compares against it to decide whether
        // the username check runs. Errors and missing documents leave the shown data untouched.
        // onDestroyView removes the listener, and a rebuilt view adds a new one here.
        userListener = userRef.addSnapshotListener((value, e) -> {
            if (e != null) {
                return;
            }
            if (value != null && value.exists()) {
                user = value.toObject(User.class);
                if (user != null) {
                    currentUsername = user.getUsername();
                    binding.usernameEdittext.setText(currentUsername);
                    // Without a stored image URL the layout's own picture stays; a failed load
                    // shows the placeholder instead.
                    if ((user.getProfileImage() != null)){
                        Glide.with(this).load(user.getProfileImage())
                                .circleCrop()
                                .error(R.drawable.ic_user_placeholder)
                                .into(profilePic);
                    }
                }
            }
        });

        // Init global UI components to validate username and pass visibility to loading progress
        usernameLayout = binding.usernameLayout;
        progressBarLayout = binding.progressBar.progressbarLayout;

        // ImageView that shows the profile image
        profilePic = binding.profilePicture;
        //Set event onClickListener to let the user to change the profile picture either by camera or gallery
        profilePic.setOnClickListener(v -> {
            chooseImageMethod(view.getContext());
        });
        binding.editIcon.setOnClickListener(v -> {
            chooseImageMethod(view.getContext());
        });

        binding.communityOption.setOnClickListener(v -> {
                String title = (String) binding.communityTitle.getText();
                String[] comunidades = LocationUtils.getComunidades();
                // resultKey carries COMUNIDAD_KEY, the key setPropertyByKey matches to store a
                // community and reset provincia to -1; the current index, -1 for none, is passed
                // as the preselected option.
                NavDirections action = EditProfileFragmentDirections.actionNavigationEditPageToRadioBtnsWithSearchProfileFragment(title, comunidades, community, viewModel.COMUNIDAD_KEY);
                Navigation.findNavController(v).navigate(action);
        });
        binding.provinciaOption.setOnClickListener(v -> {
            String title = (String) binding.provinciaTitle.getText();
            if (this.provincias != null) {
                // For island communities the picker title reads as island rather than the row's
                // own title.
                if (LocationUtils.isIsle(community)) {
                    title = getString(R.string.island);
                }
                NavDirections action = EditProfileFragmentDirections.actionNavigationEditPageToRadioBtnsWithSearchProfileFragment(title, provincias, provincia, viewModel.PROVINCIA_KEY);
                Navigation.findNavController(v).navigate(action);
            }
        });

        // These observers apply values posted to the shared ViewModel, and LiveData redelivers the
        // last values when the view is rebuilt, so choices made on the picker show up on return.
        viewModel.getComunidad().observe(getViewLifecycleOwner(), this::setCommunity);
        viewModel.getProvincia().observe(getViewLifecycleOwner(), this::setProvincia);

        binding.deleteAccountLink.setOnClickListener(i ->showAlert());
        binding.saveButton.setOnClickListener(e -> {
            // The spinner stays up until a branch below ends with a validation error, a failed
            // query or upload, or the batch commit completing.
            progressBarLayout.setVisibility(LinearLayout.VISIBLE);
            newUsername = binding.usernameEdittext.getText().toString();
            // Only a changed username goes through validation and the uniqueness query; an
            // unchanged one goes straight to the image upload or the batch write.
            if (!currentUsername.equals(newUsername)) {
                checkUsername(newUsername);
            } else {
                if (imageRequested) {
                    uploadPicture();
                } else {
                    updateProfileData();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops snapshot callbacks from writing into the binding of a destroyed view.
        userListener.remove();
    }

    private void chooseImageMethod(Context context) {
        // Choices are matched by their text below, so these labels and the strings in the branches
        // must stay identical.
        final CharSequence[] optionsMenu = {"Take Photo", "Choose from Gallery", "Exit"}; // create a menuOption Array
        // create a dialog for showing the optionsMenu
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // set the items in builder
        builder.setItems(optionsMenu, (dialogInterface, i) -> {
            if (optionsMenu[i].equals("Take Photo")) {
                // The camera opens right away only when every needed permission is already held;
                // otherwise the request is made and onRequestPermissionsResult opens it once
                // granted.
                if (requestPermissions()) {
                    openCamera();
                }
            } else if (optionsMenu[i].equals("Choose from Gallery")) {
                choosePicture();
            } else if (optionsMenu[i].equals("Exit")) {
                dialogInterface.dismiss();
            }
        });
        builder.show();
    }


    private void choosePicture() {
        // Call Media store to choose picture
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(photoPickerIntent, PICK_IMAGE);
    }

    private void openCamera() {
        // Call Camera Intent
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(camera, TAKE_PHOTO);
    }


    /**
     * Request Manifest permissions
     * They will allow us to use gallery and camera in our app
     */
    public boolean requestPermissions() {
        // Returns true only if every needed permission is already held; each missing one is
        // requested, and the answer comes later in onRequestPermissionsResult. Example: on API 28
        // with storage granted and camera not, only camera is requested and false is returned.
        boolean storagePermissions = false;
        boolean cameraPermission = false;
        // For API versions equal or greater than 29 we don't need to request external storage permissions
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // Check if our app hasn't got the needed permission and request it to the user
            if ((ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED)
            ) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE
                }, STORAGE_PERMISSION_CODE);
            } else storagePermissions = true;
        } else  storagePermissions = true;
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_CODE);
        } else cameraPermission = true;
        return storagePermissions && cameraPermission;
    }

    private boolean hasPermission(String permission) {
        return (ActivityCompat.checkSelfPermission(getActivity(), permission)
                == PackageManager.PERMISSION_GRANTED);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Whatever the request code, the camera opens only when camera and, below API 29, storage
        // are both held and this answer's first result is a grant. When both were requested, the
        // camera stays closed until the answer that completes the set.
        if (hasPermission(Manifest.permission.CAMERA) && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or camera gives no OK result or no data, leaving the shown image and
        // imageRequested unchanged.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == PICK_IMAGE) {
                imageUri = data.getData();
                Glide.with(this).load(imageUri)
                        .circleCrop()
                        .error(R.drawable.ic_user_placeholder)
                        .into(binding.profilePicture);
                // Modify a boolean to identify when a new image has been selected
                imageRequested = true;
            }
            if (requestCode == TAKE_PHOTO) {
                // ACTION_IMAGE_CAPTURE without an output URI returns only a small bitmap in the
                // "data" extra, so it is saved through ImageUtils to get a Uri that uploadPicture
                // can send.
                Bitmap capturedImg = (Bitmap) data.getExtras().get("data");
                imageUri = ImageUtils.saveToGallery(capturedImg, getActivity());
                Glide.with(this).load(imageUri)
                        .circleCrop()
                        .error(R.drawable.ic_user_placeholder)
                        .into(binding.profilePicture);
                // Modify a boolean to identify when a new image has been selected
                imageRequested = true;

            }
        }
    }

    private void uploadPicture() {
        // One object per user at profileImg/<uid>, so each upload replaces that user's previous
        // picture.
        StorageReference filepath = storageRef.child("profileImg/" + userUid);
        // Then upload the file and get its download Uri
        filepath.putFile(imageUri)
                .addOnSuccessListener(taskSnapshot -> filepath.getDownloadUrl().addOnSuccessListener(uri -> {
                    // Save downloadUrl in a global variable and update user data
                    downloadImgUri = uri;
                    updateProfileData();
                }))
                .addOnFailureListener(e -> {
                    progressBarLayout.setVisibility(LinearLayout.GONE);
                    Toast.makeText(progressBarLayout.getContext(), R.string.error_msg, Toast.LENGTH_LONG).show();
                });
    }

    private void checkUsername(String newUsername) {
        // Runs only for a changed username. Example: if the counter max were 20, "ab" fails the
        // length rule and "abc" goes on to the uniqueness query.
        if (TextUtils.isEmpty(newUsername)) {
            usernameLayout.setError(getText(R.string.empty_username_error));
            progressBarLayout.setVisibility(LinearLayout.GONE);
        } else if (newUsername.length() < 3 || newUsername.length() > usernameLayout.getCounterMaxLength()) {
            usernameLayout.setError(getText(R.string.username_length_error));
            progressBarLayout.setVisibility(LinearLayout.GONE);
        } else {
            usernameExists(newUsername);
        }
    }

    private void usernameExists(String username) {
        // Any document already holding the name blocks it; one match is enough, hence limit(1).
        Query query = db.collection("users").whereEqualTo("username", username).limit(1);
        query.get().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                if (task.getResult() != null && !task.getResult().isEmpty()) {
                    // The view's context, as the user may have left this screen before the answer.
                    usernameLayout.setError(usernameLayout.getContext().getText(R.string.username_already_exists));
                    progressBarLayout.setVisibility(LinearLayout.GONE);
                } else {
                    // A unique name continues down the same path as an unchanged one: upload first
                    // if an image is pending, then the batch write.
                    if (imageRequested) {
                        uploadPicture();
                    } else {
                        updateProfileData();
                    }
                }
            } else {
                progressBarLayout.setVisibility(LinearLayout.GONE);
                Toast.makeText(progressBarLayout.getContext(), R.string.error_msg, Toast.LENGTH_LONG).show();
            }
        });
    }

    private void setCommunity(int i){
        TextView communitySelectedTextView = binding.communitySelected;
        Log.d("EDIT", "Comunidad");
        if (i != -1) {
            // i indexes LocationUtils.getComunidades(), the same list handed to the picker.
            communitySelectedTextView.setText(LocationUtils.getComunidades()[i]);
            community = i;
            // The provincia row shows only when this community has a provincia list.
            provincias = LocationUtils.getProvincias(community);
            if (provincias != null) {
                binding.provinciaOption.setVisibility(View.VISIBLE);
            }
        } else {
            communitySelectedTextView.setText(R.string.community_default);
            binding.provinciaOption.setVisibility(View.GONE);
        }
    }

    private void setProvincia(int i) {
        TextView provinciaSelectedTextView = binding.provinciaSelected;

        if (i != -1) {
            // i indexes the provincias list built by setCommunity, so a provincia index only has
            // meaning once a community is set.
            provinciaSelectedTextView.setText(provincias[i]);
            provincia = i;
        } else {
            // -1 arrives after every community choice because setPropertyByKey resets provincia;
            // island communities then switch the row title and placeholder to their island
            // strings.
            provincia = -1;
            if (LocationUtils.isIsle(community)) {
                binding.provinciaTitle.setText(R.string.island);
                provinciaSelectedTextView.setText(R.string.island_default);
            } else {
                provinciaSelectedTextView.setText(R.string.provincia_default);
            }
        }
    }

    private void updateProfileData() {
        // One batch, so the username, image and location fields are all written together or none
        // of them are.
        WriteBatch batch = db.batch();
        // If user has changed it username, profile picture or location, update user data
        if (!currentUsername.equals(newUsername)) {
            Log.i("EDIT", "Username has changed");
            batch.update(userRef, "username", newUsername);
        }
        if ((downloadImgUri != null) && (!TextUtils.isEmpty(downloadImgUri.toString()))){
            Log.i("EDIT", "Image has been upload succesfully");
            batch.update(userRef, "profileImage", downloadImgUri.toString());
        }
        // Example: community 3 with provincia still -1 after the reset writes community 3 and
        // provincia -1.
        if (this.community != -1) {
            batch.update(userRef, "community", community);
        }
        // A new community makes the stored provincia wrong, so it is written with it.
        if (this.community != -1) {
            batch.update(userRef, "provincia", provincia);
        }

        // The complete listener runs on success and failure alike, so the spinner hides and the
        // picked image is forgotten either way; the failure listener only adds the error toast.
        batch.commit()
                .addOnCompleteListener(task -> {
                    // Clean components and let the user to continue using the app
                    imageRequested = false;
                    downloadImgUri = null;
                    progressBarLayout.setVisibility(LinearLayout.GONE);
                })
                .addOnFailureListener(e -> Toast.makeText(progressBarLayout.getContext(), R.string.error_msg, Toast.LENGTH_LONG).show());
    }

    private void deleteFirebaseUser() {
        // The auth account is deleted first; the Firestore data is removed only if that deletion
        // succeeds.
        FirebaseAuth auth = FirebaseAuth.getInstance();
        FirebaseUser user = auth.getCurrentUser();
        if (user != null) {
            user.delete().addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    // Delete user on db
                    deleteUserFromDb();
                }
            });
        }
    }

    private void deleteUserFromDb() {
        WriteBatch batch = db.batch();
        // The user and favorites documents join the same batch as the products found below, so all
        // of them go in a single commit.
        batch.delete(userRef);
        batch.delete(db.collection("favorites").document(userUid));

        // Delete all user articles
        db.collection("products")
                .whereEqualTo("userId", userUid)
                .get()
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        // Each product whose userId matches is added to the batch before it is
                        // committed.
                        for (QueryDocumentSnapshot document : task.getResult()) {
                            batch.delete(document.getReference());
                        }
                        batch.commit()
                                .addOnCompleteListener(doc -> {
                                    // Return to login fragment
                                    Navigation.findNavController(requireView()).navigate(R.id.navigation_login);
                                });
                    }
                });
    }


    private void showAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogCustom);

        builder.setTitle(R.string.delete_account)
                .setMessage(R.string.delete_alert_description)
                .setPositiveButton(R.string.delete, (dialog, id) -> {
                    deleteFirebaseUser();
                })
                .setNegativeButton(R.string.cancel, null);

        AlertDialog alert = builder.create();
        alert.show();
        Button btnPositive = alert.getButton(AlertDialog.BUTTON_POSITIVE);
        Button btnNegative = alert.getButton(AlertDialog.BUTTON_NEGATIVE);
        // Both buttons get the same LayoutParams object with weight 10, so the parent LinearLayout
        // gives them equal weights.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) btnPositive.getLayoutParams();
        layoutParams.weight = 10;
        btnPositive.setLayoutParams(layoutParams);
        btnNegative.setLayoutParams(layoutParams);
    }
}
