package com.galmelia.home.client.invoice;

import com.galmelia.core.client.PanelCoreEnum;
import com.galmelia.core.client.PanelCoreInterfaceEnum;
import com.galmelia.core.client.abstractmodel.AbstractModel;
import com.galmelia.core.client.panelutil.PanelCorePersist;
import com.galmelia.core.client.util.message.MessageFactory;
import com.galmelia.core.service.PersistService;
import com.galmelia.home.client.invoice.model.ModelLinkInvoice;
import com.galmelia.home.entity.invoice.Invoice;
import com.galmelia.home.entity.invoicedetail.InvoiceDetail;

/**
 * A stage of an invoice form. The three stages work on one invoice: going forward hands it to the
 * next stage (setField), and each stage writes its fields into it (getField), which also sets the
 * invoice's amount to the sum of its lines. Any stage saves the whole invoice; a save returns to
 * the menu of this kind of invoice.
 */
public abstract class PanelHomeInvoice<I extends Invoice, D extends InvoiceDetail> extends PanelCorePersist<I> {

  protected final ModelLinkInvoice<I, D> model;
  private final int stage;
  private I invoice;

  protected PanelHomeInvoice(ModelLinkInvoice<I, D> model, int stage, boolean withReset, boolean withNext, boolean withPrevious) {
    super(withReset, withNext, withPrevious);
    this.model = model;
    this.stage = stage;
    this.invoice = model.newInvoice();
  }

  /**
   * Shows the invoice in the stage's fields.
   */
  protected abstract void showInvoice(I invoice);

  /**
   * Writes the stage's fields into the invoice.
   */
  protected void readInvoice(I invoice) {
  }

  protected I getInvoice() {
    return invoice;
  }

  /**
   * Shows the invoice (a new one for null), in update mode once it has been saved.
   */
  @Override
  public void setField(I entity) {
    invoice = entity == null ? model.newInvoice() : entity;
    setUpdateMode(invoice.getId() != null);
    resetError();
    showInvoice(invoice);
  }

  @Override
  public I getField() {
    readInvoice(invoice);
    model.calculate(invoice);
    return invoice;
  }

  /**
   * A new invoice.
   */
  @Override
  public void reset() {
    setField(null);
  }

  @Override
  public String getTitle() {
    return MessageFactory.getMessageService().getBundleStructure(model.getTitle());
  }

  @Override
  public PanelCoreInterfaceEnum getFirstLink() {
    return PanelCoreEnum.PanelMenu;
  }

  @Override
  public PanelCoreInterfaceEnum getSecondLink() {
    return model.getMenu();
  }

  @Override
  public PanelCoreInterfaceEnum getPanelHomeEnumLinkStage() {
    return model.getStage(stage);
  }

  @Override
  public PanelCoreInterfaceEnum getPanelHomeEnumNextStage() {
    return stage < 2 ? model.getStage(stage + 1) : null;
  }

  @Override
  public PanelCoreInterfaceEnum getFirstPanelHomeEnumSuccessfully() {
    return model.getMenu();
  }

  @Override
  public AbstractModel getModelLinkStage() {
    return model;
  }

  @Override
  public PersistService<I> getPersistService() {
    return model.getPersistService();
  }

  @Override
  public PanelCoreInterfaceEnum getPanelHomeEnumNoSuccessfully() {
    return model.getStage(stage);
  }

  @Override
  public PanelCoreInterfaceEnum getPanelFollow() {
    return model.getFollow();
  }
}
