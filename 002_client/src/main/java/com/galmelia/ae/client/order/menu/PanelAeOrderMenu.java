/*
 * Builds the order section's menu as three bordered groups of buttons. Each button opens another
 * panel by passing a PanelAeEnum value to addPanel on the panel held by the PanelAeFactory
 * singleton. Title buttons react by overriding jButtonActionPerformed, while choice buttons get an
 * ActionListener on their inner button. Neither kind keeps any state; both only navigate. The
 * constructor must create and wire every button before super.init lays them out, and the getters
 * at the end supply the page title and the two links with the second link's image.
 */
package com.galmelia.ae.client.order.menu;

import com.galmelia.ae.client.PanelAeEnum;
import com.galmelia.ae.client.PanelAeFactory;
import com.galmelia.core.client.PanelCoreEnum;
import com.galmelia.core.client.panelutil.PanelCoreButtonChoiceMenu;
import com.galmelia.core.client.panelutil.PanelCoreButtonTitleMenu;
import com.galmelia.core.client.panelutil.PanelCoreGridBagLayout;
import com.galmelia.core.client.panelutil.PanelCoreMenu;
import com.galmelia.core.client.style.ImageGalmeliaCoreEnum;
import com.galmelia.core.client.util.message.MessageFactory;
import com.galmelia.home.client.PanelHomeEnum;
import com.galmelia.home.client.style.ImageGalmeliaHomeEnum;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class PanelAeOrderMenu
	extends
		PanelCoreMenu
{
	/**
	 * The product title button and its add button are built as field initializers, so they already
	 * exist when the constructor body runs. Clicking this title opens the product follow list, the
	 * same target as setProduct.
	 */
	PanelCoreButtonTitleMenu product =
		new PanelCoreButtonTitleMenu(MessageFactory.getMessageService().getBundleStructure("products"),
			ImageGalmeliaHomeEnum.ITEM)
		{
			public void jButtonActionPerformed(ActionEvent e){
				PanelAeFactory.getInstance().getPanel().addPanel(PanelAeEnum.PanelAeFollowProduct);
			}
		};
	PanelCoreButtonChoiceMenu addProduct =
		new PanelCoreButtonChoiceMenu(MessageFactory.getMessageService().getBundleStructure("add"),
			ImageGalmeliaCoreEnum.ADD_2);
	PanelCoreButtonChoiceMenu setProduct;
	PanelCoreButtonTitleMenu orderList;
	PanelCoreButtonChoiceMenu addOrderList;
	PanelCoreButtonChoiceMenu setOrderList;
	PanelCoreButtonTitleMenu orderListToTransfer;
	PanelCoreButtonChoiceMenu setOrderListToTransfer;
	
	public PanelAeOrderMenu(){
		
		// Add leads to the product entry panel rather than to a list.
		addProduct.getjButton().addActionListener(new ActionListener()
		{
			
			@Override
			public void actionPerformed(ActionEvent e){
				
				PanelAeFactory.getInstance().getPanel().addPanel(PanelAeEnum.PanelAeProduct);
			}
		});
		
		setProduct =
			new PanelCoreButtonChoiceMenu(MessageFactory.getMessageService().getBundleStructure("set"),
				ImageGalmeliaCoreEnum.SET);
		
		setProduct.getjButton().addActionListener(new ActionListener()
		{
			
			@Override
			public void actionPerformed(ActionEvent e){
				
				PanelAeFactory.getInstance().getPanel().addPanel(PanelAeEnum.PanelAeFollowProduct);
			}
		});
		
		// The order-list title and its set button both open PanelAeFollowOrderList, while
		// addOrderList opens the first stage of a new order list.
		orderList =
			new PanelCoreButtonTitleMenu(MessageFactory.getMessageService().getBundleStructure("order.lists"),
				ImageGalmeliaHomeEnum.SHOPPING_LIST)
			{
				public void jButtonActionPerformed(ActionEvent e){
					PanelAeFactory.getInstance().getPanel().addPanel(PanelAeEnum.PanelAeFollowOrderList);
				}
			};
		addOrderList =
			new PanelCoreButtonChoiceMenu(MessageFactory.getMessageService().getBundleStructure("add"),
				ImageGalmeliaCoreEnum.ADD_2);
		addOrderList.getjButton().addActionListener(new ActionListener()
		{
			
			@Override
			public void actionPerformed(ActionEvent e){
				
				PanelAeFactory.getInstance().getPanel().addPanel(PanelAeEnum.PanelAeOrderList1);
			}
		});
		
		setOrderList =
			new PanelCoreButtonChoiceMenu(MessageFactory.getMessageService().getBundleStructure("set"),
				ImageGalmeliaCoreEnum.SET);
		
		setOrderList.getjButton().addActionListener(new ActionListener()
		{
			
			@Override
			public void actionPerformed(ActionEvent e){
				
				PanelAeFactory.getInstance().getPanel().addPanel(PanelAeEnum.PanelAeFollowOrderList);
			}
		});
		
		// The transfer group has a title button and a set button only, and both open the same
		// follow panel, so this group offers no add entry.
		orderListToTransfer =
			new PanelCoreButtonTitleMenu(MessageFactory.getMessageService().getBundleStructure("orders"),
				ImageGalmeliaHomeEnum.SHOPPING_LIST)
			{
				public void jButtonActionPerformed(ActionEvent e){
					PanelAeFactory.getInstance().getPanel().addPanel(PanelAeEnum.PanelAeFollowOrderListToTransfer);
				}
			};
		setOrderListToTransfer =
			new PanelCoreButtonChoiceMenu(MessageFactory.getMessageService().getBundleStructure("set"),
				ImageGalmeliaCoreEnum.SET);
		
		setOrderListToTransfer.getjButton().addActionListener(new ActionListener()
		{
			
			@Override
			public void actionPerformed(ActionEvent e){
				
				PanelAeFactory.getInstance().getPanel().addPanel(PanelAeEnum.PanelAeFollowOrderListToTransfer);
			}
		});
		// Groups are laid out in the order order lists, products, orders to transfer. Each
		// addButton call attaches the choice buttons to their title button, and addCmpBorder wraps
		// the result in a bordered grid.
		super.init(
			null,
			new PanelCoreGridBagLayout[]{
				new PanelCoreGridBagLayout().addCmpBorder(orderList.addButton(addOrderList, setOrderList)),
				new PanelCoreGridBagLayout().addCmpBorder(product.addButton(addProduct, setProduct)),
				new PanelCoreGridBagLayout().addCmpBorder(orderListToTransfer.addButton(setOrderListToTransfer))});
	}
	
	/**
	 * Left empty: the menu keeps no data beyond its buttons, so there is nothing to load here or
	 * to clear in reset.
	 */
	public void init(){
		
	}

	/**
	 * Uses the same bundle key as the transfer group's title button, so both show the same text.
	 */
	public String getTitle(){
		return MessageFactory.getMessageService().getBundleStructure("orders");
	}
	
	public void reset(){
		
	}
	
	/**
	 * The first link points to the core menu panel. getSecondLink and getImageGalmeliaSecondLink
	 * supply the contact follow panel and the CONTACT image for the second one.
	 */
	@Override
	public PanelCoreEnum getFirstLink(){
		return PanelCoreEnum.PanelMenu;
	}
	
	@Override
	public PanelHomeEnum getSecondLink(){
		return PanelHomeEnum.PanelHomeFollowContact;
	}
	
	@Override
	public ImageGalmeliaCoreEnum getImageGalmeliaSecondLink(){
		return ImageGalmeliaCoreEnum.CONTACT;
	}
}
