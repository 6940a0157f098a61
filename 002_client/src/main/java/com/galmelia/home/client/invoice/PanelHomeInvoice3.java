/*
 * Shows the summary stage of an invoice form as read-only fields in two bordered groups: the tier,
 * number and date, then the count of lines and the amount. showInvoice first has the model
 * recompute the invoice's amount from its lines, and only then fills the fields. So the amount
 * shown is always the sum of the lines' totals at the moment of display.
 */
package com.galmelia.home.client.invoice;

import com.galmelia.core.client.panelutil.PanelCoreChoiceTextField;
import com.galmelia.core.client.panelutil.PanelCoreGridBagLayout;
import com.galmelia.core.client.util.ToolsClient;
import com.galmelia.core.client.util.message.MessageFactory;
import com.galmelia.home.client.invoice.model.ModelLinkInvoice;
import com.galmelia.home.entity.invoice.Invoice;
import com.galmelia.home.entity.invoicedetail.InvoiceDetail;

/**
 * Stage 3 of an invoice form: the summary of the invoice (tier, number, date, number of lines,
 * amount), saved with its save button.
 */
public abstract class PanelHomeInvoice3<I extends Invoice, D extends InvoiceDetail> extends PanelHomeInvoice<I, D> {

  private final PanelCoreChoiceTextField tier;
  private final PanelCoreChoiceTextField numberInvoice;
  private final PanelCoreChoiceTextField dateInvoice;
  private final PanelCoreChoiceTextField nb;
  private final PanelCoreChoiceTextField amount;

  protected PanelHomeInvoice3(ModelLinkInvoice<I, D> model) {
    super(model, 2, false, false, true);
    tier = createField(model.getTierTitle(), false);
    numberInvoice = createField("number.invoice", false);
    dateInvoice = createField("date", false);
    nb = createField("nb", true);
    amount = createField("amount.invoice", true);
    init(null, new PanelCoreGridBagLayout().addCmpBorder(tier, numberInvoice, dateInvoice),
        new PanelCoreGridBagLayout().addCmpBorder(nb, amount));
  }

  /**
   * Resolves the bundle key to its label text. The flag is true only for the line count and the
   * amount fields.
   */
  private static PanelCoreChoiceTextField createField(String key, boolean amountOrNumber) {
    return new PanelCoreChoiceTextField(MessageFactory.getMessageService().getBundleStructure(key), false, amountOrNumber, false);
  }

  @Override
  protected void showInvoice(I invoice) {
    // Must run before the amount is read below, because calculate overwrites it. For example,
    // lines totalling 10.0 and 5.5 set and show 15.5.
    model.calculate(invoice);
    // An invoice without a tier shows an empty field instead of reading the name of a null tier.
    tier.getjTextField().setText(invoice.getTier() == null ? "" : ToolsClient.getInstance().formatString(invoice.getTier().getTierName()));
    numberInvoice.getjTextField().setText(ToolsClient.getInstance().formatString(invoice.getNumberInvoice()));
    dateInvoice.getjTextField().setText(ToolsClient.getInstance().formatDate(invoice.getDateInvoice()));
    // The count of detail rows the model returns for this invoice. An invoice with no lines shows
    // 0.
    nb.getjTextField().setText(String.valueOf(model.getDetails(invoice).size()));
    amount.getjTextField().setText(ToolsClient.getInstance().formatDoubleAmount(invoice.getAmount()));
  }

  @Override
  protected void resetError() {
  }
}
