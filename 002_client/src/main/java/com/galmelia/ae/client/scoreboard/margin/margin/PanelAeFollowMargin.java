/*
 * Builds a scrollable table of margin figures for the period chosen in a period selector at the
 * top of the panel. update reads the profile and the selected period, then runs the follow-margin
 * service in the background. In done it clears the grid panel and refills it through the create*
 * methods, one row at a time, always in the same order. Every row has six cells, a label and five
 * figures whose header titles are current exercise, forecast, current gap, previous exercise and
 * previous gap. All rows go through ToolsClientAe.createLign with one shared GridBagConstraints
 * and one column list, and reset restores the period block and then runs one update.
 */
package com.galmelia.ae.client.scoreboard.margin.margin;

import com.galmelia.ae.client.PanelAeEnum;
import com.galmelia.ae.client.PanelAeFactory;
import com.galmelia.ae.client.services.margin.MarginFactory;
import com.galmelia.ae.client.util.ToolsClientAe;
import com.galmelia.ae.entity.margin.FollowMargin;
import com.galmelia.ae.entity.margin.Margin;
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
import java.util.Locale;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * A scoreboard panel. Its content is rebuilt on each update, so no row component is kept in a
 * field; only the containers, the shared constraints and the column list live across updates.
 */
public class PanelAeFollowMargin extends AbstractPanel {

  /**
   * Passed to every createLign and createSpace call in this class, so whatever state those calls
   * leave on it carries over to the next row. It is created once and never replaced here, even
   * when done clears the grid.
   */
  private GridBagConstraints generalGridBagConstraints = new GridBagConstraints();
  /**
   * jPanelPeriod holds the period selector, jPanelTop carries it at the top of the panel, and
   * jPanelCenter is the grid-bag panel that done empties and refills.
   */
  private JPanel             jPanelPeriod, jPanelTop, jPanelCenter;
  /**
   * Filled once in init with six values, one per cell of the six-cell rows: 1 for the label cell
   * and 3 for each figure cell. The same list is handed to every createLign call.
   */
  private List<Integer>      widthCols;

  /**
   * init must run before anything else, because update, reset and setPanelShowing all use the
   * panels it creates.
   */
  public PanelAeFollowMargin() {
    init();
  }

  @Override
  public void setPanelShowing(boolean panelShowing) {
    super.setPanelShowing(panelShowing);
    // The period panel comes from the factory by key, not from a field of this class. A Swing
    // component has only one parent, so if that same instance was placed in another container, add
    // moves it back here whenever this panel is shown.
    resetPanelPeriod();
  }

  @Override
  public boolean isVisibleTreasuryButton() {
    return false;
  }

  @Override
  public void update() {
    // reset sets the load flag while it resets the period block. Any update call made in that
    // window returns at once, and reset makes its single update call after clearing the flag.
    if (!super.isLoad()) {
      new GalmeliaSwingWorker<FollowMargin, Object>() {
        @Override
        protected FollowMargin doInBackground() throws Exception {
          // A null profile or a profile that is not an AeProfile fails instanceof. The service is
          // then called with MIXED activity, accre false and the current date as creation date.
          Profile profile = PanelAeFactory.getInstance().getProfile();
          ActivityType activityType = ActivityType.MIXED;
          Boolean accre = Boolean.FALSE;
          Date dateCreation = new Date();
          if (profile instanceof AeProfile) {
            activityType = ((AeProfile) profile).getActivityType();
            accre = ((AeProfile) profile).isAccre();
            dateCreation = ((AeProfile) profile).getDateCreation();
          }
          // The period is read from the period panel when the background task runs, not when
          // update is called, so a change made between the two is picked up.
          return MarginFactory
              .getFollowMarginService()
              .getFollowMargin(
                  PanelCoreFactory.getInstance()
                      .getPanelCorePeriod(PanelAeEnum.PanelAeFollowMargin).getPeriod(), activityType,
                  Locale.getDefault(), accre, dateCreation);
        }

        @Override
        protected void done() {
          try {
            // A null result becomes an empty FollowMargin, so the header rows are still drawn and
            // the grid is never left empty after a reply.
            FollowMargin followMargin = getSafe();
            if (followMargin == null) {
              followMargin = new FollowMargin();
            }
            // Each of these seven margins is replaced by an empty Margin when null, so its row is
            // still built with whatever the formatters produce for an empty Margin. Depreciation,
            // matche before depreciation and the two exit subtotals are not filled in, and their
            // builders skip the row when they are null.
            if (followMargin.getLiberatoirIR() == null) {
              followMargin.setLiberatoirIR(new Margin());
            }
            if (followMargin.getMatche() == null) {
              followMargin.setMatche(new Margin());
            }
            if (followMargin.getMatcheNet() == null) {
              followMargin.setMatcheNet(new Margin());
            }
            if (followMargin.getPourcentCa() == null) {
              followMargin.setPourcentCa(new Margin());
            }
            if (followMargin.getSocialsCharges() == null) {
              followMargin.setSocialsCharges(new Margin());
            }
            if (followMargin.getTotalEntrys() == null) {
              followMargin.setTotalEntrys(new Margin());
            }
            if (followMargin.getTotalExits() == null) {
              followMargin.setTotalExits(new Margin());
            }
            // Without removeAll the new rows would be added after those of the previous update. If
            // getSafe throws, this line is not reached, and the previous rows stay on screen under
            // the error message.
            jPanelCenter.removeAll();
            // Entries come first, then a spacer, then exits. This order is the top-to-bottom order
            // of the groups.
            createEntry(followMargin);
            ToolsClientAe.getInstance().createSpace(generalGridBagConstraints, jPanelCenter);
            createExit(followMargin);
            // The result rows below are added only in EXERCICE and YEARLY mode. In any other mode
            // the grid shows only the entry and exit groups.
            switch (PanelCoreFactory.getInstance()
                .getPanelCorePeriod(PanelAeEnum.PanelAeFollowMargin).getMode()) {
              case EXERCICE:
              case YEARLY:
                // Only SARL_EDITION gets the result-before-depreciation and depreciation rows.
                // They come just before the final result row, each preceded by a spacer.
                switch (GalmeliaFactory.getGalmeliaService().getGalmeliaType()) {
                  case SARL_EDITION:
                    ToolsClientAe.getInstance().createSpace(generalGridBagConstraints, jPanelCenter);
                    createMatchBeforeDepreciation(followMargin);
                    ToolsClientAe.getInstance().createSpace(generalGridBagConstraints, jPanelCenter);
                    createDepreciation(followMargin);
                    break;
                  default:
                    break;
                }
                // These rows are added in both EXERCICE and YEARLY mode, whatever the galmelia
                // type: a spacer, the result row, another spacer, then the percentage row.
                ToolsClientAe.getInstance().createSpace(generalGridBagConstraints, jPanelCenter);
                createMatch(followMargin);
                ToolsClientAe.getInstance().createSpace(generalGridBagConstraints, jPanelCenter);
                createPourcentCa(followMargin);
                break;
              default:
                break;
            }
            // The rows were added after the panel was laid out: lay it out again.
            jPanelCenter.revalidate();
            jPanelCenter.repaint();
          } catch (ErrorException ex) {
            // An ErrorException thrown anywhere in the rebuild is shown with the error.get key.
            // Rows already added by then stay in the grid.
            MessageFactory.getMessageService().showMessageErrorException("error.get", this.getClass(), ex);
          }
        }
      }.execute();
    }
  }

