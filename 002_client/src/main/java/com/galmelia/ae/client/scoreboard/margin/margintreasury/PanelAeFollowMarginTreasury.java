/*
 * Shows a table comparing treasury amounts for the current exercise, the previous exercise and the
 * gap between them, for the period picked in a shared period component. update fetches a
 * FollowMarginTreasury on a background worker, using the period and, when the profile is an
 * AeProfile, its activity type, accre flag and creation date. The worker's done step then rebuilds
 * jPanelCenter row by row: a header, total entries, total exits, the social, fiscal and total
 * charge rows (only in AE_EDITION) and finally the matche row. Every row shares
 * generalGridBagConstraints and widthCols. init must run before any update, which the constructor
 * ensures.
 */
package com.galmelia.ae.client.scoreboard.margin.margintreasury;

import com.galmelia.ae.client.PanelAeEnum;
import com.galmelia.ae.client.PanelAeFactory;
import com.galmelia.ae.client.services.margintreasury.MarginTreasuryFactory;
import com.galmelia.ae.client.util.ToolsClientAe;
import com.galmelia.ae.entity.margintreasury.FollowMarginTreasury;
import com.galmelia.ae.entity.margintreasury.MarginTreasury;
import com.galmelia.ae.entity.profile.AeProfile;
import com.galmelia.ae.entity.profile.model.ActivityType;
import com.galmelia.core.client.PanelCoreEnum;
import com.galmelia.core.client.PanelCoreFactory;
import com.galmelia.core.client.PanelCoreInterfaceEnum;
import com.galmelia.core.client.abstractpanel.AbstractPanel;
import com.galmelia.core.client.style.LafConstant;
import com.galmelia.core.client.util.GalmeliaSwingWorker;
import com.galmelia.core.client.util.ToolsClient;
import com.galmelia.core.client.util.message.MessageFactory;
import com.galmelia.core.entity.ErrorException;
import com.galmelia.home.client.PanelHomeEnum;
import com.galmelia.home.entity.profile.Profile;
import com.galmelia.home.service.galmelia.GalmeliaFactory;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Scoreboard panel for margin and treasury follow-up. Its rows are rebuilt from scratch on every
 * update rather than edited in place.
 */
public class PanelAeFollowMarginTreasury extends AbstractPanel {

	/**
	 * General {@link GridBagConstraints}.
	 */
	private GridBagConstraints generalGridBagConstraints = new GridBagConstraints();

	// ////////////////////////////////////////////////
	// JPanel
	// ////////////////////////////////////////////////
	/**
	 * {@link JPanel} Period.
	 */
	private JPanel jPanelPeriod;
	/**
	 * {@link JPanel} top.
	 */
	private JPanel jPanelTop;
	/**
	 * {@link JPanel} center.
	 */
	private JPanel jPanelCenter;
	// ////////////////////////////////////////////////
	// End JPanel
	// ////////////////////////////////////////////////

	// ////////////////////////////////////////////////
	// Integer
	// ////////////////////////////////////////////////
	/**
	 * List {@link Integer} width columns in {@link GridBagConstraints}.
	 */
	private List<Integer> widthCols;
	// ////////////////////////////////////////////////
	// End Integer
	// ////////////////////////////////////////////////

	// ////////////////////////////////////////////////
	// Constructor & Override
	// ////////////////////////////////////////////////
	/**
	 * Initialize the panels.
	 */
	public PanelAeFollowMarginTreasury() {
		// Let the base panel set itself up before init adds children and layouts to it.
		super();
		// init builds jPanelCenter and jPanelPeriod here, because setPanelShowing, reset and
		// update all dereference them.
		init();
	}

	@Override
	public void setPanelShowing(boolean panelShowing) {
		// Let the base class record the new state before the period component is attached again.
		super.setPanelShowing(panelShowing);
		// Runs both when the panel is shown and when it is hidden. In Swing, adding a component
		// that already has a parent first removes it from that parent, so this pulls the period
		// component back under jPanelPeriod if it was placed elsewhere.
		resetPanelPeriod();
	}
	// ////////////////////////////////////////////////
	// End Constructor & Override
	// ////////////////////////////////////////////////

	@Override
	public boolean isVisibleTreasuryButton() {
		// This panel never offers the treasury button.
		return false;
	}

