/*
 * Provides the action cell shown in each follow-product table row, with duplicate, edit and remove
 * buttons built in initComponents and then given icons and tooltips in init. Each persist hook
 * except remove first resolves the row's linked Product through getLinkObject, which asks the
 * follow-product service and yields null after showing an error message. Duplicate adds
 * product.cloneDeep() through the product service and refreshes the follow-product panel, edit
 * loads the product into the product panel and shows it, and remove drops the row from the
 * follow-product panel and refreshes it. setObject decides which buttons are visible from the
 * follow-product panel's access mode and the row's public flag.
 */
package com.galmelia.ae.client.order.product.follow.table;

import com.galmelia.ae.client.PanelAeEnum;
import com.galmelia.ae.client.PanelAeFactory;
import com.galmelia.ae.client.services.product.ProductFactory;
import com.galmelia.ae.entity.product.FollowProduct;
import com.galmelia.ae.entity.product.Product;
import com.galmelia.core.client.abstracttable.AbstractPanelEditorCell;
import com.galmelia.core.client.style.ImageGalmeliaCoreEnum;
import com.galmelia.core.client.style.StyleConstants;
import com.galmelia.core.client.util.message.MessageFactory;
import com.galmelia.core.entity.ErrorException;
import com.galmelia.home.client.PanelHomeFactory;

import java.awt.event.ActionEvent;
import java.io.Serializable;

import javax.swing.GroupLayout;
import javax.swing.JButton;

public class PanelEditorCellFollowProduct extends AbstractPanelEditorCell<FollowProduct> {
    
    /**
     * initComponents has to run first because init sets icons and tooltips on the buttons it
     * creates; in the reverse order the button fields would still be null.
     */
    public PanelEditorCellFollowProduct() {
        initComponents();
        init();
    }

    @Override
    protected void persistDuplicateObject(FollowProduct followProduct) {
        // getLinkObject returns a Serializable, so it is cast to Product; a null result means the
        // lookup failed and its error message was already shown.
        Product product = (Product) getLinkObject(followProduct);
        if(product != null) {
            try {
                ProductFactory.getProductService().add(product.cloneDeep());
            } catch(ErrorException ex) {
                // The add failure is only reported, so execution carries on to the list refresh
                // below.
                MessageFactory.getMessageService().showMessageErrorException("error.add", PanelEditorCellFollowProduct.class, ex);
            }
            // The refresh sits outside the try, so it runs whether the add succeeded or failed,
            // but only when a product was found.
            PanelAeFactory.getInstance().getPanelAeFollowProduct().updateList();
        }
        // Focus leaves the cell in every outcome, including when no linked product was found.
        transferFocusUpCycle();
    }
    
    @Override
    protected void persistEditObject(FollowProduct followProduct) {
        Product product = (Product) getLinkObject(followProduct);        
        if(product != null) {
            // The product is loaded into the product panel before that panel is added, so it is
            // displayed already holding the product's fields.
            PanelAeFactory.getInstance().getPanelAeProduct().setField(product);
            PanelAeFactory.getInstance().getPanel().addPanelNoReset(PanelAeEnum.PanelAeProduct);
        }
        transferFocusUpCycle();
    }

    @Override
    protected void persistRemoveObject(FollowProduct object) {
        // Unlike duplicate and edit, removal works on the row object itself and makes no
        // linked-product lookup.
        PanelAeFactory.getInstance().getPanelAeFollowProduct().removeObject(object);
        PanelAeFactory.getInstance().getPanelAeFollowProduct().updateList();
        transferFocusUpCycle();
    }
    
