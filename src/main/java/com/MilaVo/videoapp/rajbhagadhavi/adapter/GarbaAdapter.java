/*
 * Shows a list of Video items as YouTube thumbnail tiles in a RecyclerView and reports taps by
 * adapter position. For each row, onBindViewHolder wraps the item's video id in a watch URL, pulls
 * the id back out with extractYoutubeId, builds the thumbnail address from it and hands that to
 * Glide. bind then attaches the click listener. The constructor keeps a reference to the caller's
 * list, so later changes to that list appear only after the adapter is notified.
 */
package com.MilaVo.videoapp.rajbhagadhavi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.MilaVo.videoapp.rajbhagadhavi.R;
import com.MilaVo.videoapp.rajbhagadhavi.model.Video;
import com.bumptech.glide.Glide;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

public class GarbaAdapter extends RecyclerView.Adapter<GarbaAdapter.ViewHolder> {

    ArrayList<Video> latestsong;
    private OnItemClickListener onItemClickListener;
    private Context context;

    public GarbaAdapter(Context context, ArrayList<Video> latestsong, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.onItemClickListener = onItemClickListener;
        this.latestsong = latestsong;
    }

    @NonNull
    @Override
    public GarbaAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull final GarbaAdapter.ViewHolder holder, final int position) {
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
                .into(holder.img_video);
    }

    @Override
    public int getItemCount() {
        return latestsong.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img_video;

        public ViewHolder(View itemView) {
            super(itemView);
            img_video = itemView.findViewById(R.id.img_video);
        }

        public void bind(final int position) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is the one captured when the row was bound; it is not re-read
                    // when the row is tapped.
                    onItemClickListener.onItemClick(position);
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Splits the query on & and each pair on =, and keeps the value of the last pair named v, or
     * null if no pair is named v. Each v pair must have text after = so that index 1 exists.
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