	@Override
	public void update() {

		// While the load flag is set, update does nothing. reset sets the flag while it resets the
		// period, clears it, and then calls update itself, so exactly one fetch follows a reset.
		if (!super.isLoad()) {
			new GalmeliaSwingWorker<FollowMarginTreasury, Object>() {
				@Override
				protected FollowMarginTreasury doInBackground() throws Exception {
					// Runs off the event thread, so it only reads the profile and calls the
					// service and touches no Swing component.
					Profile p = PanelAeFactory.getInstance().getProfile();
					// Defaults used when the profile is not an AeProfile: MIXED activity, accre
					// false, and the current time as the creation date.
					ActivityType activityType = ActivityType.MIXED;
					Boolean accre = false;
					Date dateCreation = new Date();
					// Only an AeProfile carries its own activity type, accre flag and creation
					// date. Those three values, plus the period from the shared period component
					// for this panel, are what the service call below receives.
					if (p instanceof AeProfile) {
						activityType = ((AeProfile) p).getActivityType();
						accre = ((AeProfile) p).isAccre();
						dateCreation = ((AeProfile) p).getDateCreation();
					}
					// Return follow margin treasury object
					return MarginTreasuryFactory.getFollowMarginTreasuryService().getFollowMarginTreasury(
							PanelCoreFactory.getInstance().getPanelCorePeriod(PanelAeEnum.PanelAeFollowMarginTreasury)
									.getPeriod(),activityType,accre,dateCreation);
				}

				// SwingWorker calls done on the event thread, so it is the place where
				// jPanelCenter may be modified.
				protected void done() {
					try {
						// Get follow margin treasury object
						FollowMarginTreasury followMarginTreasury = getSafe();
						// A null result is replaced by an empty object, so the table is still
						// drawn rather than the update failing.
						if (followMarginTreasury == null) {
							followMarginTreasury = new FollowMarginTreasury();
						}
						// Each missing section gets an empty MarginTreasury. This matters because
						// every create method skips its row when its section is null. Without
						// these checks, for example, a null exits section would silently drop the
						// total exits row and shift the rows below it up.
						if (followMarginTreasury.getFiscalesCharges() == null) {
							followMarginTreasury.setFiscalesCharges(new MarginTreasury());
						}
						if (followMarginTreasury.getSocialsCharges() == null) {
							followMarginTreasury.setSocialsCharges(new MarginTreasury());
						}
						if (followMarginTreasury.getTotalEntrys() == null) {
							followMarginTreasury.setTotalEntrys(new MarginTreasury());
						}
						if (followMarginTreasury.getTotalExits() == null) {
							followMarginTreasury.setTotalExits(new MarginTreasury());
						}
						if (followMarginTreasury.getMatche() == null) {
							followMarginTreasury.setMatche(new MarginTreasury());
						}
						if (followMarginTreasury.getTotalCharges() == null) {
							followMarginTreasury.setTotalCharges(new MarginTreasury());
						}
						// Clear the previous rows first. Without this, every update, for example
						// after a period change, would append a second copy of the table below the
						// first.
						jPanelCenter.removeAll();
						// Create top Title
						createTopTitle();
						// Create space
						ToolsClientAe.getInstance().createSpace(generalGridBagConstraints, jPanelCenter);
						// Create Total Entrys
						createTotalEntrys(followMarginTreasury);
						// Create space
						ToolsClientAe.getInstance().createSpace(generalGridBagConstraints, jPanelCenter);
						// Create Total Exits
						createTotalExits(followMarginTreasury);
						// Create charges depending on the galmelia type
						switch (GalmeliaFactory.getGalmeliaService().getGalmeliaType()) {
						// AE EDITION
						case AE_EDITION:
							// Create space
							ToolsClientAe.getInstance().createSpace(generalGridBagConstraints, jPanelCenter);
							// Create Socials Charges
							createSocialsCharges(followMarginTreasury);
							// Create space
							ToolsClientAe.getInstance().createSpace(generalGridBagConstraints, jPanelCenter);
							// Create Fiscales Charges
							createFiscalesCharges(followMarginTreasury);
							// Create space
							ToolsClientAe.getInstance().createSpace(generalGridBagConstraints, jPanelCenter);
							// Create Total Charges
							createTotalCharges(followMarginTreasury);
							break;
						// Any other type shows only entries, exits and matche, with no charge
						// rows.
						default:
							break;
						}
						// Create space
						ToolsClientAe.getInstance().createSpace(generalGridBagConstraints, jPanelCenter);
						// Create Matche
						createMatche(followMarginTreasury);
						// The rows were added after the panel was laid out: lay it out again.
						jPanelCenter.revalidate();
						// Repaint as well so the area of rows removed by removeAll is redrawn.
						jPanelCenter.repaint();
					} catch (ErrorException ex) {
						// Any ErrorException raised while getting or drawing the result is
						// reported under the "error.get" key. this is the anonymous worker, so its
						// class is what gets passed.
						MessageFactory.getMessageService().showMessageErrorException("error.get", this.getClass(), ex);
					}
				}
			}.execute();
		}
	}

