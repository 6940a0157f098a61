/*
 * Edits a single Product in a form. setField copies an entity, or a fresh one when given null,
 * into the text fields, combo boxes, image and check box. getField copies the widget values back
 * onto that same held instance for the service returned by getPersistService. The quantity field,
 * the count field and the unit combo each recompute a read-only total on every key release or
 * selection change, so the total follows count times quantity plus the unit text. The constructor
 * binds the unit and packaging combos to their shared models before any of this runs, and reset
 * restores a count and quantity of one.
 */
package com.galmelia.ae.client.order.product;

import com.galmelia.ae.client.PanelAeEnum;
import com.galmelia.ae.client.order.product.model.ModelProductFormatType;
import com.galmelia.ae.client.order.product.model.ModelProductUnitType;
import com.galmelia.ae.client.services.product.ProductFactory;
import com.galmelia.ae.entity.product.Product;
import com.galmelia.ae.entity.product.model.model.ProductFormatType;
import com.galmelia.ae.entity.product.model.model.ProductUnitType;
import com.galmelia.core.client.PanelCoreEnum;
import com.galmelia.core.client.PanelCoreInterfaceEnum;
import com.galmelia.core.client.abstractmodel.AbstractModel;
import com.galmelia.core.client.abstractpanel.KeyMapping;
import com.galmelia.core.client.panelutil.PanelCoreChoiceCheckBox;
import com.galmelia.core.client.panelutil.PanelCoreChoiceComboBox;
import com.galmelia.core.client.panelutil.PanelCoreChoiceImage;
import com.galmelia.core.client.panelutil.PanelCoreChoiceTextField;
import com.galmelia.core.client.panelutil.PanelCoreGridBagLayout;
import com.galmelia.core.client.panelutil.PanelCorePersist;
import com.galmelia.core.client.util.message.MessageFactory;
import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.service.PersistService;
import com.galmelia.core.tools.ToolsCommon;
import com.galmelia.home.client.PanelHomeEnum;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;

/**
 * Panel editing a product to order.
 */
public class PanelAeProduct extends PanelCorePersist<Product> {
	/**
	 * Entity being edited. reset replaces it with a new Product and setField with the given one,
	 * while getField writes into it and returns it, so successive getField calls return the same
	 * instance.
	 */
	private Product product;

	private PanelCoreChoiceTextField entitled = new PanelCoreChoiceTextField(
			MessageFactory.getMessageService().getBundleStructure("product"),
			true, false);
	private PanelCoreChoiceTextField brand = new PanelCoreChoiceTextField(
			MessageFactory.getMessageService().getBundleStructure("brand"));
	private PanelCoreChoiceTextField description = new PanelCoreChoiceTextField(
			MessageFactory.getMessageService()
					.getBundleStructure("description"));
	/**
	 * Quantity input. Resetting puts "1" rather than clearing it, and each released key recomputes
	 * the total.
	 */
	private PanelCoreChoiceTextField quantity = new PanelCoreChoiceTextField(
			MessageFactory.getMessageService().getBundleStructure("quantity")) {

		@Override
		public void reset() {
			resetError();
			quantity.getjTextField().setText("1");
		}

		@Override
		public void jTextFieldKeyReleased() {
			calculate();
		}

	};
	/**
	 * Count of items. Like quantity, it resets to "1", so a fresh form already gives a total of 1,
	 * and it recomputes on each key release.
	 */
	private PanelCoreChoiceTextField nb = new PanelCoreChoiceTextField(
			MessageFactory.getMessageService().getBundleStructure("nb")) {

		@Override
		public void reset() {
			resetError();
			nb.getjTextField().setText("1");
		}

		@Override
		public void jTextFieldKeyReleased() {
			calculate();
		}

	};
	/**
	 * Shows count times quantity with the unit. The constructor disables it and getField never
	 * reads it, so it is display only.
	 */
	private PanelCoreChoiceTextField totalQuantity = new PanelCoreChoiceTextField(
			MessageFactory.getMessageService().getBundleStructure(
					"total.quantity"));
	private PanelCoreChoiceComboBox unit = new PanelCoreChoiceComboBox(
			MessageFactory.getMessageService().getBundleStructure("unit"));
	private PanelCoreChoiceComboBox formatType;
	private PanelCoreChoiceCheckBox remission;
	private PanelCoreChoiceImage image;

