/*
 * Edits the invoice header: the tier, the invoice number and the date. The tier is picked in the
 * tier list, filtered on the model's part type, and comes back through setObject. showInvoice
 * copies an invoice into the three fields, and readInvoice writes them back when the base class
 * builds the invoice. The chosen Tier entity is kept in a field, because the text field only shows
 * its name.
 */
package com.galmelia.home.client.invoice;

import com.galmelia.core.client.abstractpanel.KeyMapping;
import com.galmelia.core.client.abstractpanel.SetObject;
import com.galmelia.core.client.panelutil.PanelCoreChoiceEntity;
import com.galmelia.core.client.panelutil.PanelCoreChoicePeriod;
import com.galmelia.core.client.panelutil.PanelCoreChoiceTextField;
import com.galmelia.core.client.panelutil.PanelCoreGridBagLayout;
import com.galmelia.core.client.style.ImageGalmeliaCoreEnum;
import com.galmelia.core.client.style.StyleConstants;
import com.galmelia.core.client.util.ToolsClient;
import com.galmelia.core.client.util.message.MessageFactory;
import com.galmelia.core.entity.ErrorException;
import com.galmelia.home.client.PanelHomeEnum;
import com.galmelia.home.client.PanelHomeFactory;
import com.galmelia.home.client.invoice.model.ModelLinkInvoice;
import com.galmelia.home.client.service.tier.TierFactory;
import com.galmelia.home.entity.invoice.Invoice;
import com.galmelia.home.entity.invoicedetail.InvoiceDetail;
import com.galmelia.home.entity.tier.FollowTier;
import com.galmelia.home.entity.tier.Tier;

import java.awt.BorderLayout;

/**
 * Stage 1 of an invoice form: the tier, chosen in the tier list of the invoice's part type, the
 * invoice's number and its date.
 */
public abstract class PanelHomeInvoice1<I extends Invoice, D extends InvoiceDetail> extends PanelHomeInvoice<I, D> implements SetObject {

  /**
   * Tier chooser: its title button opens the tier list and its reset button clears the tier.
   */
  private final PanelCoreChoiceEntity tier;
  private final PanelCoreChoiceTextField numberInvoice;
  private final PanelCoreChoicePeriod dateInvoice;
  /**
   * Tier last chosen or shown; null when none. readInvoice stores it on the invoice.
   */
  private Tier tierEntity;

  protected PanelHomeInvoice1(ModelLinkInvoice<I, D> model) {
    // Stage index 0, with reset and next buttons but no previous one, since this is the first
    // stage.
    super(model, 0, true, true, false);
    tier = new PanelCoreChoiceEntity(MessageFactory.getMessageService().getBundleStructure(model.getTierTitle())) {
      @Override
      public void jButtonTitleActionPerformed() {
        chooseTier();
      }

      @Override
      public void jButtonResetActionPerformed() {
        setTier(null);
      }
    };
    numberInvoice = new PanelCoreChoiceTextField(MessageFactory.getMessageService().getBundleStructure("number.invoice"));
    dateInvoice = new PanelCoreChoicePeriod(MessageFactory.getMessageService().getBundleStructure("date"));
    init(null, new PanelCoreGridBagLayout().addCmpBorder(tier, numberInvoice, dateInvoice));
    // Error keys paired with each field's error label, in the order tier, number, date.
    setShowError(new KeyMapping("error.tier", "error.select", tier.getjLabelError()),
        new KeyMapping("error.number.invoice", "error.obligatory.max", numberInvoice.getjLabelError()),
        new KeyMapping("error.date.invoice", "error.date", dateInvoice.getjLabelError()));
    PanelHomeFactory.getInstance().getStyle().setImageButton(ImageGalmeliaCoreEnum.FIND, tier.getjButtonTitle(), StyleConstants.imageButtonChoice, BorderLayout.CENTER, BorderLayout.WEST);
    PanelHomeFactory.getInstance().getStyle().setImageButton(ImageGalmeliaCoreEnum.CALENDAR, dateInvoice.getjButtonTitle(), StyleConstants.imageButtonChoice, BorderLayout.CENTER, BorderLayout.WEST);
  }

  /**
   * Opens the tier list as a chooser, on the tiers of the invoice's part type.
   */
  private void chooseTier() {
    // The select mode names this form's stage 0 panel, the one whose setObject accepts a
    // FollowTier. The filter is set after the list panel is added.
    PanelHomeFactory.getInstance().getPanelHomeFollowTier().setSelectMode(model.getStage(0));
    PanelHomeFactory.getInstance().getPanel().addPanelNoReset(PanelHomeEnum.PanelHomeFollowTier);
    PanelHomeFactory.getInstance().getPanelHomeFollowTier().setFilter(model.getPartType());
  }

  private void setTier(Tier tier) {
    tierEntity = tier;
    // Clearing the tier (null) also empties its text field.
    this.tier.getjTextField().setText(tier == null ? "" : ToolsClient.getInstance().formatString(tier.getTierName()));
  }

  /**
   * Takes the tier chosen in the tier list.
   */
  @Override
  public void setObject(Object object) {
    // Other objects are ignored. The FollowTier row is turned into the full Tier through the
    // service; if that fails, an error message is shown and the current tier is kept.
    if (object instanceof FollowTier) {
      try {
        setTier(TierFactory.getFollowTierService().get((FollowTier) object));
      } catch (ErrorException ex) {
        MessageFactory.getMessageService().showMessageErrorException("error.get", getClass(), ex);
      }
    }
  }

  @Override
  protected void showInvoice(I invoice) {
    setTier(invoice.getTier());
    numberInvoice.getjTextField().setText(ToolsClient.getInstance().formatString(invoice.getNumberInvoice()));
    dateInvoice.setDate(invoice.getDateInvoice());
  }

  @Override
  protected void readInvoice(I invoice) {
    // Stores the tier as chosen, which may be null, and the number text exactly as typed.
    invoice.setTier(tierEntity);
    invoice.setNumberInvoice(numberInvoice.getjTextField().getText());
    invoice.setDateInvoice(dateInvoice.getDate());
  }

  @Override
  protected void resetError() {
    tier.resetError();
    numberInvoice.resetError();
    dateInvoice.resetError();
  }
}
