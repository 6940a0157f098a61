/*
 * The action cell shown in each row of the designation list, with duplicate, edit and remove
 * buttons. Each button calls the superclass action editObject, removeObject or duplicateObject,
 * and the persist overrides here supply what each action does for a row. Edit and duplicate first
 * fetch the full Designation behind the row's FollowDesignation through getLinkObject. Edit loads
 * it into the shared designation form and opens that form, while duplicate adds a deep copy and
 * refreshes the list. Remove is handed to the list panel, and every action ends by moving focus
 * out of the cell.
 */
package com.galmelia.ae.client.order.designation.follow.table;

import com.galmelia.ae.client.PanelAeEnum;
import com.galmelia.ae.client.PanelAeFactory;
import com.galmelia.ae.client.services.designation.DesignationFactory;
import com.galmelia.ae.entity.designation.Designation;
import com.galmelia.ae.entity.designation.FollowDesignation;
import com.galmelia.core.client.abstracttable.AbstractPanelEditorCell;
import com.galmelia.core.client.style.ImageGalmeliaCoreEnum;
import com.galmelia.core.client.style.StyleConstants;
import com.galmelia.core.client.util.message.MessageFactory;
import com.galmelia.core.entity.ErrorException;
import com.galmelia.home.client.PanelHomeFactory;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.Serializable;

import javax.swing.GroupLayout;
import javax.swing.JButton;

/**
 *
 * @description Panel editor for follow designation table.
 * 
 */
public class PanelEditorCellFollowDesignation extends AbstractPanelEditorCell<FollowDesignation> {

    private JButton jButtonDuplicate;
    private JButton jButtonEdit;
    private JButton jButtonRemove;

    public PanelEditorCellFollowDesignation() {
        // initComponents creates the buttons and must run before init, which sets their images and
        // tooltips and would otherwise hit null fields.
        initComponents();
        init();
    }

    @Override
    protected void persistEditObject(FollowDesignation followDesignation) {
        // If the lookup fails, getLinkObject has already shown the error and returns null, so the
        // form is simply not opened.
        Designation designation = (Designation) getLinkObject(followDesignation);
        if (designation != null) {
            // The form is filled before it is opened, so it shows this row's designation.
            PanelAeFactory.getInstance().getPanelAeDesignation().setField(designation);
            PanelAeFactory.getInstance().getPanel().addPanelNoReset(PanelAeEnum.PanelAeDesignation);
        }
        // Moves focus out of the editor cell, so the table no longer holds it once the action is
        // done.
        transferFocusUpCycle();
    }

    @Override
    protected void persistRemoveObject(FollowDesignation object) {
        // The list panel does the removal and shows any error itself, and updateList then reloads
        // the rows.
        PanelAeFactory.getInstance().getPanelAeFollowDesignation().removeObject(object);
        PanelAeFactory.getInstance().getPanelAeFollowDesignation().updateList();
        transferFocusUpCycle();
    }

    @Override
    protected void persistDuplicateObject(FollowDesignation followDesignation) {
        Designation designation = (Designation) getLinkObject(followDesignation);
        if (designation != null) {
            try {
                // cloneDeep gives a separate copy that is added as a new record; the designation
                // it came from is left unchanged.
                DesignationFactory.getDesignationService().add(designation.cloneDeep());
            } catch (ErrorException ex) {
                MessageFactory.getMessageService().showMessageErrorException("error.add", PanelEditorCellFollowDesignation.class, ex);
            }
            // The list is refreshed even when the add failed, after the error message has been
            // shown.
            PanelAeFactory.getInstance().getPanelAeFollowDesignation().updateList();
        }
        transferFocusUpCycle();
    }

    @Override
    public void init() {
        PanelHomeFactory.getInstance().getStyle().setImageButton(ImageGalmeliaCoreEnum.DUPLICATE, jButtonDuplicate, StyleConstants.imageJPtable);
        PanelHomeFactory.getInstance().getStyle().setImageButton(ImageGalmeliaCoreEnum.SET, jButtonEdit, StyleConstants.imageJPtable);
        PanelHomeFactory.getInstance().getStyle().setImageButton(ImageGalmeliaCoreEnum.REMOVE, jButtonRemove, StyleConstants.imageJPtable);
        jButtonEdit.setToolTipText(MessageFactory.getMessageService().getBundleStructure("set"));
        jButtonDuplicate.setToolTipText(MessageFactory.getMessageService().getBundleStructure("duplicate"));
        jButtonRemove.setToolTipText(MessageFactory.getMessageService().getBundleStructure("delete"));
    }

    @Override
    protected Serializable getLinkObject(FollowDesignation object) {
        // Fetches the full Designation for a row. A service error is shown to the user and turns
        // into a null result, so the callers need only a null check.
        try {
            return DesignationFactory.getFollowDesignationService().get(object);
        } catch (ErrorException ex) {
            MessageFactory.getMessageService().showMessageErrorException("error.get", PanelEditorCellFollowDesignation.class, ex);
        }
        return null;
    }

    private void initComponents() {

        jButtonEdit = new JButton();
        jButtonRemove = new JButton();
        jButtonDuplicate = new JButton();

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

        // Only the duplicate button gets a 40 by 40 preferred size; the layout below uses its
        // default size, which comes from this, while the other two are given 40 directly.
        jButtonDuplicate.setPreferredSize(new Dimension(40, 40));
        jButtonDuplicate.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButtonDuplicateActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        // The three buttons sit side by side with no gaps, in the order duplicate, edit, remove.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(jButtonDuplicate, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(jButtonEdit, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(jButtonRemove, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE))
        );
        // Vertically the three buttons share one row with no padding above or below, so the cell
        // is as tall as the buttons.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jButtonEdit, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                .addComponent(jButtonDuplicate, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(jButtonRemove, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, 0))
        );
    }

    private void jButtonEditActionPerformed(ActionEvent evt) {
        super.editObject();
    }

    private void jButtonRemoveActionPerformed(ActionEvent evt) {
        super.removeObject();
    }

    private void jButtonDuplicateActionPerformed(ActionEvent evt) {
        super.duplicateObject();
    }
}
