/*
 * Binds parsed game items to list rows, showing each item's name, icon and description. Tapping a
 * row's container opens that game's store page. Rows are reused through the view holder stored as
 * the row's tag, so inflation and view lookups happen once per row view.
 */
package cz.privetix.otherapps;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class GamesAdapter extends ArrayAdapter<GameItem> {
    final OtherGamesActivity activity;
    int layoutRes;
    /**
     * The array the rows are read from, indexed directly by position; the same array is handed to
     * the superclass.
     */
    GameItem[] items = null;

    public GamesAdapter(OtherGamesActivity activity, Context context,
                        int layoutResourceId, GameItem[] data) {
        super(context, layoutResourceId, data);
        this.activity = activity;
        layoutRes = layoutResourceId;
        items = data;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        ViewHolder holder;
        if (row == null) {
            // The cast requires the adapter's context to be an Activity; populateList passes the
            // activity itself.
            LayoutInflater inflater = ((Activity) getContext())
                    .getLayoutInflater();
            row = inflater.inflate(layoutRes, parent, false);
            holder = new ViewHolder(this);
            holder.container = (LinearLayout) row
                    .findViewById(ViewIds.item);
            holder.icon = (ImageView) row
                    .findViewById(ViewIds.app_icon);
            holder.name = (TextView) row
                    .findViewById(ViewIds.app_name);
            holder.description = (TextView) row
                    .findViewById(ViewIds.app_description);
            // Storing the holder as the tag lets recycled rows skip the findViewById lookups in
            // the branch below.
            row.setTag(holder);
        } else {
            holder = (ViewHolder) row.getTag();
        }

        GameItem item = items[position];
        holder.name.setText(item.name);
        activity.imageLoader
                .a(item.icon, holder.icon);

        holder.description.setText(item.description);

        // A new listener is set on every bind; otherwise a recycled row would open the store page
        // of the item it showed before.
        holder.container.setOnClickListener(new AppClickListener(this, item));
        return row;
    }
}