  /**
   * The only row whose figures go through formatPourcent rather than formatDoubleAmount. It is
   * also the only single total-style row that passes true as the third argument of createLign, as
   * the detail blocks do.
   */
  private void createPourcentCa(FollowMargin followMargin) {
    // Six colours, one per cell, all the same.
    List<LafConstant> listColors = new ArrayList<LafConstant>();
    listColors.add(LafConstant.BUTTON_MARGIN_CA_IR);
    listColors.add(LafConstant.BUTTON_MARGIN_CA_IR);
    listColors.add(LafConstant.BUTTON_MARGIN_CA_IR);
    listColors.add(LafConstant.BUTTON_MARGIN_CA_IR);
    listColors.add(LafConstant.BUTTON_MARGIN_CA_IR);
    listColors.add(LafConstant.BUTTON_MARGIN_CA_IR);
    // With a null followMargin or a null percentage margin, no row is added. Spacers already added
    // around it by done still appear.
    if (followMargin != null && followMargin.getPourcentCa() != null) {
      // Each cell is a one-element list, so createLign receives six lists of one string and builds
      // one row. The first cell takes its label from the pourcent.ca bundle key.
      List<List<String>> listTitlesResult = new ArrayList<List<String>>();
      listTitlesResult.add(Arrays.asList(new String[] {MessageFactory.getMessageService()
          .getBundleStructure("pourcent.ca")}));
      listTitlesResult.add(Arrays.asList(new String[] {ToolsClient.getInstance().formatPourcent(
          followMargin.getPourcentCa().getAmountCurrentExercise())}));
      listTitlesResult.add(Arrays.asList(new String[] {ToolsClient.getInstance().formatPourcent(
          followMargin.getPourcentCa().getAmountForecast())}));
      listTitlesResult.add(Arrays.asList(new String[] {ToolsClient.getInstance().formatPourcent(
          followMargin.getPourcentCa().getAmountCurrentGap())}));
      listTitlesResult.add(Arrays.asList(new String[] {ToolsClient.getInstance().formatPourcent(
          followMargin.getPourcentCa().getAmountPreviousExercise())}));
      listTitlesResult.add(Arrays.asList(new String[] {ToolsClient.getInstance().formatPourcent(
          followMargin.getPourcentCa().getAmountPreviousGap())}));
      ToolsClientAe.getInstance().createLign(listColors, listTitlesResult, true, generalGridBagConstraints,
          jPanelCenter, widthCols);
    }
  }

