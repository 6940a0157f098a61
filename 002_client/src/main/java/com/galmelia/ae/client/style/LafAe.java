/*
 * Configures the Swing look and feel for this client. setNimbusLookAndFeel fills the Nimbus
 * defaults table handed over by LafCore with text, background and table colors.
 * initDefaultLafConstant stores button, panel and font values under keys that the current style
 * derives from LafConstant entries. Both write into UIDefaults, so the values reach components
 * that install their UI afterwards. One lazily created instance is reached through getInstance,
 * which StyleAe.initLaf uses, and main prints put statements built from a color list.
 */
package com.galmelia.ae.client.style;

import com.galmelia.core.client.PanelCoreFactory;
import com.galmelia.core.client.style.LafConstant;
import com.galmelia.core.client.style.LafCore;
import com.galmelia.core.client.style.StyleConstants;
import com.progimax.swing.laf.nimbus.NimbusUtil;
import com.progimax.swing.laf.nimbus.PButtonPainter;

import java.awt.Color;
import java.awt.Font;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.DimensionUIResource;

public class LafAe extends LafCore{
	
	/**
	 * Single shared instance, created by getInstance on its first call and returned unchanged
	 * after that.
	 */
	private static LafAe lafAe;
	
	/**
	 * Used only by main, to print the generated put lines.
	 */
	private static final Logger LOG = Logger.getLogger(LafAe.class.getName());
	
	/**
	 * Overrides the LafCore hook that receives the Nimbus defaults table; in Nimbus key syntax a
	 * quoted part names a child component and a bracketed part such as [Selected] names a state.
	 */
	@Override
	protected void setNimbusLookAndFeel(UIDefaults lookAndFeelDefault) {
	      
	      // Installs the PButtonPainter for Nimbus buttons before the color defaults below are
	      // written.
	      NimbusUtil.usePButtonPainter();
	
	      lookAndFeelDefault.put("textForeground", StyleConstants.defaultForegroundColor);
	      lookAndFeelDefault.put("textHighlightText", StyleConstants.defaultForegroundColor);
	      lookAndFeelDefault.put("Label.textForeground", StyleConstants.color2);
	      lookAndFeelDefault.put("TextField.textForeground", StyleConstants.color2);
	      lookAndFeelDefault.put("TextField.background", StyleConstants.color1);
	      lookAndFeelDefault.put("PasswordField.textForeground", StyleConstants.color2);
	      lookAndFeelDefault.put("PasswordField.background", StyleConstants.color1);
	      lookAndFeelDefault.put("ComboBox.textForeground", StyleConstants.color2);
	      lookAndFeelDefault.put("ComboBox.background", StyleConstants.color1);
	      // Giving the combo popup rows and their selected state the same background as the field
	      // means a selected entry is not marked by a background change.
	      lookAndFeelDefault.put("ComboBox:\"ComboBox.listRenderer\".background", StyleConstants.color1);
	      lookAndFeelDefault.put("ComboBox:\"ComboBox.listRenderer\"[Selected].background", StyleConstants.color1);
	      lookAndFeelDefault.put("ComboBox:\"ComboBox.renderer\"[Selected].background", StyleConstants.color1);
	      lookAndFeelDefault.put("List.textForeground", StyleConstants.color2);
	      lookAndFeelDefault.put("List.background", StyleConstants.color1);
	      lookAndFeelDefault.put("TextArea.textForeground", StyleConstants.color2);
	      lookAndFeelDefault.put("TextArea.background", StyleConstants.color1);
	      lookAndFeelDefault.put("RadioButton.textForeground", StyleConstants.color2);
	      lookAndFeelDefault.put("RadioButton.background", StyleConstants.color5);
	      lookAndFeelDefault.put("Spinner.textForeground", StyleConstants.color2);
	      lookAndFeelDefault.put("Spinner.background", StyleConstants.color1);
	      lookAndFeelDefault.put("Panel.background", StyleAeConstant.background);

	      // Nimbus alternates table rows between this white and Table.background; the lowercase
	      // table.lign keys are not Nimbus keys and only matter to code that reads them by name.
	      lookAndFeelDefault.put("Table.alternateRowColor", Color.WHITE);
	      // ColorUIResource marks the color as a look-and-feel default, the Swing convention that
	      // lets UI delegates replace it on reinstall.
	      lookAndFeelDefault.put("Table.background", new ColorUIResource(StyleConstants.color1));
	      lookAndFeelDefault.put("table.lign.red", Color.RED);
	      lookAndFeelDefault.put("table.lign.green", Color.GREEN);
	      lookAndFeelDefault.put("Table.showGrid", Boolean.TRUE);
	      // With showGrid on, the one-pixel horizontal and vertical spacing between cells is where
	      // the grid lines in this color are drawn.
	      lookAndFeelDefault.put("Table.gridColor", new ColorUIResource(203, 209, 216));
	      lookAndFeelDefault.put("Table.intercellSpacing", new DimensionUIResource(1, 1));
	      
	      lookAndFeelDefault.put("Viewport.background", StyleConstants.color1);
	      
	      lookAndFeelDefault.put("CheckBoxMenuItem[Enabled].textForeground", StyleConstants.defaultForegroundColor);

	}
	
