package com.galmelia.core.client.panelutil;

import com.galmelia.core.client.PanelCoreFactory;
import com.galmelia.core.client.PanelCoreInterfaceEnum;
import com.galmelia.core.client.abstractpanel.AbstractPanel;
import com.galmelia.core.client.util.message.MessageFactory;
import com.galmelia.core.entity.Period;

import java.awt.FlowLayout;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The period chooser shared by the lists and reports: a mode (exercise, year, month) and a block
 * of that mode, moved with the previous and next buttons. The factory points it at the panel that
 * shows it (setPanel); each change of period refreshes that panel through processShowPeriod. The
 * exercise of an auto-entrepreneur is the calendar year, so both modes give the same dates.
 */
public class PanelCorePeriod extends JPanel {

  /**
   * The kinds of block.
   */
  public enum PeriodMode {
    EXERCICE("period.exercice"), YEARLY("period.yearly"), MONTHLY("period.monthly");

    private final String key;

    PeriodMode(String key) {
      this.key = key;
    }

    @Override
    public String toString() {
      return MessageFactory.getMessageService().getBundleStructure(key);
    }
  }

  private final JComboBox<PeriodMode> jComboBoxMode = new JComboBox<>(PeriodMode.values());
  private final JLabel jLabelBlock = new JLabel();
  private final Calendar block = Calendar.getInstance();
  private PanelCoreInterfaceEnum panel;
  private boolean changing;

  public PanelCorePeriod() {
    super(new FlowLayout(FlowLayout.CENTER));
    setOpaque(false);
    JButton jButtonPrevious = new JButton("<");
    JButton jButtonNext = new JButton(">");
    jComboBoxMode.setSelectedItem(PeriodMode.YEARLY);
    jComboBoxMode.addActionListener(e -> changed());
    jButtonPrevious.addActionListener(e -> move(-1));
    jButtonNext.addActionListener(e -> move(1));
    add(jComboBoxMode);
    add(jButtonPrevious);
    add(jLabelBlock);
    add(jButtonNext);
    showBlock();
  }

  public void setPanel(PanelCoreInterfaceEnum panel) {
    this.panel = panel;
  }

  public PanelCoreInterfaceEnum getPanel() {
    return panel;
  }

  public PeriodMode getMode() {
    return (PeriodMode) jComboBoxMode.getSelectedItem();
  }

  /**
   * From the first instant of the block to its last.
   */
  public Period getPeriod() {
    Calendar begin = (Calendar) block.clone();
    if (getMode() != PeriodMode.MONTHLY) {
      begin.set(Calendar.MONTH, Calendar.JANUARY);
    }
    begin.set(Calendar.DAY_OF_MONTH, 1);
    begin.set(Calendar.HOUR_OF_DAY, 0);
    begin.set(Calendar.MINUTE, 0);
    begin.set(Calendar.SECOND, 0);
    begin.set(Calendar.MILLISECOND, 0);
    Calendar end = (Calendar) begin.clone();
    end.add(getMode() == PeriodMode.MONTHLY ? Calendar.MONTH : Calendar.YEAR, 1);
    end.add(Calendar.MILLISECOND, -1);
    return new Period(begin.getTime(), end.getTime());
  }

  /**
   * Back to the current year.
   */
  public void reset() {
    resetYearlyBlock();
  }

  public void resetExerciceBlock() {
    setBlock(PeriodMode.EXERCICE, 0);
  }

  public void resetYearlyBlock() {
    setBlock(PeriodMode.YEARLY, 0);
  }

  public void resetPreviousExerciceBlock() {
    setBlock(PeriodMode.EXERCICE, -1);
  }

  public void resetPreviousYearlyBlock() {
    setBlock(PeriodMode.YEARLY, -1);
  }

  private void setBlock(PeriodMode mode, int years) {
    changing = true;
    jComboBoxMode.setSelectedItem(mode);
    changing = false;
    block.setTime(new Date());
    block.add(Calendar.YEAR, years);
    changed();
  }

  private void move(int step) {
    block.add(getMode() == PeriodMode.MONTHLY ? Calendar.MONTH : Calendar.YEAR, step);
    changed();
  }

  private void changed() {
    if (!changing) {
      showBlock();
      processShowPeriod(panel);
    }
  }

  private void showBlock() {
    jLabelBlock.setText(new SimpleDateFormat(getMode() == PeriodMode.MONTHLY ? "MMMM yyyy" : "yyyy", Locale.FRENCH).format(block.getTime()));
  }

  /**
   * Refreshes the panel the period belongs to: a list reloads.
   */
  protected void processShowPeriod(PanelCoreInterfaceEnum panelEnum) {
    if (panelEnum != null) {
      AbstractPanel panelNoReset = PanelCoreFactory.getInstance().getPanelNoReset(panelEnum);
      if (panelNoReset instanceof PanelCoreFollow) {
        ((PanelCoreFollow<?>) panelNoReset).updateList();
      }
    }
  }
}
