/*
 * Builds its whole layout in code. currentDate holds the month on display. The previous and next
 * buttons shift it by one month and call updateCalendar again with the last event set.
 * updateCalendar fills 42 dates and hands them to a fresh CalendarAdapter. The adapter picks each
 * cell's colour by comparing the cell's date with currentDate and with today, and it makes a cell
 * bold when hasEvent finds a matching day in the set.
 */
package com.weltavik.zingbus.Utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;

/**
 * A month calendar: a header with the month and buttons for the previous and next month, the
 * weekday names, and six weeks of days from the Sunday on or before the 1st. Days of the month
 * shown are black, others grey, today blue; a day with an event is bold. A long press on a day
 * goes to the EventHandler.
 */
public class CalendarCustomView extends LinearLayout {

    /**
     * Six weeks always cover a month. Even a 31-day month whose 1st is a Saturday takes only 6
     * leading days plus 31, which is 37 cells.
     */
    private static final int DAYS_COUNT = 42;

    /**
     * Only its year and month affect what is drawn. Month arithmetic on it clamps the day, so
     * March 31 minus one month becomes the last day of February, which is still the month wanted.
     */
    private final Calendar currentDate = Calendar.getInstance();
    private final TextView txtDate;
    private final ExpandableGridview grid;
    /**
     * Holds the set last passed to updateCalendar, so paging to another month redraws with the
     * same event days. A null set means no event days.
     */
    private HashSet<Date> events;
    private EventHandler eventHandler;

    public CalendarCustomView(Context context) {
        this(context, null);
    }

    public CalendarCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        TextView btnPrev = headerButton(context, "<");
        txtDate = new TextView(context);
        txtDate.setGravity(Gravity.CENTER);
        txtDate.setTypeface(Typeface.DEFAULT_BOLD);
        TextView btnNext = headerButton(context, ">");
        header.addView(btnPrev);
        header.addView(txtDate, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        header.addView(btnNext);
        addView(header);

        LinearLayout weekDays = new LinearLayout(context);
        for (String day : new String[]{"SUN", "MON", "TUE", "WED", "THU", "FRI", "SAT"}) {
            TextView tv = new TextView(context);
            tv.setText(day);
            tv.setGravity(Gravity.CENTER);
            weekDays.addView(tv, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        addView(weekDays);

        grid = new ExpandableGridview(context);
        grid.setExpanded(true);
        grid.setNumColumns(7);
        addView(grid, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Passing the stored set back in keeps the event days bold after paging. updateCalendar
        // then stores the set again.
        btnPrev.setOnClickListener(v -> {
            currentDate.add(Calendar.MONTH, -1);
            updateCalendar(events);
        });
        btnNext.setOnClickListener(v -> {
            currentDate.add(Calendar.MONTH, 1);
            updateCalendar(events);
        });
        // The Date comes from the adapter's cell list. With no handler the press returns false and
        // so is not consumed.
        grid.setOnItemLongClickListener((parent, view, position, id) -> {
            if (eventHandler == null) return false;
            eventHandler.onDayLongPress((Date) parent.getItemAtPosition(position));
            return true;
        });

        // Draws the current month with no event days. This call comes last because it needs grid
        // and txtDate to be built first.
        updateCalendar();
    }

    private static TextView headerButton(Context context, String text) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setPadding(32, 16, 32, 16);
        return button;
    }

    public void updateCalendar() {
        updateCalendar(null);
    }

    /**
     * Every call replaces the stored set, so calling updateCalendar() with no argument removes all
     * bold days.
     */
    public void updateCalendar(HashSet<Date> events) {
        this.events = events;
        ArrayList<Date> cells = new ArrayList<>();
        Calendar calendar = (Calendar) currentDate.clone();
        // Works on a clone so currentDate's own day is kept. The clone moves to the 1st, then back
        // to the Sunday on or before it. DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so a
        // 1st on a Wednesday (4) moves back 3 days, and a 1st on a Sunday doesn't move.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.DAY_OF_MONTH, -(calendar.get(Calendar.DAY_OF_WEEK) - 1));
        while (cells.size() < DAYS_COUNT) {
            cells.add(calendar.getTime());
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        // A new adapter is made on each call, given this month's cells and the same event set.
        grid.setAdapter(new CalendarAdapter(getContext(), cells, events));
        // The English locale gives a three-letter month name and a four-digit year, whatever the
        // device language is.
        txtDate.setText(new SimpleDateFormat("MMM yyyy", Locale.ENGLISH).format(currentDate.getTime()));
    }

    public void setEventHandler(EventHandler eventHandler) {
        this.eventHandler = eventHandler;
    }

    private class CalendarAdapter extends ArrayAdapter<Date> {
        private final HashSet<Date> eventDays;

        CalendarAdapter(Context context, ArrayList<Date> days, HashSet<Date> eventDays) {
            super(context, 0, days);
            this.eventDays = eventDays;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            Calendar day = Calendar.getInstance();
            day.setTime(getItem(position));
            Calendar today = Calendar.getInstance();

            // A recycled TextView may still carry the last cell's style, so every style below is
            // reset before this cell's style is applied.
            TextView tv = view instanceof TextView ? (TextView) view : new TextView(getContext());
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(0, 16, 0, 16);
            // Sets normal weight first, because a reused view may still be bold from an earlier
            // cell.
            tv.setTypeface(null, Typeface.NORMAL);
            tv.setTextColor(Color.BLACK);
            if (hasEvent(eventDays, day)) {
                tv.setTypeface(null, Typeface.BOLD);
            }
            // Grey takes priority over blue, so today's date shown among the neighbouring month's
            // cells stays grey. The year is checked too, so the same month of a different year
            // also counts as outside.
            if (day.get(Calendar.MONTH) != currentDate.get(Calendar.MONTH)
                    || day.get(Calendar.YEAR) != currentDate.get(Calendar.YEAR)) {
                tv.setTextColor(Color.GRAY);
            } else if (sameDay(day, today)) {
                tv.setTextColor(Color.BLUE);
            }
            tv.setText(String.valueOf(day.get(Calendar.DAY_OF_MONTH)));
            return tv;
        }
    }

    /**
     * Scans the set linearly, because Dates at different times of the same day are not equal and
     * so can't be looked up directly. One Calendar is reused for every entry.
     */
    private static boolean hasEvent(Collection<Date> eventDays, Calendar day) {
        if (eventDays == null) return false;
        Calendar eventDay = Calendar.getInstance();
        for (Date eventDate : eventDays) {
            eventDay.setTime(eventDate);
            if (sameDay(eventDay, day)) return true;
        }
        return false;
    }

    /**
     * Compares year and day of year, so the time of day is ignored. Every Calendar compared here
     * comes from getInstance and so uses the default time zone.
     */
    private static boolean sameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    public interface EventHandler {
        void onDayLongPress(Date date);
    }
}
