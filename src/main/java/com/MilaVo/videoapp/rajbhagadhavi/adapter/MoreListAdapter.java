/*
 * Lists Video items as YouTube thumbnails with a favourite toggle backed by the liked table of
 * Database. Binding derives the video id through a watch-URL round trip, loads the thumbnail with
 * Glide, then asks the database whether the id is liked to pick the heart icon. Tapping the heart
 * checks the database again and either removes the favourite or inserts it, swapping the icon to
 * match. Tapping the rest of the row reports the position through OnItemClickListener.
 */
package com.MilaVo.videoapp.rajbhagadhavi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.MilaVo.videoapp.rajbhagadhavi.R;
import com.MilaVo.videoapp.rajbhagadhavi.database.Database;
import com.MilaVo.videoapp.rajbhagadhavi.model.Video;
import com.bumptech.glide.Glide;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

public class MoreListAdapter extends RecyclerView.Adapter<MoreListAdapter.ViewHolder> {

    ArrayList<Video> latestsong;
    private OnItemClickListener onItemClickListener;
    private Context context;
    /**
     * Created once per adapter and queried on the main thread on every bind and every heart tap.
     */
    private Database database;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public MoreListAdapter(Context context, ArrayList<Video> latestsong, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.onItemClickListener = onItemClickListener;
        this.latestsong = latestsong;
        database = new Database(context);
    }

    @NonNull
    @Override
    public MoreListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_more_video, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull final MoreListAdapter.ViewHolder holder, final int position) {
        String videoId = null;
        try {
            videoId = extractYoutubeId("http://www.youtube.com/watch?v=" + latestsong.get(position).getVideoId());
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        String url = "http://img.youtube.com/vi/" + videoId + "/0.jpg";
        holder.bind(position);
        Glide.with(context)
                .load(url)
                .into(holder.img_more_video);

        // CheckLikedVideo matches against the videopath column, which the insert below fills with
        // the same id, so a video liked here is found again on rebind.
        if (database.CheckLikedVideo(videoId)) {
            holder.img_fav.setImageDrawable(context.getDrawable(R.drawable.ic_icon_favourite));
        } else {
            holder.img_fav.setImageDrawable(context.getDrawable(R.drawable.ic_icon_unfv));
        }
        // The anonymous listener can only capture an effectively final variable, and videoId is
        // reassigned inside the try.
        final String finalVideoId = videoId;
        holder.lout_fav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The liked state is read from the database on each tap rather than from the icon,
                // so the toggle follows the stored state even if the same video was liked from
                // another row.
                if (database.CheckLikedVideo(finalVideoId)) {
                    database.onRemoveFavourite(finalVideoId);
                    holder.img_fav.setImageDrawable(context.getDrawable(R.drawable.ic_icon_unfv));
                } else {
                    // The id fills both videoid and videopath, the item description goes into the
                    // imagepath column, and the title goes into videotitle.
                    database.InserLikedVideo(finalVideoId, finalVideoId, latestsong.get(position).getDescription(),
                            latestsong.get(position).getTitle());
                    holder.img_fav.setImageDrawable(context.getDrawable(R.drawable.ic_icon_favourite));
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return latestsong.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img_more_video, img_fav;
        RelativeLayout lout_fav;

        public ViewHolder(View itemView) {
            super(itemView);
            img_more_video = itemView.findViewById(R.id.img_more_video);
            lout_fav = itemView.findViewById(R.id.lout_fav);
            img_fav = itemView.findViewById(R.id.img_fav);
        }

        public void bind(final int position) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(position);
                }
            });
        }
    }

    /**
     * Parses the URL the same way as GarbaAdapter and returns the value of the last v pair in the
     * query, or null when there is none.
     */
    public String extractYoutubeId(String url) throws MalformedURLException {
        String query = new URL(url).getQuery();
        String[] param = query.split("&");
        String id = null;
        for (String row : param) {
            String[] param1 = row.split("=");
            if (param1[0].equals("v")) {
                id = param1[1];
            }
        }
        return id;
    }
}
