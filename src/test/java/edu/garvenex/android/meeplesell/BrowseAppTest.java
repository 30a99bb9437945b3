package edu.garvenex.android.meeplesell;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.firestore.FirebaseFirestore;

import edu.garvenex.android.meeplesell.models.Product;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

/** Products in the Firestore stand-in, and what the browsing screens show of them. */
abstract class BrowseAppTest extends AppTest {

    static final FirebaseFirestore db = FirebaseFirestore.getInstance();

    /** A product of that type with one photo, price 10, condition "Like new", in Madrid. */
    static Product product(String id, String owner, int type, String name) {
        Product p = new Product();
        p.setId(id);
        p.setUserId(owner);
        p.setType(type);
        p.setName(name);
        p.setPrice(10);
        p.setCondition(1);
        p.setCommunity(9);
        p.setPhotos(Collections.singletonList("photo.jpg"));
        return p;
    }

    /** Stores p under products/{id} with toMap(), as the upload does, published that long ago. */
    static void put(Product p, long minutesAgo) {
        Map<String, Object> map = p.toMap();
        map.put("publishDate", new Date(System.currentTimeMillis() - minutesAgo * 60_000));
        db.collection("products").document(p.getId()).set(map);
        idle();
    }

    static long field(String collection, String id, String name) {
        return doc(collection, id).getLong(name);
    }

    @SuppressWarnings("unchecked")
    static List<String> favorites(String uid) {
        return (List<String>) doc("favorites", uid).get("products");
    }

    /** The names on a list's cards, in order, joined by commas. */
    String names(int recyclerId) {
        RecyclerView recycler = view(recyclerId);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < recycler.getAdapter().getItemCount(); i++) {
            TextView name = row(recyclerId, i).findViewById(R.id.product_name);
            names.append(i == 0 ? "" : ",").append(name.getText());
        }
        return names.toString();
    }

    ImageView heart(int position) {
        return row(R.id.recycler, position).findViewById(R.id.heart);
    }

    static boolean filled(ImageView heart) {
        return heart.getDrawable().getConstantState().equals(
                heart.getResources().getDrawable(R.drawable.ic_heart_filled, null).getConstantState());
    }

    void tap(View view) {
        view.performClick();
        idle();
    }

    void back() {
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
    }

    /** Pulls to refresh: calls the listener the screen gave its SwipeRefreshLayout. */
    void refresh() throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(view(R.id.refresh_layout))).onRefresh();
        idle();
    }
}
