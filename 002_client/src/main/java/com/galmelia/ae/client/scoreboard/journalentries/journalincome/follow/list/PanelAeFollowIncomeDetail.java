/*
 * Swing follow panel that lists income invoice-detail lines, filtered by tier, theme, nature,
 * category, sub-category, part type, an unmargined flag and the panel's period. An entity filter's
 * title button opens a home selection panel in select mode aimed back at this panel. The chosen
 * value returns through setObject(Object), which dispatches by runtime type. Follow summaries are
 * first loaded as full entities, then stored in fields and shown in the filter text. Each setter
 * and combo change calls updateList, getList hands the stored fields to the search service, and
 * calculateAmounts fills the debit, credit and gap totals.
 */
package com.galmelia.ae.client.scoreboard.journalentries.journalincome.follow.list;

import com.galmelia.ae.client.PanelAeEnum;
import com.galmelia.ae.client.scoreboard.journalentries.PanelEditorCellFollowJournalDetail;
import com.galmelia.ae.client.scoreboard.journalentries.journalincome.follow.model.ModelJournalIncomePartType;
import com.galmelia.ae.client.scoreboard.journalentries.journalincome.follow.table.TableModelAeFollowIncomeDetail;
import com.galmelia.ae.client.scoreboard.journalentries.journalincome.follow.table.TableModelAeFollowIncomeDetailSarlEdition;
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
import com.galmelia.home.client.service.nature.NatureFactory;
import com.galmelia.home.client.service.subcategory.SubCategoryFactory;
import com.galmelia.home.client.service.theme.ThemeFactory;
import com.galmelia.home.client.service.tier.TierFactory;
import com.galmelia.home.entity.category.Category;
import com.galmelia.home.entity.category.FollowCategory;
import com.galmelia.home.entity.invoicedetail.AmountInvoiceDetail;
import com.galmelia.home.entity.invoicedetail.FollowInvoiceDetail;
import com.galmelia.home.entity.journalvat.model.VatType;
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

public class PanelAeFollowIncomeDetail extends PanelCoreFollow<FollowInvoiceDetail> implements SetObject {

	private PanelCoreFilterEntity		tierFilter;
	private PanelCoreFilterEntity		themeFilter;
	private PanelCoreFilterEntity		natureFilter;
	private PanelCoreFilterEntity		categoryFilter;
	private PanelCoreFilterEntity		subCategoryFilter;

	/**
	 * Selected filter entities, set only through the setObject overloads; a cleared filter leaves
	 * null here, and getList reads all five as they stand.
	 */
	private Tier						tierEntity;
	private Theme						themeEntity;
	private Nature						natureEntity;
	private Category					categoryEntity;
	private SubCategory					subCategoryEntity;

	/**
	 * Built in the field initializer, before the constructor body runs, so it already exists when
	 * the constructor registers it.
	 */
	private PanelCoreFilterCombobox		unmargined	= new PanelCoreFilterCombobox(this, MessageFactory.getMessageService()
															.getBundleStructure("unmargined"));

	protected PanelCoreFilterCombobox	type;

