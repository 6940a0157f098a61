package com.galmelia.core.client.style;

import java.awt.Color;

/**
 * Shared colours, and the icon sizes (in pixels) given to setImageButton.
 */
public class StyleConstants {

  public static Color defaultForegroundColor = new Color(0, 0, 0);
  public static Color color1 = new Color(255, 255, 255);
  public static Color color2 = new Color(40, 40, 60);
  public static Color color5 = new Color(230, 230, 230);

  public static int imageButtonFilter = 16;
  public static int imageButtonChoice = 16;
  public static int imageJPtable = 24;
}
