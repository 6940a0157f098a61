/*
 * Provides the action cell for each row of the followed-order-list table, with duplicate, edit,
 * remove and activate buttons. The edit, remove and duplicate buttons go through the base class
 * editObject, removeObject and duplicateObject, which lead to the persist hooks here. Edit and
 * duplicate first load the full OrderList behind the row through getLinkObject. Remove and
 * activate work on the follow entry itself. After a change, the list panel obtained from
 * PanelAeFactory is refreshed with updateList, and focus leaves the cell through
 * transferFocusUpCycle.
 */
package com.galmelia.ae.client.order.orderList.follow.table;

import com.galmelia.ae.client.PanelAeEnum;
import com.galmelia.ae.client.PanelAeFactory;
import com.galmelia.ae.client.services.orderlist.OrderListFactory;
import com.galmelia.ae.entity.orderlist.FollowOrderList;
import com.galmelia.ae.entity.orderlist.OrderList;
import com.galmelia.core.client.abstracttable.AbstractPanelEditorCell;
import com.galmelia.core.client.style.ImageGalmeliaCoreEnum;
import com.galmelia.core.client.style.StyleConstants;
import com.galmelia.core.client.util.GalmeliaSwingWorker;
import com.galmelia.core.client.util.message.MessageFactory;
import com.galmelia.core.entity.ErrorException;
import com.galmelia.home.client.style.ImageGalmeliaHomeEnum;

import java.awt.event.ActionEvent;
import java.io.Serializable;

import javax.swing.GroupLayout;
import javax.swing.JButton;

public class PanelEditorCellFollowOrderList extends AbstractPanelEditorCell<FollowOrderList>{

    private JButton jButtonActivated;
    private JButton jButtonDuplicate;
    private JButton jButtonEdit;
    private JButton jButtonRemove;

    public PanelEditorCellFollowOrderList() {
        // initComponents must run first, because init styles the buttons it creates and would
        // otherwise meet null fields.
        initComponents();
        init();
    }
    
    @Override
    protected void persistEditObject(FollowOrderList object) {
        // getLinkObject returns null after it has already shown an error, in which case nothing is
        // opened.
        OrderList orderList = (OrderList)this.getLinkObject(object);
        if(orderList!=null){
            PanelAeFactory.getInstance().getPanelAeOrderList1().setField(orderList);
            // The order list form is given the loaded order list before it is shown, and
            // addPanelNoReset is used so that this value is not cleared.
            PanelAeFactory.getInstance().getPanel().addPanelNoReset(PanelAeEnum.PanelAeOrderList1);
        }
        // Focus leaves the cell even when nothing was opened, so the table does not stay in edit
        // mode.
        this.transferFocusUpCycle();
    }
    
    @Override
    protected void persistRemoveObject(FollowOrderList object) {
        // The entry is removed through the list panel, which calls the service and reports errors
        // itself, then the list is reloaded.
        PanelAeFactory.getInstance().getPanelAeFollowOrderList().removeObject(object);
        PanelAeFactory.getInstance().getPanelAeFollowOrderList().updateList();
        this.transferFocusUpCycle();
    }

    @Override
    protected void persistDuplicateObject(FollowOrderList object) {
        OrderList orderList = (OrderList)this.getLinkObject(object);
        if(orderList!=null){
            try {
                // A deep clone of the loaded order list is added as a new order list, and the
                // original is left unchanged.
                OrderListFactory.getOrderListService().add(orderList.cloneDeep());
            } catch (ErrorException ex) {
                MessageFactory.getMessageService().showMessageErrorException("error.add", PanelEditorCellFollowOrderList.class, ex);
            }
            // The list is reloaded even when the add failed, once the error message has been
            // shown.
            PanelAeFactory.getInstance().getPanelAeFollowOrderList().updateList();
        }
        this.transferFocusUpCycle();
    }
    