	public PanelAeFollowIncomeDetail() {
		super(PanelAeEnum.PanelAeFollowIncomeDetail, true, false);
		// Each combo is handed to its shared model singleton, so the combo's selected item can
		// later be turned back into an enum in getList.
		super.addFilterAll(new JComboBox[] { unmargined.getjComboBox() });
		ModelUnMargined.getInstance().setComboBox(unmargined.getjComboBox());
		// Changing the combo reruns the search at once, just as the entity setters do.
		unmargined.getjComboBox().addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(final ActionEvent e) {
				updateList();
			}
		});

		type = new PanelCoreFilterCombobox(this, MessageFactory.getMessageService().getBundleStructure("type"));
		super.addFilterAll(new JComboBox[] { type.getjComboBox() });
		ModelJournalIncomePartType.getInstance().setComboBox(type.getjComboBox());
		type.getjComboBox().addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(final ActionEvent e) {
				updateList();
			}
		});

		// Tier selection opens the tier panel without resetting it, and applies the INCOME filter
		// only after the panel is shown.
		tierFilter = new PanelCoreFilterEntity(MessageFactory.getMessageService().getBundleStructure("paid.by")) {
			@Override
			public void jButtonTitleActionPerformed() {
				PanelHomeFactory.getInstance().getPanelHomeFollowTier().setSelectMode(PanelAeEnum.PanelAeFollowIncomeDetail);
				PanelHomeFactory.getInstance().getPanel().addPanelNoReset(PanelHomeEnum.PanelHomeFollowTier);
				PanelHomeFactory.getInstance().getPanelHomeFollowTier().setFilter(new Object[] { PartType.INCOME });
			}

			@Override
			public void jButtonResetActionPerformed() {
				// The cast picks the overload; a bare null would match several unrelated setObject
				// overloads and fail to compile as ambiguous.
				PanelAeFollowIncomeDetail.this.setObject((Tier) null);
			}
		};

		themeFilter = new PanelCoreFilterEntity(MessageFactory.getMessageService().getBundleStructure("theme")) {
			@Override
			public void jButtonTitleActionPerformed() {
				PanelHomeFactory.getInstance().getPanelHomeFollowTheme().setSelectMode(PanelAeEnum.PanelAeFollowIncomeDetail);
				// Unlike the other filters, theme selection opens its panel with addPanel rather
				// than addPanelNoReset and sets no INCOME filter.
				PanelHomeFactory.getInstance().getPanel().addPanel(PanelHomeEnum.PanelHomeFollowTheme);
			}

			@Override
			public void jButtonResetActionPerformed() {
				PanelAeFollowIncomeDetail.this.setObject((Theme) null);
			}
		};
		natureFilter = new PanelCoreFilterEntity(MessageFactory.getMessageService().getBundleStructure("nature")) {
			@Override
			public void jButtonTitleActionPerformed() {
				PanelHomeFactory.getInstance().getPanelHomeFollowNature().setSelectMode(PanelAeEnum.PanelAeFollowIncomeDetail);
				PanelHomeFactory.getInstance().getPanel().addPanelNoReset(PanelHomeEnum.PanelHomeFollowNature);
				PanelHomeFactory.getInstance().getPanelHomeFollowNature().setFilter(new Object[] { PartType.INCOME });
			}

			@Override
			public void jButtonResetActionPerformed() {
				PanelAeFollowIncomeDetail.this.setObject((Nature) null);
			}
		};
		categoryFilter = new PanelCoreFilterEntity(MessageFactory.getMessageService().getBundleStructure("category")) {
			@Override
			public void jButtonTitleActionPerformed() {
				PanelHomeFactory.getInstance().getPanelHomeFollowCategory().setSelectMode(PanelAeEnum.PanelAeFollowIncomeDetail);
				PanelHomeFactory.getInstance().getPanel().addPanelNoReset(PanelHomeEnum.PanelHomeFollowCategory);
				// A nature that is already chosen narrows the category list to that nature; with
				// none chosen, the list falls back to all INCOME categories.
				if (PanelAeFollowIncomeDetail.this.natureEntity != null) {
					PanelHomeFactory.getInstance().getPanelHomeFollowCategory().setObject(PanelAeFollowIncomeDetail.this.natureEntity);
				} else {
					PanelHomeFactory.getInstance().getPanelHomeFollowCategory().setFilter(new Object[] { PartType.INCOME });
				}
			}

			@Override
			public void jButtonResetActionPerformed() {
				PanelAeFollowIncomeDetail.this.setObject((Category) null);
			}
		};
		subCategoryFilter = new PanelCoreFilterEntity(MessageFactory.getMessageService().getBundleStructure("sub.category")) {
			@Override
			public void jButtonTitleActionPerformed() {
				PanelHomeFactory.getInstance().getPanelHomeFollowSubCategory().setSelectMode(PanelAeEnum.PanelAeFollowIncomeDetail);
				PanelHomeFactory.getInstance().getPanel().addPanelNoReset(PanelHomeEnum.PanelHomeFollowSubCategory);
				// The narrowest chosen parent wins: a category first, then a nature, and otherwise
				// the INCOME filter.
				if (PanelAeFollowIncomeDetail.this.categoryEntity != null) {
					PanelHomeFactory.getInstance().getPanelHomeFollowSubCategory().setObject(PanelAeFollowIncomeDetail.this.categoryEntity);
				} else if (PanelAeFollowIncomeDetail.this.natureEntity != null) {
					PanelHomeFactory.getInstance().getPanelHomeFollowSubCategory().setObject(PanelAeFollowIncomeDetail.this.natureEntity);
				} else {
					PanelHomeFactory.getInstance().getPanelHomeFollowSubCategory().setFilter(new Object[] { PartType.INCOME });
				}
			}

			@Override
			public void jButtonResetActionPerformed() {
				PanelAeFollowIncomeDetail.this.setObject((SubCategory) null);
			}
		};

		// In SARL_EDITION the unmargined combo gets a fourth layout row; in other editions it is
		// still wired as a filter with a listener, but it is placed in no row.
		switch (GalmeliaFactory.getGalmeliaService().getGalmeliaType()) {
		case SARL_EDITION:
			init(
					null,
					new PanelCoreGridBagLayout[] {
							new PanelCoreGridBagLayout(true).addCmp(new Component[] { tierFilter, categoryFilter }),
							new PanelCoreGridBagLayout(true).addCmp(new Component[] { natureFilter, subCategoryFilter }),
							new PanelCoreGridBagLayout(true).addCmp(new Component[] { themeFilter, type }),
							new PanelCoreGridBagLayout(true).addCmp(new Component[] { unmargined }) });
			break;
		default:
			init(null,
					new PanelCoreGridBagLayout[] {
							new PanelCoreGridBagLayout(true).addCmp(new Component[] { tierFilter, categoryFilter }),
							new PanelCoreGridBagLayout(true).addCmp(new Component[] { natureFilter, subCategoryFilter }),
							new PanelCoreGridBagLayout(true).addCmp(new Component[] { themeFilter, type }) });
			break;
		}

		// The same FIND icon goes on each of the five entity title buttons; the two combos get
		// none.
		PanelCoreFactory.getInstance().getStyle()
				.setImageButton(ImageGalmeliaCoreEnum.FIND, tierFilter.getjButtonTitle(), StyleConstants.imageButtonFilter, BorderLayout.CENTER, BorderLayout.WEST);

		PanelCoreFactory.getInstance().getStyle()
				.setImageButton(ImageGalmeliaCoreEnum.FIND, categoryFilter.getjButtonTitle(), StyleConstants.imageButtonFilter, BorderLayout.CENTER, BorderLayout.WEST);

		PanelCoreFactory.getInstance().getStyle()
				.setImageButton(ImageGalmeliaCoreEnum.FIND, natureFilter.getjButtonTitle(), StyleConstants.imageButtonFilter, BorderLayout.CENTER, BorderLayout.WEST);

		PanelCoreFactory.getInstance().getStyle()
				.setImageButton(ImageGalmeliaCoreEnum.FIND, subCategoryFilter.getjButtonTitle(), StyleConstants.imageButtonFilter, BorderLayout.CENTER, BorderLayout.WEST);

		PanelCoreFactory.getInstance().getStyle()
				.setImageButton(ImageGalmeliaCoreEnum.FIND, themeFilter.getjButtonTitle(), StyleConstants.imageButtonFilter, BorderLayout.CENTER, BorderLayout.WEST);
	}

	/**
	 * Labels line up with the indexes used in calculateAmounts: 0 debit, 1 credit, 2 gap.
	 */
	public String[] getTitleAmounts() {
		return new String[] { MessageFactory.getMessageService().getBundleStructure("debit"),
				MessageFactory.getMessageService().getBundleStructure("credit"),
				MessageFactory.getMessageService().getBundleStructure("gap") };
	}

	protected void calculateAmounts(PaginableList<FollowInvoiceDetail> list) {
		// Any other amount type leaves the three totals unchanged.
		if (list.getAmount() instanceof AmountInvoiceDetail) {
			AmountInvoiceDetail amountInvoiceDetail = (AmountInvoiceDetail) list.getAmount();
			super.setAmount(0, amountInvoiceDetail.getDebit(), null);
			super.setAmount(1, amountInvoiceDetail.getCredit(), null);
			// Gap is credit minus debit. For example, debit 150 and credit 100 give -50, which
			// shows in the red colour; a gap of exactly 0 takes the green branch.
			double gap = (amountInvoiceDetail.getCredit() - amountInvoiceDetail.getDebit());
			if (gap < 0d) {
				// Colours are read from the current look-and-feel defaults by custom keys, so a
				// look-and-feel without these keys yields null.
				super.setAmount(2, gap, (Color) UIManager.getLookAndFeel().getDefaults().get("table.lign.red"));
			} else {
				super.setAmount(2, gap, (Color) UIManager.getLookAndFeel().getDefaults().get("table.lign.green"));
			}
		}
	}

	/**
	 * The checks are separate ifs, not else-ifs, so an object matching several of these types is
	 * handled once for each match; null is ignored.
	 */
	public void setObject(Object object) {
		if (object != null) {
			if (object instanceof FollowNature) {
				setObject((FollowNature) object);
			}
			if (object instanceof FollowCategory) {
				setObject((FollowCategory) object);
			}
			if (object instanceof FollowSubCategory) {
				setObject((FollowSubCategory) object);
			}
			if (object instanceof FollowTheme) {
				setObject((FollowTheme) object);
			}
			if (object instanceof FollowTier) {
				setObject((FollowTier) object);
			}
			if (object instanceof Nature) {
				setObject((Nature) object);
			}
			if (object instanceof Category) {
				setObject((Category) object);
			}
			if (object instanceof SubCategory) {
				setObject((SubCategory) object);
			}
			if (object instanceof Theme) {
				setObject((Theme) object);
			}
			if (object instanceof Tier) {
				setObject((Tier) object);
			}
		}
	}

	public void setObject(FollowNature followNature) {
		// If the id is missing or the load fails, natureEntity keeps its previous value, and the
		// call below reapplies that old nature and refreshes.
		if (followNature != null && followNature.getId() != null) {
			try {
				natureEntity = NatureFactory.getFollowNatureService().get(followNature);
			} catch (ErrorException ex) {
				MessageFactory.getMessageService().showMessageErrorException("error.get", PanelAeFollowIncomeDetail.class, ex);
			}
		}
		setObject(natureEntity);
	}

	public void setObject(FollowCategory followCategory) {
		if (followCategory != null && followCategory.getId() != null) {
			try {
				categoryEntity = CategoryFactory.getFollowCategoryService().get(followCategory);
			} catch (ErrorException ex) {
				MessageFactory.getMessageService().showMessageErrorException("error.get", PanelAeFollowIncomeDetail.class, ex);
			}
		}
		setObject(categoryEntity);
	}

	public void setObject(FollowSubCategory followSubCategory) {
		if (followSubCategory != null && followSubCategory.getId() != null) {
			try {
				subCategoryEntity = SubCategoryFactory.getFollowSubCategoryService().get(followSubCategory);
			} catch (ErrorException ex) {
				MessageFactory.getMessageService().showMessageErrorException("error.get", PanelAeFollowIncomeDetail.class, ex);
			}
		}
		setObject(subCategoryEntity);
	}

	public void setObject(FollowTheme followTheme) {
		if (followTheme != null && followTheme.getId() != null) {
			try {
				themeEntity = ThemeFactory.getFollowThemeService().get(followTheme);
			} catch (ErrorException ex) {
				MessageFactory.getMessageService().showMessageErrorException("error.get", PanelAeFollowIncomeDetail.class, ex);
			}
		}
		setObject(themeEntity);
	}

	public void setObject(FollowTier followTier) {
		if (followTier != null && followTier.getId() != null) {
			try {
				tierEntity = TierFactory.getFollowTierService().get(followTier);
			} catch (ErrorException ex) {
				MessageFactory.getMessageService().showMessageErrorException("error.get", PanelAeFollowIncomeDetail.class, ex);
			}
		}
		setObject(tierEntity);
	}

	/**
	 * Shows the locale's own label when it is non-blank; otherwise it falls back to the label for
	 * the JVM default locale.
	 */
	public void setObject(Nature nature) {
		natureEntity = nature;
		if (natureEntity != null && natureEntity.getLocale() != null) {
			if (natureEntity.getLocale().getEntitled() != null && !natureEntity.getLocale().getEntitled().trim().isEmpty()) {
				natureFilter.getjTextField().setText(natureEntity.getLocale().getEntitled());
			} else {
				natureFilter.getjTextField().setText(natureEntity.getLocale().getEntitled(Locale.getDefault()));
			}
		} else {
			natureFilter.getjTextField().setText("");
		}
		updateList();
	}

	public void setObject(Category category) {
		categoryEntity = category;
		if (categoryEntity != null && categoryEntity.getLocale() != null) {
			if (categoryEntity.getLocale().getEntitled() != null && !categoryEntity.getLocale().getEntitled().trim().isEmpty()) {
				categoryFilter.getjTextField().setText(categoryEntity.getLocale().getEntitled());
			} else {
				categoryFilter.getjTextField().setText(categoryEntity.getLocale().getEntitled(Locale.getDefault()));
			}
			// Choosing a category also selects its nature, which runs that setter's own updateList
			// before this one. Clearing the category leaves the nature filter as it was.
			setObject(categoryEntity.getNature());
		} else {
			categoryFilter.getjTextField().setText("");
		}
		updateList();
	}

	public void setObject(SubCategory subCategory) {
		subCategoryEntity = subCategory;
		if (subCategoryEntity != null && subCategoryEntity.getLocale() != null) {
			if (subCategoryEntity.getLocale().getEntitled() != null && !subCategoryEntity.getLocale().getEntitled().trim().isEmpty()) {
				subCategoryFilter.getjTextField().setText(subCategoryEntity.getLocale().getEntitled());
			} else {
				subCategoryFilter.getjTextField().setText(subCategoryEntity.getLocale().getEntitled(Locale.getDefault()));
			}
			// This cascades upward: the sub-category sets its category, which in turn sets its
			// nature. Each level refreshes the list on the way.
			setObject(subCategoryEntity.getCategory());
		} else {
			subCategoryFilter.getjTextField().setText("");
		}
		updateList();
	}

	public void setObject(Theme theme) {
		themeEntity = theme;
		if (themeEntity != null) {
			// Themes and tiers show a single label, with no locale fallback.
			themeFilter.getjTextField().setText(themeEntity.getEntitled());
		} else {
			themeFilter.getjTextField().setText("");
		}
		updateList();
	}

	public void setObject(Tier tier) {
		tierEntity = tier;
		if (tierEntity != null) {
			tierFilter.getjTextField().setText(tierEntity.getTierName());
		} else {
			tierFilter.getjTextField().setText("");
		}
		updateList();
	}

	/**
	 * The entity filters and the unmargined combo are reset while the load flag is set; the type
	 * combo is not reset here, and the period is reset only after the flag is cleared.
	 */
	public void reset() {
		super.setLoad(true);
		tierFilter.reset();
		themeFilter.reset();
		natureFilter.reset();
		categoryFilter.reset();
		subCategoryFilter.reset();
		unmargined.reset();
		super.resetPanelCoreFollow();
		super.setLoad(false);
		super.getPanelPeriod(PanelAeEnum.PanelAeFollowIncomeDetail).reset();
	}

	@Override
	protected void persistRemoveObject(FollowInvoiceDetail FollowInvoiceDetail) {
	}

	public String getTitle() {
		return MessageFactory.getMessageService().getBundleStructure("journal.income");
	}

	public PanelCoreInterfaceEnum getFirstLink() {
		return PanelCoreEnum.PanelMenu;
	}

	public PanelCoreInterfaceEnum getSecondLink() {
		return PanelHomeEnum.PanelHomeScoreboardMenu;
	}

	public PanelCoreInterfaceEnum getThirdLink() {
		return PanelAeEnum.PanelAeJournalEntriesMenu;
	}

	public LafConstant getThirdLinkLaf() {
		return null;
	}

	public String getToolTipTextThirdLink() {
		return null;
	}

	/**
	 * The criteria go as an untyped Object[], so the compiler cannot catch reordered or missing
	 * entries. The two nulls and VatType.EMPTY are fixed values this panel never varies.
	 */
	protected List<FollowInvoiceDetail> getList(final Paginator paginator) throws ErrorException {
		return InvoiceDetailFactory.getFollowInvoiceDetailService().search(
				paginator,
				new Object[] {
						tierEntity,
						themeEntity,
						natureEntity,
						categoryEntity,
						subCategoryEntity,
						null,
						null,
						ModelJournalIncomePartType.getInstance().getEnum(type.getjComboBox().getSelectedItem()),
						VatType.EMPTY,
						ModelUnMargined.getInstance().getEnum(unmargined.getjComboBox().getSelectedItem()),
						Locale.getDefault(),
						super.getPanelPeriod(PanelAeEnum.PanelAeFollowIncomeDetail).getPeriod() });
	}

	protected void initializeTable() {
		// Table model follows the same GalmeliaType switch as the filter layout, so both must change
		// together.
		switch (GalmeliaFactory.getGalmeliaService().getGalmeliaType()) {
		case SARL_EDITION:
			getTable().initialize(new TableModelAeFollowIncomeDetailSarlEdition(), PanelEditorCellFollowJournalDetail.class,
					FollowInvoiceDetail.class, this, this);
			break;
		default:
			getTable().initialize(new TableModelAeFollowIncomeDetail(), PanelEditorCellFollowJournalDetail.class,
					FollowInvoiceDetail.class, this, this);
			break;
		}
	}

	/**
	 * No selection targets are returned, unlike the home panels that this panel puts into select
	 * mode.
	 */
	public PanelCoreInterfaceEnum[] getSelect() {
		return new PanelCoreInterfaceEnum[0];
	}
}
