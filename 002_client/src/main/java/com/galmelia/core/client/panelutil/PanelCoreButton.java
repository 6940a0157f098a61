package com.galmelia.core.client.panelutil;

/**
 * A button placed among the fields of a form, as its title button (flag: obligatory; the other
 * flags have no effect here).
 */
public class PanelCoreButton extends PanelCoreChoice {

  public PanelCoreButton(String title, boolean obligatory, boolean unused, boolean unused2) {
    super(title, choiceLaf(obligatory), null);
  }
}