    public void init() {
        PanelAeFactory.getInstance().getStyle().setImageButton(ImageGalmeliaCoreEnum.DUPLICATE, jButtonDuplicate, StyleConstants.imageJPtable);
        PanelAeFactory.getInstance().getStyle().setImageButton(ImageGalmeliaCoreEnum.SET, jButtonEdit, StyleConstants.imageJPtable);
        PanelAeFactory.getInstance().getStyle().setImageButton(ImageGalmeliaCoreEnum.REMOVE, jButtonRemove, StyleConstants.imageJPtable);
        // The activate button takes its image from the home module's image set, and unlike the
        // other three buttons it gets no tooltip here.
        PanelAeFactory.getInstance().getStyle().setImageButton(ImageGalmeliaHomeEnum.GENERATE, jButtonActivated, StyleConstants.imageJPtable);
        
        jButtonEdit.setToolTipText(MessageFactory.getMessageService().getBundleStructure("set"));
        jButtonDuplicate.setToolTipText(MessageFactory.getMessageService().getBundleStructure("duplicate"));
        jButtonRemove.setToolTipText(MessageFactory.getMessageService().getBundleStructure("delete"));
    }

    @Override
    protected Serializable getLinkObject(FollowOrderList object) {
        try {
            // Loads the full OrderList behind a follow entry. On an ErrorException it shows
            // error.get and returns null, so callers must check for null.
            return OrderListFactory.getFollowOrderListService().get(object);
        } catch (ErrorException ex) {
            MessageFactory.getMessageService().showMessageErrorException("error.get", PanelEditorCellFollowOrderList.class, ex);
            return null;
        }
    }
    
    
    private void initComponents() {
        jButtonEdit = new JButton();
        jButtonActivated = new JButton();
        jButtonRemove = new JButton();
        jButtonDuplicate = new JButton();

        this.setOpaque(false);

        jButtonEdit.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonEditActionPerformed(evt);
            }
        });

        // The activate and duplicate buttons get a 40 by 40 preferred size, while edit and remove
        // get their 40 width from the layout below.
        jButtonActivated.setPreferredSize(new java.awt.Dimension(40, 40));
        jButtonActivated.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonActivatedActionPerformed(evt);
            }
        });

        jButtonRemove.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonRemoveActionPerformed(evt);
            }
        });

        jButtonDuplicate.setPreferredSize(new java.awt.Dimension(40, 40));
        jButtonDuplicate.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonDuplicateActionPerformed(evt);
            }
        });

        // The buttons sit in one row in the order duplicate, edit, remove, activate, with zero
        // gaps between them, and all are aligned to the top of the cell.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(jButtonDuplicate, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(jButtonEdit, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(jButtonRemove, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(jButtonActivated, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)));
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jButtonActivated, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(jButtonEdit, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                .addComponent(jButtonDuplicate, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(jButtonRemove, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, 0)));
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

    private void jButtonActivatedActionPerformed(ActionEvent evt) {
        // Activation runs only while the cell holds a row object, and the service call runs on a
        // background worker so the UI is not blocked.
        if(super.getObject()!=null){
                new GalmeliaSwingWorker<Object, Object>() {
                    @Override
                    protected Object doInBackground() throws Exception {
                        // getObject here is the enclosing cell's method, read on the background
                        // thread when the work starts.
                        OrderListFactory.getFollowOrderListService().activated(getObject());
                        return null;
                    }

                    @Override
                    protected void done() {
                        try {
                            // getSafe brings out the background result, so an ErrorException from
                            // activation skips the refresh and shows error.get instead.
                            this.getSafe();
                            PanelAeFactory.getInstance().getPanelAeFollowOrderList().updateList();
                            transferFocusUpCycle();
                        } catch (ErrorException ex) {
                            MessageFactory.getMessageService().showMessageErrorException("error.get", PanelEditorCellFollowOrderList.class, ex);
                        }
                    }
                }.execute();
        }
    }

    

}
