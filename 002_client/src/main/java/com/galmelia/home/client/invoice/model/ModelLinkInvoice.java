package com.galmelia.home.client.invoice.model;

import com.galmelia.core.client.abstractmodel.AbstractModel;
import com.galmelia.core.client.abstractmodel.ModelType;
import com.galmelia.core.service.PersistService;
import com.galmelia.home.client.PanelHomeEnum;
import com.galmelia.home.entity.invoice.Invoice;
import com.galmelia.home.entity.invoicedetail.InvoiceDetail;
import com.galmelia.home.entity.model.PartType;

import java.util.List;

/**
 * The three stages of an invoice form (the invoice, its lines, the summary) and what the stages
 * of one kind of invoice (income, expenditure, tax) need to know of it.
 */
public abstract class ModelLinkInvoice<I extends Invoice, D extends InvoiceDetail> extends AbstractModel<PanelHomeEnum> {

  protected ModelLinkInvoice(PanelHomeEnum stage1, PanelHomeEnum stage2, PanelHomeEnum stage3) {
    super(stage1, new ModelType<?>[] {
        new ModelType<>(stage1, "invoice"),
        new ModelType<>(stage2, "lines"),
        new ModelType<>(stage3, "summary")});
  }

  /**
   * The stage of that index, from 0.
   */
  public PanelHomeEnum getStage(int index) {
    return (PanelHomeEnum) getModelTypes()[index].getType();
  }

  public abstract I newInvoice();

  public abstract D newDetail();

  public abstract List<D> getDetails(I invoice);

  public abstract PersistService<I> getPersistService();

  /**
   * The part type of the invoice's tiers and natures.
   */
  public abstract PartType getPartType();

  /**
   * Bundle key of the forms' title.
   */
  public abstract String getTitle();

  /**
   * Bundle key of the tier's title (paid by, paid to).
   */
  public abstract String getTierTitle();

  /**
   * The menu of this kind of invoice, shown after a save.
   */
  public abstract PanelHomeEnum getMenu();

  /**
   * The list of this kind of invoice.
   */
  public abstract PanelHomeEnum getFollow();

  /**
   * Whether the lines take a current immobilization.
   */
  public boolean isCurrentImmobilization() {
    return false;
  }

  /**
   * Sets the invoice's amount to the sum of its lines' totals.
   */
  public void calculate(I invoice) {
    double amount = 0;
    for (D detail : getDetails(invoice)) {
      amount += detail.getAmountTotal();
    }
    invoice.setAmount(amount);
  }
}
