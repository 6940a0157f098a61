/*
 * Ties the generic three-stage invoice form to expenditures. It names the three expenditure stage
 * panels, creates blank Expenditure and ExpenditureDetail entities, and exposes the expenditure
 * persist service and part type. It also names the message keys, menu and follow list that the
 * stages use. It is the only model shown that turns on the current-immobilization field for lines.
 */
package com.galmelia.home.client.expenditure.expenditure.model;

import com.galmelia.core.service.PersistService;
import com.galmelia.home.client.PanelHomeEnum;
import com.galmelia.home.client.invoice.model.ModelLinkInvoice;
import com.galmelia.home.client.service.expenditure.ExpenditureFactory;
import com.galmelia.home.entity.expenditure.Expenditure;
import com.galmelia.home.entity.expenditure.ExpenditureDetail;
import com.galmelia.home.entity.model.PartType;

import java.util.List;

/**
 * The three stages of the expenditure form.
 */
public class ModelLinkExpenditure extends ModelLinkInvoice<Expenditure, ExpenditureDetail> {

  private static final ModelLinkExpenditure INSTANCE = new ModelLinkExpenditure();

  public static ModelLinkExpenditure getInstance() {
    return INSTANCE;
  }

  public ModelLinkExpenditure() {
    // Stage panels in order 1, 2, 3; the stages reach them through getStage with indexes 0, 1 and
    // 2.
    super(PanelHomeEnum.PanelHomeExpenditure1, PanelHomeEnum.PanelHomeExpenditure2, PanelHomeEnum.PanelHomeExpenditure3);
  }

  @Override
  public Expenditure newInvoice() {
    return new Expenditure();
  }

  @Override
  public ExpenditureDetail newDetail() {
    return new ExpenditureDetail();
  }

  @Override
  public List<ExpenditureDetail> getDetails(Expenditure invoice) {
    // Stage 2 adds and removes lines through the list returned here, so it has to be the invoice's
    // own list for those edits to reach the saved invoice.
    return invoice.getExpenditureDetails();
  }

  @Override
  public PersistService<Expenditure> getPersistService() {
    return ExpenditureFactory.getExpenditureService();
  }

  @Override
  public PartType getPartType() {
    return PartType.EXPENDITURE;
  }

  @Override
  public String getTitle() {
    // Message keys, not texts: the stages resolve them through the message bundle.
    return "expenditures.informations";
  }

  @Override
  public String getTierTitle() {
    return "paid.to";
  }

  @Override
  public PanelHomeEnum getMenu() {
    return PanelHomeEnum.PanelHomeExpenditureMenu;
  }

  @Override
  public PanelHomeEnum getFollow() {
    return PanelHomeEnum.PanelHomeFollowExpenditure;
  }

  @Override
  public boolean isCurrentImmobilization() {
    // With true, stage 2 shows the current-immobilization chooser and table column, and addLine
    // keeps the chosen value on each line.
    return true;
  }
}