   /**
    * Must run after the look and feel is installed, because put writes into UIManager's
    * look-and-feel defaults, which installing another look and feel replaces.
    */
   public void initDefaultLafConstant() {
      // A static field, so the ratio applies to every PButtonPainter, not just to one created
      // later.
      PButtonPainter.ratio = 0.043f;
      // Reads the current Nimbus palette entry; under a look and feel without that key
      // UIManager.getColor returns null and null is stored.
      put(LafConstant.BUTTON, UIManager.getColor("nimbusBlueGrey"));
      // new Color(int) keeps only the low 24 bits as red, green and blue and forces full opacity,
      // so the sign bit of these negative ints falls in the ignored alpha byte.
      put(LafConstant.BUTTON_TITLE_TREASURE_ENTRY, new Color(-15747833));
      put(LafConstant.BUTTON_SAVE, new Color(-8750470));
      put(LafConstant.BUTTON_PREVIOUS, new Color(-5197006));
      put(LafConstant.BUTTON_RESET, new Color(-4144960));
      put(LafConstant.BUTTON_TITLE_TREASURE_BALANCE_REAL, new Color(-16750900));
      put(LafConstant.BUTTON_MESSAGE_LINK_3, new Color(-4144960));
      put(LafConstant.BUTTON_CHOICE, new Color(-3355393));
      put(LafConstant.BUTTON_OBLIGATORY, new Color(-13312));
      put(LafConstant.PANEL_MESSAGE_TITLE, new Color(-4473925));
      put(LafConstant.PANEL_GRID_BORDER, new Color(-16763905));
      put(LafConstant.BUTTON_MESSAGE_NO, new Color(-16711936));
      put(LafConstant.BUTTON_NEXT, new Color(-8750470));
      put(LafConstant.BUTTON_PAGINATOR_NEXT, new Color(-13312));

      // The three-int constructor takes red, green and blue in 0 to 255; any component outside
      // that range makes it throw IllegalArgumentException.
      put(LafConstant.BUTTON_TITLE_TREASURE_ENTRY1, new Color(102, 255, 102));
      put(LafConstant.BUTTON_TITLE_TREASURE_EXIT1, new Color(255, 102, 102));
      
      put(LafConstant.BUTTON_MESSAGE_LINK_2, new Color(-4144960));
      put(LafConstant.BUTTON_MESSAGE_LINK_1, new Color(-4144960));
      put(LafConstant.BUTTON_MESSAGE, new Color(-4144960));
      put(LafConstant.BUTTON_SECOND_LINK_ADD, new Color(102, 153, 255));
      
      put(LafConstant.BUTTON_TREASURE_ENTRY, new Color(15, 181, 7));
      put(LafConstant.BUTTON_TREASURE_EXIT, new Color(221, 7, 7));

      put(LafConstant.BUTTON_TITLE_TREASURE_EXIT, new Color(-2291961));
      put(LafConstant.BUTTON_FILTER, new Color(-2849522));
      put(LafConstant.BUTTON_AMOUNT_OR_NUMBER, new Color(-1));
      put(LafConstant.BUTTON_MESSAGE_YES, new Color(-65536));
      // Reuses StyleAeConstant.background, the same Color object given to Panel.background, so
      // both keys hold one shared value.
      put(LafConstant.PANEL_BACKGROUND, StyleAeConstant.background);
      put(LafConstant.BUTTON_TITLE_TREASURE_BALANCE_FORECAST, new Color(102, 102, 255));

      // Colors for the margin screens, each under its own LafConstant key.
      put(LafConstant.BUTTON_MARGIN_REST, new Color(241, 241, 241));
      put(LafConstant.BUTTON_MARGIN_CURRENT_EXERCICE, new Color(255, 255, 0));
      put(LafConstant.BUTTON_MARGIN_PREVIOUS_EXERCICE, new Color(230, 185, 184));
      put(LafConstant.BUTTON_MARGIN_ENTRY, new Color(145, 207, 79));
      put(LafConstant.BUTTON_MARGIN_EXIT, new Color(255, 0, 0));
      put(LafConstant.BUTTON_MARGIN_RESULTAT, new Color(0, 176, 240));
      put(LafConstant.BUTTON_MARGIN_VERSEMENT, new Color(253, 191, 0));
      put(LafConstant.BUTTON_MARGIN_RESULTAT_NET, new Color(142, 180, 227));
      put(LafConstant.BUTTON_MARGIN_CA_IR, new Color(217, 217, 217));

      // Default font is bold sans-serif at 12 points, stored under FONT_DEFAULT.
      Font font = new Font(Font.SANS_SERIF, Font.BOLD, 12);
      put(LafConstant.FONT_DEFAULT, font);
      font = new Font(Font.SANS_SERIF, Font.BOLD, 14);
      // Grid border titles get their own color and a smaller bold 11-point font.
      put(LafConstant.PANEL_GRID_BORDER_TITLE_COLOR, new Color(58,95,205));
      put(LafConstant.PANEL_GRID_BORDER_TITLE_FONT, new Font(Font.SANS_SERIF, Font.BOLD, 11));
      
   }
   
