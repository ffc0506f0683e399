/*
 * Writes events, with optional recurrence rules and reminders, into the Android calendar provider,
 * and creates a local calendar account when no calendar is found. insertEvent gets a calendar id
 * through getCalendarId and fills the event columns through fillEventValues, which expands the
 * stored rule prefix with buildRrule. It then inserts the event and, unless the reminder minutes
 * are -2, one reminder row. updateEvent rewrites an event's columns and its reminders by event id.
 * Negative results mean failure: -1 for a failed query or insert, and -2 for a missing
 * WRITE_CALENDAR permission on API 23 and up.
 */
package com.pridavio.calendarprovider.event;

import android.Manifest;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.CalendarContract;
import android.util.Log;

import com.pridavio.calendarprovider.CalendarUtils;

import java.util.TimeZone;

public class CalendarHelper {

    // 循环规则头
    private static final String FREQ_MONTHLY = "FREQ=MONTHLY;INTERVAL=1;WKST=SU;BYMONTHDAY=";
    /**
     * A weekly prefix left open, so buildRrule appends the weekday of the begin time and the end
     * limit.
     */
    private static final String FREQ_WKST_WEEKLY_INSTANT = "FREQ=WEEKLY;INTERVAL=1;WKST=SU;BYDAY=";

    // 每周指定一天重复，直到结束时间
    private static final String FREQ_MONDAY_INSTANT = "FREQ=WEEKLY;INTERVAL=1;WKST=MO;BYDAY=MO;UNTIL=";
    private static final String FREQ_TUESDAY_INSTANT= "FREQ=WEEKLY;INTERVAL=1;WKST=MO;BYDAY=TU;UNTIL=";
    private static final String FREQ_WEDNESDAY_INSTANT= "FREQ=WEEKLY;INTERVAL=1;WKST=MO;BYDAY=WE;UNTIL=";
    private static final String FREQ_THURSDAY_INSTANT = "FREQ=WEEKLY;INTERVAL=1;WKST=MO;BYDAY=TH;UNTIL=";
    private static final String FREQ_FRIDAY_INSTANT = "FREQ=WEEKLY;INTERVAL=1;WKST=MO;BYDAY=FR;UNTIL=";
    private static final String FREQ_SATURDAY_INSTANT = "FREQ=WEEKLY;INTERVAL=1;WKST=MO;BYDAY=SA;UNTIL=";
    private static final String FREQ_SUNDAY_INSTANT = "FREQ=WEEKLY;INTERVAL=1;WKST=MO;BYDAY=SU;UNTIL=";

    // 默认日历表
    private static String calendarName = "DemoC";
    private static String accountName = "DEMO";
    private static String displayName = "DEMO的账户";


    /**
     * A shared buffer for buildRrule. Each call empties it first, and the String it returns is a
     * separate copy.
     */
    private static StringBuilder rruleBuilder = new StringBuilder();

    /**
     * 更新事件
     * @param context
     * @param eventsId
     * @param eventData
     * @return
     */
    public static int updateEvent(final Context context,
                                  final long eventsId,
                                  final CalendarEventData eventData) {

        CalendarUtils.prepare(context);

        final Uri eventsUri = CalendarContract.Events.CONTENT_URI;
        final Uri reminderUri = CalendarContract.Reminders.CONTENT_URI;

        final ContentValues values = new ContentValues();
        // 填充数据
        fillEventValues(eventData,values);

        String[] eventIdArgs = new String[]{String.valueOf(eventsId)};
        // The permission check comes before any write, so -2 is returned without touching the
        // provider.
        if(Build.VERSION.SDK_INT >= 23 &&
                context.checkSelfPermission(Manifest.permission.WRITE_CALENDAR)
                        != PackageManager.PERMISSION_GRANTED){
            return -2;
        }
        // Matches only the row whose _id equals eventsId; the count is 0 when no such event
        // exists.
        int updateEventCount = context.getContentResolver().update(eventsUri,
                values, "(_id = ?)", eventIdArgs);

        // The same ContentValues is reused for the reminder update, so it must be cleared first or
        // the event columns would be sent to the Reminders table.
        values.clear();
        values.put(CalendarContract.Reminders.MINUTES,eventData.getReminderMinutes());
        values.put(CalendarContract.Reminders.METHOD,CalendarContract.Reminders.METHOD_ALERT);
        String[] reminderIdArgs = new String[]{String.valueOf(eventsId)};
        // Updates every reminder attached to the event, so this count can be 0 or more than 1.
        int updateReminderCount = context.getContentResolver().update(reminderUri,
                values,"(event_id = ?)",reminderIdArgs);
        // 是否成功
        int count = (updateEventCount+updateReminderCount)/2;
        return count;
    }

