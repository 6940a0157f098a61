/*
 * Holds a date typed in a text field as dd/MM/yyyy or chosen in a spinner dialog opened by the
 * title button. Registered CalendarChangeListeners are told each time the field is committed with
 * Enter, loses focus, or is set through setDate. Parsing is strict, so empty or non-matching text
 * gives null, and listeners then get a null Calendar. reset empties the text without telling
 * listeners, unlike setDate(null).
 */
package com.galmelia.core.client.panelutil;

import com.progimax.swing.CalendarChangeListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerDateModel;

/**
 * A date of a form, typed as dd/MM/yyyy or picked with the title button; every change is told to
 * the calendar listeners. An empty or unreadable text is no date (null). Flag: obligatory; the
 * second flag has no effect here.
 */
public class PanelCoreChoicePeriod extends PanelCoreChoice {

  private static final String FORMAT = "dd/MM/yyyy";

  private final JTextField jTextField;
  /**
   * Listeners, called in the order they were added.
   */
  private final List<CalendarChangeListener> listeners = new ArrayList<>();

  public PanelCoreChoicePeriod(String title) {
    this(title, false);
  }

  public PanelCoreChoicePeriod(String title, boolean obligatory) {
    this(title, obligatory, new JTextField(10));
  }

  public PanelCoreChoicePeriod(String title, boolean obligatory, boolean unused) {
    this(title, obligatory);
  }

  private PanelCoreChoicePeriod(String title, boolean obligatory, JTextField jTextField) {
    super(title, choiceLaf(obligatory), jTextField);
    this.jTextField = jTextField;
    // Enter and focus loss both notify, so a date typed and left without Enter still reaches
    // listeners, and one edit can notify twice.
    jTextField.addActionListener(e -> fireCalendarChanged());
    jTextField.addFocusListener(new java.awt.event.FocusAdapter() {
      @Override
      public void focusLost(java.awt.event.FocusEvent e) {
        fireCalendarChanged();
      }
    });
    getjButtonTitle().addActionListener(e -> chooseDate());
  }

  private void chooseDate() {
    // The spinner starts on the parsed date, or on today when none parses; the null bounds leave
    // it unbounded.
    JSpinner spinner = new JSpinner(new SpinnerDateModel(getDate() == null ? new Date() : getDate(), null, null, Calendar.DAY_OF_MONTH));
    spinner.setEditor(new JSpinner.DateEditor(spinner, FORMAT));
    if (JOptionPane.showConfirmDialog(this, spinner, getjButtonTitle().getText(), JOptionPane.OK_CANCEL_OPTION) == JOptionPane.OK_OPTION) {
      setDate((Date) spinner.getValue());
    }
  }

  public void addCalendarListener(CalendarChangeListener listener) {
    listeners.add(listener);
  }

  /**
   * The date shown, or null.
   */
  public Date getDate() {
    String text = jTextField.getText().trim();
    if (text.isEmpty()) {
      return null;
    }
    SimpleDateFormat format = new SimpleDateFormat(FORMAT);
    // Non-lenient parsing rejects impossible days, such as the 31st of February, instead of
    // rolling them into the next month.
    format.setLenient(false);
    try {
      return format.parse(text);
    } catch (ParseException ex) {
      return null;
    }
  }

  /**
   * Shows the date (none for null) and tells the listeners.
   */
  public void setDate(Date date) {
    // Listeners fired next read the date back from this text, so the time of day is dropped.
    jTextField.setText(date == null ? "" : new SimpleDateFormat(FORMAT).format(date));
    fireCalendarChanged();
  }

  /**
   * The Calendar is rebuilt from the field text, not from a stored value, so typed and set dates
   * reach listeners the same way.
   */
  private void fireCalendarChanged() {
    Date date = getDate();
    Calendar calendar = null;
    if (date != null) {
      calendar = Calendar.getInstance();
      calendar.setTime(date);
    }
    for (CalendarChangeListener listener : listeners) {
      listener.calendarChanged(calendar, true);
    }
  }

  @Override
  public void reset() {
    resetError();
    // Plain setText, so no listener hears of the reset.
    jTextField.setText("");
  }

  @Override
  public void activated(boolean activated) {
    getjButtonTitle().setEnabled(activated);
    // The title button is disabled as well, so the dialog cannot change the date while the field
    // is inactive.
    jTextField.setEditable(activated);
  }
}
