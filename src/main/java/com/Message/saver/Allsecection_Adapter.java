/*
 * Adapts a list of All_selectedlist items to an AdapterView, where each row shows only that item's
 * icon in an allapps_listsection layout.
 */
package com.Message.saver;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.android.ammu.R;

import java.util.List;

public class Allsecection_Adapter extends BaseAdapter {

    private List<All_selectedlist> listStorage;

    private LayoutInflater layoutInflater;
    private Context mContext;
    public Allsecection_Adapter(Context context, List<All_selectedlist> allsectionlist_coustimized) {

        layoutInflater =(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The caller's list is stored as given, not copied, so later changes to it show once
        // notifyDataSetChanged is called.
        this.listStorage = allsectionlist_coustimized;
        mContext=context;
    }

    @Override
    public int getCount() {
        return listStorage.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the item, so callers that need the icon must
        // index the list themselves.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder listViewHolder = null;
        // Rows are inflated only when no recycled view is passed in; a recycled view carries its
        // ViewHolder in its tag, which avoids repeated findViewById lookups.
        if(convertView == null){
            listViewHolder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.allapps_listsection, parent, false);
            listViewHolder.imageInListView = convertView.findViewById(R.id.app_icon_show);
            convertView.setTag(listViewHolder);
        }else{
            listViewHolder = (ViewHolder)convertView.getTag();
        }

        listViewHolder.imageInListView.setImageDrawable(listStorage.get(position).getIcon());
        return convertView;
    }

    static class ViewHolder{
        ImageView imageInListView;

    }

}