  /**
   * Same shape as the percentage row, with amounts formatted by formatDoubleAmount and false as
   * the third argument.
   */
  private void createMatch(FollowMargin followMargin) {
    List<LafConstant> listColors = new ArrayList<LafConstant>();
    listColors.add(LafConstant.BUTTON_MARGIN_RESULTAT);
    listColors.add(LafConstant.BUTTON_MARGIN_RESULTAT);
    listColors.add(LafConstant.BUTTON_MARGIN_RESULTAT);
    listColors.add(LafConstant.BUTTON_MARGIN_RESULTAT);
    listColors.add(LafConstant.BUTTON_MARGIN_RESULTAT);
    listColors.add(LafConstant.BUTTON_MARGIN_RESULTAT);
    // done fills a null matche with an empty Margin before calling this method, so on that path
    // the row is always drawn.
    if (followMargin != null && followMargin.getMatche() != null) {
      List<List<String>> listTitlesResult = new ArrayList<List<String>>();
      listTitlesResult.add(Arrays.asList(new String[] {MessageFactory.getMessageService().getBundleStructure(
          "matche")}));
      listTitlesResult.add(Arrays.asList(new String[] {ToolsClient.getInstance().formatDoubleAmount(
          followMargin.getMatche().getAmountCurrentExercise())}));
      listTitlesResult.add(Arrays.asList(new String[] {ToolsClient.getInstance().formatDoubleAmount(
          followMargin.getMatche().getAmountForecast())}));
      listTitlesResult.add(Arrays.asList(new String[] {ToolsClient.getInstance().formatDoubleAmount(
          followMargin.getMatche().getAmountCurrentGap())}));
      listTitlesResult.add(Arrays.asList(new String[] {ToolsClient.getInstance().formatDoubleAmount(
          followMargin.getMatche().getAmountPreviousExercise())}));
      listTitlesResult.add(Arrays.asList(new String[] {ToolsClient.getInstance().formatDoubleAmount(
          followMargin.getMatche().getAmountPreviousGap())}));
      ToolsClientAe.getInstance().createLign(listColors, listTitlesResult, false, generalGridBagConstraints,
          jPanelCenter, widthCols);
    }
  }

  /**
   * Only called for SARL_EDITION in EXERCICE or YEARLY mode. done does not fill a null value here,
   * so the row is skipped when the service returns none.
   */
  private void createMatchBeforeDepreciation(FollowMargin followMargin) {
    List<LafConstant> listColors = new ArrayList<LafConstant>();
    listColors.add(LafConstant.BUTTON_MARGIN_RESULTAT);
    listColors.add(LafConstant.BUTTON_MARGIN_RESULTAT);
    listColors.add(LafConstant.BUTTON_MARGIN_RESULTAT);
    listColors.add(LafConstant.BUTTON_MARGIN_RESULTAT);
    listColors.add(LafConstant.BUTTON_MARGIN_RESULTAT);
    listColors.add(LafConstant.BUTTON_MARGIN_RESULTAT);
    if (followMargin != null && followMargin.getMatcheBeforeDepreciation() != null) {
      List<List<String>> listTitlesResult = new ArrayList<List<String>>();
      listTitlesResult.add(Arrays.asList(new String[] {MessageFactory.getMessageService().getBundleStructure(
          "match.before.depreciation")}));
      listTitlesResult.add(Arrays.asList(new String[] {ToolsClient.getInstance().formatDoubleAmount(
          followMargin.getMatcheBeforeDepreciation().getAmountCurrentExercise())}));
      listTitlesResult.add(Arrays.asList(new String[] {ToolsClient.getInstance().formatDoubleAmount(
          followMargin.getMatcheBeforeDepreciation().getAmountForecast())}));
      listTitlesResult.add(Arrays.asList(new String[] {ToolsClient.getInstance().formatDoubleAmount(
          followMargin.getMatcheBeforeDepreciation().getAmountCurrentGap())}));
      listTitlesResult.add(Arrays.asList(new String[] {ToolsClient.getInstance().formatDoubleAmount(
          followMargin.getMatcheBeforeDepreciation().getAmountPreviousExercise())}));
      listTitlesResult.add(Arrays.asList(new String[] {ToolsClient.getInstance().formatDoubleAmount(
          followMargin.getMatcheBeforeDepreciation().getAmountPreviousGap())}));
      ToolsClientAe.getInstance().createLign(listColors, listTitlesResult, false, generalGridBagConstraints,
          jPanelCenter, widthCols);
    }
  }

  /**
   * The depreciation row uses the current-exercise colour on all six cells, unlike the result rows
   * around it.
   */
  private void createDepreciation(FollowMargin followMargin) {
    List<LafConstant> listColors = new ArrayList<LafConstant>();
    listColors.add(LafConstant.BUTTON_MARGIN_CURRENT_EXERCICE);
    listColors.add(LafConstant.BUTTON_MARGIN_CURRENT_EXERCICE);
    listColors.add(LafConstant.BUTTON_MARGIN_CURRENT_EXERCICE);
    listColors.add(LafConstant.BUTTON_MARGIN_CURRENT_EXERCICE);
    listColors.add(LafConstant.BUTTON_MARGIN_CURRENT_EXERCICE);
    listColors.add(LafConstant.BUTTON_MARGIN_CURRENT_EXERCICE);
    // As with the row before it, nothing replaces a null depreciation, so the guard can skip the
    // row.
    if (followMargin != null && followMargin.getDepreciation() != null) {
      List<List<String>> listTitlesResult = new ArrayList<List<String>>();
      listTitlesResult.add(Arrays.asList(new String[] {MessageFactory.getMessageService().getBundleStructure(
          "depreciation")}));
      listTitlesResult.add(Arrays.asList(new String[] {ToolsClient.getInstance().formatDoubleAmount(
          followMargin.getDepreciation().getAmountCurrentExercise())}));
      listTitlesResult.add(Arrays.asList(new String[] {ToolsClient.getInstance().formatDoubleAmount(
          followMargin.getDepreciation().getAmountForecast())}));
      listTitlesResult.add(Arrays.asList(new String[] {ToolsClient.getInstance().formatDoubleAmount(
          followMargin.getDepreciation().getAmountCurrentGap())}));
      listTitlesResult.add(Arrays.asList(new String[] {ToolsClient.getInstance().formatDoubleAmount(
          followMargin.getDepreciation().getAmountPreviousExercise())}));
      listTitlesResult.add(Arrays.asList(new String[] {ToolsClient.getInstance().formatDoubleAmount(
          followMargin.getDepreciation().getAmountPreviousGap())}));
      ToolsClientAe.getInstance().createLign(listColors, listTitlesResult, false, generalGridBagConstraints,
          jPanelCenter, widthCols);
    }
  }