    /**
     * Returns the first existing calendar's id, or creates a local calendar when the query gives
     * -1. The creation path can itself return -1 or -2.
     */
    public static long getCalendarId(Context context) {
        long calId = queryCalendarId(context);
        if(calId >= 0){
            return calId;
        }else {
            return createLocalCalendar(context);
        }
    }

    /**
     * 往日历日程表新加日程，并设置日历提醒
     * @param context
     * @param event
     * @return 日程id；-1,失败；-2,无权限
     */
    public static Long insertEvent(final Context context, final CalendarEventData event) {
        CalendarUtils.prepare(context);
        // 获取账户id
        final long calId = getCalendarId(context);
        // Passes -1 or -2 from the calendar lookup or creation straight back to the caller.
        if (calId < 0) {
            return calId;
        }
        final Uri eventsUri = CalendarContract.Events.CONTENT_URI;
        final Uri reminderUri = CalendarContract.Reminders.CONTENT_URI;
        // event insert
        final ContentValues values = new ContentValues();
        // CALENDAR_ID is set only here; updateEvent never changes which calendar an event belongs
        // to.
        values.put(CalendarContract.Events.CALENDAR_ID, calId);

        // fill default values
        fillEventValues(event,values);
        if(Build.VERSION.SDK_INT >= 23 &&
                context.checkSelfPermission(Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED){
            return -2L;
        }

        final Uri insertEventUri = context.getContentResolver().insert(eventsUri, values);
        if(insertEventUri == null){
            return -1L;
        }
        // reminder insert
        long eventsId = -1;

        // A value of -2 for the reminder minutes means no reminder. Any other value, 0 included,
        // adds one alert reminder.
        if (-2 != event.getReminderMinutes()) {
            eventsId = ContentUris.parseId(insertEventUri);
            values.clear();
            values.put(CalendarContract.Reminders.EVENT_ID, eventsId);
            values.put(CalendarContract.Reminders.MINUTES, event.getReminderMinutes());
            values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
            // A failed reminder insert returns -1, and the event row inserted above stays in the
            // provider.
            if(context.getContentResolver().insert(reminderUri,values) == null){
                return -1L;
            }
        }
        return ContentUris.parseId(insertEventUri);
    }

    /**
     * 构建日程循环规则
     *
     * @param rrule_instant
     * @param beginTime
     * @param endTime
     * @param dayOfMonth
     */
    private static String buildRrule(final String rrule_instant, final long beginTime,
                                     final long endTime, final int dayOfMonth) {

        rruleBuilder.delete(0, rruleBuilder.length());
        // A switch on a String compares with equals, so the rule must exactly equal one of the
        // constants. Any other string is returned unchanged, and a null rule would throw, which is
        // why fillEventValues checks for null first.
        switch (rrule_instant) {
            case FREQ_MONDAY_INSTANT:
            case FREQ_TUESDAY_INSTANT:
            case FREQ_WEDNESDAY_INSTANT:
            case FREQ_THURSDAY_INSTANT:
            case FREQ_FRIDAY_INSTANT:
            case FREQ_SATURDAY_INSTANT:
            case FREQ_SUNDAY_INSTANT:
                // The seven fixed-day prefixes already end in UNTIL=, so only the formatted end
                // time is appended.
                return rruleBuilder.append(rrule_instant).append(CalendarUtils.formatUntilTime(endTime)).toString();
            case FREQ_WKST_WEEKLY_INSTANT:
                // The weekday comes from CalendarUtils.getWeekDay(beginTime), so the event repeats
                // on the weekday it starts.
                return rruleBuilder.append(rrule_instant).append(CalendarUtils.getWeekDay(beginTime))
                        .append(";UNTIL=").append(CalendarUtils.formatUntilTime(endTime)).toString();
            case FREQ_MONTHLY:
                // With dayOfMonth 15 this builds
                // FREQ=MONTHLY;INTERVAL=1;WKST=SU;BYMONTHDAY=15;BYHOUR=11;BYMINUTE=15;UNTIL=
                // followed by the end time. The hour and minute are fixed, whatever the start
                // time.
                return rruleBuilder.append(rrule_instant).append(dayOfMonth).append(";BYHOUR=11")
                        .append(";BYMINUTE=15").append(";UNTIL=")
                        .append(CalendarUtils.formatUntilTime(endTime)).toString();
        }
        return rrule_instant;
    }

    /**
     * 日程时间填充
     *
     * @param data
     * @param values
     */
    private static void fillEventValues(final CalendarEventData data, final ContentValues values) {

        values.put(CalendarContract.Events.DTSTART, data.getStartTime());
        values.put(CalendarContract.Events.DTEND, data.getEndTime());
        values.put(CalendarContract.Events.TITLE, data.getTitle());
        values.put(CalendarContract.Events.DESCRIPTION, data.getDescription());
        values.put(CalendarContract.Events.EVENT_LOCATION, data.getLocation());
        // The event is stamped with the device's default time zone at the time it is written.
        values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        values.put(CalendarContract.Events.ACCESS_LEVEL, CalendarContract.Events.ACCESS_DEFAULT);
        values.put(CalendarContract.Events.STATUS, CalendarContract.Events.STATUS_TENTATIVE);
        values.put(CalendarContract.Events.HAS_ALARM, 1);
        values.put(CalendarContract.Events.AVAILABILITY, CalendarContract.Events.AVAILABILITY_BUSY);

        // RRULE is written only when a rule prefix is set; otherwise the event has a single
        // occurrence.
        if (data.getRrule() != null) {
            values.put(CalendarContract.Events.RRULE, buildRrule(data.getRrule(), data.getStartTime(), data.getEndTime(), data.getDayOfMonth()));
            // The rule is built a second time just for logging. It matches the stored value
            // because each build clears the shared buffer first.
            Log.i("hhh--","result ==" + buildRrule(data.getRrule(), data.getStartTime(), data.getEndTime(), data.getDayOfMonth()));
        }
    }

    /**
     * 检查是否有现有账户，存在则获取账户id，否则返回-1
     *
     * @return
     */
    private static long queryCalendarId(Context context) {
        // Queries every calendar with no selection, so the id comes from the first row in provider
        // order. try-with-resources closes the cursor on each return and skips the close when the
        // cursor is null.
        try (Cursor userCursor = context.getContentResolver()
                .query(CalendarContract.Calendars.CONTENT_URI, null,
                        null,
                        null, null)) {
            if(userCursor == null){
                return -1;
            }else if(userCursor.getCount() > 0){
                userCursor.moveToFirst();
                long calId = userCursor.getInt(userCursor.getColumnIndex("_id"));
                return calId;
            }
        }
        return -1;
    }

    /**
     * 创建一个新的账户
     *
     * @return 账户id
     */
    private static long createLocalCalendar(Context context) {
        final Uri calendarUri = CalendarContract.Calendars.CONTENT_URI;
        final ContentValues values = new ContentValues();
        values.put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL);
        values.put(CalendarContract.Calendars.NAME, calendarName);
        values.put(CalendarContract.Calendars.ACCOUNT_NAME, accountName);
        values.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, displayName);
        values.put(CalendarContract.Calendars.CALENDAR_COLOR, Color.parseColor("#515bd4"));
        values.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL,
                CalendarContract.Calendars.CAL_ACCESS_OWNER);
        values.put(CalendarContract.Calendars.VISIBLE, 1);
        values.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().getID());
        values.put(CalendarContract.Calendars.CAN_MODIFY_TIME_ZONE, 1);
        values.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        values.put(CalendarContract.Calendars.OWNER_ACCOUNT, accountName);
        values.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 1);
        values.put(CalendarContract.Calendars.MAX_REMINDERS, event_predminders_max);
        values.put(CalendarContract.Calendars.ALLOWED_REMINDERS,
                event_predminders_all);
        values.put(CalendarContract.Calendars.ALLOWED_AVAILABILITY,
                event_availabilities);
        values.put(CalendarContract.Calendars.ALLOWED_ATTENDEE_TYPES,
                event_attendees_types);

        // The provider accepts a new calendar only from a sync adapter, so the URI carries
        // CALLER_IS_SYNCADAPTER along with the account name and type.
        Uri _uri = calendarUri.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, accountName)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, "calendar_location")
                .build();
        // Checked only after the values are built, but before the insert, so -2 leaves the
        // provider untouched.
        if(Build.VERSION.SDK_INT >= 23 &&
                context.checkSelfPermission(Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED){
            return -2L;
        }
        final Uri result = context.getContentResolver().insert(_uri, values);
        // parseId reads the new calendar's id from the last segment of the returned URI.
        return result == null ? -1L : ContentUris.parseId(result);
    }

    // 允许的提醒
    private static final String event_predminders_all = "0,1,2,3,4";
    // 定义出现提醒的数量
    private static final int event_predminders_max = 8;
    // 允许的参与者状态
    private static final String event_availabilities =
            CalendarContract.Attendees.AVAILABILITY_BUSY + "," +
                    CalendarContract.Attendees.AVAILABILITY_FREE + "," +
                    CalendarContract.Attendees.AVAILABILITY_TENTATIVE;

    // 允许的参与者身份
    private static final String event_attendees_types =
            CalendarContract.Attendees.TYPE_NONE + "," +
                    CalendarContract.Attendees.TYPE_REQUIRED + "," +
                    CalendarContract.Attendees.TYPE_OPTIONAL;


}
