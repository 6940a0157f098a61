/*
 * A form panel for editing one guarantee: its type, duration, duration type, start and end dates,
 * and the tier and product it belongs to. The end date cannot be edited by hand; changing the
 * duration text, the duration type or the start date recomputes it through calculateDateTo. The
 * tier and product are picked by opening their follow lists in select mode with this panel as the
 * target, and a chosen object reaches the panel through setObject(Object). That method sends each
 * object to a typed overload, and follow rows are first loaded as full entities. setField copies
 * an entity into the widgets after a reset, and getField writes the widgets back into the held
 * entity for the persist service.
 */
package com.galmelia.ae.client.expenditure.guarantee;

import com.galmelia.ae.client.PanelAeEnum;
import com.galmelia.ae.client.PanelAeFactory;
import com.galmelia.ae.client.services.guarantee.AeGuaranteeFactory;
import com.galmelia.ae.client.services.product.ProductFactory;
import com.galmelia.ae.entity.guarantee.AeGuarantee;
import com.galmelia.ae.entity.product.FollowProduct;
import com.galmelia.ae.entity.product.Product;
import com.galmelia.core.client.PanelCoreEnum;
import com.galmelia.core.client.PanelCoreFactory;
import com.galmelia.core.client.PanelCoreInterfaceEnum;
import com.galmelia.core.client.abstractmodel.AbstractModel;
import com.galmelia.core.client.abstractpanel.KeyMapping;
import com.galmelia.core.client.abstractpanel.SetObject;
import com.galmelia.core.client.model.ModelDurationType;
import com.galmelia.core.client.panelutil.PanelCoreChoiceComboBox;
import com.galmelia.core.client.panelutil.PanelCoreChoiceEntity;
import com.galmelia.core.client.panelutil.PanelCoreChoicePeriod;
import com.galmelia.core.client.panelutil.PanelCoreChoiceTextField;
import com.galmelia.core.client.panelutil.PanelCoreGridBagLayout;
import com.galmelia.core.client.panelutil.PanelCorePersist;
import com.galmelia.core.client.style.ImageGalmeliaCoreEnum;
import com.galmelia.core.client.style.StyleConstants;
import com.galmelia.core.client.util.ToolsClient;
import com.galmelia.core.client.util.message.MessageFactory;
import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.service.PersistService;
import com.galmelia.core.tools.ToolsCommon;
import com.galmelia.home.client.PanelHomeEnum;
import com.galmelia.home.client.expenditure.expenditure.model.ModelGuaranteeType;
import com.galmelia.home.client.service.tier.TierFactory;
import com.galmelia.home.entity.model.PartType;
import com.galmelia.home.entity.tier.FollowTier;
import com.galmelia.home.entity.tier.Tier;
import com.progimax.swing.CalendarChangeListener;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Calendar;
import java.util.Date;

public class PanelAeGuarantee extends PanelCorePersist<AeGuarantee> implements SetObject {

	/**
	 * The guarantee being edited. getField writes onto this instance and returns it, and both
	 * reset and setField replace it.
	 */
	private AeGuarantee AeGuarantee;
	private PanelCoreChoiceComboBox type;
	private PanelCoreChoiceTextField duration;
	private PanelCoreChoiceComboBox durationType;
	private PanelCoreChoicePeriod dateFrom;
	private PanelCoreChoicePeriod dateTo;
	/**
	 * Tier chooser: the title button opens the tier list to pick from, and the reset button clears
	 * the chosen tier and its text.
	 */
	private PanelCoreChoiceEntity tiers = new PanelCoreChoiceEntity(
			MessageFactory.getMessageService().getBundleStructure("tier"), true) {
		public void jButtonTitleActionPerformed() {
			// Marks this panel as the select-mode target before the tier list is shown without a
			// reset, then limits that list to PartType.EXPENDITURE.
			PanelAeFactory.getInstance().getPanelHomeFollowTier().setSelectMode(PanelAeEnum.PanelAeGuarantee);
			PanelAeFactory.getInstance().getPanel().addPanelNoReset(PanelHomeEnum.PanelHomeFollowTier);
			PanelAeFactory.getInstance().getPanelHomeFollowTier().setFilter(new Object[] { PartType.EXPENDITURE });
		}

		public void jButtonResetActionPerformed() {
			PanelAeGuarantee.this.setObject((Tier) null);
		}
	};
	/**
	 * Chosen tier, or null for none; getField copies it into the guarantee as it stands.
	 */
	private Tier tiersEntity;
	private PanelCoreChoiceEntity product = new PanelCoreChoiceEntity(
			MessageFactory.getMessageService().getBundleStructure("product"), true) {
		// Unlike the tier chooser, the product list is opened with addPanel and without a filter.
		public void jButtonTitleActionPerformed() {
			PanelAeFactory.getInstance().getPanelAeFollowProduct().setSelectMode(PanelAeEnum.PanelAeGuarantee);
			PanelAeFactory.getInstance().getPanel().addPanel(PanelAeEnum.PanelAeFollowProduct);
		}

		public void jButtonResetActionPerformed() {
			PanelAeGuarantee.this.setObject((Product) null);
		}
	};

