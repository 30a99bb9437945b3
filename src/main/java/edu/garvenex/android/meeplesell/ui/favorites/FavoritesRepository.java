/*
 * Records a product being added to or removed from the current user's favorites. Each method
 * queues two updates in one batch, the product id in the favorites document's products array and
 * the product's likes counter, so commit applies both or neither.
 */
package edu.garvenex.android.meeplesell.ui.favorites;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.WriteBatch;

import edu.garvenex.android.meeplesell.utils.Utils;

public class FavoritesRepository {
    private final FirebaseFirestore db = FirebaseFirestore.getInstance();

    public void addToFavorites(String id) {
        // Update, unlike set, fails when the user's favorites document does not exist.
        DocumentReference userFavRef = db.collection("favorites").document(Utils.getCurrentUserUid());
        WriteBatch batch = db.batch();

        // add product to favs
        batch.update(userFavRef, "products", FieldValue.arrayUnion(id));

        // product's likes + 1
        DocumentReference productRef = db.collection("products").document(id);
        // arrayUnion leaves the array unchanged for an id already present, while this increment
        // still applies.
        batch.update(productRef, "likes", FieldValue.increment(1));

        batch.commit();
    }

    public void deleteFromFavorites(String id) {
        DocumentReference userFavRef = db.collection("favorites").document(Utils.getCurrentUserUid());
        WriteBatch batch = db.batch();

        // delete product from favs
        batch.update(userFavRef, "products", FieldValue.arrayRemove(id));

        // product's likes - 1
        DocumentReference productRef = db.collection("products").document(id);
        batch.update(productRef, "likes", FieldValue.increment(-1));

        batch.commit();
    }
}