  /**
   * Subtotal of the exits detail block, drawn right after it by createExit. The row is skipped
   * when the service leaves this subtotal null.
   */
  private void createTotalExitsExpenditures(FollowMargin followMargin) {
    List<LafConstant> listColors = new ArrayList<LafConstant>();
    listColors.add(LafConstant.BUTTON_MARGIN_REST);
    listColors.add(LafConstant.BUTTON_MARGIN_REST);
    listColors.add(LafConstant.BUTTON_MARGIN_REST);
    listColors.add(LafConstant.BUTTON_MARGIN_REST);
    listColors.add(LafConstant.BUTTON_MARGIN_REST);
    listColors.add(LafConstant.BUTTON_MARGIN_REST);
    if (followMargin != null && followMargin.getTotalExitsExpenditures() != null) {
      List<List<String>> listTitlesResult = new ArrayList<List<String>>();
      listTitlesResult.add(Arrays.asList(new String[] {MessageFactory.getMessageService().getBundleStructure(
          "total.expenditures")}));
      listTitlesResult.add(Arrays.asList(new String[] {ToolsClient.getInstance().formatDoubleAmount(
          followMargin.getTotalExitsExpenditures().getAmountCurrentExercise())}));
      listTitlesResult.add(Arrays.asList(new String[] {ToolsClient.getInstance().formatDoubleAmount(
          followMargin.getTotalExitsExpenditures().getAmountForecast())}));
      listTitlesResult.add(Arrays.asList(new String[] {ToolsClient.getInstance().formatDoubleAmount(
          followMargin.getTotalExitsExpenditures().getAmountCurrentGap())}));
      listTitlesResult.add(Arrays.asList(new String[] {ToolsClient.getInstance().formatDoubleAmount(
          followMargin.getTotalExitsExpenditures().getAmountPreviousExercise())}));
      listTitlesResult.add(Arrays.asList(new String[] {ToolsClient.getInstance().formatDoubleAmount(
          followMargin.getTotalExitsExpenditures().getAmountPreviousGap())}));
      ToolsClientAe.getInstance().createLign(listColors, listTitlesResult, false, generalGridBagConstraints,
          jPanelCenter, widthCols);
    }
  }

  /**
   * Subtotal of the charges detail block, drawn right after it by createExit. The same null rule
   * applies.
   */
  private void createTotalExitsTaxes(FollowMargin followMargin) {
    List<LafConstant> listColors = new ArrayList<LafConstant>();
    listColors.add(LafConstant.BUTTON_MARGIN_REST);
    listColors.add(LafConstant.BUTTON_MARGIN_REST);
    listColors.add(LafConstant.BUTTON_MARGIN_REST);
    listColors.add(LafConstant.BUTTON_MARGIN_REST);
    listColors.add(LafConstant.BUTTON_MARGIN_REST);
    listColors.add(LafConstant.BUTTON_MARGIN_REST);
    if (followMargin != null && followMargin.getTotalExitsTaxes() != null) {
      List<List<String>> listTitlesResult = new ArrayList<List<String>>();
      listTitlesResult.add(Arrays.asList(new String[] {MessageFactory.getMessageService().getBundleStructure(
          "total.taxes")}));
      listTitlesResult.add(Arrays.asList(new String[] {ToolsClient.getInstance().formatDoubleAmount(
          followMargin.getTotalExitsTaxes().getAmountCurrentExercise())}));
      listTitlesResult.add(Arrays.asList(new String[] {ToolsClient.getInstance().formatDoubleAmount(
          followMargin.getTotalExitsTaxes().getAmountForecast())}));
      listTitlesResult.add(Arrays.asList(new String[] {ToolsClient.getInstance().formatDoubleAmount(
          followMargin.getTotalExitsTaxes().getAmountCurrentGap())}));
      listTitlesResult.add(Arrays.asList(new String[] {ToolsClient.getInstance().formatDoubleAmount(
          followMargin.getTotalExitsTaxes().getAmountPreviousExercise())}));
      listTitlesResult.add(Arrays.asList(new String[] {ToolsClient.getInstance().formatDoubleAmount(
          followMargin.getTotalExitsTaxes().getAmountPreviousGap())}));
      ToolsClientAe.getInstance().createLign(listColors, listTitlesResult, false, generalGridBagConstraints,
          jPanelCenter, widthCols);
    }
  }

