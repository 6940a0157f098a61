/*
 * Shows and edits the header of an order list as the first stage of a staged form: a tier chosen
 * from another panel, three combo boxes, a date and several text fields. PanelCorePersist drives
 * it through setField to load an entity, getField to copy the controls back into it, and reset to
 * start a blank entry. The stage getters choose where to go next, with PanelAeOrderList2 as the
 * following stage. The orderList and tierEntity fields are shared state: setField and reset
 * replace them, the tier chooser and the setObject methods change tierEntity, and getField writes
 * into orderList. Combo values pass through three model singletons in both directions, from enum
 * to display item on load and back to enum on save.
 */
package com.galmelia.ae.client.order.orderList;

import com.galmelia.ae.client.PanelAeEnum;
import com.galmelia.ae.client.PanelAeFactory;
import com.galmelia.ae.client.order.orderList.model.ModelLinkOrderList;
import com.galmelia.ae.client.order.orderList.model.ModelOrderListPaymentModeType;
import com.galmelia.ae.client.order.orderList.model.ModelOrderListType;
import com.galmelia.ae.client.order.orderList.model.ModelTermOrderListType;
import com.galmelia.ae.client.services.orderlist.OrderListFactory;
import com.galmelia.ae.entity.orderlist.OrderList;
import com.galmelia.core.client.PanelCoreEnum;
import com.galmelia.core.client.PanelCoreFactory;
import com.galmelia.core.client.PanelCoreInterfaceEnum;
import com.galmelia.core.client.abstractmodel.AbstractModel;
import com.galmelia.core.client.abstractpanel.KeyMapping;
import com.galmelia.core.client.abstractpanel.SetObject;
import com.galmelia.core.client.panelutil.PanelCoreChoiceComboBox;
import com.galmelia.core.client.panelutil.PanelCoreChoiceEntity;
import com.galmelia.core.client.panelutil.PanelCoreChoicePeriod;
import com.galmelia.core.client.panelutil.PanelCoreChoiceTextField;
import com.galmelia.core.client.panelutil.PanelCoreGridBagLayout;
import com.galmelia.core.client.panelutil.PanelCorePersist;
import com.galmelia.core.client.style.ImageGalmeliaCoreEnum;
import com.galmelia.core.client.style.StyleConstants;
import com.galmelia.core.client.util.message.MessageFactory;
import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.service.PersistService;
import com.galmelia.core.tools.ToolsCommon;
import com.galmelia.home.client.PanelHomeEnum;
import com.galmelia.home.client.PanelHomeFactory;
import com.galmelia.home.client.service.tier.TierFactory;
import com.galmelia.home.entity.profile.Profile;
import com.galmelia.home.entity.tier.FollowTier;
import com.galmelia.home.entity.tier.Tier;

import java.awt.BorderLayout;

