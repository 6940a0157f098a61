/*
 * Builds one horizontal row on a GridBagLayout. Each addCmp or addCmpBorder call takes the next
 * free columns in call order, tracked by a column counter that only grows. addCmpBorder stacks its
 * components in one column of a nested panel framed by a titled border. That border's line colour,
 * title colour and title font come from UIManager through the style's keys, and each is applied
 * only when present with the right type. Every cell gets the same constraints: small insets,
 * top-left anchor and horizontal fill.
 */
package com.galmelia.core.client.panelutil;

import com.galmelia.core.client.PanelCoreFactory;
import com.galmelia.core.client.style.LafConstant;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;

/**
 * One row of a panel: addCmp puts components side by side, addCmpBorder puts a framed box of
 * components one under the other next to them. Both return the row, so calls chain.
 */
public class PanelCoreGridBagLayout extends JPanel {

  /**
   * Next free grid column; everything sits on grid row 0, so the row only grows rightward.
   */
  private int column;

  public PanelCoreGridBagLayout() {
    this(false);
  }

  /**
   * A filter row (true) is tighter than a form row.
   */
  public PanelCoreGridBagLayout(boolean filter) {
    super(new GridBagLayout());
    setOpaque(false);
    if (filter) {
      setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
    }
  }

  public PanelCoreGridBagLayout addCmp(Component... components) {
    for (Component component : components) {
      // addCmp(a, b) followed by addCmp(c) puts a, b and c in columns 0, 1 and 2.
      add(component, constraints(column++, 0));
    }
    return this;
  }

  public PanelCoreGridBagLayout addCmpBorder(Component... components) {
    JPanel box = new JPanel(new GridBagLayout());
    box.setOpaque(false);
    // The title is empty, so the border only frames the box.
    TitledBorder border = BorderFactory.createTitledBorder("");
    Object borderColor = UIManager.get(PanelCoreFactory.getInstance().getStyle().getLafKey(LafConstant.PANEL_GRID_BORDER));
    // A missing or non-Color value leaves the titled border's default line in place.
    if (borderColor instanceof Color) {
      border.setBorder(BorderFactory.createLineBorder((Color) borderColor));
    }
    Object titleColor = UIManager.get(PanelCoreFactory.getInstance().getStyle().getLafKey(LafConstant.PANEL_GRID_BORDER_TITLE_COLOR));
    if (titleColor instanceof Color) {
      border.setTitleColor((Color) titleColor);
    }
    Object titleFont = UIManager.get(PanelCoreFactory.getInstance().getStyle().getLafKey(LafConstant.PANEL_GRID_BORDER_TITLE_FONT));
    if (titleFont instanceof Font) {
      border.setTitleFont((Font) titleFont);
    }
    box.setBorder(border);
    int row = 0;
    for (Component component : components) {
      box.add(component, constraints(0, row++));
    }
    // The whole box takes one column of the row, however many components it stacks.
    add(box, constraints(column++, 0));
    return this;
  }

  private GridBagConstraints constraints(int x, int y) {
    GridBagConstraints constraints = new GridBagConstraints();
    constraints.gridx = x;
    constraints.gridy = y;
    // Two pixels above and below every cell and four on each side.
    constraints.insets = new Insets(2, 4, 2, 4);
    constraints.anchor = GridBagConstraints.NORTHWEST;
    constraints.fill = GridBagConstraints.HORIZONTAL;
    return constraints;
  }
}
