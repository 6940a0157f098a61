/*
 * Action cell placed in each row of the followed-guarantee table, holding an edit button and a
 * remove button. Edit loads the full guarantee for the row through the guarantee service and opens
 * the guarantee form with it. Remove hands the row to the list panel, then reloads that list. The
 * buttons are built in initComponents before init styles them, and setObject enables both once a
 * row is bound.
 */
package com.galmelia.ae.client.expenditure.guarantee.follow.table;

import com.galmelia.ae.client.PanelAeEnum;
import com.galmelia.ae.client.PanelAeFactory;
import com.galmelia.ae.client.services.guarantee.AeGuaranteeFactory;
import com.galmelia.ae.entity.guarantee.AeFollowGuarantee;
import com.galmelia.ae.entity.guarantee.AeGuarantee;
import com.galmelia.core.client.abstracttable.AbstractPanelEditorCell;
import com.galmelia.core.client.style.ImageGalmeliaCoreEnum;
import com.galmelia.core.client.style.StyleConstants;
import com.galmelia.core.client.util.message.MessageFactory;
import com.galmelia.core.entity.ErrorException;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.Serializable;

import javax.swing.GroupLayout;
import javax.swing.JButton;

public class PanelEditorCellAeFollowGuarantee extends AbstractPanelEditorCell<AeFollowGuarantee> {

    private JButton jButtonEdit;

    private JButton jButtonRemove;

    public PanelEditorCellAeFollowGuarantee() {
        // init must run after initComponents because it styles the buttons created there; in the
        // other order the button fields would still be null.
        initComponents();
        init();
    }

    @Override
    protected void persistEditObject(AeFollowGuarantee followGuarantee){

        // getLinkObject returns null after showing an error, so the form opens only when the
        // lookup succeeds.
        AeGuarantee object = (AeGuarantee) getLinkObject(followGuarantee);

        if (object != null) {

            PanelAeFactory.getInstance().getPanelAeGuarantee().setField(object);
            // The form is filled with the loaded guarantee before it is shown.
            PanelAeFactory.getInstance().getPanel().addPanelNoReset(PanelAeEnum.PanelAeGuarantee);
        }
        
        // Focus leaves the cell whether or not the form was opened.
        transferFocusUpCycle();
    }

    @Override
    protected void persistRemoveObject(AeFollowGuarantee object) {

        PanelAeFactory.getInstance().getPanelAeFollowGuarantee().removeObject(object);
        // Reloads the list so that the removed row disappears from the table.
        PanelAeFactory.getInstance().getPanelAeFollowGuarantee().updateList();

        transferFocusUpCycle();
    }

    /**
     * INITIALIZE *
     */
    public void init() {

        // Both buttons get their icon from the shared style with the table image size.
        PanelAeFactory.getInstance().getStyle().setImageButton(ImageGalmeliaCoreEnum.SET
                , this.jButtonEdit, StyleConstants.imageJPtable);

        PanelAeFactory.getInstance().getStyle().setImageButton(ImageGalmeliaCoreEnum.REMOVE
                , this.jButtonRemove, StyleConstants.imageJPtable);

        this.jButtonEdit.setToolTipText(MessageFactory.getMessageService().getBundleStructure("set"));

        this.jButtonRemove.setToolTipText(MessageFactory.getMessageService().getBundleStructure("delete"));
    }

    @Override
    protected void setObject() {
        super.setObject();

        // Both actions are enabled each time a row object is bound to the cell.
        this.jButtonEdit.setEnabled(true);

        this.jButtonRemove.setEnabled(true);

    }

    @Override
    protected Serializable getLinkObject(AeFollowGuarantee object){

        try {

            // Looks up the full guarantee behind the followed row. A failure is shown to the user
            // and null is returned instead of throwing.
            return AeGuaranteeFactory.getAeFollowGuaranteeService().get(object);

        } catch (ErrorException ex) {
            MessageFactory.getMessageService().showMessageErrorException("error.get",
                    PanelEditorCellAeFollowGuarantee.class, ex);
            return null;
        }

    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    private void initComponents() {

        jButtonEdit = new JButton();
        jButtonRemove = new JButton();

        setOpaque(false);

        jButtonEdit.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButtonEditActionPerformed(evt);
            }
        });

        jButtonRemove.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButtonRemoveActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Places the buttons side by side with no gap, each 40 pixels wide.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(jButtonEdit, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(jButtonRemove, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE))
        );
        // Both buttons share the same vertical group, so they sit on one 40-pixel-high line.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jButtonEdit, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
            .addComponent(jButtonRemove, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
        );
    }

    private void jButtonEditActionPerformed(ActionEvent evt) {
        super.editObject();
    }

    private void jButtonRemoveActionPerformed(ActionEvent evt) {
        super.removeObject();
    }


}
