/*
 * Shows an edit button inside a journal table cell and, on use, opens the income, expenditure or
 * tax record behind a followed invoice detail. A button click calls the inherited editObject. When
 * persistEditObject receives a row, it dispatches on the row's part type to one of three open
 * methods. Each open method loads the invoice by id, fills its three panels, selects the matching
 * detail line in the second panel and shows that second panel. getLinkObject reloads the row
 * object from the follow invoice detail service.
 */
package com.galmelia.ae.client.scoreboard.journalentries;

import com.galmelia.ae.client.PanelAeFactory;
import com.galmelia.ae.client.services.invoicedetail.InvoiceDetailFactory;
import com.galmelia.core.client.abstracttable.AbstractPanelEditorCell;
import com.galmelia.core.client.style.ImageGalmeliaCoreEnum;
import com.galmelia.core.client.style.StyleConstants;
import com.galmelia.core.client.util.message.MessageFactory;
import com.galmelia.core.entity.ErrorException;
import com.galmelia.home.client.PanelHomeEnum;
import com.galmelia.home.client.service.expenditure.ExpenditureFactory;
import com.galmelia.home.client.service.income.IncomeFactory;
import com.galmelia.home.client.service.taxe.TaxeFactory;
import com.galmelia.home.entity.expenditure.Expenditure;
import com.galmelia.home.entity.expenditure.ExpenditureDetail;
import com.galmelia.home.entity.income.Income;
import com.galmelia.home.entity.income.IncomeDetail;
import com.galmelia.home.entity.invoicedetail.FollowInvoiceDetail;
import com.galmelia.home.entity.taxe.Taxe;
import com.galmelia.home.entity.taxe.TaxeDetail;

import java.io.Serializable;

public class PanelEditorCellFollowJournalDetail extends AbstractPanelEditorCell<FollowInvoiceDetail> {

    private javax.swing.JButton jButtonEdit;

    public PanelEditorCellFollowJournalDetail() {
        // initComponents must run first, because init styles jButtonEdit, which stays null until
        // initComponents creates it.
        initComponents();
        this.init();
    }

    /**
     * When the service throws, the error is shown and income stays null, so no panel is filled or
     * opened. The detail loop has no break, so every detail whose id equals idDetail is passed to
     * select. When none matches, the second panel opens with no selection.
     */
    private void openIncome(Long idInvoice, Long idDetail) {
        Income income = null;
        try {
            income = IncomeFactory.getIncomeService().get(idInvoice);
        } catch (ErrorException ex) {
            MessageFactory.getMessageService().showMessageErrorException("error.get", PanelEditorCellFollowJournalDetail.class, ex);
        }
        if (income != null) {
            PanelAeFactory.getInstance().getPanelHomeIncome1().setField(income);
            PanelAeFactory.getInstance().getPanelHomeIncome2().setField(income);
            PanelAeFactory.getInstance().getPanelHomeIncome3().setField(income);
            if (income.getIncomeDetails() != null) {
                for (IncomeDetail incomeDetail : income.getIncomeDetails()) {
                    if (incomeDetail.getId().equals(idDetail)) {
                        PanelAeFactory.getInstance().getPanelHomeIncome2().select(incomeDetail);
                    }
                }
            }
            PanelAeFactory.getInstance().getPanel().addPanelNoReset(PanelHomeEnum.PanelHomeIncome2);
        }

    }

    /**
     * Follows the same steps as openIncome for an expenditure. On a load error or a null result
     * nothing opens; otherwise the three expenditure panels get the record and the second one is
     * shown with the matching detail selected.
     */
    private void openExpenditure(Long idInvoice, Long idDetail) {
        Expenditure expenditure = null;
        try {
            expenditure = ExpenditureFactory.getExpenditureService().get(idInvoice);
        } catch (ErrorException ex) {
            MessageFactory.getMessageService().showMessageErrorException("error.get", PanelEditorCellFollowJournalDetail.class, ex);
        }
        if (expenditure != null) {
            PanelAeFactory.getInstance().getPanelHomeExpenditure1().setField(expenditure);
            PanelAeFactory.getInstance().getPanelHomeExpenditure2().setField(expenditure);
            PanelAeFactory.getInstance().getPanelHomeExpenditure3().setField(expenditure);
            if (expenditure.getExpenditureDetails() != null) {
                for (ExpenditureDetail expenditureDetail : expenditure.getExpenditureDetails()) {
                    if (expenditureDetail.getId().equals(idDetail)) {
                        PanelAeFactory.getInstance().getPanelHomeExpenditure2().select(expenditureDetail);
                    }
                }
            }
            PanelAeFactory.getInstance().getPanel().addPanelNoReset(PanelHomeEnum.PanelHomeExpenditure2);
        }

    }

