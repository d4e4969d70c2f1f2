/*
 * Feeds a horizontal promo carousel in which each row shows either a tappable image or a YouTube
 * thumbnail that turns into an inline player. The adapter list supplies the video fields, while
 * image and link details are read from StaticFields.crouselList at the same position, so both
 * lists must line up item for item. Tapping a search image writes the route and tomorrow's date
 * into shared static fields before starting the trip search screen. StringToDate fills the static
 * finalData that the search URL then reads.
 */
package com.weltavik.zingbus.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.pierfrancescosoffritti.youtubeplayer.player.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayer;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerInitListener;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerView;
import com.squareup.picasso.Picasso;
import com.weltavik.zingbus.activity.GetTripsForSearchActivity;
import com.weltavik.zingbus.activity.GlobalWebPageActivity;
import com.weltavik.zingbus.Fragments.HomeFragment;
import com.weltavik.zingbus.Model.Crousel.Platinum;
import com.weltavik.zingbus.R;
import com.weltavik.zingbus.Utils.StaticFields;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class YoutubeRecyclerAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private static final String TAG = YoutubeRecyclerAdapter.class.getCanonicalName();
    public static final int VIEW_TYPE_NORMAL = 1;
    /**
     * Shared across all instances; StringToDate writes it and the search URL reads it right after.
     */
    public static String finalData;

    private List<Platinum> mYoutubeVideos;
    Context ctx;
    private String selectedDate = null;


    public YoutubeRecyclerAdapter(List<Platinum> youtubeVideos, Context context) {
        mYoutubeVideos = youtubeVideos;
        ctx = context;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new YoutubeRecyclerAdapter.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_youtube_list, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.onBind(position);
    }

    @Override
    public int getItemCount() {
        // An empty or null list still reports one row, so the carousel keeps a single placeholder;
        // onBind returns early for it and leaves the inflated layout as it is.
        if (mYoutubeVideos != null && mYoutubeVideos.size() > 0) {
            return mYoutubeVideos.size();
        } else {
            return 1;
        }
    }

    /**
     * Replaces the list reference and redraws every row; the list passed in is used as is, not
     * copied.
     */
    public void setItems(List<Platinum> youTubeVideos) {
        mYoutubeVideos = youTubeVideos;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return VIEW_TYPE_NORMAL;
    }


    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.btnPlay)
        ImageView playButton;
        @BindView(R.id.imageViewItem)
        ImageView imageViewItems;
        @BindView(R.id.iv)
        ImageView CarImage;
        @BindView(R.id.youtube_view)
        YouTubePlayerView youTubePlayerView;



        /**
         * ButterKnife.bind fills the annotated fields through the companion binding class, so they
         * are usable as soon as the constructor returns.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            super.onBind(position);

            if (mYoutubeVideos == null || mYoutubeVideos.isEmpty()) {
                return;
            }
            final Platinum mYoutubeVideo = mYoutubeVideos.get(position);

            // Relies on crouselList having at least position+1 entries; assetType must equal IMAGE
            // exactly, and any other value takes the video branch.
            if(StaticFields.crouselList.get(position).assetType.equals("IMAGE")){
                playButton.setVisibility(View.GONE);
                imageViewItems.setVisibility(View.GONE);
                youTubePlayerView.setVisibility(View.GONE);
                CarImage.setVisibility(View.VISIBLE);
                Log.e(TAG, "onBind: "+ StaticFields.crouselList.get(position).link);
                Picasso.with(ctx).load(StaticFields.crouselList.get(position).link).into(CarImage);
                CarImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
                CarImage.setBackgroundColor(Color.TRANSPARENT);
                // The listener reads getLayoutPosition at tap time rather than the bound position,
                // so a recycled holder acts on the item it currently shows.
                CarImage.setOnClickListener(view -> {
                    if(StaticFields.crouselList.get(getLayoutPosition()).linkType.equalsIgnoreCase("SEARCH")){
                        // Replaces the shared calendar with one set to tomorrow, the day the
                        // search is run for.
                        StaticFields.myCalenderInstance   = Calendar.getInstance();
                        StaticFields.myCalenderInstance.add(Calendar.DAY_OF_YEAR, 1);
                        Date TomorrowDate = StaticFields.myCalenderInstance.getTime();
                        String tomoroowDate1 = new SimpleDateFormat("dd-MMM-yyyy").format(TomorrowDate);
                        try {
                            // Must run before the URL is built because it sets finalData; if
                            // parsing fails, the URL gets whatever finalData held before.
                            StringToDate(tomoroowDate1);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // City names are URI-encoded so spaces and symbols survive as query
                        // values; the trip date goes in year-month-day form from finalData.
                        String url =   "https://www.zingbus.com/v1/search/buses?fromCity=" + Uri.encode(StaticFields.crouselList.get(getLayoutPosition()).from_name) + "&toCity="
                                + Uri.encode(StaticFields.crouselList.get(getLayoutPosition()).to_name) + "&tripDate=" + finalData+ "&demandSource=B2CANDROID";

                        Intent intent1 = new Intent(ctx, GetTripsForSearchActivity.class);
                        // Title, cities and ids are stored statically for the search screen to
                        // read after it starts.
                        StaticFields.getTripsBookingTitle = StaticFields.crouselList.get(getLayoutPosition()).from_name + " to " + StaticFields.crouselList.get(getLayoutPosition()).to_name;
                        StaticFields.getTripsBookingDate = selectedDate;
                        StaticFields.BOOKING_fromCity = StaticFields.crouselList.get(getLayoutPosition()).from_name;
                        StaticFields.BOOKING_toCity = StaticFields.crouselList.get(getLayoutPosition()).to_name;


                        StaticFields.from_city_id =  StaticFields.crouselList.get(getLayoutPosition()).from_id;
                        StaticFields.to_city_id =   StaticFields.crouselList.get(getLayoutPosition()).to_id;

                        intent1.putExtra("url", url);
                        ctx.startActivity(intent1);
                    }else if(StaticFields.crouselList.get(getLayoutPosition()).linkType.equalsIgnoreCase("HYPERLINK")){
                      // An empty hyperlink does nothing, and link types other than SEARCH and
                      // HYPERLINK are ignored as well.
                      if(!StaticFields.crouselList.get(getLayoutPosition()).hyperlink.equalsIgnoreCase("")) {

                          Intent intent = new Intent(ctx, GlobalWebPageActivity.class);
                          intent.putExtra("url",StaticFields.crouselList.get(getLayoutPosition()).hyperlink);
                          ctx.startActivity(intent);
                      }
                    }
                });
            }else {
                playButton.setVisibility(View.VISIBLE);
                imageViewItems.setVisibility(View.VISIBLE);
                youTubePlayerView.setVisibility(View.VISIBLE);
                CarImage.setVisibility(View.GONE);
                ((Activity) itemView.getContext()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                // displayMetrics is the adapter-wide field, filled here from the activity's
                // display; the row's context must be an Activity for the cast above to succeed.
                int width = displayMetrics.widthPixels;
                // Thumbnail uses the same scheme as the video link
                String scheme = String.valueOf(mYoutubeVideo.link.charAt(4)).equalsIgnoreCase("s")
                        ? "https"
                        : "http";
                String url = scheme + "://i.ytimg.com/vi/" + mYoutubeVideo.video_id
                        + "/maxresdefault.jpg";
                Log.e(TAG, "onBind: " + url);
                if (url != null) {
                    Glide.with(itemView.getContext()).load(url).into(imageViewItems);
                }
                // These settings override the VISIBLE ones above: the row rests showing the
                // thumbnail and play button, with the player hidden until tapped.
                imageViewItems.setVisibility(View.VISIBLE);
                playButton.setVisibility(View.VISIBLE);
                youTubePlayerView.setVisibility(View.GONE);


                playButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping swaps the thumbnail and button for the player; the video is
                        // loaded from second 0, and only once the player reports ready.
                        imageViewItems.setVisibility(View.GONE);
                        youTubePlayerView.setVisibility(View.VISIBLE);
                        playButton.setVisibility(View.GONE);

                         youTubePlayerView.initialize(new YouTubePlayerInitListener() {
                            @Override
                            public void onInitSuccess(@NonNull final YouTubePlayer youTubePlayer) {
                                youTubePlayer.addListener(new AbstractYouTubePlayerListener() {
                                    @Override
                                    public void onReady() {
                                        String videoId = mYoutubeVideo.video_id;
                                        youTubePlayer.loadVideo(videoId, 0);
                                    }
                                });
                            }
                        }, true);

                    }

                });


            }

        }


        @Override
        protected void clear() {

        }

        /**
         * Re-parses a day-month-year string with a short month name and writes it out twice. It
         * goes as year-month-day into finalData for the search URL, and as day, short month and
         * weekday name into HomeFragment.ParseData and StaticFields.parsedate. Any failure is
         * caught and printed, leaving all three values unchanged, so the declared ParseException
         * never leaves this method.
         */
        private void StringToDate(String dateString) throws ParseException {
            try {
                Date newDate = new java.text.SimpleDateFormat("dd-MMM-yyyy").parse(dateString);
                finalData = new SimpleDateFormat("yyyy-MM-dd").format(newDate);
                HomeFragment.ParseData = new SimpleDateFormat("dd MMM, EEEE").format(newDate);
                Log.e(TAG, "StringToDatefor parsing: "+ HomeFragment.ParseData );
                StaticFields.parsedate  = HomeFragment.ParseData;

                Log.e(TAG, "StringToDate: " + finalData);
            } catch(Exception ex) {
                ex.printStackTrace();
            }


        }

    }



    /**
     * One DisplayMetrics shared by every holder of this adapter and overwritten on each video
     * bind.
     */
    DisplayMetrics displayMetrics = new DisplayMetrics();
}
