/*
 * Lists followed products in a paginated table filtered by tier, designation, access mode, product
 * name and brand. Tier and designation are chosen by opening their own list panels in select mode.
 * Those panels hand the choice back through setObject, which resolves follow records to full
 * entities, shows their name and reloads the list. getList sends the current filter values to the
 * product follow service in a fixed order. The access mode combo reloads the list and shows the
 * tier and designation filters only in element-use mode.
 */
package com.galmelia.ae.client.order.product.follow.list;

import com.galmelia.ae.client.PanelAeEnum;
import com.galmelia.ae.client.PanelAeFactory;
import com.galmelia.ae.client.order.product.follow.table.PanelEditorCellFollowProduct;
import com.galmelia.ae.client.order.product.follow.table.TableModelFollowProduct;
import com.galmelia.ae.client.services.designation.DesignationFactory;
import com.galmelia.ae.client.services.product.ProductFactory;
import com.galmelia.ae.entity.designation.Designation;
import com.galmelia.ae.entity.designation.FollowDesignation;
import com.galmelia.ae.entity.product.FollowProduct;
import com.galmelia.core.client.PanelCoreEnum;
import com.galmelia.core.client.PanelCoreFactory;
import com.galmelia.core.client.PanelCoreInterfaceEnum;
import com.galmelia.core.client.abstractpanel.SetObject;
import com.galmelia.core.client.abstracttable.DefaultTableEditorCellPhoto;
import com.galmelia.core.client.panelutil.PanelCoreFilterCombobox;
import com.galmelia.core.client.panelutil.PanelCoreFilterEntity;
import com.galmelia.core.client.panelutil.PanelCoreFilterTextField;
import com.galmelia.core.client.panelutil.PanelCoreFollow;
import com.galmelia.core.client.panelutil.PanelCoreGridBagLayout;
import com.galmelia.core.client.panelutil.PanelCorePhotoRowTable;
import com.galmelia.core.client.style.ImageGalmeliaCoreEnum;
import com.galmelia.core.client.style.LafConstant;
import com.galmelia.core.client.style.StyleConstants;
import com.galmelia.core.client.util.ToolsClient;
import com.galmelia.core.client.util.message.MessageFactory;
import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.entity.pagination.Paginator;
import com.galmelia.home.client.PanelHomeEnum;
import com.galmelia.home.client.PanelHomeFactory;
import com.galmelia.home.client.model.ModelAccessModeTypeSimple;
import com.galmelia.home.client.service.tier.TierFactory;
import com.galmelia.home.entity.model.AccessModeType;
import com.galmelia.home.entity.tier.FollowTier;
import com.galmelia.home.entity.tier.Tier;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;
import java.util.Locale;

import javax.swing.JComboBox;

/**
 * Follow product list panel.
 */
