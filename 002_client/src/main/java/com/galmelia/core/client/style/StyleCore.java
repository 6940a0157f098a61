package com.galmelia.core.client.style;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.net.URL;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

/**
 * Style of the core: icons of the buttons, colours and fonts read from the look and feel defaults,
 * and the widths of the table-like rows of buttons.
 */
public class StyleCore {

  /**
   * Widths of the cells sized 1 to 5: 1 holds a row title; a titled border's sides (20) make a
   * bordered 2 as wide as a plain 3, so the rows line up.
   */
  private static final int[] COL_WIDTHS = {180, 150, 170, 190, 210};
  private static final int ROW_HEIGHT = 25;

  /**
   * Puts the module's colours and fonts; call it once the look and feel is installed.
   */
  public void initLafConstants() {
    initLaf();
  }

  /**
   * Hook where a module puts its LafConstant values.
   */
  public void initLaf() {
  }

  /**
   * The key of the look and feel defaults that holds that constant.
   */
  public String getLafKey(LafConstant lafConstant) {
    return "galmelia." + lafConstant.name();
  }

  /**
   * The image scaled to size x size; a blank image of that size when the classpath has no file.
   */
  public Icon getIcon(ImageGalmelia image, int size) {
    URL url = image == null ? null : StyleCore.class.getResource(image.getPath());
    if (url == null) {
      return new ImageIcon(new BufferedImage(size, size, BufferedImage.TYPE_INT_ARGB));
    }
    return new ImageIcon(new ImageIcon(url).getImage().getScaledInstance(size, size, Image.SCALE_SMOOTH));
  }

  public void setImageButton(ImageGalmelia image, JButton button, int size) {
    button.setIcon(getIcon(image, size));
  }

  /**
   * Sets the icon, aligns the text (textPosition) and puts the icon on one side of the text
   * (iconPosition); positions are the BorderLayout names "Center", "West", "East", "North",
   * "South".
   */
  public void setImageButton(ImageGalmelia image, JButton button, int size, String textPosition, String iconPosition) {
    setImageButton(image, button, size);
    if (BorderLayout.WEST.equals(textPosition)) {
      button.setHorizontalAlignment(SwingConstants.LEFT);
    } else if (BorderLayout.EAST.equals(textPosition)) {
      button.setHorizontalAlignment(SwingConstants.RIGHT);
    } else {
      button.setHorizontalAlignment(SwingConstants.CENTER);
    }
    if (BorderLayout.EAST.equals(iconPosition)) {
      button.setHorizontalTextPosition(SwingConstants.LEFT);
    } else if (BorderLayout.NORTH.equals(iconPosition) || BorderLayout.SOUTH.equals(iconPosition)) {
      button.setHorizontalTextPosition(SwingConstants.CENTER);
      button.setVerticalTextPosition(BorderLayout.NORTH.equals(iconPosition) ? SwingConstants.BOTTOM : SwingConstants.TOP);
    } else {
      button.setHorizontalTextPosition(SwingConstants.RIGHT);
    }
  }

  /**
   * Gives the buttons the colour or the font stored for that constant.
   */
  public void initJButton(LafConstant lafConstant, JButton... buttons) {
    Object value = lafConstant == null ? null : UIManager.get(getLafKey(lafConstant));
    for (JButton button : buttons) {
      if (value instanceof Color) {
        button.setBackground((Color) value);
      } else if (value instanceof Font) {
        button.setFont((Font) value);
      }
    }
  }

  /**
   * Buttons of a table's action cell: square, without margin and not taking the focus.
   */
  public void initJButtonAction(JButton... buttons) {
    for (JButton button : buttons) {
      int size = StyleConstants.imageJPtable + 16;
      button.setPreferredSize(new Dimension(size, size));
      button.setMargin(new java.awt.Insets(0, 0, 0, 0));
      button.setFocusable(false);
    }
    initJButton(LafConstant.BUTTON, buttons);
  }

  public void setDimensionButtonCols1(JComponent... components) {
    setDimension(1, components);
  }

  public void setDimensionButtonCols2(JComponent... components) {
    setDimension(2, components);
  }

  public void setDimensionButtonCols3(JComponent... components) {
    setDimension(3, components);
  }

  public void setDimensionButtonCols4(JComponent... components) {
    setDimension(4, components);
  }

  public void setDimensionButtonCols5(JComponent... components) {
    setDimension(5, components);
  }

  private void setDimension(int cols, JComponent... components) {
    Dimension dimension = new Dimension(COL_WIDTHS[cols - 1], ROW_HEIGHT);
    for (JComponent component : components) {
      component.setPreferredSize(dimension);
      component.setMinimumSize(dimension);
    }
  }
}
