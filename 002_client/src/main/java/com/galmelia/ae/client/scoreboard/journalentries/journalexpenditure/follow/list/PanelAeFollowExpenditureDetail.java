/*
 * Shows a filterable, paginated list of expenditure journal detail rows, with debit, credit and
 * gap totals. The filters are a tier, theme, nature, category, sub category and current
 * immobilization, plus two combo boxes for part type and unmargined. Each entity filter's title
 * button opens a home follow panel in select mode, and a chosen row comes back through the
 * setObject overloads. Those overloads store the entity, write its label into the filter's text
 * field and call updateList. getList then passes every stored entity and combo choice, with the
 * period, to the invoice detail search.
 */
package com.galmelia.ae.client.scoreboard.journalentries.journalexpenditure.follow.list;

import com.galmelia.ae.client.PanelAeEnum;
import com.galmelia.ae.client.scoreboard.journalentries.PanelEditorCellFollowJournalDetail;
import com.galmelia.ae.client.scoreboard.journalentries.journalexpenditure.follow.table.TableModelAeFollowExpenditureDetail;
import com.galmelia.ae.client.scoreboard.journalentries.journalexpenditure.follow.table.TableModelAeFollowExpenditureDetailSarlEdition;
import com.galmelia.ae.client.scoreboard.journalentries.journalexpenditure.model.ModelJournalExpenditurePartType;
import com.galmelia.ae.client.services.invoicedetail.InvoiceDetailFactory;
import com.galmelia.core.client.PanelCoreEnum;
import com.galmelia.core.client.PanelCoreFactory;
import com.galmelia.core.client.PanelCoreInterfaceEnum;
import com.galmelia.core.client.abstractpanel.SetObject;
import com.galmelia.core.client.panelutil.PanelCoreFilterCombobox;
import com.galmelia.core.client.panelutil.PanelCoreFilterEntity;
import com.galmelia.core.client.panelutil.PanelCoreFollow;
import com.galmelia.core.client.panelutil.PanelCoreGridBagLayout;
import com.galmelia.core.client.style.ImageGalmeliaCoreEnum;
import com.galmelia.core.client.style.LafConstant;
import com.galmelia.core.client.style.StyleConstants;
import com.galmelia.core.client.util.message.MessageFactory;
import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.entity.pagination.PaginableList;
import com.galmelia.core.entity.pagination.Paginator;
import com.galmelia.home.client.PanelHomeEnum;
import com.galmelia.home.client.PanelHomeFactory;
import com.galmelia.home.client.nature.model.ModelUnMargined;
import com.galmelia.home.client.service.category.CategoryFactory;
import com.galmelia.home.client.service.currentimmobilization.CurrentImmobilizationFactory;
import com.galmelia.home.client.service.nature.NatureFactory;
import com.galmelia.home.client.service.subcategory.SubCategoryFactory;
import com.galmelia.home.client.service.theme.ThemeFactory;
import com.galmelia.home.client.service.tier.TierFactory;
import com.galmelia.home.entity.category.Category;
import com.galmelia.home.entity.category.FollowCategory;
import com.galmelia.home.entity.currentimmobilization.CurrentImmobilization;
import com.galmelia.home.entity.currentimmobilization.FollowCurrentImmobilization;
import com.galmelia.home.entity.invoicedetail.AmountInvoiceDetail;
import com.galmelia.home.entity.invoicedetail.FollowInvoiceDetail;
import com.galmelia.home.entity.journalvat.model.VatType;
import com.galmelia.home.entity.model.GalmeliaType;
import com.galmelia.home.entity.model.PartType;
import com.galmelia.home.entity.nature.FollowNature;
import com.galmelia.home.entity.nature.Nature;
import com.galmelia.home.entity.subcategory.FollowSubCategory;
import com.galmelia.home.entity.subcategory.SubCategory;
import com.galmelia.home.entity.theme.FollowTheme;
import com.galmelia.home.entity.theme.Theme;
import com.galmelia.home.entity.tier.FollowTier;
import com.galmelia.home.entity.tier.Tier;
import com.galmelia.home.service.galmelia.GalmeliaFactory;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;
import java.util.Locale;

import javax.swing.JComboBox;
import javax.swing.UIManager;

/**
 * Follow panel listing the expenditure journal details, with filters.
 */