public class PanelAeFollowProduct extends
		PanelCoreFollow<FollowProduct> implements SetObject {

	/**
	 * Text filters on product and brand. Their current text, possibly empty, is passed to the
	 * search as-is.
	 */
	private PanelCoreFilterTextField product;
	private PanelCoreFilterTextField brand = new PanelCoreFilterTextField(this,
			MessageFactory.getMessageService().getBundleStructure("brand"));
	/**
	 * Selected tier and designation used for filtering, where null means no filter. Each is kept
	 * until it is replaced or cleared.
	 */
	private Tier tierEntity;
	private PanelCoreFilterEntity tier;

	private Designation designationEntity;
	private PanelCoreFilterEntity designation;

	private PanelCoreFilterCombobox accessModeType;

	public PanelAeFollowProduct() {
		super(PanelAeEnum.PanelAeFollowProduct);
		this.product = new PanelCoreFilterTextField(this, MessageFactory
				.getMessageService().getBundleStructure("product"));
		// The title button opens the tier list in select mode with this panel as the return
		// target. The reset button clears the selection through setObject, which also reloads the
		// list.
		tier = new PanelCoreFilterEntity(MessageFactory.getMessageService()
				.getBundleStructure("tier")) {
			@Override
			public void jButtonTitleActionPerformed() {
				PanelHomeFactory.getInstance().getPanelHomeFollowTier()
						.setSelectMode(PanelAeEnum.PanelAeFollowProduct);
				PanelHomeFactory.getInstance().getPanel()
						.addPanel(PanelHomeEnum.PanelHomeFollowTier);
			}

			@Override
			public void jButtonResetActionPerformed() {
				setObject((Tier) null);
			}

		};
		// Same select-and-clear pattern as the tier filter, using the designation list panel.
		this.designation = new PanelCoreFilterEntity(MessageFactory
				.getMessageService().getBundleStructure("designation")) {
			@Override
			public void jButtonTitleActionPerformed() {
				PanelAeFactory.getInstance().getPanelAeFollowDesignation()
						.setSelectMode(PanelAeEnum.PanelAeFollowProduct);
				PanelAeFactory.getInstance().getPanel()
						.addPanel(PanelAeEnum.PanelAeFollowDesignation);
			}

			@Override
			public void jButtonResetActionPerformed() {
				setObject((Designation) null);
			}

		};

		this.accessModeType = new PanelCoreFilterCombobox(this,
				MessageFactory.getMessageService().getBundleStructure(
						"see.elements"));
		// Registers the combo with the parent's "all" filter handling, then fills it from the
		// access mode model.
		super.addFilterAll(new JComboBox[] { accessModeType.getjComboBox() });
		ModelAccessModeTypeSimple.getInstance().setComboBox(
				accessModeType.getjComboBox());
		// Any mode other than ELEMENT_USE hides both entity filters. Hidden filters keep their
		// selected entity, and getList passes it either way.
		this.accessModeType.getjComboBox().addActionListener(
				new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						switch (ModelAccessModeTypeSimple
								.getInstance().getEnum(
										accessModeType.getjComboBox()
												.getSelectedItem())) {
						case ELEMENT_USE:
							tier.setVisible(true);
							designation.setVisible(true);
							break;
						default:
							tier.setVisible(false);
							designation.setVisible(false);
							break;
						}
						updateList();
					}
				});

		// Two filter rows: the entity filters first, then the mode with the text filters.
		super.init(
				null,
				new PanelCoreGridBagLayout[] {

						new PanelCoreGridBagLayout(true).addCmp(new Component[] {
								tier, designation }),

						new PanelCoreGridBagLayout(true).addCmp(new Component[] {
								accessModeType, product, brand }) });

		// Gives both entity title buttons the find icon.
		PanelCoreFactory.getInstance().getStyle()
				.setImageButton(ImageGalmeliaCoreEnum.FIND, tier.getjButtonTitle(),
						StyleConstants.imageButtonFilter, BorderLayout.CENTER, BorderLayout.WEST);
		PanelCoreFactory.getInstance().getStyle()
				.setImageButton(ImageGalmeliaCoreEnum.FIND,
						designation.getjButtonTitle(),
						StyleConstants.imageButtonFilter, BorderLayout.CENTER, BorderLayout.WEST);

	}

	/**
	 * @see SetObject#setObject(Object)
	 */
	public void setObject(Object object) {
		// Dispatches on the runtime type to the typed overloads. A null argument is ignored, so
		// clearing goes through a typed overload with a cast null, as the reset buttons do.
		if (object != null) {
			if (object instanceof FollowTier) {
				setObject((FollowTier) object);
			}
			if (object instanceof Tier) {
				setObject((Tier) object);
			}
			if (object instanceof FollowDesignation) {
				setObject((FollowDesignation) object);
			}
			if (object instanceof Designation) {
				setObject((Designation) object);
			}
		}
	}

	public void setObject(FollowTier followTier) {
		// A follow record is resolved into a full Tier through the service only when it has an id.
		// Without an id, or when the lookup fails after its error is shown, the previous tier is
		// reapplied, so the list still reloads.
		if (followTier != null && followTier.getId() != null) {
			try {
				tierEntity = TierFactory.getFollowTierService()
						.get(followTier);
			} catch (final ErrorException ex) {
				MessageFactory.getMessageService().showMessageErrorException(
						"error.get", PanelAeFollowProduct.class, ex);
			}
		}
		setObject(tierEntity);
	}

	/**
	 * Shows the formatted tier name, or an empty text for null, then reloads the list with the new
	 * filter.
	 */
	public void setObject(Tier tierEntity) {
		this.tierEntity = tierEntity;
		if (this.tierEntity != null) {
			tier.getjTextField().setText(
					ToolsClient.getInstance().formatString(
							this.tierEntity.getTierName()));
		} else {
			tier.getjTextField().setText("");
		}
		updateList();
	}

	public void setObject(FollowDesignation followDesignation) {
		// Mirrors the tier case: the designation is resolved only when the record has an id, and
		// otherwise the previous one is reapplied.
		if (followDesignation != null && followDesignation.getId() != null) {
			try {
				designationEntity = DesignationFactory
						.getFollowDesignationService().get(followDesignation);
			} catch (final ErrorException ex) {
				MessageFactory.getMessageService().showMessageErrorException(
						"error.get", PanelAeFollowProduct.class, ex);
			}
		}
		setObject(designationEntity);
	}

	public void setObject(Designation designationEntity) {
		this.designationEntity = designationEntity;
		if (this.designationEntity != null) {
			designation.getjTextField().setText(
					ToolsClient.getInstance().formatString(
							this.designationEntity.getEntitled()));
		} else {
			designation.getjTextField().setText("");
		}
		updateList();
	}

	@Override
	public void reset() {
		// Load mode brackets the widget resets. The mode defaults to ELEMENT_ENTER, whose combo
		// listener hides the entity filters, and one more reload follows once loading ends.
		super.setLoad(true);
		this.brand.reset();
		this.product.reset();
		this.tier.reset();
		this.designation.reset();
		this.accessModeType.reset();
		this.accessModeType.getjComboBox().setSelectedItem(
				ModelAccessModeTypeSimple.getInstance().getString(
						AccessModeType.ELEMENT_ENTER));
		super.setLoad(false);
		updateList();
	}

	/**
	 * Converts the selected combo item back to its enum with the same model that filled the combo.
	 */
	public AccessModeType getAccessModeType() {
		return ModelAccessModeTypeSimple.getInstance()
				.getEnum(accessModeType.getjComboBox().getSelectedItem());
	}

	@Override
	protected void persistRemoveObject(FollowProduct followProduct) {
		try {
			// Removal errors are shown in a message rather than thrown, so the caller carries on.
			ProductFactory.getFollowProductService().remove(followProduct);
		} catch (final ErrorException ex) {
			MessageFactory.getMessageService().showMessageErrorException(
					"error.remove", PanelAeFollowProduct.class, ex);
		}
	}

	/**
	 * Returns true unconditionally for the parent's delete confirmation decision.
	 */
	@Override
	protected boolean confirmDeleteMessage() {
		return true;
	}

	public String getTitle() {
		return MessageFactory.getMessageService().getBundleStructure(
				"my.products");
	}

	/**
	 * Navigation: the main menu first, then the product editor as an add button with its own title
	 * and tooltip.
	 */
	public PanelCoreInterfaceEnum getFirstLink() {
		return PanelCoreEnum.PanelMenu;
	}

	public PanelCoreInterfaceEnum getSecondLink() {
		return PanelAeEnum.PanelAeProduct;
	}

	public String getTitleSecondLink() {
		return MessageFactory.getMessageService().getBundleStructure("product");
	}

	public LafConstant getSecondLinkLaf() {
		return LafConstant.BUTTON_SECOND_LINK_ADD;
	}

	public String getToolTipTextSecondLink() {
		return MessageFactory.getMessageService().getBundleStructure(
				"add.product");
	}

	@Override
	protected List<FollowProduct> getList(Paginator paginator)
			throws ErrorException {
		// Search arguments by position: tier, designation, brand text, product text, access mode
		// and the default locale. The service reads them in this order, and an unset entity is
		// passed as null.
		return ProductFactory.getFollowProductService().search(
				paginator,
				new Object[] {
						tierEntity,
						designationEntity,
						brand.getjTextField().getText(),
						product.getjTextField().getText(),
						ModelAccessModeTypeSimple.getInstance().getEnum(
								accessModeType.getjComboBox()
										.getSelectedItem()),
						Locale.getDefault() });
	}

	@Override
	protected void initializeTable() {
		// Byte array columns are drawn as photos, and every row takes the photo table's maximum
		// height so the images fit.
		PanelCorePhotoRowTable panelCorePhotoRowTable = new PanelCorePhotoRowTable();
		super.getTable().initialize(new TableModelFollowProduct(),
				PanelEditorCellFollowProduct.class, FollowProduct.class, this);
		super.getTable().setDefaultRenderer(byte[].class,
				new DefaultTableEditorCellPhoto(panelCorePhotoRowTable));
		super.getTable()
				.setDefaultRowHeight(panelCorePhotoRowTable.getHeightMax());
	}

	/**
	 * Three panel identifiers returned for the parent's select handling: the second order list and
	 * the two guarantee panels.
	 */
	@Override
	public PanelCoreInterfaceEnum[] getSelect() {
		return new PanelCoreInterfaceEnum[] {
				PanelAeEnum.PanelAeOrderList2, PanelAeEnum.PanelAeFollowGuarantee,
				PanelAeEnum.PanelAeGuarantee };
	}


}
