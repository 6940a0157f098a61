/*
 * Supplies the generic invoice form with everything specific to taxes: the three panels it moves
 * between, how to create a Taxe and its TaxeDetail lines, where the lines are held, the
 * TaxeService that persists the invoice, the TAXE part type, its bundle keys, and the menu and
 * follow list around it.
 */
package com.galmelia.home.client.taxe.taxe.model;

import com.galmelia.core.service.PersistService;
import com.galmelia.home.client.PanelHomeEnum;
import com.galmelia.home.client.invoice.model.ModelLinkInvoice;
import com.galmelia.home.client.service.taxe.TaxeFactory;
import com.galmelia.home.entity.taxe.Taxe;
import com.galmelia.home.entity.taxe.TaxeDetail;
import com.galmelia.home.entity.model.PartType;

import java.util.List;

/**
 * The three stages of the taxe form.
 */
public class ModelLinkTaxe extends ModelLinkInvoice<Taxe, TaxeDetail> {

  /**
   * Created once when the class loads; all three taxe panels take this instance through
   * getInstance.
   */
  private static final ModelLinkTaxe INSTANCE = new ModelLinkTaxe();

  public static ModelLinkTaxe getInstance() {
    return INSTANCE;
  }

  /**
   * The panels are passed in stage order, 1 then 2 then 3.
   */
  public ModelLinkTaxe() {
    super(PanelHomeEnum.PanelHomeTaxe1, PanelHomeEnum.PanelHomeTaxe2, PanelHomeEnum.PanelHomeTaxe3);
  }

  @Override
  public Taxe newInvoice() {
    return new Taxe();
  }

  @Override
  public TaxeDetail newDetail() {
    return new TaxeDetail();
  }

  @Override
  public List<TaxeDetail> getDetails(Taxe invoice) {
    // Hands back the taxe's own getTaxeDetails list as its lines.
    return invoice.getTaxeDetails();
  }

  @Override
  public PersistService<Taxe> getPersistService() {
    return TaxeFactory.getTaxeService();
  }

  @Override
  public PartType getPartType() {
    return PartType.TAXE;
  }

  @Override
  public String getTitle() {
    return "taxes.informations";
  }

  @Override
  public String getTierTitle() {
    return "paid.to";
  }

  @Override
  public PanelHomeEnum getMenu() {
    return PanelHomeEnum.PanelHomeTaxeMenu;
  }

  @Override
  public PanelHomeEnum getFollow() {
    return PanelHomeEnum.PanelHomeFollowTaxe;
  }
}
