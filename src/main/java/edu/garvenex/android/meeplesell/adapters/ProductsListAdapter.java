/*
 * Shows Product entries as cards in a RecyclerView and reports taps back through
 * OnProductClickListener by adapter position. getItemViewType returns a layout id that
 * onCreateViewHolder inflates directly, and the Context captured there is reused by
 * onBindViewHolder for resources and Glide. Each bind sets every indicator both ways, so a
 * recycled card never keeps another product's heart, lock or sold state. The heart is hidden on
 * products created by the user whose uid was passed in; a heart tap goes to onHeartClick and any
 * other tap on the card goes to onProductClick.
 */
package edu.garvenex.android.meeplesell.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import edu.garvenex.android.meeplesell.R;
import edu.garvenex.android.meeplesell.models.Product;

import java.util.List;

public class ProductsListAdapter extends RecyclerView.Adapter<ProductsListAdapter.ViewHolder> {

    private List<Product> productList;
    private Context context;
    /**
     * Compared against each product's creator to decide whether the favourite heart is offered.
     */
    private String userUid;

    // Contains the object that is going to work when a product from the list is clicked (UI)
    private OnProductClickListener onProductClickListener;


    public ProductsListAdapter(List<Product> productList, String userUid, OnProductClickListener onProductClickListener) {
        this.productList = productList;
        this.userUid = userUid;
        this.onProductClickListener = onProductClickListener;
    }

    /**
     * Keeps the given list itself rather than a copy and redraws every row, since no changed item
     * range is known.
     */
    public void setProducts(List<Product> products){
        this.productList = products;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Saved for onBindViewHolder, which RecyclerView only calls after at least one holder has
        // been created.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(viewType, parent, false);
        return new ViewHolder(view, onProductClickListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Product product = productList.get(position);
        String price = holder.itemView.getContext().getString(R.string.price_value, product.getPrice());
        if (product.createdByCurrentUser(userUid)){
            holder.heart.setVisibility(View.GONE);
        } else {
            holder.heart.setVisibility(View.VISIBLE);
            if (product.getIsFav()){
                holder.heart.setImageResource(R.drawable.ic_heart_filled);
            } else {
                holder.heart.setImageResource(R.drawable.ic_menu_favorites_unselected);
            }
        }
        if (product.getIsLocked()){
            holder.lock.setVisibility(View.VISIBLE);
        }
        else{
            holder.lock.setVisibility(View.GONE);
        }
        if (product.getIsSold()){
            holder.sold.setVisibility(View.VISIBLE);
        }
        else{
            holder.sold.setVisibility(View.GONE);
        }
        holder.name.setText(product.getName());
        // getCondition() is used as an index into the condition options array, so it must lie
        // within that array's range.
        holder.state.setText(context.getResources().getStringArray(R.array.product_condition_options)[product.getCondition()]);
        holder.price.setText(price);
        // If the photo fails to load, the image shows the dark gray colour instead.
        Glide.with(context).load(product.getFirstPhoto()).error(R.color.dark_gray).into(holder.image);

    }

    @Override
    public int getItemCount() {
        return productList.size();
    }

    @Override
    public int getItemViewType(int position){
        return R.layout.item_product_card;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView image;
        ImageView heart;
        ImageView lock;
        ImageView sold;
        TextView name;
        TextView state;
        TextView price;

        OnProductClickListener onProductClickListener;

        public ViewHolder(View v, OnProductClickListener onProductClickListener) {
            super(v);
            image = v.findViewById(R.id.product_img);
            heart = v.findViewById(R.id.heart);
            lock = v.findViewById(R.id.lock);
            sold = v.findViewById(R.id.sold);
            name = v.findViewById(R.id.product_name);
            state = v.findViewById(R.id.product_state);
            price = v.findViewById(R.id.product_price);
            this.onProductClickListener = onProductClickListener;

            itemView.setOnClickListener(this);
            // The heart gets its own listener, so onClick can tell a heart tap from a tap
            // elsewhere on the card by view id.
            heart.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.heart) {
                // The position is passed as is; while an adapter change is pending, RecyclerView
                // can report NO_POSITION, which is -1.
                onProductClickListener.onHeartClick(getAdapterPosition());
            }
            else {
                onProductClickListener.onProductClick(getAdapterPosition());
            }
        }
    }

    public interface OnProductClickListener {
        void onProductClick(int position);

        void onHeartClick(int position);
    }
}
