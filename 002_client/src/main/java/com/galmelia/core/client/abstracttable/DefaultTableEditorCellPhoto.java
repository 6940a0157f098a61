/*
 * Renders a photo cell by reusing one shared photo row panel for every row: each call loads that
 * cell's bytes into the panel and sets its background to match the row's selection.
 */
package com.galmelia.core.client.abstracttable;

import com.galmelia.core.client.panelutil.PanelCorePhotoRowTable;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * Draws a byte[] cell as the photo it holds.
 */
public class DefaultTableEditorCellPhoto implements TableCellRenderer {

  private final PanelCorePhotoRowTable panelCorePhotoRowTable;

  public DefaultTableEditorCellPhoto(PanelCorePhotoRowTable panelCorePhotoRowTable) {
    this.panelCorePhotoRowTable = panelCorePhotoRowTable;
  }

  @Override
  public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
    // Any value that is not a byte array is passed on as null rather than cast.
    panelCorePhotoRowTable.setPhoto(value instanceof byte[] ? (byte[]) value : null);
    panelCorePhotoRowTable.setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
    return panelCorePhotoRowTable;
  }
}
