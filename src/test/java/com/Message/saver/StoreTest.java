/*
 * This Robolectric test covers the SQLite store through DBManager and DatabaseHelper. Its row and
 * addTwoRows helpers are shared with ScreensTest. row fills every field and fixes the time text.
 * addTwoRows inserts rows a second apart so the newest-first order is defined. The test then
 * reads, updates, deletes and clears rows by event id.
 */
package com.Message.saver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StoreTest {

    /**
     * Null arguments leave those fields null. The update and delete calls below pass only an id,
     * plus a message for the update.
     */
    static NotifiData row(String id, String group, String pkg, String app, String msg) {
        NotifiData n = new NotifiData();
        n.setEvent_id(id);
        n.setGroup_id(group);
        n.setPackageName(pkg);
        n.setApp_name(app);
        n.setEvent_msg(msg);
        n.setEvent_time("1:02:05");
        return n;
    }

    /** Rows are ordered by SQLite's one-second insert timestamp, so the second row waits a second. */
    static void addTwoRows(Context context, String firstGroup, String secondGroup) throws InterruptedException {
        DBManager.addNotificationEvent(context, row("1000", firstGroup, "com.one", "One", "first"));
        // 1100 ms rather than 1000, so the second insert falls in a later second even if the sleep
        // ends slightly early.
        Thread.sleep(1100);
        DBManager.addNotificationEvent(context, row("2000", secondGroup, "com.two", "Two", "second"));
    }

    @Test
    public void storesReadsAndDeletesNotifications() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        addTwoRows(context, Util.chatGroupId, "100");

        // Newest first: id 2000 comes before 1000.
        List<NotifiData> all = DBManager.getAllnotificationEvent(context);
        assertEquals(2, all.size());
        assertEquals("2000", all.get(0).getEvent_id());
        assertEquals("One", all.get(1).getApp_name());

        // Only the row in the chat group is returned.
        List<NotifiData> chat = DBManager.getAllGroupNotificationEvent_byGroupId(context, Util.chatGroupId);
        assertEquals(1, chat.size());
        assertEquals("first", chat.get(0).getEvent_msg());

        assertEquals("com.two", DBManager.getNotificationEventById(context, "2000").getPackageName());
        // An unknown id gives null from the lookup and false from dbhasThisId.
        assertNull(DBManager.getNotificationEventById(context, "3000"));
        assertTrue(DBManager.dbhasThisId(context, "1000"));
        assertFalse(DBManager.dbhasThisId(context, "3000"));

        DatabaseHelper db = new DatabaseHelper(context);
        // The update returns the changed row count, 1, and the new message is read back by id.
        assertEquals(1, db.updateNotificationEvent(row("1000", null, null, null, "edited")));
        assertEquals("edited", DBManager.getNotificationEventById(context, "1000").getEvent_msg());
        db.deleteNotificationEvent(row("1000", null, null, null, null));
        // Deleting row 1000 leaves only row 2000.
        assertEquals(1, db.getNotificationEventCount());

        DBManager.deleteAllRecord(context);
        assertTrue(DBManager.getAllnotificationEvent(context).isEmpty());
    }
}