    /**
     * Tax counterpart of openIncome: the record fills the three tax panels, and the second tax
     * panel is added last, after its detail selection.
     */
    private void openTaxe(Long idInvoice, Long idDetail) {
        Taxe taxe = null;
        try {
            taxe = TaxeFactory.getTaxeService().get(idInvoice);
        } catch (ErrorException ex) {
            MessageFactory.getMessageService().showMessageErrorException("error.get", PanelEditorCellFollowJournalDetail.class, ex);
        }
        if (taxe != null) {
            PanelAeFactory.getInstance().getPanelHomeTaxe1().setField(taxe);
            PanelAeFactory.getInstance().getPanelHomeTaxe2().setField(taxe);
            PanelAeFactory.getInstance().getPanelHomeTaxe3().setField(taxe);
            if (taxe.getTaxeDetails() != null) {
                for (TaxeDetail taxeDetail : taxe.getTaxeDetails()) {
                    if (taxeDetail.getId().equals(idDetail)) {
                        PanelAeFactory.getInstance().getPanelHomeTaxe2().select(taxeDetail);
                    }
                }
            }
            PanelAeFactory.getInstance().getPanel().addPanelNoReset(PanelHomeEnum.PanelHomeTaxe2);
        }
    }

    @Override
    protected void persistEditObject(FollowInvoiceDetail followInvoiceDetail) {
        // Nothing opens unless the row, its part type, its invoice id and its detail id are all
        // present. A part type other than INCOME, EXPENDITURE or TAXE falls through the switch
        // with no action.
        if (followInvoiceDetail != null && followInvoiceDetail.getPartType() != null && followInvoiceDetail.getIdInvoice() != null && followInvoiceDetail.getIdDetail() != null) {
            switch (followInvoiceDetail.getPartType()) {
                case INCOME:
                    this.openIncome(followInvoiceDetail.getIdInvoice(), followInvoiceDetail.getIdDetail());
                    break;
                case EXPENDITURE:
                    this.openExpenditure(followInvoiceDetail.getIdInvoice(), followInvoiceDetail.getIdDetail());
                    break;
                case TAXE:
                    this.openTaxe(followInvoiceDetail.getIdInvoice(), followInvoiceDetail.getIdDetail());
                    break;
            }
        }
        // Runs on every call, including calls where nothing was opened, moving keyboard focus up
        // out of the cell's focus cycle.
        this.transferFocusUpCycle();
    }

    public void init() {
        // The button's icon comes from the factory style and its tooltip from the message bundle
        // key set.
        PanelAeFactory.getInstance().getStyle().setImageButton(ImageGalmeliaCoreEnum.SET, this.jButtonEdit, StyleConstants.imageJPtable);
        this.jButtonEdit.setToolTipText(MessageFactory.getMessageService().getBundleStructure("set"));
    }

    @Override
    protected Serializable getLinkObject(FollowInvoiceDetail object) {
        // Reloads the row through the follow invoice detail service; on ErrorException the error
        // is shown and null is returned instead.
        try {
            return InvoiceDetailFactory.getFollowInvoiceDetailService().get(object);
        } catch (ErrorException ex) {
            MessageFactory.getMessageService().showMessageErrorException("error.get", PanelEditorCellFollowJournalDetail.class, ex);
        }
        return null;
    }

    private void initComponents() {

        jButtonEdit = new javax.swing.JButton();

        setOpaque(false);

        jButtonEdit.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonEditActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        setLayout(layout);
        // The button is pinned at 40 by 40, since minimum and maximum are both tied to the
        // preferred size of 40 on each axis.
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(jButtonEdit, javax.swing.GroupLayout.PREFERRED_SIZE, 40, javax.swing.GroupLayout.PREFERRED_SIZE)
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(jButtonEdit, javax.swing.GroupLayout.PREFERRED_SIZE, 40, javax.swing.GroupLayout.PREFERRED_SIZE)
        );
    }

    private void jButtonEditActionPerformed(java.awt.event.ActionEvent evt) {
        // Only forwards the click to the inherited editObject, which handles the rest.
        super.editObject();
    }
}
