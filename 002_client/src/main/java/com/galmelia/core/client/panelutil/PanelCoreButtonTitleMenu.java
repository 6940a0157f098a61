package com.galmelia.core.client.panelutil;

import com.galmelia.core.client.style.ImageGalmelia;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;

import javax.swing.JPanel;

/**
 * The title button of a menu group; a click calls jButtonActionPerformed, and addButton puts the
 * group's action buttons beside it.
 */
public class PanelCoreButtonTitleMenu extends PanelCoreButtonMenu {

  public PanelCoreButtonTitleMenu(String title, ImageGalmelia image) {
    super(title, image, 48, BorderLayout.NORTH);
    getjButton().setPreferredSize(new Dimension(160, 100));
    getjButton().addActionListener(this::jButtonActionPerformed);
  }

  public void jButtonActionPerformed(ActionEvent e) {
  }

  /**
   * The group: this title button with the action buttons stacked on its right.
   */
  public Component addButton(PanelCoreButtonChoiceMenu... buttons) {
    JPanel group = new JPanel(new BorderLayout(4, 4));
    group.setOpaque(false);
    JPanel choices = new JPanel(new GridLayout(0, 1, 2, 2));
    choices.setOpaque(false);
    for (PanelCoreButtonChoiceMenu button : buttons) {
      choices.add(button);
    }
    group.add(this, BorderLayout.CENTER);
    group.add(choices, BorderLayout.EAST);
    return group;
  }
}
