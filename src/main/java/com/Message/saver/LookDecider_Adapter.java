/*
 * Adapts saved notifications to list rows that show the app icon, app name, capture time and
 * message text. The constructor resolves every record's icon up front into an array that matches
 * the list by index, so getView only reads from it. The data list must keep its size after
 * construction, because getCount reads the live list while the icons array stays fixed.
 */
package com.Message.saver;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.ammu.R;

import java.util.List;

public class LookDecider_Adapter extends BaseAdapter {


    private Context context;
    private List<NotifiData> dataList;
    private LayoutInflater layoutInflater;
    /**
     * icons[i] belongs to dataList.get(i); the array is filled once by retriveAppICons.
     */
    private Drawable[] icons;

    public LookDecider_Adapter(Context c, List<NotifiData> dataList) {
        this.dataList = dataList;
        this.context = c;
        layoutInflater = LayoutInflater.from(c);
        retriveAppICons();
    }

    private void retriveAppICons(){
        icons=new Drawable[dataList.size()];
        PackageManager pm=context.getPackageManager();
        for (int i=0 ;i<dataList.size();i++){
            try {
                // An uninstalled package throws NameNotFoundException and gets the platform email
                // icon instead, so every slot holds a drawable.
                icons[i]=pm.getApplicationIcon(dataList.get(i).getPackageName());
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                icons[i]=ContextCompat.getDrawable(context, android.R.drawable.ic_dialog_email);
            }
        }
    }
    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position, not the NotifiData.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {


        ViewHolder listViewHolder = null;
        if (view == null) {
            listViewHolder = new ViewHolder();
            view = layoutInflater.inflate(R.layout.look_decider, viewGroup, false);
            listViewHolder.appicon = view.findViewById(R.id.app_icon);
            listViewHolder.appName = view.findViewById(R.id.appsname);
            listViewHolder.event_date = view.findViewById(R.id.date);
            listViewHolder.event_msg = view.findViewById(R.id.event_msg);

            view.setTag(listViewHolder);
        } else {
            listViewHolder = (ViewHolder) view.getTag();
        }

        // Every field is set on each call, because a recycled row still shows the previous
        // record's values.
        NotifiData notifiData = dataList.get(i);
        listViewHolder.appicon.setImageDrawable(icons[i]);
        listViewHolder.appName.setText(notifiData.getApp_name());
        listViewHolder.event_date.setText(notifiData.getEvent_time());
        listViewHolder.event_msg.setText(notifiData.getEvent_msg());
        return view;
    }

    private static class ViewHolder {
        ImageView appicon;
        TextView appName;
        TextView event_date;
        TextView event_msg;
    }

}