public class PanelAeOrderList1
	extends
		PanelCorePersist<OrderList>
	implements
		SetObject
{
	/**
	 * Entity being edited. getField writes the form into this same object, so any field the form
	 * does not show keeps whatever setField loaded.
	 */
	private OrderList		orderList;
	// Tier
	private PanelCoreChoiceEntity	tier			= new PanelCoreChoiceEntity(MessageFactory
															.getMessageService().getBundleStructure("tiers"), true)
														{
															// Before the tier follow panel is opened, it is
															// given this panel's enum as its select mode.
															public void jButtonTitleActionPerformed(){
																PanelHomeFactory.getInstance().getPanelHomeFollowTier()
																	.setSelectMode(PanelAeEnum.PanelAeOrderList1);
																PanelHomeFactory.getInstance().getPanel()
																	.addPanel(PanelHomeEnum.PanelHomeFollowTier);
															}
															
															// Clears both the held tierEntity and the shown name
															// by routing a null tier through setObject.
															public void jButtonResetActionPerformed(){
																PanelAeOrderList1.this.setObject((Tier)null);
															}
														};
	/**
	 * The chosen tier itself. The text field only shows its name, and getField saves this object,
	 * never the typed text.
	 */
	private Tier			tierEntity;
	// Type
	private PanelCoreChoiceComboBox	orderListType;
	// Number of order
	private PanelCoreChoiceTextField	numberOrder		= new PanelCoreChoiceTextField(MessageFactory
																.getMessageService().getBundleStructure("n"));
	// Reference
	private PanelCoreChoiceTextField	reference		= new PanelCoreChoiceTextField(MessageFactory
																.getMessageService()
																.getBundleStructure("reference"));
	// Date of order
	private PanelCoreChoicePeriod	dateOrder;
	// Author
	private PanelCoreChoiceTextField	author;
	// Address
	private PanelCoreChoiceTextField	address;
	// Contact
	private PanelCoreChoiceTextField	contact;
	// GSM
	private PanelCoreChoiceTextField	gsm;
	// Payment mode
	private PanelCoreChoiceComboBox	paymentMode;
	// Terms
	private PanelCoreChoiceComboBox	termOrderListType;
	// Observation
	private PanelCoreChoiceTextField	observation;
	
	/**
	 * The text fields created above as initializers already exist. The remaining controls are
	 * built here because super.init below needs all of them.
	 */
	public PanelAeOrderList1(){
		super(true, true);
		// Type
		orderListType =
			new PanelCoreChoiceComboBox(MessageFactory.getMessageService().getBundleStructure("type"));
		// Date of order
		dateOrder =
			new PanelCoreChoicePeriod(MessageFactory.getMessageService().getBundleStructure("date"), true);
		// Author
		author =
			new PanelCoreChoiceTextField(MessageFactory.getMessageService().getBundleStructure("author"));
		// Address
		address =
			new PanelCoreChoiceTextField(MessageFactory.getMessageService().getBundleStructure("address"), true, false);
		// Contact
		contact =
			new PanelCoreChoiceTextField(MessageFactory.getMessageService().getBundleStructure("contact"));
		// GSM
		gsm =
			new PanelCoreChoiceTextField(MessageFactory.getMessageService().getBundleStructure("number.gsm"));
		// Payment mode
		paymentMode =
			new PanelCoreChoiceComboBox(MessageFactory.getMessageService().getBundleStructure("mode.settlement"));
		// Terms
		termOrderListType =
			new PanelCoreChoiceComboBox(MessageFactory.getMessageService().getBundleStructure("terms"));
		// Observation
		observation =
			new PanelCoreChoiceTextField(MessageFactory.getMessageService().getBundleStructure("observations"));
		// Two bordered columns of six controls each: tier through author in the first, address
		// through observation in the second.
		super.init(
			null,
			new PanelCoreGridBagLayout[]{
				new PanelCoreGridBagLayout().addCmpBorder(tier,orderListType,numberOrder,reference,dateOrder,author),
				new PanelCoreGridBagLayout().addCmpBorder(address,contact,gsm,paymentMode,termOrderListType,observation)});
		// Each KeyMapping links an error key to a message key and to the label that shows it. The
		// three combo boxes have no entry, so no error is mapped to them here.
		super.setShowError(new KeyMapping[]{
			new KeyMapping("error.tier","error.select",tier.getjLabelError()),
			new KeyMapping("error.number.order","error.obligatory.max",numberOrder.getjLabelError()),
			new KeyMapping("error.reference","error.obligatory.max",reference.getjLabelError()),
			new KeyMapping("error.date.order","error.date",dateOrder.getjLabelError()),
			new KeyMapping("error.author","error.obligatory.max",author.getjLabelError()),
			new KeyMapping("error.address","error.obligatory.size",address.getjLabelError()),
			new KeyMapping("error.phone","error.obligatory.max",contact.getjLabelError()),
			new KeyMapping("error.gsm","error.obligatory.max",gsm.getjLabelError()),
			new KeyMapping("error.observation","error.obligatory.max",observation.getjLabelError())
			});
		
		// Choice tier
		PanelCoreFactory.getInstance().getStyle()
			.setImageButton(ImageGalmeliaCoreEnum.FIND,
				tier.getjButtonTitle(),
				StyleConstants.imageButtonChoice,
				BorderLayout.CENTER,
				BorderLayout.WEST);
		// Choice date of order
		PanelCoreFactory.getInstance().getStyle()
			.setImageButton(ImageGalmeliaCoreEnum.CALENDAR,
				dateOrder.getjButtonTitle(),
				StyleConstants.imageButtonChoice,
				BorderLayout.CENTER,
				BorderLayout.WEST);
		
		// Each combo box is handed to its model singleton. setFieldNoReset and getField use the
		// same singletons to convert between enum values and combo items.
		ModelOrderListType.getInstance().setComboBox(orderListType.getjComboBox());
		ModelOrderListPaymentModeType.getInstance().setComboBox(paymentMode.getjComboBox());
		ModelTermOrderListType.getInstance().setComboBox(termOrderListType.getjComboBox());
	}
	
	/**
	 * Dispatches by runtime type. A null argument, or any type other than FollowTier or Tier, is
	 * ignored and leaves the current tier as it is.
	 */
	public void setObject(Object object){
		if(object!=null){
			if(object instanceof FollowTier){
				setObject((FollowTier)object);
			}
			if(object instanceof Tier){
				setObject((Tier)object);
			}
		}
	}
	
	/**
	 * A FollowTier is turned into a full Tier through the tier service only when it has an id. If
	 * the argument is null or has no id, or the lookup throws and the error is shown, tierEntity
	 * keeps its previous value. In those cases the last line redisplays the tier held before the
	 * call.
	 */
	public void setObject(FollowTier followTier){
		if(followTier!=null && followTier.getId()!=null){
			try{
				tierEntity =
						TierFactory.getFollowTierService().get(followTier);
			}
			catch(ErrorException ex){
				MessageFactory.getMessageService().showMessageErrorException("error.get", PanelAeOrderList1.class, ex);
			}
		}
		setObject(tierEntity);
	}
	
	/**
	 * Replaces tierEntity outright, null included, and keeps the text field in step: it shows the
	 * tier name, or an empty string for null.
	 */
	public void setObject(Tier tier){
		
		this.tierEntity =
			tier;
		// The tier that getField saves shows its name, with an address or without.
		if(tierEntity!=null){
			this.tier.getjTextField().setText(tierEntity.getTierName());
		}
		else{
			this.tier.getjTextField().setText("");
		}
	}
	
	public PanelCoreInterfaceEnum getFirstLink(){
		return PanelCoreEnum.PanelMenu;
	}
	
	public PanelCoreInterfaceEnum getSecondLink(){
		return PanelAeEnum.PanelAeOrderMenu;
	}
	
	public PanelCoreInterfaceEnum getThirdLink(){
		return PanelAeEnum.PanelAeFollowOrderList;
	}
	
	/**
	 * The title is the link model's text for this stage's own enum, PanelAeOrderList1.
	 */
	public String getTitle(){
		return getModelLinkStage().getString(getPanelHomeEnumLinkStage());
	}
	
	public PanelCoreInterfaceEnum getPanelHomeEnumLinkStage(){
		return PanelAeEnum.PanelAeOrderList1;
	}
	
	/**
	 * Stage routing: success returns to the order-list follow panel, the next stage is
	 * PanelAeOrderList2, and the no-success target is this same panel.
	 */
	public PanelCoreInterfaceEnum getFirstPanelHomeEnumSuccessfully(){
		return PanelAeEnum.PanelAeFollowOrderList;
	}
	
	public PanelCoreInterfaceEnum getPanelHomeEnumNextStage(){
		return PanelAeEnum.PanelAeOrderList2;
	}
	
	public AbstractModel getModelLinkStage(){
		return ModelLinkOrderList.getInstance();
	}
	
	public PersistService<OrderList> getPersistService(){
		return OrderListFactory.getOrderListService();
	}
	
	public PanelCoreInterfaceEnum getPanelHomeEnumNoSuccessfully(){
		return PanelAeEnum.PanelAeOrderList1;
	}
	
	/**
	 * Fills every control from the entity without clearing first. A null entity is swapped for a
	 * new OrderList, so each control still receives its blank value. Combo selections go through
	 * getString, which maps the stored enum to the item shown in the list.
	 */
	public void setFieldNoReset(OrderList entity){
		this.orderList =
			entity;
		if(orderList==null){
			orderList =
				new OrderList();
		}
		// Tier
		setObject(orderList.getTier());
		// Type
		orderListType.getjComboBox().setSelectedItem(ModelOrderListType.getInstance().getString(orderList
			.getOrderListType()));
		//Number of order
		numberOrder.getjTextField().setText(orderList.getNumberOrder());
		//Reference
		reference.getjTextField().setText(orderList.getReference());
		// Date of order
		dateOrder.setDate(orderList.getDateOrder());
		//Author
		author.getjTextField().setText(orderList.getAuthor());
		//Address
		address.getjTextField().setText(orderList.getAddress());
		// Contact
		contact.getjTextField().setText(orderList.getPhone());
		// GSM
		gsm.getjTextField().setText(orderList.getGsm());
		// Payment mode
		paymentMode.getjComboBox().setSelectedItem(ModelOrderListPaymentModeType.getInstance().getString(orderList
			.getPaymentMode()));
		// Terms
		termOrderListType.getjComboBox().setSelectedItem(ModelTermOrderListType.getInstance().getString(orderList
			.getTermOrderListType()));
		//Observation
		observation.getjTextField().setText(orderList.getObservation());
	}
	
	/**
	 * Order matters here. reset ends by clearing update mode and prefilling author, address, phone
	 * and GSM from the profile. Update mode is therefore switched on after it, and setFieldNoReset
	 * then overwrites those prefilled fields with the entity's values.
	 */
	@Override
	public void setField(OrderList entity){
		reset();
		super.setUpdateMode(true);
		setFieldNoReset(entity);
	}
	
	@Override
	public OrderList getField(){
		// This is null only before reset or setField has run. After either, it holds the loaded or
		// freshly created entity.
		if(orderList==null){
			orderList =
				new OrderList();
		}
		// Tier
		orderList.setTier(tierEntity);
		// Type
		orderList.setOrderListType(ModelOrderListType.getInstance()
			.getEnum(orderListType.getjComboBox().getSelectedItem()));
		//Number of order
		orderList.setNumberOrder(numberOrder.getjTextField().getText());
		//Reference
		orderList.setReference(reference.getjTextField().getText());
		// Date of order 
		orderList.setDateOrder(dateOrder.getDate());
		//Author
		orderList.setAuthor(author.getjTextField().getText());
		//Address
		orderList.setAddress(address.getjTextField().getText());
		// Contact
		orderList.setPhone(contact.getjTextField().getText());
		// GSM
		orderList.setGsm(gsm.getjTextField().getText());
		// Payment mode
		orderList.setPaymentMode(ModelOrderListPaymentModeType.getInstance()
			.getEnum(paymentMode.getjComboBox().getSelectedItem()));
		// Terms
		orderList
			.setTermOrderListType(ModelTermOrderListType.getInstance()
				.getEnum(termOrderListType.getjComboBox().getSelectedItem()));
		//Observation
		orderList.setObservation(observation.getjTextField().getText());
		
		// The same instance is returned on every call until reset or setField replaces it. Combo
		// items are turned back into enums by each model's getEnum.
		return orderList;
	}
	
	/**
	 * Clears the error label of all twelve controls, including the three combo boxes that
	 * setShowError does not map.
	 */
	protected void resetError(){
		tier.resetError();
		orderListType.resetError();
		numberOrder.resetError();
		reference.resetError();
		dateOrder.resetError();
		author.resetError();
		address.resetError();
		contact.resetError();
		gsm.resetError();
		paymentMode.resetError();
		termOrderListType.resetError();
		observation.resetError();
	}
	
	public void reset(){
		// The whole reset runs between setLoad(true) and setLoad(false), and it ends in new-entry
		// mode through setUpdateMode(false).
		super.setLoad(true);
		resetError();
		this.orderList =
			new OrderList();
		
		tier.reset();
		orderListType.reset();
		numberOrder.reset();
		reference.reset();
		dateOrder.reset();
		author.reset();
		address.reset();
		contact.reset();
		gsm.reset();
		paymentMode.reset();
		termOrderListType.reset();
		observation.reset();
		// tierEntity lives in this panel, not in the chooser control, so this call is what drops
		// it. Without it, getField would save the previous entry's tier.
		setObject((Tier)null);
		// Profile
		Profile profile =
			PanelAeFactory.getInstance().getProfile();
		// Prefills the author from the contact of the profile held by PanelAeFactory, as first
		// name, a space, then last name. The address line joins address, complement, postal code,
		// city and country with single spaces and adds a trailing space. Phone and GSM are set
		// only when both the address and its coordinate exist. A contact without an address leaves
		// those three fields as the resets above left them.
		if(profile!=null && profile.getContact()!=null){
			author.getjTextField().setText(profile.getContact().getFirstName()+" "+profile.getContact().getLastName());
			if(profile.getContact().getAddress()!=null){
				address.getjTextField().setText(profile.getContact().getAddress().getAddress()+" "
					+profile.getContact().getAddress().getComplement()+" "
					+ToolsCommon.getInstance().convertToString(profile.getContact().getAddress().getPostalCode())+" "
					+profile.getContact().getAddress().getCity()+" "
					+profile.getContact().getAddress().getCountry()+" ");
			}
			if(profile.getContact().getAddress()!=null && profile.getContact().getAddress().getCoordinate()!=null){
				contact.getjTextField().setText(profile.getContact().getAddress().getCoordinate().getPhone());
				gsm.getjTextField().setText(profile.getContact().getAddress().getCoordinate().getGsm());
			}
		}
		super.setUpdateMode(false);
		super.setLoad(false);
	}
	
	/**
	 * The follow panel is the order-list follow list, the same target used for success and for the
	 * third link.
	 */
	public PanelCoreInterfaceEnum getPanelFollow(){
		return PanelAeEnum.PanelAeFollowOrderList;
	}

}
