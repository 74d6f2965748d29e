/*
 * Binds Video items to image-only rows that show each video's YouTube thumbnail. onBindViewHolder
 * rebuilds a watch URL from the video id, extracts the id with extractYoutubeId and loads the
 * thumbnail with Glide. A row tap reports only its position, so the listener has to look up the
 * Video in its own copy of the list. No favourite or database state is kept here.
 */
package com.MilaVo.videoapp.rajbhagadhavi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.MilaVo.videoapp.rajbhagadhavi.R;
import com.MilaVo.videoapp.rajbhagadhavi.model.Video;
import com.bumptech.glide.Glide;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

public class DayroAdapter extends RecyclerView.Adapter<DayroAdapter.ViewHolder> {
    private Context context;
    private DayroAdapter.OnItemClickListener onItemClickListener;
    /**
     * Keeps the caller's list reference, so changes the caller makes show after a notify call.
     */
    private ArrayList<Video> latestsong;
    public DayroAdapter(Context context, ArrayList<Video> arrayList, DayroAdapter.OnItemClickListener onItemClickListener){
        this.context=context;
        this.onItemClickListener=onItemClickListener;
        this.latestsong=arrayList;
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img_video;
        public ViewHolder(View itemView) {
            super(itemView);
            img_video=itemView.findViewById(R.id.img_video);
        }
        public void bind(final int position) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onItemClick(position);
                }
            });
        }
    }
    @Override
    public DayroAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video,parent,false);
        return new DayroAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        String mVideoId = null;
        try {
            // The id is wrapped as a watch URL only so the query parser can be reused: "abc123"
            // becomes the query "v=abc123" and comes back unchanged.
            mVideoId = extractYoutubeId("http://www.youtube.com/watch?v="+ latestsong.get(position).getVideoId());
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        // The id sits between the fixed image host prefix and "/0.jpg"; a failed parse leaves the
        // text "null" there.
        final String thumbnail="http://img.youtube.com/vi/"+mVideoId+"/0.jpg";
        holder.bind(position);
        Glide.with(context).load(thumbnail).into(holder.img_video);
    }

    @Override
    public int getItemCount() {
        return latestsong.size();
    }

    /**
     * Splits the query on "&" and each pair on "=", returning the last "v" value, or null when no
     * "v" pair is present.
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
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
