/*
 * Feeds the image slider one page per photo URL. getCount gives the number of pages,
 * onCreateViewHolder builds a bare full-size ImageView for a page, and onBindViewHolder has Glide
 * load the URL at that position into it.
 */
package edu.garvenex.android.meeplesell.adapters;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.smarteist.autoimageslider.SliderViewAdapter;

import java.util.List;

/**
 * Photo slider pages, one image per URL.
 */
public class SliderAdapter extends SliderViewAdapter<SliderAdapter.VH> {

    /**
     * The caller's list is kept as given, so its size bounds every position passed to the binder.
     */
    private final List<String> photos;

    public SliderAdapter(List<String> photos) {
        this.photos = photos;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new VH(imageView);
    }

    @Override
    public void onBindViewHolder(VH viewHolder, int position) {
        // Glide.with(view) ties the request to the view's lifecycle.
        Glide.with(viewHolder.imageView).load(photos.get(position)).into(viewHolder.imageView);
    }

    @Override
    public int getCount() {
        return photos.size();
    }

    static class VH extends SliderViewAdapter.ViewHolder {
        private final ImageView imageView;

        VH(ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }
}
