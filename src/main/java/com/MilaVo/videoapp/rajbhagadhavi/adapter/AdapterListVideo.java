/*
 * Binds Video items to rows showing a thumbnail, title, description text and a favourite toggle
 * backed by the Database. Each bind turns the video id into a thumbnail URL through
 * extractYoutubeId and loads it with Glide. It also wires the row to report its position and video
 * id to OnItemClickListener, which PlayingActivity uses to play the video. The favourite icon is
 * set from the database on bind and flipped on tap, with the database read again at tap time.
 */
package com.MilaVo.videoapp.rajbhagadhavi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.MilaVo.videoapp.rajbhagadhavi.R;
import com.MilaVo.videoapp.rajbhagadhavi.database.Database;
import com.MilaVo.videoapp.rajbhagadhavi.model.Video;
import com.bumptech.glide.Glide;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

public class AdapterListVideo extends RecyclerView.Adapter<AdapterListVideo.ViewHolder> {
    Context applicationContext;
    AdapterListVideo.OnItemClickListener onItemClickListener;
    /**
     * Holds the list reference it was given, not a copy; PlayingActivity passes
     * UtilsConstant.globalArrayList, so clearing that shared list empties this adapter's source
     * too.
     */
    private ArrayList<Video> globalArrayList;
    private Database database;
    public AdapterListVideo(Context applicationContext, ArrayList<Video> arrayList, AdapterListVideo.OnItemClickListener onItemClickListener){
        this.applicationContext=applicationContext;
        this.onItemClickListener=onItemClickListener;
        this.globalArrayList=arrayList;
        this.database=new Database(applicationContext);
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img_video,img_fav;
        TextView txt_title,txt_duration;
        RelativeLayout lout_fav;
        public ViewHolder(View itemView) {
            super(itemView);
            img_video=itemView.findViewById(R.id.img_video);
            txt_title=itemView.findViewById(R.id.txt_title);
            lout_fav=itemView.findViewById(R.id.lout_fav);
            img_fav=itemView.findViewById(R.id.img_fav);
            txt_duration=itemView.findViewById(R.id.txt_duration);
        }
        /**
         * videoURL is the bare id from getVideoId, which PlayingActivity hands straight to
         * loadVideo.
         */
        public void bind(final int position, final String videoURL) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onItemClick(position, videoURL);
                }
            });
        }
    }
    @Override
    public AdapterListVideo.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video1,parent,false);
        return new AdapterListVideo.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        String mVideoId = null;
        try {
            // The id is wrapped as a watch URL only to reuse the query parser: an id "abc123"
            // gives the query "v=abc123" and comes back as "abc123".
            mVideoId = extractYoutubeId("http://www.youtube.com/watch?v="+ globalArrayList.get(position).getVideoId());
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        // The extracted id sits between the fixed image host prefix and "/0.jpg"; if parsing
        // failed, the text "null" takes its place.
        final String thumbnail="http://img.youtube.com/vi/"+mVideoId+"/0.jpg";
        holder.bind(position, globalArrayList.get(position).getVideoId());
            Glide.with(applicationContext).load(thumbnail).into(holder.img_video);

        holder.txt_title.setText(globalArrayList.get(position).getTitle());
        // The description field fills the duration view.
        holder.txt_duration.setText(globalArrayList.get(position).getDescription());

        // Set on every bind because holders are reused, and a recycled row would otherwise keep
        // the previous row's icon.
        if(database.CheckLikedVideo(globalArrayList.get(position).getVideoId())){
            holder.img_fav.setImageDrawable(applicationContext.getDrawable(R.drawable.ic_icon_favourite));
        }
        else{
            holder.img_fav.setImageDrawable(applicationContext.getDrawable(R.drawable.ic_icon_unfv));
        }

        holder.lout_fav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the liked state at tap time, so the toggle follows the database even if it
                // changed after this row was bound.
                if(database.CheckLikedVideo(globalArrayList.get(position).getVideoId())){
                    holder.img_fav.setImageDrawable(applicationContext.getDrawable(R.drawable.ic_icon_unfv));
                    database.onRemoveFavourite(globalArrayList.get(position).getVideoId());
                }
                else{
                    // Passes the id twice, then the description and title, the same order
                    // PlayingActivity uses with InserRecentVideo for a tapped row.
                    database.InserLikedVideo(globalArrayList.get(position).getVideoId(),globalArrayList.get(position).getVideoId(),globalArrayList.get(position).getDescription(),globalArrayList.get(position).getTitle());
                    holder.img_fav.setImageDrawable(applicationContext.getDrawable(R.drawable.ic_icon_favourite));
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Counts whatever the shared list holds now; after PlayingActivity clears it, this returns
        // 0.
        return globalArrayList.size();
    }

    /**
     * Splits the query on "&" and each pair on "=", returning the value of the last "v" pair. For
     * "v=abc&t=5" it returns "abc", and it returns null when no "v" pair exists.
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
        void onItemClick(int position, String videoURL);
    }
}