  /**
   * Adds up to three rows to jPanelCenter, in this order: the section header, one detail block for
   * all entries, then the entries total. The total row is drawn on every done path, since done
   * replaces a null total with an empty Margin.
   */
  private void createEntry(FollowMargin followMargin) {
    // Header colours by cell: entry colour for the label, a current-exercise colour, rest, rest, a
    // previous-exercise colour, rest. createExit uses the same pattern.
    List<LafConstant> listColorsLignsEntry = new ArrayList<LafConstant>();
    listColorsLignsEntry.add(LafConstant.BUTTON_MARGIN_ENTRY);
    listColorsLignsEntry.add(LafConstant.BUTTON_MARGIN_CURRENT_EXERCICE);
    listColorsLignsEntry.add(LafConstant.BUTTON_MARGIN_REST);
    listColorsLignsEntry.add(LafConstant.BUTTON_MARGIN_REST);
    listColorsLignsEntry.add(LafConstant.BUTTON_MARGIN_PREVIOUS_EXERCICE);
    listColorsLignsEntry.add(LafConstant.BUTTON_MARGIN_REST);
    // The header texts are the column titles, and they are repeated in every section header.
    List<List<String>> listBundleTitleEntryExit = new ArrayList<List<String>>();
    listBundleTitleEntryExit.add(Arrays.asList(new String[] {MessageFactory.getMessageService().getBundleStructure(
        "entrys")}));
    listBundleTitleEntryExit.add(Arrays.asList(new String[] {MessageFactory.getMessageService().getBundleStructure(
        "currents.exercice")}));
    listBundleTitleEntryExit.add(Arrays.asList(new String[] {MessageFactory.getMessageService().getBundleStructure(
        "forecasts")}));
    listBundleTitleEntryExit.add(Arrays.asList(new String[] {MessageFactory.getMessageService().getBundleStructure(
        "gap.current")}));
    listBundleTitleEntryExit.add(Arrays.asList(new String[] {MessageFactory.getMessageService().getBundleStructure(
        "previous.exercice")}));
    listBundleTitleEntryExit.add(Arrays.asList(new String[] {MessageFactory.getMessageService().getBundleStructure(
        "gap.previous")}));
    ToolsClientAe.getInstance().createLign(listColorsLignsEntry, listBundleTitleEntryExit, false,
        generalGridBagConstraints, jPanelCenter, widthCols);

    // Built before the null check, although it is only used for the total row at the end.
    List<LafConstant> listColorsLignsEntryResult = new ArrayList<LafConstant>();
    listColorsLignsEntryResult.add(LafConstant.BUTTON_MARGIN_ENTRY);
    listColorsLignsEntryResult.add(LafConstant.BUTTON_MARGIN_ENTRY);
    listColorsLignsEntryResult.add(LafConstant.BUTTON_MARGIN_ENTRY);
    listColorsLignsEntryResult.add(LafConstant.BUTTON_MARGIN_ENTRY);
    listColorsLignsEntryResult.add(LafConstant.BUTTON_MARGIN_ENTRY);
    listColorsLignsEntryResult.add(LafConstant.BUTTON_MARGIN_ENTRY);
    if (followMargin != null) {
      // A null or empty entry list adds no detail block, and the header is followed directly by
      // the total.
      if (followMargin.getEntrys() != null && !followMargin.getEntrys().isEmpty()) {
        List<LafConstant> colorsLignsEntryExit = new ArrayList<LafConstant>();
        colorsLignsEntryExit.add(LafConstant.BUTTON_MARGIN_REST);
        colorsLignsEntryExit.add(LafConstant.BUTTON_MARGIN_REST);
        colorsLignsEntryExit.add(LafConstant.BUTTON_MARGIN_REST);
        colorsLignsEntryExit.add(LafConstant.BUTTON_MARGIN_REST);
        colorsLignsEntryExit.add(LafConstant.BUTTON_MARGIN_REST);
        colorsLignsEntryExit.add(LafConstant.BUTTON_MARGIN_REST);
        // The lists are filled column by column: one list of labels and five lists of amounts,
        // each holding one string per entry. With three entries, createLign gets six lists of
        // three strings each, all in a single call with true as the third argument.
        List<List<String>> listTitles = new ArrayList<List<String>>();
        List<String> title = new ArrayList<String>();
        List<String> amount1 = new ArrayList<String>();
        List<String> amount2 = new ArrayList<String>();
        List<String> amount3 = new ArrayList<String>();
        List<String> amount4 = new ArrayList<String>();
        List<String> amount5 = new ArrayList<String>();
        for (int i = 0; i < followMargin.getEntrys().size(); i++) {
          Margin marginEntry = followMargin.getEntrys().get(i);
          // A null or whitespace-only label falls back to the default label. For example, a label
          // of "  " shows the default label, while "Sales" shows as is.
          if (marginEntry.getEntitled() == null || marginEntry.getEntitled().trim().isEmpty()) {
            title.add(marginEntry.getEntitledDefault());
          } else {
            title.add(marginEntry.getEntitled());
          }
          amount1.add(ToolsClient.getInstance().formatDoubleAmount(
              marginEntry.getAmountCurrentExercise()));
          amount2
              .add(ToolsClient.getInstance().formatDoubleAmount(marginEntry.getAmountForecast()));
          amount3.add(ToolsClient.getInstance().formatDoubleAmount(
              marginEntry.getAmountCurrentGap()));
          amount4.add(ToolsClient.getInstance().formatDoubleAmount(
              marginEntry.getAmountPreviousExercise()));
          amount5.add(ToolsClient.getInstance().formatDoubleAmount(
              marginEntry.getAmountPreviousGap()));
        }
        listTitles.add(title);
        listTitles.add(amount1);
        listTitles.add(amount2);
        listTitles.add(amount3);
        listTitles.add(amount4);
        listTitles.add(amount5);
        ToolsClientAe.getInstance().createLign(colorsLignsEntryExit, listTitles, true,
            generalGridBagConstraints, jPanelCenter, widthCols);
      }
      // Totals row for the entries section, in the entry colour on all six cells.
      if (followMargin != null && followMargin.getTotalEntrys() != null) {
        List<List<String>> listTitlesResult = new ArrayList<List<String>>();
        listTitlesResult.add(Arrays.asList(new String[] {MessageFactory.getMessageService()
            .getBundleStructure("total.entrys")}));
        listTitlesResult.add(Arrays.asList(new String[] {ToolsClient.getInstance()
            .formatDoubleAmount(followMargin.getTotalEntrys().getAmountCurrentExercise())}));
        listTitlesResult.add(Arrays.asList(new String[] {ToolsClient.getInstance()
            .formatDoubleAmount(followMargin.getTotalEntrys().getAmountForecast())}));
        listTitlesResult.add(Arrays.asList(new String[] {ToolsClient.getInstance()
            .formatDoubleAmount(followMargin.getTotalEntrys().getAmountCurrentGap())}));
        listTitlesResult.add(Arrays.asList(new String[] {ToolsClient.getInstance()
            .formatDoubleAmount(followMargin.getTotalEntrys().getAmountPreviousExercise())}));
        listTitlesResult.add(Arrays.asList(new String[] {ToolsClient.getInstance()
            .formatDoubleAmount(followMargin.getTotalEntrys().getAmountPreviousGap())}));
        ToolsClientAe.getInstance().createLign(listColorsLignsEntryResult, listTitlesResult,
            false, generalGridBagConstraints, jPanelCenter, widthCols);
      }
    }
  }

