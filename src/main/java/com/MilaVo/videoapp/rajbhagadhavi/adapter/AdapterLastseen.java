/*
 * Binds a list of DBVideo records to thumbnail rows with a favourite toggle, and shows txt_no_file
 * whenever the list is empty. Each row wraps the stored video path in a watch URL, pulls the id
 * back out with extractYoutubeId, and loads that id's YouTube thumbnail with Glide. The heart icon
 * follows the Database, and a tap adds or removes the favourite. With flag set to 1, an
 * unfavourited row also leaves the list. Row taps report only the position to OnItemClickListener.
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
import com.MilaVo.videoapp.rajbhagadhavi.model.DBVideo;
import com.bumptech.glide.Glide;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

public class AdapterLastseen extends RecyclerView.Adapter<AdapterLastseen.ViewHolder> {
    Context applicationContext;
    ArrayList<DBVideo> dbVideos;
    private Database database;
    AdapterLastseen.OnItemClickListener onItemClickListener;
    TextView txt_no_file;
    /**
     * A value of 1 makes unfavouriting remove the row from dbVideos and update the empty label;
     * any other value only swaps the icon.
     */
    int flag;
    public AdapterLastseen(TextView txt_no_file, final int flag, Context applicationContext, ArrayList<DBVideo> dbVideos, AdapterLastseen.OnItemClickListener onItemClickListener) {
        this.applicationContext=applicationContext;
        this.dbVideos=dbVideos;
        this.onItemClickListener=onItemClickListener;
        this.database=new Database(applicationContext);
        this.flag=flag;
        this.txt_no_file=txt_no_file;
    }

    @Override
    public AdapterLastseen.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_more_video,parent,false);
        return new AdapterLastseen.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        String mVideoId = null;
        try {
            // The path is wrapped as a watch URL only so the query parser can be reused: for a
            // path "abc123" the query is "v=abc123" and "abc123" comes back.
            mVideoId = extractYoutubeId("http://www.youtube.com/watch?v="+ dbVideos.get(position).getVideoPath());
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        // The extracted id sits between the fixed image host prefix and "/0.jpg"; a null id from a
        // parse failure becomes the text "null" in the URL.
        final String thumbnail="http://img.youtube.com/vi/"+mVideoId+"/0.jpg";
        holder.bind(position);
        Glide.with(applicationContext).load(thumbnail).into(holder.img_more_video);


        final String finalVideoId = mVideoId;
        // Set on every bind because holders are reused, and a recycled row would otherwise keep
        // the previous row's icon.
        if(database.CheckLikedVideo(finalVideoId)){
            holder.img_fav.setImageDrawable(applicationContext.getDrawable(R.drawable.ic_icon_favourite));
        }
        else{
            holder.img_fav.setImageDrawable(applicationContext.getDrawable(R.drawable.ic_icon_unfv));
        }
        holder.lout_fav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The liked state is read again at tap time, not taken from bind, so the toggle
                // follows the database even if it changed since the row was drawn.
                if(database.CheckLikedVideo(finalVideoId)){
                    database.onRemoveFavourite(finalVideoId);
                    holder.img_fav.setImageDrawable(applicationContext.getDrawable(R.drawable.ic_icon_unfv));
                    if(flag==1)
                    {
                        // notifyDataSetChanged rebinds every row, which replaces these listeners
                        // and so refreshes the positions they captured after the removal.
                        dbVideos.remove(position);
                        notifyDataSetChanged();


                        if(dbVideos.size()>0)
                        {
                            txt_no_file.setVisibility(View.GONE);
                        }
                        else{
                            txt_no_file.setVisibility(View.VISIBLE);
                        }
                    }
                }
                else{
                    // Stores the extracted id, the stored video path, the image path and the
                    // title, in that order.
                    database.InserLikedVideo(finalVideoId,dbVideos.get(position).getVideoPath(), dbVideos.get(position).getImagePath(),dbVideos.get(position).getVideoTitle());
                    holder.img_fav.setImageDrawable(applicationContext.getDrawable(R.drawable.ic_icon_favourite));
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Runs whenever RecyclerView asks for the count, so the empty label tracks the list size
        // even when nothing was removed here.
        if(dbVideos.size()==0)
        {
            txt_no_file.setVisibility(View.VISIBLE);
        }
        else{
            txt_no_file.setVisibility(View.GONE);
        }
        return dbVideos.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img_more_video,img_fav;
        RelativeLayout lout_fav;

        public ViewHolder(final View itemView) {
            super(itemView);
            img_more_video=itemView.findViewById(R.id.img_more_video);
            lout_fav=itemView.findViewById(R.id.lout_fav);
            img_fav=itemView.findViewById(R.id.img_fav);
        }
        public void bind(final int position) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reports the position captured at this holder's last bind.
                    onItemClickListener.onItemClick(position);
                }
            });
        }
    }
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
    /**
     * Splits the query on "&" and each pair on "=", keeping the value of the last "v" pair. For
     * "v=abc&t=5" it returns "abc", and it returns null when no "v" pair is present.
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
