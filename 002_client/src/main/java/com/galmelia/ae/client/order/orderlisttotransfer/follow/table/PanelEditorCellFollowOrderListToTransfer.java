/*
 * Editor cell for the action column of the order-list-to-transfer table, holding a single button.
 * A click creates an expenditure from the row's order list on a background worker. When that
 * succeeds, the expenditure panel is opened and filled with the result. getLinkObject fetches the
 * full entity through the same service and returns null after showing an error.
 */
package com.galmelia.ae.client.order.orderlisttotransfer.follow.table;

import com.galmelia.ae.client.services.orderlist.OrderListFactory;
import com.galmelia.ae.entity.orderlist.FollowOrderListToTransfer;
import com.galmelia.core.client.abstracttable.AbstractPanelEditorCell;
import com.galmelia.core.client.style.StyleConstants;
import com.galmelia.core.client.util.GalmeliaSwingWorker;
import com.galmelia.core.client.util.message.MessageFactory;
import com.galmelia.core.entity.ErrorException;
import com.galmelia.home.client.PanelHomeEnum;
import com.galmelia.home.client.PanelHomeFactory;
import com.galmelia.home.client.style.ImageGalmeliaHomeEnum;
import com.galmelia.home.entity.expenditure.Expenditure;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.Serializable;

import javax.swing.GroupLayout;
import javax.swing.JButton;

public class PanelEditorCellFollowOrderListToTransfer extends AbstractPanelEditorCell<FollowOrderListToTransfer> {

    private JButton jButtonGenerate;

    public PanelEditorCellFollowOrderListToTransfer() {
        // initComponents must run first because init styles jButtonGenerate, which is only created
        // there.
        initComponents();
        init();
    }

    @Override
    public void init() {
        PanelHomeFactory.getInstance().getStyle().setImageButton(ImageGalmeliaHomeEnum.TRANSFER_1, jButtonGenerate,
                                                                 StyleConstants.imageJPtable);
    }

    @Override
    protected Serializable getLinkObject(FollowOrderListToTransfer object) {
        try {
            return OrderListFactory.getFollowOrderListToTransferService().get(object);
        } catch (ErrorException ex) {
            MessageFactory.getMessageService().showMessageErrorException("error.get",
                                                                         PanelEditorCellFollowOrderListToTransfer.class,
                                                                         ex);
            return null;
        }
    }

    private void initComponents() {

        jButtonGenerate = new JButton();

        // Not opaque, so the table row's own background shows around the button.
        setOpaque(false);

        // Fixed 40 by 40: the layout below uses PREFERRED_SIZE as both minimum and maximum, so the
        // button never stretches.
        jButtonGenerate.setPreferredSize(new Dimension(40, 40));
        jButtonGenerate.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButtonGenerateActionPerformed(evt);
            }
        });

        // Zero gaps place the button flush in the top-left corner of the cell.
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(jButtonGenerate, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(jButtonGenerate, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0))
        );
    }

    private void jButtonGenerateActionPerformed(ActionEvent evt) {

        // A click with no row object bound does nothing.
        if (super.getObject() != null) {

            new GalmeliaSwingWorker<Expenditure, Object>() {

                @Override
                protected Expenditure doInBackground() throws Exception {
                    // The service call runs off the event thread; the row object is read inside
                    // the worker.
                    return OrderListFactory.getFollowOrderListToTransferService().createExpenditure(PanelEditorCellFollowOrderListToTransfer.this.getObject());
                }

                @Override
                protected void done() {
                    // getSafe surfaces an ErrorException from the background call. A null
                    // expenditure opens nothing. Otherwise the panel is added first and then given
                    // the expenditure.
                    try {
                        Expenditure expenditure = getSafe();
                        if (expenditure != null) {
                            PanelHomeFactory.getInstance().getPanel().addPanel(PanelHomeEnum.PanelHomeExpenditure1);
                            PanelHomeFactory.getInstance().getPanelHomeExpenditure1().setFieldNoReset(expenditure);
                        }
                    } catch (ErrorException ex) {
                        MessageFactory.getMessageService().
                            showMessageErrorException("error.get",
                                                      PanelEditorCellFollowOrderListToTransfer.class, ex);
                    }
                }
            }.execute();
        }
    }
}