  /**
   * Adds the exits section, in this order: expenditures header, exit detail block, expenditures
   * subtotal, taxes header, charges detail block, taxes subtotal, then the exits total. The two
   * headers are always drawn, even if both detail lists are empty.
   */
  private void createExit(FollowMargin followMargin) {
    List<LafConstant> listColorsLignsExit = new ArrayList<LafConstant>();
    listColorsLignsExit.add(LafConstant.BUTTON_MARGIN_EXIT);
    listColorsLignsExit.add(LafConstant.BUTTON_MARGIN_CURRENT_EXERCICE);
    listColorsLignsExit.add(LafConstant.BUTTON_MARGIN_REST);
    listColorsLignsExit.add(LafConstant.BUTTON_MARGIN_REST);
    listColorsLignsExit.add(LafConstant.BUTTON_MARGIN_PREVIOUS_EXERCICE);
    listColorsLignsExit.add(LafConstant.BUTTON_MARGIN_REST);
    List<List<String>> listBundleTitleEntryExit = new ArrayList<List<String>>();
    listBundleTitleEntryExit.add(Arrays.asList(new String[] {MessageFactory.getMessageService()
        .getBundleStructure("expenditures")}));
    listBundleTitleEntryExit.add(Arrays.asList(new String[] {MessageFactory.getMessageService()
        .getBundleStructure("currents.exercice")}));
    listBundleTitleEntryExit.add(Arrays.asList(new String[] {MessageFactory.getMessageService()
        .getBundleStructure("forecasts")}));
    listBundleTitleEntryExit.add(Arrays.asList(new String[] {MessageFactory.getMessageService()
        .getBundleStructure("gap.current")}));
    listBundleTitleEntryExit.add(Arrays.asList(new String[] {MessageFactory.getMessageService()
        .getBundleStructure("previous.exercice")}));
    listBundleTitleEntryExit.add(Arrays.asList(new String[] {MessageFactory.getMessageService()
        .getBundleStructure("gap.previous")}));
    ToolsClientAe.getInstance().createLign(listColorsLignsExit, listBundleTitleEntryExit, false,
        generalGridBagConstraints, jPanelCenter, widthCols);

    // Colour list for the final exits total row only; the subtotal rows set their own colours.
    List<LafConstant> listColorsLignsExitResult = new ArrayList<LafConstant>();
    listColorsLignsExitResult.add(LafConstant.BUTTON_MARGIN_EXIT);
    listColorsLignsExitResult.add(LafConstant.BUTTON_MARGIN_EXIT);
    listColorsLignsExitResult.add(LafConstant.BUTTON_MARGIN_EXIT);
    listColorsLignsExitResult.add(LafConstant.BUTTON_MARGIN_EXIT);
    listColorsLignsExitResult.add(LafConstant.BUTTON_MARGIN_EXIT);
    listColorsLignsExitResult.add(LafConstant.BUTTON_MARGIN_EXIT);
    if (followMargin != null) {

      // One colour list shared by the exits and charges detail blocks, both with six plain cells.
      List<LafConstant> colorsLignsEntryExit = new ArrayList<LafConstant>();
      colorsLignsEntryExit.add(LafConstant.BUTTON_MARGIN_REST);
      colorsLignsEntryExit.add(LafConstant.BUTTON_MARGIN_REST);
      colorsLignsEntryExit.add(LafConstant.BUTTON_MARGIN_REST);
      colorsLignsEntryExit.add(LafConstant.BUTTON_MARGIN_REST);
      colorsLignsEntryExit.add(LafConstant.BUTTON_MARGIN_REST);
      colorsLignsEntryExit.add(LafConstant.BUTTON_MARGIN_REST);
      // A null or empty exit list skips only this block. The expenditures subtotal still follows.
      if (followMargin.getExits() != null && !followMargin.getExits().isEmpty()) {
        List<List<String>> listTitles = new ArrayList<List<String>>();
        List<String> title = new ArrayList<String>();
        List<String> amount1 = new ArrayList<String>();
        List<String> amount2 = new ArrayList<String>();
        List<String> amount3 = new ArrayList<String>();
        List<String> amount4 = new ArrayList<String>();
        List<String> amount5 = new ArrayList<String>();

        // Labels use the same default-label fallback as entries, and the amounts are collected
        // into five column lists in the same order.
        for (int i = 0; i < followMargin.getExits().size(); i++) {
          Margin marginExit = followMargin.getExits().get(i);
          if (marginExit.getEntitled() == null || marginExit.getEntitled().trim().isEmpty()) {
            title.add(marginExit.getEntitledDefault());
          } else {
            title.add(marginExit.getEntitled());
          }
          amount1.add(ToolsClient.getInstance().formatDoubleAmount(
              marginExit.getAmountCurrentExercise()));
          amount2
              .add(ToolsClient.getInstance().formatDoubleAmount(marginExit.getAmountForecast()));
          amount3.add(ToolsClient.getInstance().formatDoubleAmount(
              marginExit.getAmountCurrentGap()));
          amount4.add(ToolsClient.getInstance().formatDoubleAmount(
              marginExit.getAmountPreviousExercise()));
          amount5.add(ToolsClient.getInstance().formatDoubleAmount(
              marginExit.getAmountPreviousGap()));
        }
        listTitles.add(title);
        listTitles.add(amount1);
        listTitles.add(amount2);
        listTitles.add(amount3);
        listTitles.add(amount4);
        listTitles.add(amount5);
        ToolsClientAe.getInstance().createLign(colorsLignsEntryExit, listTitles, true,
            generalGridBagConstraints, jPanelCenter, widthCols);
      }
      // Drawn between the exit detail block and the taxes header, so it closes the expenditures
      // part before the charges part begins.
      createTotalExitsExpenditures(followMargin);
      // The taxes header reuses the expenditures header colours and the same five figure titles;
      // only the first cell's key differs.
      List<List<String>> listBundleTitleCharges = new ArrayList<List<String>>();
      listBundleTitleCharges.add(Arrays.asList(new String[] {MessageFactory.getMessageService()
          .getBundleStructure("taxes")}));
      listBundleTitleCharges.add(Arrays.asList(new String[] {MessageFactory.getMessageService()
          .getBundleStructure("currents.exercice")}));
      listBundleTitleCharges.add(Arrays.asList(new String[] {MessageFactory.getMessageService()
          .getBundleStructure("forecasts")}));
      listBundleTitleCharges.add(Arrays.asList(new String[] {MessageFactory.getMessageService()
          .getBundleStructure("gap.current")}));
      listBundleTitleCharges.add(Arrays.asList(new String[] {MessageFactory.getMessageService()
          .getBundleStructure("previous.exercice")}));
      listBundleTitleCharges.add(Arrays.asList(new String[] {MessageFactory.getMessageService()
          .getBundleStructure("gap.previous")}));
      ToolsClientAe.getInstance().createLign(listColorsLignsExit, listBundleTitleCharges, false,
          generalGridBagConstraints, jPanelCenter, widthCols);

      // Charges follow the same column-wise build as exits and entries. With two charges, each of
      // the six lists holds two strings.
      if (followMargin.getCharges() != null && !followMargin.getCharges().isEmpty()) {
        List<List<String>> listTitles = new ArrayList<List<String>>();
        List<String> title = new ArrayList<String>();
        List<String> amount1 = new ArrayList<String>();
        List<String> amount2 = new ArrayList<String>();
        List<String> amount3 = new ArrayList<String>();
        List<String> amount4 = new ArrayList<String>();
        List<String> amount5 = new ArrayList<String>();

        for (int i = 0; i < followMargin.getCharges().size(); i++) {
          Margin charge = followMargin.getCharges().get(i);
          if (charge.getEntitled() == null || charge.getEntitled().trim().isEmpty()) {
            title.add(charge.getEntitledDefault());
          } else {
            title.add(charge.getEntitled());
          }
          amount1.add(ToolsClient.getInstance().formatDoubleAmount(charge.getAmountCurrentExercise()));
          amount2.add(ToolsClient.getInstance().formatDoubleAmount(charge.getAmountForecast()));
          amount3.add(ToolsClient.getInstance().formatDoubleAmount(charge.getAmountCurrentGap()));
          amount4.add(ToolsClient.getInstance().formatDoubleAmount(charge.getAmountPreviousExercise()));
          amount5.add(ToolsClient.getInstance().formatDoubleAmount(charge.getAmountPreviousGap()));
        }
        listTitles.add(title);
        listTitles.add(amount1);
        listTitles.add(amount2);
        listTitles.add(amount3);
        listTitles.add(amount4);
        listTitles.add(amount5);
        ToolsClientAe.getInstance().createLign(colorsLignsEntryExit, listTitles, true,
            generalGridBagConstraints, jPanelCenter, widthCols);
      }
      // Closes the charges part. The exits total is added only after it.
      createTotalExitsTaxes(followMargin);

      // done replaces a null total with an empty Margin, so on that path this closing row is
      // always drawn.
      if (followMargin != null && followMargin.getTotalExits() != null) {
        List<List<String>> listTitlesResult = new ArrayList<List<String>>();
        listTitlesResult.add(Arrays.asList(new String[] {MessageFactory.getMessageService()
            .getBundleStructure("total.exits")}));
        listTitlesResult.add(Arrays.asList(new String[] {ToolsClient.getInstance()
            .formatDoubleAmount(followMargin.getTotalExits().getAmountCurrentExercise())}));
        listTitlesResult.add(Arrays.asList(new String[] {ToolsClient.getInstance()
            .formatDoubleAmount(followMargin.getTotalExits().getAmountForecast())}));
        listTitlesResult.add(Arrays.asList(new String[] {ToolsClient.getInstance()
            .formatDoubleAmount(followMargin.getTotalExits().getAmountCurrentGap())}));
        listTitlesResult.add(Arrays.asList(new String[] {ToolsClient.getInstance()
            .formatDoubleAmount(followMargin.getTotalExits().getAmountPreviousExercise())}));
        listTitlesResult.add(Arrays.asList(new String[] {ToolsClient.getInstance()
            .formatDoubleAmount(followMargin.getTotalExits().getAmountPreviousGap())}));
        ToolsClientAe.getInstance().createLign(listColorsLignsExitResult, listTitlesResult, false,
            generalGridBagConstraints, jPanelCenter, widthCols);
      }
    }
  }