	/**
	 * First navigation link from this panel: the core menu.
	 */
	@Override
	public PanelCoreInterfaceEnum getFirstLink() {
		return PanelCoreEnum.PanelMenu;
	}

	@Override
	public PanelCoreInterfaceEnum getSecondLink() {
		// Second navigation link: the home scoreboard menu.
		return PanelHomeEnum.PanelHomeScoreboardMenu;
	}

	@Override
	public String getTitle() {
		// The title comes from the "margin.treasury" bundle key.
		return MessageFactory.getMessageService().getBundleStructure("margin.treasury");
	}

	// ////////////////////////////////////////////////
	// Protected & private method
	// ////////////////////////////////////////////////
	/**
	 * Do nothing.
	 */
	protected void resetError() {
	}
	
	/**
	 * Reset {@link #jPanelPeriod}.
	 */
	private void resetPanelPeriod() {
		// ADD Panel Period
		jPanelPeriod.add(
				PanelCoreFactory.getInstance().getPanelCorePeriod(PanelAeEnum.PanelAeFollowMarginTreasury),
				BorderLayout.CENTER);
	}

	@Override
	public void reset() {
		// Set the load flag so that nothing triggered while the period is reset starts a fetch.
		super.setLoad(true);
		// Re-attach the period component before resetting it, so the reset value shows inside this
		// panel.
		resetPanelPeriod();
		// Resets the same period component whose getPeriod value update sends to the service.
		PanelCoreFactory.getInstance().getPanelCorePeriod(PanelAeEnum.PanelAeFollowMarginTreasury).reset();
		// The flag must be cleared before update, or update would skip the fetch and leave the old
		// rows on screen.
		super.setLoad(false);
		// A single explicit fetch for the freshly reset period.
		update();
	}
	// ////////////////////////////////////////////////
	// End Protected & private method
	// ////////////////////////////////////////////////

	/**
	 * Create {@link JPanel}.
	 */
	public void init() {

		// ////////////////////////////////////////////////
		// Init Integer
		// ////////////////////////////////////////////////
		widthCols = new ArrayList<Integer>();
		// Six entries: the first 1, then five of 3. The same list object is passed to every
		// createLign and createSpace call, so the header and all data rows receive identical
		// widths.
		widthCols.add(1);
		widthCols.add(3);
		widthCols.add(3);
		widthCols.add(3);
		widthCols.add(3);
		widthCols.add(3);
		// ////////////////////////////////////////////////
		// Init JPanel
		// ////////////////////////////////////////////////
		jPanelPeriod = new JPanel(new FlowLayout());
		// jPanelTop sits in the north and holds only jPanelPeriod, so the period selector stays
		// above the scrolling table.
		jPanelTop = new JPanel(new BorderLayout());
		// GridBagLayout container that receives every row and spacer appended by update; it is the
		// only part rebuilt on refresh.
		jPanelCenter = new JPanel(new GridBagLayout());
		// ////////////////////////////////////////////////
		// SET Transparent panel
		// ////////////////////////////////////////////////
		setOpaque(false);
		// The nested panels and the viewport are transparent so the background behind this panel
		// shows through the table.
		jPanelPeriod.setOpaque(false);
		jPanelTop.setOpaque(false);
		jPanelCenter.setOpaque(false);
		// ////////////////////////////////////////////////
		// JPanel Padre
		// ////////////////////////////////////////////////
		setLayout(new BorderLayout());
		// ////////////////////////////////////////////////
		// ADD TOP
		// ////////////////////////////////////////////////
		add(jPanelTop, BorderLayout.NORTH);
		// ////////////////////////////////////////////////
		// JPanel CENTER
		// ////////////////////////////////////////////////
		JScrollPane jScrollPane = new JScrollPane(jPanelCenter);
		// set transparent viewport
		jScrollPane.getViewport().setOpaque(false);
		// set speed JscrollBar
		jScrollPane.getVerticalScrollBar().setUnitIncrement(50);
		// The table scrolls in the center, while the period selector in the north stays fixed.
		add(jScrollPane, BorderLayout.CENTER);
		// ////////////////////////////////////////////////
		// End JPanel CENTER
		// ////////////////////////////////////////////////
		// ////////////////////////////////////////////////
		// End ADD TOP
		// ////////////////////////////////////////////////
		// ADD Panel Period
		jPanelTop.add(jPanelPeriod, BorderLayout.NORTH);
	}

