/*
 * Shows a list of image URLs, one image row each, and loads them through Glide. The view lookup in
 * each holder is done by ButterKnife through its generated binding class.
 */
package com.weltavik.zingbus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.weltavik.zingbus.R;

import java.util.List;

public class ImageListAdapter extends RecyclerView.Adapter<ImageListAdapter.ViewHolder> {

    private List<String> img_list;
    Context ctx;

    public ImageListAdapter(List<String> img_list, Context ctx) {
        this.img_list = img_list;
        this.ctx = ctx;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_image_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The app logo stays visible until the URL finishes loading, and it stays on screen if the
        // load fails. Glide is tied to the context passed to the constructor, not to the row's own
        // view.
        Glide.with(ctx).load(img_list.get(position)).apply(new RequestOptions().placeholder(R.drawable.home_logo_zingbus)).into(holder.iv_image);

    }


    @Override
    public int getItemCount() {
        return img_list.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_image)
        ImageView iv_image;
        public ViewHolder(View view) {
            super(view);
            // Runs the generated binding, which sets iv_image and throws if the layout lacks it.
            ButterKnife.bind(this,view);
        }
    }
}