  @Override
  public PanelCoreInterfaceEnum getFirstLink() {
    return PanelCoreEnum.PanelMenu;
  }

  @Override
  public PanelCoreInterfaceEnum getSecondLink() {
    return PanelHomeEnum.PanelHomeScoreboardMenu;
  }

  /**
   * The title is read from the bundle on each call, so it follows the message service's current
   * bundle.
   */
  @Override
  public String getTitle() {
    return MessageFactory.getMessageService().getBundleStructure("margin.exercice");
  }

  @Override
  protected void resetError() {
  }

  /**
   * Adds the factory's period panel to the centre of jPanelPeriod. It runs on every show and every
   * reset, and each time it places the same keyed instance.
   */
  private void resetPanelPeriod() {
    jPanelPeriod.add(PanelCoreFactory.getInstance().getPanelCorePeriod(PanelAeEnum.PanelAeFollowMargin),
        BorderLayout.CENTER);
  }

  /**
   * Order matters: the load flag is set first, the period block is reset under it, the flag is
   * cleared, and update runs last so the grid is built once for the reset period.
   */
  @Override
  public void reset() {
    super.setLoad(true);
    resetPanelPeriod();
    // SARL_EDITION resets the period to its exercise block, and every other type resets it to its
    // yearly block. This also decides which mode the next update sees.
    switch (GalmeliaFactory.getGalmeliaService().getGalmeliaType()) {
      case SARL_EDITION:
        PanelCoreFactory.getInstance().getPanelCorePeriod(PanelAeEnum.PanelAeFollowMargin).resetExerciceBlock();
        break;
      default:
        PanelCoreFactory.getInstance().getPanelCorePeriod(PanelAeEnum.PanelAeFollowMargin).resetYearlyBlock();
        break;
    }
    super.setLoad(false);
    // Runs the background fetch with the period just reset.
    update();
  }