	/**
	 * Create top title.
	 */
	private void createTopTitle() {
		// Header colours, one per cell. The two outer cells use the same REST colour, and the
		// middle two mark the current and previous exercise columns.
		List<LafConstant> listColorsLignsEntry = new ArrayList<LafConstant>();
		listColorsLignsEntry.add(LafConstant.BUTTON_MARGIN_REST);
		listColorsLignsEntry.add(LafConstant.BUTTON_MARGIN_CURRENT_EXERCICE);
		listColorsLignsEntry.add(LafConstant.BUTTON_MARGIN_PREVIOUS_EXERCICE);
		listColorsLignsEntry.add(LafConstant.BUTTON_MARGIN_REST);
		// Four header cells in the same order as the data rows below: label column, current
		// exercise, previous exercise, current gap.
		List<List<String>> listBundleTitleEntryExit = new ArrayList<List<String>>();
		listBundleTitleEntryExit.add(Arrays.asList(""));
		listBundleTitleEntryExit.add(Arrays.asList(MessageFactory
				.getMessageService().getBundleStructure("currents.exercice")));
		listBundleTitleEntryExit.add(Arrays.asList(MessageFactory
				.getMessageService().getBundleStructure("previous.exercice")));
		listBundleTitleEntryExit.add(Arrays.asList(MessageFactory
				.getMessageService().getBundleStructure("gap.current")));
		// Appended right after removeAll, so the header is always the first row of jPanelCenter.
		ToolsClientAe.getInstance().createLign(listColorsLignsEntry, listBundleTitleEntryExit, false,
				generalGridBagConstraints, jPanelCenter, widthCols);
	}

	/**
	 * Create Total entrys.
	 * 
	 * @param followMarginTreasury
	 *            follow margin treasury object.
	 */
	private void createTotalEntrys(FollowMarginTreasury followMarginTreasury) {
		// Four cells, all in the entry colour: the label, then the current, previous and gap
		// amounts.
		List<LafConstant> listColors = new ArrayList<LafConstant>();
		listColors.add(LafConstant.BUTTON_MARGIN_ENTRY);
		listColors.add(LafConstant.BUTTON_MARGIN_ENTRY);
		listColors.add(LafConstant.BUTTON_MARGIN_ENTRY);
		listColors.add(LafConstant.BUTTON_MARGIN_ENTRY);
		// After done has filled in every null section this check always passes. It only matters if
		// the method is called with an unfilled object.
		if (followMarginTreasury != null && followMarginTreasury.getTotalEntrys() != null) {
			// Each cell is a one-element list. The label comes from the bundle and the three
			// amounts pass through formatDoubleAmount in the column order of the header.
			List<List<String>> listTitlesResult = new ArrayList<List<String>>();
			listTitlesResult
					.add(Arrays.asList(MessageFactory.getMessageService().getBundleStructure("total.entrys")));
			listTitlesResult
					.add(Arrays.asList(ToolsClient.getInstance().formatDoubleAmount(followMarginTreasury
							.getTotalEntrys().getAmountCurrentExercise())));
			listTitlesResult
					.add(Arrays.asList(ToolsClient.getInstance().formatDoubleAmount(followMarginTreasury
							.getTotalEntrys().getAmountPreviousExercise())));
			listTitlesResult
					.add(Arrays.asList(ToolsClient.getInstance().formatDoubleAmount(followMarginTreasury
							.getTotalEntrys().getAmountGap())));
			// Appended below the spacer that update added just before calling this method.
			ToolsClientAe.getInstance().createLign(listColors, listTitlesResult, false,
					generalGridBagConstraints, jPanelCenter, widthCols);
		}
	}

