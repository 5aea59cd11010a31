/*
 * Offers static entry points for saving, reading, filtering and deleting notification records.
 * Each call builds a new DatabaseHelper on the given context and leaves opening and closing the
 * database to that helper.
 */
package com.Message.saver;

import android.content.Context;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class DBManager {

    

    /**
     * Copies the six NotifiData fields into insertNote. The row's timestamp is not passed in; the
     * table default fills it, and getAllNotificationEvents sorts by that value.
     */
    public static void addNotificationEvent(Context context, NotifiData notifiData){
           DatabaseHelper db=new DatabaseHelper(context);
           db.insertNote(notifiData.getEvent_id(),notifiData.getGroup_id(),notifiData.getPackageName(),notifiData.getApp_name(),notifiData.getEvent_msg(),notifiData.getEvent_time());
    }
    public static NotifiData getNotificationEventById(Context context,String event_id){
        DatabaseHelper db=new DatabaseHelper(context);
         return  db.getNotificationEvent(event_id);
    }
    public static List<NotifiData> getAllnotificationEvent(Context context){
        DatabaseHelper db=new DatabaseHelper(context);
        return  db.getAllNotificationEvents();
    }
    /**
     * Keeps the newest-first order of getAllNotificationEvents. Group ids are matched exactly and
     * case-sensitively.
     */
    public static List<NotifiData> getAllGroupNotificationEvent_byGroupId(Context context,String group_id){
        DatabaseHelper db=new DatabaseHelper(context);
        // A group of 50 rows among 1000 stored still reads all 1000 rows before the loop keeps the
        // 50.
        List<NotifiData> allEvents = db.getAllNotificationEvents();
        List<NotifiData> newList=new ArrayList<>();
        for (int i=0;i<allEvents.size();i++){
            if (allEvents.get(i).getGroup_id().equals(group_id)){
                   newList.add(allEvents.get(i));
            }
        }
        return  newList;
    }


    /**
     * Removes every saved notification and then shows a short Toast, so this needs a context that
     * can show a Toast, which in practice means calling it from the UI thread.
     */
    public static void deleteAllRecord( Context context){

        DatabaseHelper db=new DatabaseHelper(context);
        db.deleteAllrecord();
        Toast.makeText(context, "All Save Message Deleted", Toast.LENGTH_SHORT).show();
    }

    /**
     * Relies on getNotificationEvent returning null when no row has this id.
     */
    public static boolean dbhasThisId(Context context,String event_id){
        DatabaseHelper db=new DatabaseHelper(context);
        return db.getNotificationEvent(event_id) != null;
    }
}