  /**
   * Builds only empty containers. No data is loaded here; rows appear only after update's task
   * finishes.
   */
  @Override
  public void init() {
    // Six values to match the six cells that every createLign call builds. Changing the number of
    // cells per row means changing this list as well.
    widthCols = new ArrayList<Integer>();
    widthCols.add(1);
    widthCols.add(3);
    widthCols.add(3);
    widthCols.add(3);
    widthCols.add(3);
    widthCols.add(3);
    // Every panel is made non-opaque so the background drawn by the enclosing container shows
    // through the period bar and the grid.
    jPanelPeriod = new JPanel(new FlowLayout());
    jPanelTop = new JPanel(new BorderLayout());
    jPanelCenter = new JPanel(new GridBagLayout());
    setOpaque(false);
    jPanelPeriod.setOpaque(false);
    jPanelTop.setOpaque(false);
    jPanelCenter.setOpaque(false);
    setLayout(new BorderLayout());
    add(jPanelTop, BorderLayout.NORTH);
    // Only jPanelCenter scrolls. The period bar in jPanelTop stays fixed above it.
    JScrollPane jScrollPane = new JScrollPane(jPanelCenter);
    jScrollPane.getViewport().setOpaque(false);
    // Each unit step of the vertical scroll bar moves 50 pixels instead of the default step.
    jScrollPane.getVerticalScrollBar().setUnitIncrement(50);
    add(jScrollPane, BorderLayout.CENTER);
    // The period panel is put into jPanelPeriod later, by setPanelShowing or reset, not here.
    jPanelTop.add(jPanelPeriod, BorderLayout.NORTH);
  }
}