    /**
     * Icons and tooltips come from the shared style and message services; the tooltip texts are
     * read from the bundle keys set, delete and duplicate.
     */
    public void init() {
        PanelHomeFactory.getInstance().getStyle().setImageButton(ImageGalmeliaCoreEnum.SET, jButtonEdit, StyleConstants.imageJPtable);
        PanelHomeFactory.getInstance().getStyle().setImageButton(ImageGalmeliaCoreEnum.REMOVE, jButtonRemove, StyleConstants.imageJPtable);
        PanelHomeFactory.getInstance().getStyle().setImageButton(ImageGalmeliaCoreEnum.DUPLICATE, jButtonDuplicate, StyleConstants.imageJPtable);
        jButtonEdit.setToolTipText(MessageFactory.getMessageService().getBundleStructure("set"));
        jButtonRemove.setToolTipText(MessageFactory.getMessageService().getBundleStructure("delete"));
        jButtonDuplicate.setToolTipText(MessageFactory.getMessageService().getBundleStructure("duplicate"));
    }

    @Override
    protected Serializable getLinkObject(FollowProduct object) {
        // Any ErrorException is shown as an error.get message and swallowed, so every caller has
        // to handle the null returned below.
        try {
            return ProductFactory.getFollowProductService().get(object);
        } catch(ErrorException ex) {
            MessageFactory.getMessageService().showMessageErrorException("error.get", PanelEditorCellFollowProduct.class, ex);
        }
        return null;
    }
    
    @Override
    protected void setObject() {
        // The base call runs first so that getObject below returns the row object just set.
        super.setObject();
        // With a null object the buttons keep whatever visibility the previous row left them.
        if(getObject() != null) {
            boolean isPublic = getObject().isIsPublic();
            // The public flag only matters in the default mode; for example, a public row there
            // hides all three buttons, while in ELEMENT_USE only edit shows, whatever the flag.
            switch(PanelAeFactory.getInstance().getPanelAeFollowProduct().getAccessModeType()) {
                case ELEMENT_USE:
                    jButtonEdit.setVisible(true);
                    jButtonRemove.setVisible(false);
                    jButtonDuplicate.setVisible(false);
                    break;
                case ELEMENT_BASE:
                    jButtonEdit.setVisible(false);
                    jButtonRemove.setVisible(false);
                    jButtonDuplicate.setVisible(false);
                    break;
                default:
                    jButtonDuplicate.setVisible(!isPublic);
                    jButtonEdit.setVisible(!isPublic);
                    jButtonRemove.setVisible(!isPublic);
                    break;
            }
        }
    }
    
    
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jButtonEdit = new JButton();
        jButtonRemove = new JButton();
        jButtonDuplicate = new JButton();

        setOpaque(false);

        jButtonEdit.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonEditActionPerformed(evt);
            }
        });

        jButtonRemove.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonRemoveActionPerformed(evt);
            }
        });

        // Only the duplicate button gets a 40 by 40 preferred size here; edit and remove get their
        // width and height of 40 from the layout below.
        jButtonDuplicate.setPreferredSize(new java.awt.Dimension(40, 40));
        jButtonDuplicate.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonDuplicateActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // The buttons sit left to right as duplicate, edit, remove with zero gaps between them.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(jButtonDuplicate, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(jButtonEdit, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(jButtonRemove, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE))
        );
        // Vertically all three share one top-aligned row with zero padding above and below.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jButtonRemove, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jButtonEdit, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jButtonDuplicate, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, 0))
        );
    }// </editor-fold>//GEN-END:initComponents
    
    private void jButtonEditActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButtonEditActionPerformed
        // Each button handler only forwards to the matching base-class action.
        super.editObject();
    }//GEN-LAST:event_jButtonEditActionPerformed

    private void jButtonRemoveActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButtonRemoveActionPerformed
        super.removeObject();
    }//GEN-LAST:event_jButtonRemoveActionPerformed

    private void jButtonDuplicateActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButtonDuplicateActionPerformed
        super.duplicateObject();
    }//GEN-LAST:event_jButtonDuplicateActionPerformed
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton jButtonDuplicate;
    private JButton jButtonEdit;
    private JButton jButtonRemove;
    // End of variables declaration//GEN-END:variables
    
}
