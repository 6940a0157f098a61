/*
 * Cell editor for OrderListDetail rows that shows three buttons, duplicate, edit and remove, in a
 * row of fixed 40-pixel squares. Each click calls the matching inherited action, editObject,
 * removeObject or duplicateObject. The overridden persist hooks forward the detail, and for edit
 * and remove also the row index from getIndex, to the PanelAeOrderList2 panel held by
 * PanelAeFactory, then move focus out of the cell. The constructor creates the buttons before init
 * styles them.
 */
package com.galmelia.ae.client.order.orderList.table;

import com.galmelia.ae.client.PanelAeEnum;
import com.galmelia.ae.client.PanelAeFactory;
import com.galmelia.ae.entity.orderlist.OrderListDetail;
import com.galmelia.core.client.abstracttable.AbstractPanelEditorCell;
import com.galmelia.core.client.style.ImageGalmeliaCoreEnum;
import com.galmelia.core.client.style.StyleConstants;
import com.galmelia.core.client.util.message.MessageFactory;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.GroupLayout;
import javax.swing.JButton;

public class PanelEditorCellPanelAeOrderList2 extends AbstractPanelEditorCell<OrderListDetail> {

  private JButton jButtonDuplicate;
  private JButton jButtonEdit;
  private JButton jButtonRemove;
  
  public PanelEditorCellPanelAeOrderList2() {

	super();
    // initComponents must run first, because init dereferences the three buttons it creates and
    // would meet null fields otherwise.
    initComponents();
    init();
  }
  
/**
 * Adds the PanelAeOrderList2 panel through the factory's main panel, then passes it the detail and
 * the row index through setFieldList, and finally moves focus up to the focus cycle root so it
 * leaves the cell.
 */
@Override
	protected void persistEditObject(OrderListDetail OrderListDetail) {
	
	PanelAeFactory.getInstance().getPanel().addPanel(PanelAeEnum.PanelAeOrderList2);
	PanelAeFactory.getInstance().getPanelAeOrderList2().setFieldList(OrderListDetail, super.getIndex());
	transferFocusUpCycle();
}

/**
 * The removal itself is left to the panel's confirmRemoveObject, which receives the detail
 * together with its row index; nothing is removed in this class.
 */
@Override
	protected void persistRemoveObject(OrderListDetail OrderListDetail) {
	
	PanelAeFactory.getInstance().getPanelAeOrderList2().confirmRemoveObject(OrderListDetail, super.getIndex());
	transferFocusUpCycle();	
}

	/**
	 * Only the detail is passed to duplicateObject, without the row index that the edit and remove
	 * hooks send.
	 */
	@Override
	protected void persistDuplicateObject(OrderListDetail OrderListDetail) {

		PanelAeFactory.getInstance().getPanelAeOrderList2().duplicateObject(OrderListDetail);
		transferFocusUpCycle();
	}

	/**
	 * Styles the buttons through the factory's style object: the action look for all three, a
	 * table-sized image for each, and tooltips looked up in the message bundle by key.
	 */
	public void init() {
		
		PanelAeFactory.getInstance().getStyle().initJButtonAction(new JButton[]{jButtonEdit, jButtonDuplicate, jButtonRemove});
		
		PanelAeFactory.getInstance().getStyle().setImageButton(ImageGalmeliaCoreEnum.DUPLICATE, jButtonDuplicate, StyleConstants.imageJPtable);
		PanelAeFactory.getInstance().getStyle().setImageButton(ImageGalmeliaCoreEnum.SET, jButtonEdit, StyleConstants.imageJPtable);
		PanelAeFactory.getInstance().getStyle().setImageButton(ImageGalmeliaCoreEnum.REMOVE, jButtonRemove, StyleConstants.imageJPtable);
		
		jButtonEdit.setToolTipText(MessageFactory.getMessageService().getBundleStructure("set"));
		jButtonDuplicate.setToolTipText(MessageFactory.getMessageService().getBundleStructure("duplicate"));
		jButtonRemove.setToolTipText(MessageFactory.getMessageService().getBundleStructure("delete"));
	}
	
	/**
	 * Creates the three buttons, routes each click to its private handler, and lays them out with
	 * GroupLayout with no gaps between them.
	 */
	private void initComponents() {
		
		jButtonEdit = new JButton();
	    jButtonRemove = new JButton();
	    jButtonDuplicate = new JButton();

	    // Not opaque, so the table row behind the cell shows through around the buttons.
	    setOpaque(false);

	    jButtonEdit.addActionListener(new ActionListener() {
	      public void actionPerformed(ActionEvent evt) {
	        jButtonEditActionPerformed(evt);
	      }
	    });
	    
	    jButtonRemove.addActionListener(new ActionListener() {
	      public void actionPerformed(ActionEvent evt) {
	        jButtonRemoveActionPerformed(evt);
	      }
	    });
	    
	    jButtonDuplicate.addActionListener(new ActionListener() {
	      public void actionPerformed(ActionEvent evt) {
	        jButtonDuplicateActionPerformed(evt);
	      }
	    });
	    
	    GroupLayout layout = new GroupLayout(this);
	    setLayout(layout);
	    
	    // Order from left to right is duplicate, edit, remove; PREFERRED_SIZE as both minimum and
	    // maximum with 40 as preferred fixes each width at 40 pixels.
	    layout.setHorizontalGroup(
	        layout.createParallelGroup(GroupLayout.Alignment.LEADING)
	        .addGroup(layout.createSequentialGroup()
	            .addGap(0, 0, 0)
	            .addComponent(jButtonDuplicate, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
	            .addGap(0, 0, 0)
	            .addComponent(jButtonEdit, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
	            .addGap(0, 0, 0)
	            .addComponent(jButtonRemove, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE))
	    );

	    // Vertically, edit and remove share a baseline group, and duplicate sits beside them in
	    // the outer parallel group; all three are 40 pixels high from the top.
	    layout.setVerticalGroup(
	        layout.createParallelGroup(GroupLayout.Alignment.LEADING)
	        .addGroup(layout.createSequentialGroup()
	            .addGap(0, 0, 0)
	            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
	                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
	                    .addComponent(jButtonEdit, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
	                    .addComponent(jButtonRemove, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE))
	                .addComponent(jButtonDuplicate, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE))
	        )
	    );
  }
  
	/**
	 * Each handler ignores the event and only delegates to the matching inherited action.
	 */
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