	public PanelAeProduct() {
		super(false, false);
		// Changing the unit must refresh the total because the unit text is appended to it.
		unit.getjComboBox().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				calculate();
			}
		});
		formatType = new PanelCoreChoiceComboBox(MessageFactory
				.getMessageService().getBundleStructure("packaging"));
		image = new PanelCoreChoiceImage(MessageFactory.getMessageService()
				.getBundleStructure("image"), false, true);

		remission = new PanelCoreChoiceCheckBox(MessageFactory
				.getMessageService().getBundleStructure("remission"), false,
				false, true);

		// Three layout groups: the identity fields with the count, then the image and remission
		// box, then packaging and quantity details. No header component is passed.
		super.init(
				null,
				new PanelCoreGridBagLayout[] {
						new PanelCoreGridBagLayout().addCmpBorder(new Component[] {
								entitled, brand, description, nb }),
									
						new PanelCoreGridBagLayout().addCmp(new Component[] {
								image, remission }),
						new PanelCoreGridBagLayout().addCmpBorder(new Component[] {
								formatType, quantity, unit, totalQuantity })});

		// Fills both combos from the shared unit and packaging models. reset and setField later
		// select entries by the display strings these models produce, so this binding must come
		// before either is called.
		ModelProductUnitType.getInstance().setComboBox(unit.getjComboBox());
		ModelProductFormatType.getInstance().setComboBox(
				formatType.getjComboBox());
		totalQuantity.activated(false);

		// Maps each error key to its message key and to the label that shows it. The authorization
		// error has no label, and the total quantity key points at the read-only total field.
		super.setShowError(new KeyMapping[] {
				new KeyMapping("error.action.not.authorized",
						"error.action.not.authorized", null),
				new KeyMapping("error.entitled", "error.obligatory.size",
						entitled.getjLabelError()),
				new KeyMapping("error.brand", "error.obligatory.size",
						brand.getjLabelError()),
				new KeyMapping("error.description", "error.obligatory.size",
						description.getjLabelError()),
				new KeyMapping("error.nb", "error.obligatory", nb
						.getjLabelError()),
				new KeyMapping("error.quantity.total", "error.obligatory",
						totalQuantity.getjLabelError()),
				new KeyMapping("error.quantity", "error.obligatory", quantity
						.getjLabelError()) });
	}

	/**
	 * Total is count × quantity rounded to 2 decimals, then a space and the selected unit's text.
	 * For example, count "3" and quantity "2.5" give 7.5 followed by the unit shown in the combo.
	 */
	private void calculate() {
		double nbTmp = ToolsCommon.getInstance().convertToNumber(
				nb.getjTextField().getText(), Double.class);
		double quantityTmp = ToolsCommon.getInstance().convertToNumber(
				quantity.getjTextField().getText(), Double.class);
		totalQuantity.getjTextField().setText(
				ToolsCommon.getInstance().round(Double.valueOf(nbTmp * quantityTmp),
						2)
						+ " "
						+ unit.getjComboBox().getSelectedItem());
	}

	/**
	 * Allows to get the Product, entity managed by the panel
	 * 
	 * @return entity Product
	 */
	public Product getProduct() {
		return product;
	}

	/**
	 * Navigation trail: main menu, then the expenditure menu, then the product list.
	 */
	public PanelCoreInterfaceEnum getFirstLink() {
		return PanelCoreEnum.PanelMenu;
	}

	public PanelCoreInterfaceEnum getSecondLink() {
		return PanelHomeEnum.PanelHomeExpenditureMenu;
	}

	public PanelCoreInterfaceEnum getThirdLink() {
		return PanelAeEnum.PanelAeFollowProduct;
	}

	public String getTitle() {
		return MessageFactory.getMessageService().getBundleStructure(
				"product.informations");
	}

	public PanelCoreInterfaceEnum getPanelHomeEnumLinkStage() {
		return PanelAeEnum.PanelAeProduct;
	}

	/**
	 * The panel returned for the successful case is the product list, while the unsuccessful case
	 * and the link stage both point back to this editor.
	 */
	public PanelCoreInterfaceEnum getFirstPanelHomeEnumSuccessfully() {
		return PanelAeEnum.PanelAeFollowProduct;
	}

	public AbstractModel getModelLinkStage() {
		return null;
	}

	public PersistService<Product> getPersistService() {
		return ProductFactory.getProductService();
	}

	public PanelCoreInterfaceEnum getPanelHomeEnumNoSuccessfully() {
		return PanelAeEnum.PanelAeProduct;
	}

	/**
	 * Allows to initialize the panel with the Product object defined in
	 * parameter<br/>
	 * If Product is not null, initialize the fields of the panel by values of
	 * Product fields.
	 * 
	 * @param product
	 *            : Product entity.
	 */
	@Override
	public void setField(Product product) {
		// reset clears the widgets and sets update mode to false, so update mode is switched on
		// only after it. A null product is replaced by a new empty one, which leaves the form in
		// update mode with default values.
		this.reset();
		this.product = product;
		super.setUpdateMode(true);
		if (this.product == null) {
			this.product = new Product();
		}

		this.image.setIcon(ToolsCommon.getInstance().getIcon(
				this.product.getImage()));
		this.entitled.getjTextField().setText(this.product.getEntitled());
		this.brand.getjTextField().setText(this.product.getBrand());
		this.description.getjTextField().setText(this.product.getDescription());
		this.nb.getjTextField().setText(
				ToolsCommon.getInstance().convertToString(this.product.getNb()));
		this.quantity.getjTextField().setText(
				ToolsCommon.getInstance().convertToString(
						this.product.getQuantity()));
		// This pass runs before the stored unit is selected, so it uses the unit left by reset.
		// Selecting the stored unit next fires the unit listener, which recomputes the total with
		// the right unit.
		calculate();
		this.unit.getjComboBox().setSelectedItem(
				ModelProductUnitType.getInstance().getString(
						this.product.getUnit()));
		this.formatType.getjComboBox().setSelectedItem(
				ModelProductFormatType.getInstance().getString(
						this.product.getFormatType()));
		this.remission.getjCheckBox().setSelected(this.product.isRemission());
	}

	/**
	 * Allows to recover the Product
	 * 
	 * @return Product : Product entity.
	 */
	@Override
	public Product getField() {
		// Clears earlier field errors before reading. A null held product is replaced, so the
		// method returns a non-null entity.
		resetError();
		if (this.product == null) {
			this.product = new Product();
		}
		try {
			// The icon is converted to bytes. On an IOException the error is shown, the image
			// keeps its previous value, and the other fields are still copied.
			this.product.setImage(ToolsCommon.getInstance().getBytes(
					this.image.getIcon()));
		} catch (IOException ex) {
			MessageFactory.getMessageService().showMessageErrorException(
					"error.image", PanelAeProduct.class,
					new ErrorException(ex));
		}
		this.product.setEntitled(entitled.getjTextField().getText());
		this.product.setBrand(brand.getjTextField().getText());
		this.product.setDescription(description.getjTextField().getText());
		this.product.setEntitled(entitled.getjTextField().getText());
		// Count and quantity are parsed as Double by the shared conversion helper. The combo items
		// are mapped back to enums by the same models that produced them.
		this.product.setNb(ToolsCommon.getInstance().convertToNumber(
				nb.getjTextField().getText(), Double.class));
		this.product.setQuantity(ToolsCommon.getInstance().convertToNumber(
				this.quantity.getjTextField().getText(), Double.class));
		this.product.setUnit(ModelProductUnitType
				.getInstance().getEnum(unit.getjComboBox().getSelectedItem()));
		this.product
				.setFormatType(ModelProductFormatType
						.getInstance().getEnum(
								formatType.getjComboBox().getSelectedItem()));
		this.product.setRemission(this.remission.getjCheckBox().isSelected());
		return product;
	}

	protected void resetError() {
		this.entitled.resetError();
		this.brand.resetError();
		this.description.resetError();
		this.image.resetError();
		this.quantity.resetError();
		this.unit.resetError();
		this.formatType.resetError();
		this.nb.resetError();
		this.totalQuantity.resetError();
		this.remission.resetError();
	}

	@Override
	public void reset() {
		// The whole reset runs between setLoad(true) and setLoad(false) for the parent panel. The
		// combo defaults (unit U, packaging UNIT) are applied after the widget resets so that
		// those resets do not override them.
		super.setLoad(true);
		resetError();
		this.product = new Product();
		this.entitled.reset();
		this.brand.reset();
		this.description.reset();
		this.image.reset();
		this.quantity.reset();
		this.unit.reset();
		this.formatType.reset();
		this.nb.reset();
		this.totalQuantity.reset();
		this.remission.reset();
		this.unit.getjComboBox().setSelectedItem(
				ModelProductUnitType.getInstance().getString(ProductUnitType.U));
		this.formatType.getjComboBox().setSelectedItem(
				ModelProductFormatType.getInstance().getString(
						ProductFormatType.UNIT));
		super.setUpdateMode(false);
		super.setLoad(false);
	}

	/**
	 * Follow panel for this editor; it is the same list panel used as the third link and as the
	 * success destination.
	 */
	@Override
	public PanelCoreInterfaceEnum getPanelFollow() {
		return PanelAeEnum.PanelAeFollowProduct;
	}
}