	/**
	 * Chosen product, or null for none; getField copies it into the guarantee.
	 */
	private Product productEntity;

	public PanelAeGuarantee() {

		super(true, false, false);

		type = new PanelCoreChoiceComboBox(MessageFactory.getMessageService().getBundleStructure("type"), false,
				false);
		duration = new PanelCoreChoiceTextField(MessageFactory.getMessageService().getBundleStructure("duration"),
				true, true, true, true) {
			// Each key release in the duration field recomputes the end date, so the end date
			// follows the text as it is typed.
			public void jTextFieldKeyReleased() {
				PanelAeGuarantee.this.calculateDateTo();
			}
		};
		durationType = new PanelCoreChoiceComboBox(
				MessageFactory.getMessageService().getBundleStructure("duration.type"));

		durationType.getjComboBox().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ae) {

				PanelAeGuarantee.this.calculateDateTo();

			}
		});

		dateFrom = new PanelCoreChoicePeriod(MessageFactory.getMessageService().getBundleStructure("from"), true);
		dateFrom.addCalendarListener(new CalendarChangeListener() {

			public void calendarChanged(Calendar calendar, boolean updated) {
				PanelAeGuarantee.this.calculateDateTo();
			}
		});
		dateTo = new PanelCoreChoicePeriod(MessageFactory.getMessageService().getBundleStructure("to"));
		// The end date field is switched off because its value only comes from calculateDateTo or
		// from a loaded guarantee.
		dateTo.activated(false);

		// The models fill the two combos; setField and getField later map between enums and these
		// combo items through the same models.
		ModelGuaranteeType.getInstance().setComboBox(type.getjComboBox());
		ModelDurationType.getInstance().setComboBox(durationType.getjComboBox());

		super.init(null,
				new PanelCoreGridBagLayout[] { null,
						new PanelCoreGridBagLayout().addCmpBorder(new Component[] { tiers, product, durationType }),
						new PanelCoreGridBagLayout().addCmp(new Component[] { duration }),
						new PanelCoreGridBagLayout().addCmpBorder(new Component[] { type, dateFrom, dateTo }) });

		// Each mapping links an error key to one widget's error label; the type, duration type and
		// end date have none here.
		super.setShowError(new KeyMapping[] {
				new KeyMapping("error.product", "error.select", product.getjLabelError()),
				new KeyMapping("error.tier", "error.select", tiers.getjLabelError()),
				new KeyMapping("error.date.from", "error.date", dateFrom.getjLabelError()),
				new KeyMapping("error.duration", "error.digit", duration.getjLabelError()) });

		PanelCoreFactory.getInstance().getStyle().setImageButton(ImageGalmeliaCoreEnum.CALENDAR, dateTo.getjButtonTitle(),
				StyleConstants.imageButtonChoice, BorderLayout.CENTER, BorderLayout.WEST);
		PanelCoreFactory.getInstance().getStyle()
				.setImageButton(ImageGalmeliaCoreEnum.CALENDAR, dateFrom.getjButtonTitle(),
						StyleConstants.imageButtonChoice, BorderLayout.CENTER, BorderLayout.WEST);

		PanelCoreFactory.getInstance().getStyle().setImageButton(ImageGalmeliaCoreEnum.FIND, tiers.getjButtonTitle(),
				StyleConstants.imageButtonChoice, BorderLayout.CENTER, BorderLayout.WEST);

		PanelCoreFactory.getInstance().getStyle().setImageButton(ImageGalmeliaCoreEnum.FIND, product.getjButtonTitle(),
				StyleConstants.imageButtonChoice, BorderLayout.CENTER, BorderLayout.WEST);

	}

	/**
	 * The duration text is parsed as a Double and then cast to int, so "2.7" adds 2 units of the
	 * selected duration type to the start date.
	 */
	public void calculateDateTo() {
		dateTo.setDate(ToolsCommon.getInstance().addDuration(dateFrom.getDate(),
				ModelDurationType.getInstance().getEnum(durationType.getjComboBox().getSelectedItem()),
				(int) ToolsCommon.getInstance().convertToNumber(duration.getjTextField().getText(), Double.class)
						.doubleValue()));
	}

	/**
	 * Each instanceof test is separate rather than else-if, so an object is sent to every overload
	 * whose type it matches; null does nothing.
	 */
	public void setObject(Object object) {
		if (object != null) {
			if (object instanceof Tier) {
				this.setObject((Tier) object);
			}
			if (object instanceof FollowTier) {
				this.setObject((FollowTier) object);
			}
			if (object instanceof Product) {
				this.setObject((Product) object);
			}
			if (object instanceof FollowProduct) {
				this.setObject((FollowProduct) object);
			}
		}
	}

	/**
	 * A follow row with an id is replaced by the full tier from the service. If that fails, an
	 * error is shown and the previous tiersEntity stays. The tier that then stands is displayed
	 * again, including when the row is null or has no id.
	 */
	public void setObject(FollowTier followTier) {
		if (followTier != null && followTier.getId() != null) {
			try {
				tiersEntity = TierFactory.getFollowTierService().get(followTier);
			} catch (ErrorException ex) {
				MessageFactory.getMessageService().showMessageErrorException("error.get", PanelAeGuarantee.class,
						ex);
			}
		}

		setObject(tiersEntity);
	}

	/**
	 * Works like the FollowTier overload: it loads the full product when the row has an id, keeps
	 * the previous product if loading fails, and always redisplays productEntity.
	 */
	public void setObject(FollowProduct followProduct) {
		if (followProduct != null && followProduct.getId() != null) {
			try {
				productEntity = ProductFactory.getFollowProductService().get(followProduct);
			} catch (ErrorException ex) {
				MessageFactory.getMessageService().showMessageErrorException("error.get", PanelAeGuarantee.class,
						ex);
			}
		}

		setObject(productEntity);
	}

	/**
	 * The parameter shadows the field, so the assignment goes through this; a null argument clears
	 * both the chosen tier and the text.
	 */
	public void setObject(Tier tiersEntity) {
		this.tiersEntity = tiersEntity;
		// The stored tier shows its name, with an address or without.
		if (this.tiersEntity != null) {
			tiers.getjTextField().setText(ToolsClient.getInstance().formatString(this.tiersEntity.getTierName()));
		} else {
			tiers.getjTextField().setText("");
		}
	}

	public void setObject(Product ProductEntity) {
		productEntity = ProductEntity;
		if (productEntity != null) {
			// The text is the formatted name followed by a space and the formatted brand; "Kettle"
			// and "Blue" give "Kettle Blue".
			product.getjTextField()
					.setText(ToolsClient.getInstance().formatString(productEntity.getEntitled()) + " "
							+ ToolsClient.getInstance().formatString(productEntity.getBrand()));
		} else {
			product.getjTextField().setText("");
		}
	}

	public String getTitle() {
		return MessageFactory.getMessageService().getBundleStructure("informations.guarantee");
	}

	public PanelCoreInterfaceEnum getFirstLink() {
		return PanelCoreEnum.PanelMenu;
	}

	public PanelCoreInterfaceEnum getSecondLink() {
		return PanelHomeEnum.PanelHomeExpenditureMenu;
	}

	public PanelCoreInterfaceEnum getThirdLink() {
		return PanelAeEnum.PanelAeFollowGuarantee;
	}

	public PanelCoreInterfaceEnum getPanelHomeEnumLinkStage() {
		return PanelAeEnum.PanelAeGuarantee;
	}

	/**
	 * The guarantee list is returned for a successful outcome, and this form for an unsuccessful
	 * one (see getPanelHomeEnumNoSuccessfully).
	 */
	public PanelCoreInterfaceEnum getFirstPanelHomeEnumSuccessfully() {
		return PanelAeEnum.PanelAeFollowGuarantee;
	}

	/**
	 * No model is given for the link stage.
	 */
	public AbstractModel getModelLinkStage() {
		return null;
	}

	public PersistService<AeGuarantee> getPersistService() {
		return AeGuaranteeFactory.getAeGuaranteeService();
	}

	public PanelCoreInterfaceEnum getPanelHomeEnumNoSuccessfully() {
		return PanelAeEnum.PanelAeGuarantee;
	}

	@Override
	public void setField(AeGuarantee guarantee) {
		// reset runs first, so it clears the widgets, sets the start date to today and turns
		// update mode off; update mode is then switched back on for the loaded guarantee.
		reset();
		this.AeGuarantee = guarantee;
		super.setUpdateMode(true);
		// A null guarantee is shown as a new empty one, and that empty instance is what getField
		// fills.
		if (this.AeGuarantee == null) {
			this.AeGuarantee = new AeGuarantee();
		}
		duration.getjTextField().setText(ToolsCommon.getInstance()
				.convertToString(this.AeGuarantee.getDuration()));
		type.getjComboBox()
				.setSelectedItem(ModelGuaranteeType.getInstance().getString(this.AeGuarantee.getGuaranteeType()));
		durationType.getjComboBox()
				.setSelectedItem(ModelDurationType.getInstance().getString(this.AeGuarantee.getDurationType()));
		dateFrom.setDate(this.AeGuarantee.getDateFrom());
		// The end date is set after the start date, so the stored end date stays in the field even
		// if the start-date change recomputed it.
		dateTo.setDate(this.AeGuarantee.getDateTo());
		// Both go through setObject so the held entity and the displayed text are set together.
		setObject(this.AeGuarantee.getTier());
		setObject(this.AeGuarantee.getProduct());
	}

	@Override
	public AeGuarantee getField() {
		// Errors are cleared before the fields are read back.
		resetError();
		if (this.AeGuarantee == null) {
			this.AeGuarantee = new AeGuarantee();
		}
		// The full double is stored here, while calculateDateTo truncates: "2.7" is saved as 2.7
		// but the end date was computed with 2.
		this.AeGuarantee.setDuration(ToolsCommon.getInstance()
				.convertToNumber(duration.getjTextField().getText(), Double.class).doubleValue());
		this.AeGuarantee.setGuaranteeType(ModelGuaranteeType.getInstance()
				.getEnum(type.getjComboBox().getSelectedItem()));
		this.AeGuarantee.setDurationType(ModelDurationType.getInstance().getEnum(
				durationType.getjComboBox().getSelectedItem()));
		this.AeGuarantee.setDateFrom(dateFrom.getDate());
		this.AeGuarantee.setDateTo(dateTo.getDate());
		// Values are written onto the held instance rather than a new one, so any property this
		// form does not set keeps its loaded value.
		this.AeGuarantee.setTier(tiersEntity);
		this.AeGuarantee.setProduct(productEntity);
		return this.AeGuarantee;
	}

	/**
	 * Clears the error state of all seven widgets, including the ones with no error mapping.
	 */
	protected void resetError() {
		duration.resetError();
		type.resetError();
		dateFrom.resetError();
		dateTo.resetError();
		durationType.resetError();
		tiers.resetError();
		product.resetError();
	}

	public void reset() {
		// Load mode stays on while the widgets are cleared and is turned off only at the end.
		super.setLoad(true);
		this.AeGuarantee = new AeGuarantee();
		duration.reset();
		type.reset();
		dateFrom.reset();
		dateTo.reset();
		durationType.reset();
		// This must follow dateFrom.reset(), or the reset would clear the default start date of
		// today.
		dateFrom.setDate(new Date());
		tiers.reset();
		product.reset();
		// The widgets' reset only clears their text; the chosen tier and product go too.
		setObject((Tier) null);
		setObject((Product) null);
		super.setUpdateMode(false);
		super.setLoad(false);
	}

	/**
	 * The guarantee list is the follow panel for this form, and it is also the third link and the
	 * target on success.
	 */
	public PanelCoreInterfaceEnum getPanelFollow() {
		return PanelAeEnum.PanelAeFollowGuarantee;
	}

}
