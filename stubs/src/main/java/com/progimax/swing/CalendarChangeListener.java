package com.progimax.swing;

import java.util.Calendar;
import java.util.EventListener;

/**
 * Stand-in for an outside library (com.progimax): told when a date chooser's date changes.
 */
public interface CalendarChangeListener extends EventListener {

    void calendarChanged(Calendar calendar, boolean updated);
}
