package com.galmelia.ae.client.util;

import com.galmelia.core.client.PanelCoreFactory;
import com.galmelia.core.client.style.LafConstant;
import com.galmelia.home.client.PanelHomeFactory;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;

public class ToolsClientAe {
	/**
	 * Created eagerly once; getInstance always returns this object.
	 */
	private static ToolsClientAe toolsClient = new ToolsClientAe();

	public static ToolsClientAe getInstance() {
		return toolsClient;
	}

	public void createSpace(GridBagConstraints generalGridBagConstraints, JPanel inJPanel) {
		JPanel lign = new JPanel(new GridBagLayout());
		lign.setOpaque(false);
		// Spacer row: the empty panel's preferred height plus 20 pixels.
		lign.setPreferredSize(new Dimension((int) (lign.getPreferredSize().getWidth()),
				(int) (lign.getPreferredSize().getHeight()) + 20));
		inJPanel.add(lign, generalGridBagConstraints);
		// Moves the caller's row down so the next component lands below the spacer.
		generalGridBagConstraints.gridy++;
	}

	/**
	 * @param colors                    couleur pour toutes les cases
	 * @param entitled1                 titre colonne 1
	 * @param entitled2                 titre colonne 2
	 * @param entitled3                 titre colonne 3
	 * @param entitled4                 titre colonne 4
	 * @param inJPanel                  panneau qui recoit la ligne
	 * @param generalGridBagConstraints contraintes du panneau qui recoit la ligne
	 */
	public void createLignDeclaration(LafConstant colors, String entitled1, String entitled2, String entitled3,
			String entitled4, JPanel inJPanel, GridBagConstraints generalGridBagConstraints) {
		// Four columns share one color and get widths 4, 5, 3, 3; with border false, width 3 uses
		// setDimensionButtonCols3.
		List<LafConstant> lafConstants = new ArrayList<LafConstant>();
		lafConstants.add(colors);
		lafConstants.add(colors);
		lafConstants.add(colors);
		lafConstants.add(colors);
		List<List<String>> listEntitled = new ArrayList<>();
		listEntitled.add(Arrays.asList(entitled1));
		listEntitled.add(Arrays.asList(entitled2));
		listEntitled.add(Arrays.asList(entitled3));
		listEntitled.add(Arrays.asList(entitled4));
		List<Integer> widthCols = new ArrayList<>();
		widthCols.add(4);
		widthCols.add(5);
		widthCols.add(3);
		widthCols.add(3);

		createLign(lafConstants, listEntitled, false, generalGridBagConstraints, inJPanel, widthCols);
	}

	/**
	 * @param colors                    couleur pour toutes les cases
	 * @param entitled1                 titre colonne 1
	 * @param entitled2                 titre colonne 2
	 * @param inJPanel                  panneau qui recoit la ligne
	 * @param generalGridBagConstraints contraintes du panneau qui recoit la ligne
	 */
	public void createLignDeclaration(LafConstant colors, String entitled1, String entitled2, JPanel inJPanel,
			GridBagConstraints generalGridBagConstraints) {
		// Two columns with widths 4 and 3, no border.
		List<LafConstant> lafConstants = new ArrayList<LafConstant>();
		lafConstants.add(colors);
		lafConstants.add(colors);
		List<List<String>> listEntitled = new ArrayList<>();
		listEntitled.add(Arrays.asList(entitled1));
		listEntitled.add(Arrays.asList(entitled2));
		List<Integer> widthCols = new ArrayList<>();
		widthCols.add(4);
		widthCols.add(3);
		createLign(lafConstants, listEntitled, false, generalGridBagConstraints, inJPanel, widthCols);
	}

	/**
	 * @param colors                    couleur pour les bouton de chaque colonne
	 * @param titles                    valeur a afficher dans les bouton pour chaque
	 *                                  colonne de la ligne
	 * @param border                    si la bordure est presente
	 * @param generalGridBagConstraints contraintes du panneau qui recoit la ligne
	 * @param inJPanel                  panneau qui recoit la ligne
	 * @param widthCols                 largeur des bouton pour chaque colonne
	 */
	public void createLign(List<LafConstant> colors, List<List<String>> titles, boolean border,
			GridBagConstraints generalGridBagConstraints, JPanel inJPanel, List<Integer> widthCols) {
		// Does nothing when colors or titles is null or their sizes differ; widthCols needs one
		// entry per column whenever a column has titles, or get(i) throws.
		if (colors != null && titles != null && titles.size() == colors.size()) {
			GridBagConstraints lignGridBagConstraints = new GridBagConstraints();
			lignGridBagConstraints.gridx = 0;
			lignGridBagConstraints.gridy = 0;
			JPanel lign = new JPanel(new GridBagLayout());
			lign.setOpaque(false);
			for (int i = 0; i < colors.size(); i++) {
				List<String> listDoubles = titles.get(i);
				GridBagConstraints gridBagConstraints = new GridBagConstraints();
				gridBagConstraints.gridx = 0;
				gridBagConstraints.gridy = 0;
				JPanel cols = new JPanel(new GridBagLayout());
				cols.setOpaque(false);
				if (border) {
					// With a border, every column except the first gets an empty titled border.
					if (i != 0) {
						cols.setBorder(BorderFactory.createTitledBorder(""));
					}
				}
				// A null title list or null widthCols leaves that column as an empty panel.
				if (colors != null && listDoubles != null && widthCols != null) {
					for (int j = 0; j < listDoubles.size(); j++) {
						String amount = listDoubles.get(j);
						LafConstant lafConstant = colors.get(i);
						JButton button = new JButton(amount);
						// Disabled buttons serve as display-only cells.
						button.setEnabled(false);
						// A width outside 1 to 5 leaves the button at its default size; width 3
						// with a border is sized as width 2.
						switch (widthCols.get(i)) {
						case 1:
							PanelHomeFactory.getInstance().getStyle().setDimensionButtonCols1(new JComponent[] { button });
							break;
						case 2:
							PanelHomeFactory.getInstance().getStyle().setDimensionButtonCols2(new JComponent[] { button });
							break;
						case 3:
							if (!border)
								PanelHomeFactory.getInstance().getStyle().setDimensionButtonCols3(new JComponent[] { button });
							else
								PanelHomeFactory.getInstance().getStyle().setDimensionButtonCols2(new JComponent[] { button });
							break;
						case 4:
							PanelHomeFactory.getInstance().getStyle().setDimensionButtonCols4(new JComponent[] { button });
							break;
						case 5:
							PanelHomeFactory.getInstance().getStyle().setDimensionButtonCols5(new JComponent[] { button });
							break;
						default:
							break;
						}
						PanelCoreFactory.getInstance().getStyle().initJButton(lafConstant, new JButton[] { button });
						// Titles of one column stack vertically, one row per title.
						gridBagConstraints.gridy = j;
						cols.add(button, gridBagConstraints);
					}
				}
				gridBagConstraints.gridx = i;
				lign.add(cols, gridBagConstraints);
				lignGridBagConstraints.gridy++;
				inJPanel.add(lign, generalGridBagConstraints);
				// Runs once per column, so the caller's gridy ends colors.size() higher, e.g. 4
				// after a four-column declaration line.
				generalGridBagConstraints.gridy++;
			}
		}
	}

}
