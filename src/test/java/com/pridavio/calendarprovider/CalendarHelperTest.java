package com.pridavio.calendarprovider;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.CalendarContract;

import com.pridavio.calendarprovider.event.CalendarEventData;
import com.pridavio.calendarprovider.event.CalendarHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The repayment reminder (job 12): a monthly event with its alarm goes into the phone's calendar. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CalendarHelperTest {
    static final List<Uri> uris = new ArrayList<>();
    static final List<ContentValues> rows = new ArrayList<>();

    /** The phone's calendar provider: one calendar, and it keeps what is inserted. */
    public static class Calendar extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[]{CalendarContract.Calendars._ID});
            c.addRow(new Object[]{7L});
            return c;
        }
        @Override public Uri insert(Uri uri, ContentValues values) {
            uris.add(uri);
            rows.add(new ContentValues(values));
            return ContentUris.withAppendedId(uri, rows.size());
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void monthlyReminderInsertsEventWithRuleAndAlarm() {
        Robolectric.setupContentProvider(Calendar.class, CalendarContract.AUTHORITY);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR);
        CalendarEventData event = new CalendarEventData("信用卡还款", "还款提醒", "", 1_700_000_000_000L,
                2_000_000_000_000L, 10, "FREQ=MONTHLY;INTERVAL=1;WKST=SU;BYMONTHDAY=");
        event.setDayOfMonth(5);

        assertEquals(Long.valueOf(7L), CalendarHelper.insertEvent(app, event));
        assertEquals(CalendarContract.Events.CONTENT_URI, uris.get(0));
        assertEquals("信用卡还款", rows.get(0).getAsString(CalendarContract.Events.TITLE));
        assertTrue(rows.get(0).getAsString(CalendarContract.Events.RRULE).contains("BYMONTHDAY=5;"));
        assertEquals(CalendarContract.Reminders.CONTENT_URI, uris.get(1));
        assertEquals(Integer.valueOf(10), rows.get(1).getAsInteger(CalendarContract.Reminders.MINUTES));
    }
}