   /**
    * Looks the defaults table up on each call and asks the style held by PanelCoreFactory to turn
    * the constant into its string key, so that style must be set up before any put; a null style
    * would throw NullPointerException.
    */
   private void put(LafConstant constant, Object value) {
      UIDefaults lookAndFeelDefault = UIManager.getLookAndFeelDefaults();
      String key = PanelCoreFactory.getInstance().getStyle().getLafKey(constant);
      lookAndFeelDefault.put(key, value);
   }
   
   /**
    * Creates the instance on first call only; later calls return the same object.
    */
   public static LafAe getInstance() {
      if (lafAe == null) {
         lafAe = new LafAe();
      }
      return lafAe;
   }

   // Logs "put(...)" source lines generated from a NAME#rgb color list
   public static void main(String[] args) {
      String colorsString = " BUTTON_TITLE_TREASURE_ENTRY#-15747833,BUTTON_SAVE#-8750470,BUTTON_PREVIOUS#-5197006,BUTTON_RESET#-4144960,BUTTON_TITLE_TREASURE_BALANCE_REAL#-16750900,BUTTON_MESSAGE_LINK_3#-4144960,BUTTON_CHOICE#-3355393,BUTTON_OBLIGATORY#-13312,PANEL_MESSAGE_TITLE#-4473925,PANEL_GRID_BORDER#-16763905,BUTTON_MESSAGE_NO#-16711936,BUTTON_NEXT#-8750470,BUTTON_PAGINATOR_NEXT#-13312,BUTTON_TITLE_TREASURE#-1709808,BUTTON_MESSAGE_LINK_2#-4144960,BUTTON_MESSAGE_LINK_1#-4144960,BUTTON_MESSAGE#-4144960,BUTTON_SECOND_LINK_ADD#-13904169,BUTTON_TREASURE#-2849522,BUTTON_TITLE_TREASURE_EXIT#-2291961,BUTTON_FILTER#-2849522,BUTTON_AMOUNT_OR_NUMBER#-1,BUTTON_MESSAGE_YES#-65536,PANEL_BACKGROUND#-8610859,BUTTON_TITLE_TREASURE_BALANCE_FORECAST#-16325404";
      // Entries are comma separated, each as NAME#number.
      String[] colors = colorsString.split(",");
      for(String color : colors){
         // Every entry needs a '#', otherwise detail[1] throws ArrayIndexOutOfBoundsException; for
         // example BUTTON_SAVE#-8750470 logs put(LafConstant.BUTTON_SAVE, new Color(-8750470));.
         String[] detail = color.split("#");
         LOG.log(Level.INFO,"put(LafConstant." + detail[0] + ", new Color(" + detail[1] + "));");
      }
   }


}
