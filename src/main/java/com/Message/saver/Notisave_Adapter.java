/*
 * Binds the picker's app list to rows that are recycled through a ViewHolder. The adapter holds no
 * checked state of its own. Each bind reads the switch position from the shared preferences
 * returned by Util.getSh. Each toggle writes the flag and the rebuilt package list back in a
 * single edit, so a later bind or a fresh picker shows what was saved.
 */
package com.Message.saver;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.android.ammu.R;

import java.util.List;

/**
 * App picker rows: icon, name and a switch. A switch stores the app's flag under
 * Util.Install_app_prem + name and keeps its package in the '#'-separated list under
 * Util.SaveAllActivePkg, which NLService reads to put the app's notifications in the chat group.
 */
public class Notisave_Adapter extends BaseAdapter {

    /**
     * This is the caller's list itself, not a copy, shown in its given order.
     */
    private List<Appslist_Notisavekeliye> listStorage;
    private LayoutInflater layoutInflater;
    private Context mContext;

    public Notisave_Adapter(Context context, List<Appslist_Notisavekeliye> appslist) {
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.listStorage = appslist;
        mContext = context;
    }

    @Override
    public int getCount() {
        return listStorage.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the app; code needing the app must index listStorage.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder listViewHolder;
        if (convertView == null) {
            listViewHolder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.notisave_adapter_row, parent, false);
            listViewHolder.icon = convertView.findViewById(R.id.notisave_app_icon);
            listViewHolder.name = convertView.findViewById(R.id.notisave_app_name);
            listViewHolder.onOff = convertView.findViewById(R.id.notisave_switch);
            convertView.setTag(listViewHolder);
        } else {
            listViewHolder = (ViewHolder) convertView.getTag();
        }

        // A new listener is made on every bind and replaces the last one, so a recycled row's
        // switch always saves the app it now shows.
        final Appslist_Notisavekeliye app = listStorage.get(position);
        listViewHolder.icon.setImageDrawable(app.getIcon());
        listViewHolder.name.setText(app.getAppName());
        // The listener is cleared first, so showing a recycled row's state stores nothing.
        listViewHolder.onOff.setOnCheckedChangeListener(null);
        // A missing flag shows as off. The flag is keyed by the app's label, while the chat list
        // that saveAppState rebuilds is keyed by package.
        listViewHolder.onOff.setChecked(Util.getSh(mContext).getBoolean(Util.Install_app_prem + app.getAppName(), false));
        listViewHolder.onOff.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                saveAppState(app, isChecked);
            }
        });
        return convertView;
    }

    /**
     * Rebuilds the list without this package and then appends it only when on, so repeated toggles
     * never duplicate it. For example, with "a#b" stored and app b, turning b on gives "a#b" and
     * turning it off gives "a#". Empty pieces, such as the single "" that split returns for an
     * empty string, are dropped.
     */
    private void saveAppState(Appslist_Notisavekeliye app, boolean on) {
        SharedPreferences sh = Util.getSh(mContext);
        StringBuilder pkgs = new StringBuilder();
        for (String pkg : sh.getString(Util.SaveAllActivePkg, "").split("#")) {
            // The case-insensitive match also removes an entry that differs from this package only
            // in letter case.
            if (!pkg.isEmpty() && !pkg.equalsIgnoreCase(app.getPkg())) {
                pkgs.append(pkg).append('#');
            }
        }
        if (on) {
            pkgs.append(app.getPkg());
        }
        // Both keys go in one edit. apply updates the in-memory preferences at once and writes to
        // disk in the background.
        sh.edit().putBoolean(Util.Install_app_prem + app.getAppName(), on)
                .putString(Util.SaveAllActivePkg, pkgs.toString()).apply();
    }

    /**
     * Stored as the row's tag, so a recycled row reuses its views without calling findViewById
     * again.
     */
    static class ViewHolder {
        ImageView icon;
        TextView name;
        Switch onOff;
    }
}
