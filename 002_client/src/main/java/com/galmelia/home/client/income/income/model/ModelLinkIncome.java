/*
 * Ties the generic three-stage invoice form to incomes. It names the three income stage panels,
 * creates blank Income and IncomeDetail entities, and exposes the income persist service and part
 * type. It also gives the message keys, menu and follow list that the stages use.
 */
package com.galmelia.home.client.income.income.model;

import com.galmelia.core.service.PersistService;
import com.galmelia.home.client.PanelHomeEnum;
import com.galmelia.home.client.invoice.model.ModelLinkInvoice;
import com.galmelia.home.client.service.income.IncomeFactory;
import com.galmelia.home.entity.income.Income;
import com.galmelia.home.entity.income.IncomeDetail;
import com.galmelia.home.entity.model.PartType;

import java.util.List;

/**
 * The three stages of the income form.
 */
public class ModelLinkIncome extends ModelLinkInvoice<Income, IncomeDetail> {

  private static final ModelLinkIncome INSTANCE = new ModelLinkIncome();

  public static ModelLinkIncome getInstance() {
    return INSTANCE;
  }

  public ModelLinkIncome() {
    // Stage panels in order 1, 2, 3, reached by the stages with indexes 0, 1 and 2.
    super(PanelHomeEnum.PanelHomeIncome1, PanelHomeEnum.PanelHomeIncome2, PanelHomeEnum.PanelHomeIncome3);
  }

  @Override
  public Income newInvoice() {
    return new Income();
  }

  @Override
  public IncomeDetail newDetail() {
    return new IncomeDetail();
  }

  @Override
  public List<IncomeDetail> getDetails(Income invoice) {
    // Stage 2 adds and removes lines through this list, so it must be the invoice's own list.
    return invoice.getIncomeDetails();
  }

  @Override
  public PersistService<Income> getPersistService() {
    return IncomeFactory.getIncomeService();
  }

  @Override
  public PartType getPartType() {
    return PartType.INCOME;
  }

  @Override
  public String getTitle() {
    return "incomes.informations";
  }

  @Override
  public String getTierTitle() {
    // Label key of the tier chooser on stage 1, resolved through the message bundle.
    return "paid.by";
  }

  @Override
  public PanelHomeEnum getMenu() {
    return PanelHomeEnum.PanelHomeIncomeMenu;
  }

  @Override
  public PanelHomeEnum getFollow() {
    return PanelHomeEnum.PanelHomeFollowIncome;
  }
}
