/*
 * Caches a row's container, icon, name and description views so GamesAdapter can rebind a recycled
 * row without looking them up again.
 */
package cz.privetix.otherapps;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class ViewHolder {
    final GamesAdapter adapter;
    LinearLayout container;
    ImageView icon;
    TextView name;
    TextView description;

    ViewHolder(GamesAdapter adapter) {
        this.adapter = adapter;
    }
}
