package com.pridavio.calendarprovider.event;

/**
 * One calendar event as CalendarHelper writes it. rrule is one of CalendarHelper's rule heads (or
 * any full rule); dayOfMonth fills the monthly rule's BYMONTHDAY. A reminder of -2 minutes means none.
 */
public class CalendarEventData {
    private final String title;
    private final String description;
    private final String location;
    private final long startTime;
    private final long endTime;
    private final int reminderMinutes;
    private final String rrule;
    private int dayOfMonth;

    public CalendarEventData(String title, String description, String location, long startTime, long endTime,
                             int reminderMinutes, String rrule) {
        this.title = title;
        this.description = description;
        this.location = location;
        this.startTime = startTime;
        this.endTime = endTime;
        this.reminderMinutes = reminderMinutes;
        this.rrule = rrule;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getLocation() {
        return location;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getReminderMinutes() {
        return reminderMinutes;
    }

    public String getRrule() {
        return rrule;
    }

    public int getDayOfMonth() {
        return dayOfMonth;
    }

    public void setDayOfMonth(int dayOfMonth) {
        this.dayOfMonth = dayOfMonth;
    }
}
