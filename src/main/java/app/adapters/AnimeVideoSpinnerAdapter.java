/*
 * Supplies the rows of a spinner that lists a video's sources: each row inflates the
 * spn_custom_seritype layout and shows the source name of the VideoModel at that position. The
 * list is held by reference from the constructor, so the row count follows its current size.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalvilia.Activity.AnimeWatchingActivity;
import com.dalvilia.Pojos.news.AnimeWatchingPojo.VideoModel;
import com.dalvilia.R;

import java.util.ArrayList;

public final class AnimeVideoSpinnerAdapter extends BaseAdapter {
    public Context context;
    public ArrayList<VideoModel> videos;

    /**
     * The list arrives as a raw ArrayList and is assigned to the typed field; its elements must be
     * VideoModel objects, or getView throws a ClassCastException when it reads one.
     */
    public AnimeVideoSpinnerAdapter(AnimeWatchingActivity context, ArrayList videos) {
        this.context = context;
        this.videos = videos;
    }

    @Override
    public int getCount() {
        return videos.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view;
        // A fresh row is inflated on every call; convertView is not reused.
        LayoutInflater inflater = LayoutInflater.from(context);
        view = inflater.inflate(R.layout.spn_custom_seritype, parent, false);

        TextView title = view.findViewById(R.id.spn_text);

        title.setText(videos.get(position).getKaynak_Adi());
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // BaseAdapter's implementation delegates to getView, so the open drop-down shows the same
        // source-name rows.
        return super.getDropDownView(position, convertView, parent);
    }
}
