/*
 * Gives the analytics component the process's Application through AppHolder, and compares a stored
 * timestamp text with a Date by calendar day.
 */
package com.priletec.analytics;

import android.app.Application;

import com.dranonix.AppHolder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Application and date lookups of the analytics component.
 */
public class DeviceUtil {

    public static Application getApplication() {
        return AppHolder.get();
    }

    /**
     * Whether a stored "yyyy-MM-dd HH:mm:ss" time falls on the same calendar day as date; an
     * unreadable time is another day.
     */
    public static boolean isTheSameDay(Date date, String time) {
        try {
            Date other = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(time);
            Calendar a = Calendar.getInstance();
            a.setTime(date);
            Calendar b = Calendar.getInstance();
            b.setTime(other);
            // Both calendars use the default time zone, so the day boundary is local midnight;
            // comparing the year as well keeps the same day number in different years apart.
            return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
        } catch (ParseException e) {
            return false;
        }
    }
}
