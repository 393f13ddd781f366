/*
 * Holds one inflated menu_item row for a RecyclerView and caches its container, image and title
 * views so binding code need not look them up again. The image and title are looked up with id
 * constants from com.applovin.sdk.R rather than the app's own R.
 */
package app.ads;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selbenex.onlymods.R;

public final class MenuItemViewHolder extends RecyclerView.ViewHolder {
    public final RelativeLayout itemLayout;
    public final ImageView image;
    public final TextView title;

    public MenuItemViewHolder(LayoutInflater inflater, ViewGroup parent) {
        super(inflater.inflate(R.layout.menu_item, parent, false));
        itemLayout = itemView.findViewById(R.id.coItem);
        image = itemView.findViewById(com.applovin.sdk.R.id.image);
        title = itemView.findViewById(com.applovin.sdk.R.id.title);
    }
}
