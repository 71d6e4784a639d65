/*
 * Builds each drawer_list_item row from the DrawerItem at that position, reusing the recycled row
 * the ListView passes in and inflating a new one only when none is given.
 */
package com.branenex.samanyagyan.Navigation_File;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.branenex.samanyagyan.R;

/**
 * Drawer list adapter: each row shows the item's icon and name.
 */
public class DrawerItemCustomAdapter extends ArrayAdapter<DrawerItem> {

    public DrawerItemCustomAdapter(Context context, DrawerItem[] data) {
        // The layout id given to super is the one getView inflates, so both paths produce the same
        // row views.
        super(context, R.layout.drawer_list_item, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        // attachToRoot is false so the ListView adds the row itself, while the parent still
        // supplies its layout params.
        if (vi == null)
            vi = LayoutInflater.from(getContext()).inflate(R.layout.drawer_list_item, parent, false);

        ((ImageView) vi.findViewById(R.id.drawer_Icon)).setImageResource(getItem(position).icon);
        ((TextView) vi.findViewById(R.id.drawer_Name)).setText(getItem(position).name);
        return vi;
    }
}