	/**
	 * Create Total Exits.
	 * 
	 * @param followMarginTreasury
	 *            follow margin treasury object.
	 */
	private void createTotalExits(FollowMarginTreasury followMarginTreasury) {
		// Same four-cell layout as total entries, but in the exit colour.
		List<LafConstant> listColors = new ArrayList<LafConstant>();
		listColors.add(LafConstant.BUTTON_MARGIN_EXIT);
		listColors.add(LafConstant.BUTTON_MARGIN_EXIT);
		listColors.add(LafConstant.BUTTON_MARGIN_EXIT);
		listColors.add(LafConstant.BUTTON_MARGIN_EXIT);
		// Skipped when the exits section is null, which done prevents.
		if (followMarginTreasury != null && followMarginTreasury.getTotalExits() != null) {
			List<List<String>> listTitlesResult = new ArrayList<List<String>>();
			listTitlesResult
					.add(Arrays.asList(MessageFactory.getMessageService().getBundleStructure("total.exits")));
			listTitlesResult
					.add(Arrays.asList(ToolsClient.getInstance().formatDoubleAmount(followMarginTreasury
							.getTotalExits().getAmountCurrentExercise())));
			listTitlesResult.add(Arrays.asList(ToolsClient.getInstance().formatDoubleAmount(followMarginTreasury
					.getTotalExits().getAmountPreviousExercise())));
			listTitlesResult
					.add(Arrays.asList(ToolsClient.getInstance().formatDoubleAmount(followMarginTreasury
							.getTotalExits().getAmountGap())));
			// Drawn in every galmelia type, just before the optional charge rows.
			ToolsClientAe.getInstance().createLign(listColors, listTitlesResult, false,
					generalGridBagConstraints, jPanelCenter, widthCols);
		}
	}

	/**
	 * Create Socials Charges.
	 * 
	 * @param followMarginTreasury
	 *            follow margin treasury object.
	 */
	private void createSocialsCharges(FollowMarginTreasury followMarginTreasury) {
		// Social and fiscal charge rows both use the VERSEMENT colour, so they read as one group
		// between exits and total charges.
		List<LafConstant> listColors = new ArrayList<LafConstant>();
		listColors.add(LafConstant.BUTTON_MARGIN_VERSEMENT);
		listColors.add(LafConstant.BUTTON_MARGIN_VERSEMENT);
		listColors.add(LafConstant.BUTTON_MARGIN_VERSEMENT);
		listColors.add(LafConstant.BUTTON_MARGIN_VERSEMENT);
		// Only reached in AE_EDITION, from the switch in update.
		if (followMarginTreasury != null && followMarginTreasury.getSocialsCharges() != null) {
			List<List<String>> listTitlesResult = new ArrayList<List<String>>();
			listTitlesResult.add(Arrays.asList(MessageFactory.getMessageService().getBundleStructure(
					"socials.charges")));
			listTitlesResult.add(Arrays.asList(ToolsClient.getInstance().formatDoubleAmount(
					followMarginTreasury.getSocialsCharges().getAmountCurrentExercise())));
			listTitlesResult.add(Arrays.asList(ToolsClient.getInstance().formatDoubleAmount(
					followMarginTreasury.getSocialsCharges().getAmountPreviousExercise())));
			listTitlesResult.add(Arrays.asList(ToolsClient.getInstance().formatDoubleAmount(
					followMarginTreasury.getSocialsCharges().getAmountGap())));
			// Social charges come first of the three charge rows, then fiscal charges, then total
			// charges.
			ToolsClientAe.getInstance().createLign(listColors, listTitlesResult, false,
					generalGridBagConstraints, jPanelCenter, widthCols);
		}
	}

	/**
	 * Create Fiscales Charges.
	 * 
	 * @param followMarginTreasury
	 *            follow margin treasury object.
	 */
	private void createFiscalesCharges(FollowMarginTreasury followMarginTreasury) {
		// Built like the social charges row, but reading getFiscalesCharges and the
		// "fiscales.charges" label.
		List<LafConstant> listColors = new ArrayList<LafConstant>();
		listColors.add(LafConstant.BUTTON_MARGIN_VERSEMENT);
		listColors.add(LafConstant.BUTTON_MARGIN_VERSEMENT);
		listColors.add(LafConstant.BUTTON_MARGIN_VERSEMENT);
		listColors.add(LafConstant.BUTTON_MARGIN_VERSEMENT);
		// Skipped when the fiscal section is null. done prevents that in normal updates.
		if (followMarginTreasury != null && followMarginTreasury.getFiscalesCharges() != null) {
			List<List<String>> listTitlesResult = new ArrayList<List<String>>();
			listTitlesResult.add(Arrays.asList(MessageFactory.getMessageService().getBundleStructure(
					"fiscales.charges")));
			listTitlesResult.add(Arrays.asList(ToolsClient.getInstance().formatDoubleAmount(
					followMarginTreasury.getFiscalesCharges().getAmountCurrentExercise())));
			listTitlesResult.add(Arrays.asList(ToolsClient.getInstance().formatDoubleAmount(
					followMarginTreasury.getFiscalesCharges().getAmountPreviousExercise())));
			listTitlesResult.add(Arrays.asList(ToolsClient.getInstance().formatDoubleAmount(
					followMarginTreasury.getFiscalesCharges().getAmountGap())));
			// Appended between the social charges row and the total charges row.
			ToolsClientAe.getInstance().createLign(listColors, listTitlesResult, false,
					generalGridBagConstraints, jPanelCenter, widthCols);
		}
	}