public class PanelAeFollowExpenditureDetail extends
		PanelCoreFollow<FollowInvoiceDetail> implements SetObject {

	/** The tier. */
	protected PanelCoreFilterEntity tierFilter;

	/** The theme. */
	protected PanelCoreFilterEntity themeFilter;

	/** The nature. */
	protected PanelCoreFilterEntity natureFilter;

	/** The category. */
	protected PanelCoreFilterEntity categoryFilter;

	/** The sub category. */
	protected PanelCoreFilterEntity subCategoryFilter;

	/** The current immobilization. */
	protected PanelCoreFilterEntity currentImmobilization;

	/** The type. */
	protected PanelCoreFilterCombobox type;

	/** The tier. */
	protected Tier tierEntity;

	/** The theme. */
	protected Theme themeEntity;

	/** The nature. */
	protected Nature natureEntity;

	/** The category. */
	protected Category categoryEntity;

	/** The sub category. */
	protected SubCategory subCategoryEntity;

	/** The current immobilization. */
	protected CurrentImmobilization currentImmobilizationEntity;

	/** The unmargined. */
	protected PanelCoreFilterCombobox unmargined;

	/**
	 * Instantiates a new panel.
	 */
	public PanelAeFollowExpenditureDetail() {
		// Default entry point: shows the period panel and disables row removal (withPeriod true,
		// withRemove false).
		this(PanelAeEnum.PanelAeFollowExpenditureDetail, true, false);
	}

	/**
	 * Instantiates a new panel.
	 * 
	 * @param panelCoreInterfaceEnum
	 *            the panel core interface enum
	 * @param withPeriod
	 *            shows the period panel
	 * @param withRemove
	 *            the with remove
	 */
	public PanelAeFollowExpenditureDetail(
			final PanelCoreInterfaceEnum panelCoreInterfaceEnum,
			final boolean withPeriod, final boolean withRemove) {
		super(panelCoreInterfaceEnum, withPeriod, withRemove);
		// Runs after the base constructor, so the filter panels exist only from here on;
		// initOverride also makes the super.init call that lays the filters out.
		initOverride(panelCoreInterfaceEnum);
	}

	/**
	 * Inits the override.
	 * 
	 * @param panelCoreInterfaceEnum
	 *            the panel core interface enum
	 */
	@SuppressWarnings("unchecked")
	public final void initOverride(
			final PanelCoreInterfaceEnum panelCoreInterfaceEnum) {
		// CURRENT IMMOBILIZATION
		this.currentImmobilization = new PanelCoreFilterEntity(MessageFactory
				.getMessageService().getBundleStructure(
						"current.immobilization")) {

			@Override
			public void jButtonTitleActionPerformed() {
				// The picker is handed this panel's own enum, so the follow panel it opens is tied
				// to this panel while in select mode.
				PanelHomeFactory.getInstance()
						.getPanelHomeFollowCurrentImmobilization()
						.setSelectMode(panelCoreInterfaceEnum);
				PanelHomeFactory.getInstance().getPanel()
						.addPanel(PanelHomeEnum.PanelHomeFollowCurrentImmobilization);
			}

			@Override
			public void jButtonResetActionPerformed() {
				// Clearing the filter goes through the typed setter with null, which empties the
				// text field and refreshes the list.
				PanelAeFollowExpenditureDetail.this
						.setObject((CurrentImmobilization) null);
			}
		};

		// UNMARGINED
		this.unmargined = new PanelCoreFilterCombobox(this,
				MessageFactory.getMessageService().getBundleStructure(
						"unmargined"));
		// The combo box is registered with the base panel's filters before its model is attached,
		// just as the type combo is below.
		super.addFilterAll(this.unmargined.getjComboBox());
		ModelUnMargined.getInstance()
				.setComboBox(this.unmargined.getjComboBox());
		// The listener is attached only after the model has filled the box, so filling it during
		// construction never reaches updateList through this listener.
		this.unmargined.getjComboBox().addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(final ActionEvent e) {
				PanelAeFollowExpenditureDetail.this.updateList();
			}
		});

		// TYPE
		this.type = new PanelCoreFilterCombobox(this, MessageFactory
				.getMessageService().getBundleStructure("type"));
		// Same pattern as the unmargined combo: register, fill from the part type model, then
		// listen. The selected item is read back by getPartType and getList.
		super.addFilterAll(this.type.getjComboBox());
		ModelJournalExpenditurePartType.getInstance().setComboBox(
				this.type.getjComboBox());
		this.type.getjComboBox().addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(final ActionEvent e) {
				PanelAeFollowExpenditureDetail.this.updateList();
			}
		});

		// TIER
		this.tierFilter = new PanelCoreFilterEntity(MessageFactory
				.getMessageService().getBundleStructure("paid.to")) {

			@Override
			public void jButtonTitleActionPerformed() {
				PanelHomeFactory.getInstance().getPanelHomeFollowTier()
						.setSelectMode(panelCoreInterfaceEnum);
				// Unlike the theme and current immobilization pickers, this one is shown with
				// addPanelNoReset, and the part type filter is applied to it afterwards.
				PanelHomeFactory.getInstance().getPanel()
						.addPanelNoReset(PanelHomeEnum.PanelHomeFollowTier);
				// Restricts the tier picker to the part type now chosen in the type combo, as
				// mapped by getPartType.
				PanelHomeFactory
						.getInstance()
						.getPanelHomeFollowTier()
						.setFilter(PanelAeFollowExpenditureDetail.this.getPartType());
			}

			@Override
			public void jButtonResetActionPerformed() {
				PanelAeFollowExpenditureDetail.this.setObject((Tier) null);
			}
		};

		// THEME
		this.themeFilter = new PanelCoreFilterEntity(MessageFactory
				.getMessageService().getBundleStructure("theme")) {

			@Override
			public void jButtonTitleActionPerformed() {
				PanelHomeFactory.getInstance().getPanelHomeFollowTheme()
						.setSelectMode(panelCoreInterfaceEnum);
				// The theme picker is opened with addPanel and receives no part type filter.
				PanelHomeFactory.getInstance().getPanel()
						.addPanel(PanelHomeEnum.PanelHomeFollowTheme);
			}

			@Override
			public void jButtonResetActionPerformed() {
				PanelAeFollowExpenditureDetail.this.setObject((Theme) null);
			}
		};

		// NATURE
		this.natureFilter = new PanelCoreFilterEntity(MessageFactory
				.getMessageService().getBundleStructure("nature")) {

			@Override
			public void jButtonTitleActionPerformed() {
				PanelHomeFactory.getInstance().getPanelHomeFollowNature()
						.setSelectMode(panelCoreInterfaceEnum);
				PanelHomeFactory.getInstance().getPanel()
						.addPanelNoReset(PanelHomeEnum.PanelHomeFollowNature);
				// Nature choices are narrowed by the current part type, exactly as for tiers.
				PanelHomeFactory
						.getInstance()
						.getPanelHomeFollowNature()
						.setFilter(PanelAeFollowExpenditureDetail.this.getPartType());
			}

			@Override
			public void jButtonResetActionPerformed() {
				PanelAeFollowExpenditureDetail.this.setObject((Nature) null);
			}
		};

		// CATEGORY
		this.categoryFilter = new PanelCoreFilterEntity(MessageFactory
				.getMessageService().getBundleStructure("category")) {

			@Override
			public void jButtonTitleActionPerformed() {
				PanelHomeFactory.getInstance().getPanelHomeFollowCategory()
						.setSelectMode(panelCoreInterfaceEnum);
				PanelHomeFactory.getInstance().getPanel()
						.addPanelNoReset(PanelHomeEnum.PanelHomeFollowCategory);
				// A nature already chosen takes priority: the category picker is restricted to
				// that nature. Otherwise it falls back to the part type filter.
				if (PanelAeFollowExpenditureDetail.this.natureEntity != null) {
					PanelHomeFactory
							.getInstance()
							.getPanelHomeFollowCategory()
							.setObject(
									PanelAeFollowExpenditureDetail.this.natureEntity);
				} else {
					PanelHomeFactory
							.getInstance()
							.getPanelHomeFollowCategory()
							.setFilter(PanelAeFollowExpenditureDetail.this.getPartType());
				}
			}

			@Override
			public void jButtonResetActionPerformed() {
				PanelAeFollowExpenditureDetail.this.setObject((Category) null);
			}
		};

		// SUB CATEGORY
		this.subCategoryFilter = new PanelCoreFilterEntity(MessageFactory
				.getMessageService().getBundleStructure("sub.category")) {

			@Override
			public void jButtonTitleActionPerformed() {
				PanelHomeFactory.getInstance().getPanelHomeFollowSubCategory()
						.setSelectMode(panelCoreInterfaceEnum);
				PanelHomeFactory.getInstance().getPanel()
						.addPanelNoReset(PanelHomeEnum.PanelHomeFollowSubCategory);
				// Most specific first: a chosen category restricts the sub category picker.
				// Failing that, a chosen nature does, and with neither the part type filter is
				// used.
				if (PanelAeFollowExpenditureDetail.this.categoryEntity != null) {
					PanelHomeFactory
							.getInstance()
							.getPanelHomeFollowSubCategory()
							.setObject(
									PanelAeFollowExpenditureDetail.this.categoryEntity);
				} else if (PanelAeFollowExpenditureDetail.this.natureEntity != null) {
					PanelHomeFactory
							.getInstance()
							.getPanelHomeFollowSubCategory()
							.setObject(
									PanelAeFollowExpenditureDetail.this.natureEntity);
				} else {
					PanelHomeFactory
							.getInstance()
							.getPanelHomeFollowSubCategory()
							.setFilter(PanelAeFollowExpenditureDetail.this.getPartType());
				}
			}

			@Override
			public void jButtonResetActionPerformed() {
				PanelAeFollowExpenditureDetail.this
						.setObject((SubCategory) null);
			}
		};

		// The layout depends on the edition type. The default branch has three rows and places
		// neither the unmargined combo nor the current immobilization filter.
		switch (GalmeliaFactory.getGalmeliaService().getGalmeliaType()) {
		case SARL_EDITION:
			// This is always false here, so the SARL edition gets four rows (tier/category,
			// nature/sub category, theme/type, unmargined). A subclass returning true gets three
			// rows with current immobilization instead, and then neither combo box is placed. The
			// call is reached from the constructor, so an override runs before the subclass's own
			// field initialisers.
			if (this.addFilterCurrentImmobilization()) {
				super.init(
						null,
						new PanelCoreGridBagLayout(
								true).addCmp(this.tierFilter,
								this.natureFilter), new PanelCoreGridBagLayout(
								true).addCmp(this.themeFilter,
								this.categoryFilter),
						new PanelCoreGridBagLayout(
								true).addCmp(this.currentImmobilization,
								this.subCategoryFilter));
			} else {
				super.init(
						null,
						new PanelCoreGridBagLayout(
								true).addCmp(this.tierFilter,
								this.categoryFilter), new PanelCoreGridBagLayout(
								true).addCmp(this.natureFilter,
								this.subCategoryFilter),
						new PanelCoreGridBagLayout(
								true).addCmp(this.themeFilter, this.type),
						new PanelCoreGridBagLayout(
								true).addCmp(this.unmargined));
			}
			break;
		default:
			super.init(
					null,
					new PanelCoreGridBagLayout(true)
							.addCmp(this.tierFilter, this.categoryFilter),
					new PanelCoreGridBagLayout(true)
							.addCmp(this.natureFilter, this.subCategoryFilter),
					new PanelCoreGridBagLayout(true)
							.addCmp(this.themeFilter, this.type));
			break;
		}

		// Gives each entity filter's title button the FIND image. This is applied to every filter
		// built above, even though the current immobilization panel is laid out only when
		// addFilterCurrentImmobilization returns true.
		PanelCoreFactory
				.getInstance()
				.getStyle()
				.setImageButton(ImageGalmeliaCoreEnum.FIND,
						this.currentImmobilization.getjButtonTitle(),
						StyleConstants.imageButtonFilter,
						BorderLayout.CENTER, BorderLayout.WEST);

		PanelCoreFactory
				.getInstance()
				.getStyle()
				.setImageButton(ImageGalmeliaCoreEnum.FIND,
						this.tierFilter.getjButtonTitle(),
						StyleConstants.imageButtonFilter,
						BorderLayout.CENTER, BorderLayout.WEST);
		PanelCoreFactory
				.getInstance()
				.getStyle()
				.setImageButton(ImageGalmeliaCoreEnum.FIND,
						this.subCategoryFilter.getjButtonTitle(),
						StyleConstants.imageButtonFilter,
						BorderLayout.CENTER, BorderLayout.WEST);
		PanelCoreFactory
				.getInstance()
				.getStyle()
				.setImageButton(ImageGalmeliaCoreEnum.FIND,
						this.natureFilter.getjButtonTitle(),
						StyleConstants.imageButtonFilter,
						BorderLayout.CENTER, BorderLayout.WEST);
		PanelCoreFactory
				.getInstance()
				.getStyle()
				.setImageButton(ImageGalmeliaCoreEnum.FIND,
						this.themeFilter.getjButtonTitle(),
						StyleConstants.imageButtonFilter,
						BorderLayout.CENTER, BorderLayout.WEST);
		PanelCoreFactory
				.getInstance()
				.getStyle()
				.setImageButton(ImageGalmeliaCoreEnum.FIND,
						this.categoryFilter.getjButtonTitle(),
						StyleConstants.imageButtonFilter,
						BorderLayout.CENTER, BorderLayout.WEST);
	}

	/**
	 * Gets the part type.
	 * 
	 * @return the part type
	 */
	private PartType getPartType() {
		// Maps the type combo's selection to a PartType for the pickers. Anything other than
		// expenditure, income or tax, such as a blank choice, falls to PartType.EMPTY.
		switch (ModelJournalExpenditurePartType
				.getInstance().getEnum(this.type.getjComboBox().getSelectedItem())) {
		case EXPENDITURE:
			return PartType.EXPENDITURE;
		case INCOME:
			return PartType.INCOME;
		case TAXE:
			return PartType.TAXE;
		default:
			return PartType.EMPTY;
		}
	}

	/**
	 * Adds the filter current immobilization.
	 * 
	 * @return true, if successful
	 */
	public boolean addFilterCurrentImmobilization() {
		// This is the hook checked in the SARL edition branch of initOverride; keep it side-effect
		// free, because it is called during construction.
		return false;
	}

	/**
	 * Gets the title amounts.
	 * 
	 * @return the title amounts
	 */
	public String[] getTitleAmounts() {
		// The three labels are ordered to match the amount indexes used in calculateAmounts: 0
		// debit, 1 credit, 2 gap.
		return new String[] {
				MessageFactory.getMessageService().getBundleStructure("debit"),
				MessageFactory.getMessageService().getBundleStructure("credit"),
				MessageFactory.getMessageService().getBundleStructure("gap") };
	}

	
	@Override
	protected void calculateAmounts(PaginableList<FollowInvoiceDetail> list) {
		// Totals are shown only when the page carries an AmountInvoiceDetail; for any other amount
		// object, including null, the instanceof test fails and the previous figures are left as
		// they were.
		if (list.getAmount() instanceof AmountInvoiceDetail) {
			AmountInvoiceDetail amountInvoiceDetail = (AmountInvoiceDetail) list.getAmount();
			super.setAmount(0, amountInvoiceDetail.getDebit(), null);
			super.setAmount(1, amountInvoiceDetail.getCredit(), null);
			// The gap is credit minus debit. For example, debit 150 and credit 100 give -50, which
			// is negative and so painted with the look-and-feel's red entry. A gap of exactly 0
			// counts as non-negative and takes the green entry.
			double gap = amountInvoiceDetail.getCredit() - amountInvoiceDetail.getDebit();
			if (gap < 0) {
				super.setAmount(2, gap, (Color) UIManager.getLookAndFeel().getDefaults()
                        .get("table.lign.red"));
			} else {
				super.setAmount(2, gap, (Color) UIManager.getLookAndFeel().getDefaults()
                        .get("table.lign.green"));
			}
		}
	}

	/**
	 * Sets the object.
	 * 
	 * @param object
	 *            the new object
	 */
	@Override
	public void setObject(final Object object) {
		// Dispatches a generic selection to the typed overloads. The tests are independent ifs,
		// not else-ifs, so an object matching several types runs every matching setter, each
		// refreshing the list. Null is ignored here, so use a typed null to clear a filter.
		if (object != null) {
			if (object instanceof FollowNature) {
				this.setObject((FollowNature) object);
			}
			if (object instanceof FollowCategory) {
				this.setObject((FollowCategory) object);
			}
			if (object instanceof FollowSubCategory) {
				this.setObject((FollowSubCategory) object);
			}
			if (object instanceof FollowTheme) {
				this.setObject((FollowTheme) object);
			}
			if (object instanceof FollowTier) {
				this.setObject((FollowTier) object);
			}
			if (object instanceof Nature) {
				this.setObject((Nature) object);
			}
			if (object instanceof Category) {
				this.setObject((Category) object);
			}
			if (object instanceof SubCategory) {
				this.setObject((SubCategory) object);
			}
			if (object instanceof Theme) {
				this.setObject((Theme) object);
			}
			if (object instanceof Tier) {
				this.setObject((Tier) object);
			}
			if (object instanceof FollowCurrentImmobilization) {
				this.setObject((FollowCurrentImmobilization) object);
			}
			if (object instanceof CurrentImmobilization) {
				this.setObject((CurrentImmobilization) object);
			}
		}

	}

	/**
	 * Sets the object.
	 * 
	 * @param object
	 *            the new object
	 */
	public void setObject(final CurrentImmobilization object) {
		// The field is stored before the text is updated, so getList, reached through updateList,
		// sees the new value.
		this.currentImmobilizationEntity = object;
		if (this.currentImmobilizationEntity != null) {
			this.currentImmobilization.getjTextField().setText(
					this.currentImmobilizationEntity.getEntitled());
		} else {
			this.currentImmobilization.getjTextField().setText("");
		}
		this.updateList();
	}

	/**
	 * Sets the object.
	 * 
	 * @param object
	 *            the new object
	 */
	public void setObject(final FollowCurrentImmobilization object) {
		// A Follow row is first resolved to its full entity through the service. If the row or its
		// id is null, or the lookup throws, the previously selected entity is kept and re-applied,
		// which still refreshes the list.
		if (object != null && object.getId() != null) {
			try {
				this.currentImmobilizationEntity = CurrentImmobilizationFactory
						.getFollowCurrentImmobilizationService().get(object);
			} catch (final ErrorException ex) {
				MessageFactory
						.getMessageService()
						.showMessageErrorException("error.get",
								PanelAeFollowExpenditureDetail.class,
								ex);
			}
		}
		// Delegates to the entity overload, which sets the label and calls updateList.
		this.setObject(this.currentImmobilizationEntity);
	}

	/**
	 * Sets the object.
	 * 
	 * @param object
	 *            the new object
	 */
	public void setObject(final FollowNature object) {
		// Same resolve-then-apply pattern as the other Follow overloads. On ErrorException the
		// message is shown and natureEntity keeps its old value.
		if (object != null && object.getId() != null) {
			try {
				this.natureEntity = NatureFactory.getFollowNatureService().get(
						object);
			} catch (final ErrorException ex) {
				MessageFactory
						.getMessageService()
						.showMessageErrorException("error.get",
								PanelAeFollowExpenditureDetail.class,
								ex);
			}
		}
		this.setObject(this.natureEntity);
	}

	/**
	 * Sets the object.
	 * 
	 * @param object
	 *            the new object
	 */
	public void setObject(final FollowCategory object) {
		if (object != null && object.getId() != null) {
			try {
				this.categoryEntity = CategoryFactory.getFollowCategoryService()
						.get(object);
			} catch (final ErrorException ex) {
				MessageFactory
						.getMessageService()
						.showMessageErrorException("error.get",
								PanelAeFollowExpenditureDetail.class,
								ex);
			}
		}
		this.setObject(this.categoryEntity);
	}

	/**
	 * Sets the object.
	 * 
	 * @param object
	 *            the new object
	 */
	public void setObject(final FollowSubCategory object) {
		if (object != null && object.getId() != null) {
			try {
				this.subCategoryEntity = SubCategoryFactory
						.getFollowSubCategoryService().get(object);
			} catch (final ErrorException ex) {
				MessageFactory
						.getMessageService()
						.showMessageErrorException("error.get",
								PanelAeFollowExpenditureDetail.class,
								ex);
			}
		}
		this.setObject(this.subCategoryEntity);
	}

	/**
	 * Sets the object.
	 * 
	 * @param object
	 *            the new object
	 */
	public void setObject(final FollowTheme object) {
		if (object != null && object.getId() != null) {
			try {
				this.themeEntity = ThemeFactory.getFollowThemeService().get(
						object);
			} catch (final ErrorException ex) {
				MessageFactory
						.getMessageService()
						.showMessageErrorException("error.get",
								PanelAeFollowExpenditureDetail.class,
								ex);
			}
		}
		this.setObject(this.themeEntity);
	}

	/**
	 * Sets the object.
	 * 
	 * @param object
	 *            the new object
	 */
	public void setObject(final FollowTier object) {
		if (object != null && object.getId() != null) {
			try {
				this.tierEntity = TierFactory.getFollowTierService().get(object);
			} catch (final ErrorException ex) {
				MessageFactory
						.getMessageService()
						.showMessageErrorException("error.get",
								PanelAeFollowExpenditureDetail.class,
								ex);
			}
		}
		this.setObject(this.tierEntity);
	}

	/**
	 * Sets the object.
	 * 
	 * @param object
	 *            the new object
	 */
	public void setObject(final Nature object) {
		// The entity is stored even when it has no locale, in which case the text field is cleared
		// but the filter still applies in getList.
		this.natureEntity = object;
		// The label prefers the locale's entitled text. A null or whitespace-only one, for example
		// "  ", trims to empty, and then the text for the JVM default locale is shown instead.
		if (this.natureEntity != null && this.natureEntity.getLocale() != null) {
			if (this.natureEntity.getLocale().getEntitled() != null
					&& !this.natureEntity.getLocale().getEntitled()
							.trim().isEmpty()) {
				this.natureFilter.getjTextField().setText(
						this.natureEntity.getLocale().getEntitled());
			} else {
				this.natureFilter.getjTextField()
						.setText(
								this.natureEntity.getLocale()
										.getEntitled(Locale.getDefault()));
			}
		} else {
			this.natureFilter.getjTextField().setText("");
		}
		// Every typed setter ends by refreshing the list, so chained setters refresh it more than
		// once.
		this.updateList();
	}

	/**
	 * Sets the object.
	 * 
	 * @param object
	 *            the new object
	 */
	public void setObject(final Category object) {
		// Choosing a category also sets its nature, through the call below. Clearing the category
		// with null leaves natureEntity untouched.
		this.categoryEntity = object;
		if (this.categoryEntity != null
				&& this.categoryEntity.getLocale() != null) {
			if (this.categoryEntity.getLocale().getEntitled() != null
					&& !this.categoryEntity.getLocale().getEntitled()
							.trim().isEmpty()) {
				this.categoryFilter.getjTextField().setText(
						this.categoryEntity.getLocale().getEntitled());
			} else {
				this.categoryFilter.getjTextField()
						.setText(
								this.categoryEntity.getLocale()
										.getEntitled(Locale.getDefault()));
			}
			// Overwrites natureEntity with the category's nature, even if that is null, and
			// triggers one extra updateList. This runs only when the category has a locale.
			this.setObject(this.categoryEntity.getNature());
		} else {
			this.categoryFilter.getjTextField().setText("");
		}
		this.updateList();
	}

	/**
	 * Sets the object.
	 * 
	 * @param object
	 *            the new object
	 */
	public void setObject(final SubCategory object) {
		// A sub category cascades upwards: it sets its category, which in turn sets that
		// category's nature. One selection therefore calls updateList three times, for nature,
		// category and sub category in that order.
		this.subCategoryEntity = object;
		if (this.subCategoryEntity != null
				&& this.subCategoryEntity.getLocale() != null) {
			if (this.subCategoryEntity.getLocale().getEntitled() != null
					&& !this.subCategoryEntity.getLocale().getEntitled()
							.trim().isEmpty()) {
				this.subCategoryFilter.getjTextField().setText(
						this.subCategoryEntity.getLocale().getEntitled());
			} else {
				this.subCategoryFilter.getjTextField().setText(
						this.subCategoryEntity.getLocale().getEntitled(
								Locale.getDefault()));
			}
			// Same cascade as in the category setter: the parent is replaced even when it is null,
			// but only if this sub category has a locale.
			this.setObject(this.subCategoryEntity.getCategory());
		} else {
			this.subCategoryFilter.getjTextField().setText("");
		}
		this.updateList();
	}

	/**
	 * Sets the object.
	 * 
	 * @param object
	 *            the new object
	 */
	public void setObject(final Theme object) {
		// The theme label comes straight from getEntitled, with no locale fallback.
		this.themeEntity = object;
		if (this.themeEntity != null) {
			this.themeFilter.getjTextField().setText(this.themeEntity.getEntitled());
		} else {
			this.themeFilter.getjTextField().setText("");
		}
		this.updateList();
	}

	/**
	 * Sets the object.
	 * 
	 * @param object
	 *            the new object
	 */
	public void setObject(final Tier object) {
		// The tier filter keeps no parent link; it is independent of the nature/category chain.
		this.tierEntity = object;
		// The name of the tier that filters the search is shown, with an address or without.
		if (this.tierEntity != null) {
			this.tierFilter.getjTextField().setText(this.tierEntity.getTierName());
		} else {
			this.tierFilter.getjTextField().setText("");
		}
		this.updateList();
	}

	/**
	 * Reset.
	 */
	@Override
	public void reset() {
		// All filter resets run between setLoad(true) and setLoad(false) of the base panel. The
		// combo resets can fire the listeners that call updateList.
		super.setLoad(true);
		this.tierFilter.reset();
		this.themeFilter.reset();
		this.natureFilter.reset();
		this.categoryFilter.reset();
		this.subCategoryFilter.reset();
		this.type.reset();
		this.unmargined.reset();
		this.currentImmobilization.reset();
		// Only the filter widgets and the base follow state are reset here; the entity fields keep
		// their values.
		super.resetPanelCoreFollow();
		super.setLoad(false);
		// The period panel is reset last, after the load flag is turned off again.
		super.getPanelPeriod(PanelAeEnum.PanelAeFollowExpenditureDetail)
				.reset();
	}

	/**
	 * Row removal is not persisted by this panel; with the default constructor, removal is off
	 * anyway.
	 */
	@Override
	protected void persistRemoveObject(
			FollowInvoiceDetail FollowInvoiceDetail) {
		// Do Nothing
	}

	@Override
	public String getTitle() {
		return MessageFactory.getMessageService().getBundleStructure(
				"journal.expenditure");
	}

	@Override
	public PanelCoreInterfaceEnum getFirstLink() {
		// The three link getters name the menus above this panel, from the main menu through the
		// scoreboard menu to the journal entries menu.
		return PanelCoreEnum.PanelMenu;
	}

	/**
	 * Gets the second link.
	 * 
	 * @return the second link
	 */
	@Override
	public PanelCoreInterfaceEnum getSecondLink() {
		return PanelHomeEnum.PanelHomeScoreboardMenu;
	}

	/**
	 * Gets the third link.
	 * 
	 * @return the third link
	 */
	@Override
	public PanelCoreInterfaceEnum getThirdLink() {
		return PanelAeEnum.PanelAeJournalEntriesMenu;
	}

	/**
	 * Gets the third link laf.
	 * 
	 * @return the third link laf
	 */
	@Override
	public LafConstant getThirdLinkLaf() {
		// No look-and-feel constant or tooltip is supplied for the third link.
		return null;
	}

	/**
	 * Gets the tool tip text third link.
	 * 
	 * @return the tool tip text third link
	 */
	@Override
	public String getToolTipTextThirdLink() {
		return null;
	}

	/**
	 * Gets the list.
	 * 
	 * @param paginator
	 *            the paginator
	 * @return the list
	 * @throws ErrorException
	 *             the error exception
	 */
	@Override
	protected List<FollowInvoiceDetail> getList(
			final Paginator paginator) throws ErrorException {
		// The criteria travel as an untyped array, so only their position identifies them; any new
		// entry must keep the current order. The slots are the six selected entities (null when
		// unset), an explicit null, the part type enum, VatType.EMPTY, the unmargined enum, the
		// default locale and the period. Both enums are read from the combo boxes at call time,
		// not cached.
		return InvoiceDetailFactory
				.getFollowInvoiceDetailService()
				.search(paginator,
						new Object[] {
								this.tierEntity,
								this.themeEntity,
								this.natureEntity,
								this.categoryEntity,
								this.subCategoryEntity,
								this.currentImmobilizationEntity,
								null,
								ModelJournalExpenditurePartType.getInstance().getEnum(this.type.getjComboBox().getSelectedItem()),
								VatType.EMPTY,
								ModelUnMargined.getInstance().getEnum(
										this.unmargined.getjComboBox().getSelectedItem()),
								Locale.getDefault(),
								super.getPanelPeriod(
										PanelAeEnum.PanelAeFollowExpenditureDetail)
										.getPeriod() });
	}


	/**
	 * Initialize table.
	 */
	@Override
	protected void initializeTable() {
		// The SARL edition uses its own table model, while every other edition shares the standard
		// one. Both keep the same editor cell class and row type.
		switch (GalmeliaFactory.getGalmeliaService().getGalmeliaType()) {
		case SARL_EDITION:
			this.getTable().initialize(
					new TableModelAeFollowExpenditureDetailSarlEdition(),
					PanelEditorCellFollowJournalDetail.class,
					FollowInvoiceDetail.class, this, this);
			break;
		default:
			this.getTable().initialize(
					new TableModelAeFollowExpenditureDetail(),
					PanelEditorCellFollowJournalDetail.class,
					FollowInvoiceDetail.class, this, this);
			break;
		}
	}

	/**
	 * Gets the select.
	 * 
	 * @return the select
	 */
	@Override
	public PanelCoreInterfaceEnum[] getSelect() {
		// Returns an empty array, so this panel declares no select targets.
		return new PanelCoreInterfaceEnum[]{};
	}

}