	/**
	 * Create Total Charges.
	 * 
	 * @param followMarginTreasury
	 *            follow margin treasury object.
	 */
	private void createTotalCharges(FollowMarginTreasury followMarginTreasury) {
		// Total charges reuse the exit colour rather than VERSEMENT, so the total stands apart
		// from the two charge rows above it.
		List<LafConstant> listColors = new ArrayList<LafConstant>();
		listColors.add(LafConstant.BUTTON_MARGIN_EXIT);
		listColors.add(LafConstant.BUTTON_MARGIN_EXIT);
		listColors.add(LafConstant.BUTTON_MARGIN_EXIT);
		listColors.add(LafConstant.BUTTON_MARGIN_EXIT);
		// The total is read from getTotalCharges as supplied. This method does not add the social
		// and fiscal rows together.
		if (followMarginTreasury != null && followMarginTreasury.getTotalCharges() != null) {
			List<List<String>> listTitlesResult = new ArrayList<List<String>>();
			listTitlesResult
					.add(Arrays.asList(MessageFactory.getMessageService().getBundleStructure("total.charges")));
			listTitlesResult
					.add(Arrays.asList(ToolsClient.getInstance().formatDoubleAmount(followMarginTreasury
							.getTotalCharges().getAmountCurrentExercise())));
			listTitlesResult.add(Arrays.asList(ToolsClient.getInstance().formatDoubleAmount(followMarginTreasury
					.getTotalCharges().getAmountPreviousExercise())));
			listTitlesResult
					.add(Arrays.asList(ToolsClient.getInstance().formatDoubleAmount(followMarginTreasury
							.getTotalCharges().getAmountGap())));
			// Last of the AE_EDITION-only rows.
			ToolsClientAe.getInstance().createLign(listColors, listTitlesResult, false,
					generalGridBagConstraints, jPanelCenter, widthCols);
		}
	}

	/**
	 * Create Matche.
	 * 
	 * @param followMarginTreasury
	 *            follow margin treasury object.
	 */
	private void createMatche(FollowMarginTreasury followMarginTreasury) {
		// The matche row uses its own RESULTAT colour and is always the last row of the table.
		List<LafConstant> listColors = new ArrayList<LafConstant>();
		listColors.add(LafConstant.BUTTON_MARGIN_RESULTAT);
		listColors.add(LafConstant.BUTTON_MARGIN_RESULTAT);
		listColors.add(LafConstant.BUTTON_MARGIN_RESULTAT);
		listColors.add(LafConstant.BUTTON_MARGIN_RESULTAT);
		// Drawn in every galmelia type once done has filled a null section with an empty
		// MarginTreasury.
		if (followMarginTreasury != null && followMarginTreasury.getMatche() != null) {
			List<List<String>> listTitlesResult = new ArrayList<List<String>>();
			listTitlesResult.add(Arrays.asList(MessageFactory.getMessageService().getBundleStructure("matche")));
			listTitlesResult.add(Arrays.asList(ToolsClient.getInstance().formatDoubleAmount(
					followMarginTreasury.getMatche().getAmountCurrentExercise())));
			listTitlesResult.add(Arrays.asList(ToolsClient.getInstance().formatDoubleAmount(
					followMarginTreasury.getMatche().getAmountPreviousExercise())));
			listTitlesResult.add(Arrays.asList(ToolsClient.getInstance().formatDoubleAmount(
					followMarginTreasury.getMatche().getAmountGap())));
			// Followed only by the revalidate and repaint calls in done.
			ToolsClientAe.getInstance().createLign(listColors, listTitlesResult, false,
					generalGridBagConstraints, jPanelCenter, widthCols);
		}
	}

}
