/*
 * Edits an invoice's lines. The upper part is a table of the invoice's details. The lower part is
 * an editor for one line: nature, category, sub-category, theme, current immobilization when the
 * model enables it, and amount. Entity choosers open their follow lists in select mode, and the
 * chosen rows come back through setObject. The chosen entities are held in fields beside their
 * text fields. The setters keep the three levels consistent: choosing a lower level fills in its
 * parents, and choosing a higher level clears what lies below it. Add, delete and table selection
 * all go through showLines or showLine, which recompute the invoice and reset or load the editor.
 */
package com.galmelia.home.client.invoice;

import com.galmelia.core.client.abstractpanel.SetObject;
import com.galmelia.core.client.abstracttable.AbstractTable;
import com.galmelia.core.client.abstracttable.PanelCoreTable;
import com.galmelia.core.client.panelutil.PanelCoreChoiceEntity;
import com.galmelia.core.client.panelutil.PanelCoreChoiceTextField;
import com.galmelia.core.client.panelutil.PanelCoreGridBagLayout;
import com.galmelia.core.client.style.ImageGalmeliaCoreEnum;
import com.galmelia.core.client.style.LafConstant;
import com.galmelia.core.client.style.StyleConstants;
import com.galmelia.core.client.util.ToolsClient;
import com.galmelia.core.client.util.message.MessageFactory;
import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.tools.ToolsCommon;
import com.galmelia.home.client.PanelHomeEnum;
import com.galmelia.home.client.PanelHomeFactory;
import com.galmelia.home.client.invoice.model.ModelLinkInvoice;
import com.galmelia.home.client.service.category.CategoryFactory;
import com.galmelia.home.client.service.currentimmobilization.CurrentImmobilizationFactory;
import com.galmelia.home.client.service.nature.NatureFactory;
import com.galmelia.home.client.service.subcategory.SubCategoryFactory;
import com.galmelia.home.client.service.theme.ThemeFactory;
import com.galmelia.home.entity.category.Category;
import com.galmelia.home.entity.category.FollowCategory;
import com.galmelia.home.entity.currentimmobilization.CurrentImmobilization;
import com.galmelia.home.entity.currentimmobilization.FollowCurrentImmobilization;
import com.galmelia.home.entity.invoice.Invoice;
import com.galmelia.home.entity.invoicedetail.InvoiceDetail;
import com.galmelia.home.entity.locale.LocaleEntitled;
import com.galmelia.home.entity.nature.FollowNature;
import com.galmelia.home.entity.nature.Nature;
import com.galmelia.home.entity.subcategory.FollowSubCategory;
import com.galmelia.home.entity.subcategory.SubCategory;
import com.galmelia.home.entity.theme.FollowTheme;
import com.galmelia.home.entity.theme.Theme;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.swing.JButton;
import javax.swing.JScrollPane;

/**
 * Stage 2 of an invoice form: the invoice's lines, and the line being edited (nature, category,
 * sub-category, theme, current immobilization for expenditures, amount), each entity chosen in
 * its list. Choosing a category also sets its nature, a sub-category its category; choosing a
 * nature clears the category and the sub-category. "Add" puts the edited line in the invoice, or
 * changes the line selected in the table (select); "Delete" removes the selected line.
 */
public abstract class PanelHomeInvoice2<I extends Invoice, D extends InvoiceDetail> extends PanelHomeInvoice<I, D> implements SetObject {

  private final PanelCoreChoiceEntity nature;
  private final PanelCoreChoiceEntity category;
  private final PanelCoreChoiceEntity subCategory;
  private final PanelCoreChoiceEntity theme;
  private final PanelCoreChoiceEntity currentImmobilization;
  private final PanelCoreChoiceTextField amount;
  private final JButton jButtonAdd;
  private final PanelCoreTable<D> table = new PanelCoreTable<>();
  private final AbstractTable<D> lines;
  /**
   * Entities behind the choosers' text fields; addLine copies these onto the line, so they must be
   * kept in step with what is shown.
   */
  private Nature natureEntity;
  private Category categoryEntity;
  private SubCategory subCategoryEntity;
  private Theme themeEntity;
  private CurrentImmobilization currentImmobilizationEntity;
  /**
   * Line being edited; null while entering a new one. Add then appends a new detail instead of
   * changing this one.
   */
  private D line;

  protected PanelHomeInvoice2(ModelLinkInvoice<I, D> model) {
    // Stage index 1, with next and previous buttons but no reset.
    super(model, 1, false, true, true);
    nature = new PanelCoreChoiceEntity(MessageFactory.getMessageService().getBundleStructure("nature")) {
      @Override
      public void jButtonTitleActionPerformed() {
        // The list is put in select mode for this stage's panel, so its choice returns to
        // setObject here. The part-type filter is applied after the panel is added.
        PanelHomeFactory.getInstance().getPanelHomeFollowNature().setSelectMode(getPanelHomeEnumLinkStage());
        PanelHomeFactory.getInstance().getPanel().addPanelNoReset(PanelHomeEnum.PanelHomeFollowNature);
        PanelHomeFactory.getInstance().getPanelHomeFollowNature().setFilter(PanelHomeInvoice2.this.model.getPartType());
      }

      @Override
      public void jButtonResetActionPerformed() {
        setNature(null);
      }
    };
    category = new PanelCoreChoiceEntity(MessageFactory.getMessageService().getBundleStructure("category")) {
      @Override
      public void jButtonTitleActionPerformed() {
        PanelHomeFactory.getInstance().getPanelHomeFollowCategory().setSelectMode(getPanelHomeEnumLinkStage());
        PanelHomeFactory.getInstance().getPanel().addPanelNoReset(PanelHomeEnum.PanelHomeFollowCategory);
        // If a nature is already chosen, the category list is given that nature rather than the
        // part-type filter.
        if (natureEntity != null) {
          PanelHomeFactory.getInstance().getPanelHomeFollowCategory().setObject(natureEntity);
        } else {
          PanelHomeFactory.getInstance().getPanelHomeFollowCategory().setFilter(PanelHomeInvoice2.this.model.getPartType());
        }
      }

      @Override
      public void jButtonResetActionPerformed() {
        setCategory(null);
      }
    };
    subCategory = new PanelCoreChoiceEntity(MessageFactory.getMessageService().getBundleStructure("sub.category")) {
      @Override
      public void jButtonTitleActionPerformed() {
        PanelHomeFactory.getInstance().getPanelHomeFollowSubCategory().setSelectMode(getPanelHomeEnumLinkStage());
        PanelHomeFactory.getInstance().getPanel().addPanelNoReset(PanelHomeEnum.PanelHomeFollowSubCategory);
        // The most specific parent already chosen is passed on: the category first, then the
        // nature, and the part-type filter only when neither is set.
        if (categoryEntity != null) {
          PanelHomeFactory.getInstance().getPanelHomeFollowSubCategory().setObject(categoryEntity);
        } else if (natureEntity != null) {
          PanelHomeFactory.getInstance().getPanelHomeFollowSubCategory().setObject(natureEntity);
        } else {
          PanelHomeFactory.getInstance().getPanelHomeFollowSubCategory().setFilter(PanelHomeInvoice2.this.model.getPartType());
        }
      }

      @Override
      public void jButtonResetActionPerformed() {
        setSubCategory(null);
      }
    };
    theme = new PanelCoreChoiceEntity(MessageFactory.getMessageService().getBundleStructure("theme")) {
      @Override
      public void jButtonTitleActionPerformed() {
        PanelHomeFactory.getInstance().getPanelHomeFollowTheme().setSelectMode(getPanelHomeEnumLinkStage());
        // Unlike the three choosers above, the theme and current-immobilization lists are opened
        // with addPanel and get no filter.
        PanelHomeFactory.getInstance().getPanel().addPanel(PanelHomeEnum.PanelHomeFollowTheme);
      }

      @Override
      public void jButtonResetActionPerformed() {
        setTheme(null);
      }
    };
    currentImmobilization = new PanelCoreChoiceEntity(MessageFactory.getMessageService().getBundleStructure("current.immobilization")) {
      @Override
      public void jButtonTitleActionPerformed() {
        PanelHomeFactory.getInstance().getPanelHomeFollowCurrentImmobilization().setSelectMode(getPanelHomeEnumLinkStage());
        PanelHomeFactory.getInstance().getPanel().addPanel(PanelHomeEnum.PanelHomeFollowCurrentImmobilization);
      }

      @Override
      public void jButtonResetActionPerformed() {
        setCurrentImmobilization(null);
      }
    };
    amount = new PanelCoreChoiceTextField(MessageFactory.getMessageService().getBundleStructure("amount"), false, true);
    jButtonAdd = new JButton(MessageFactory.getMessageService().getBundleStructure("add"));
    jButtonAdd.addActionListener(e -> addLine());
    JButton jButtonDelete = new JButton(MessageFactory.getMessageService().getBundleStructure("delete"));
    jButtonDelete.addActionListener(e -> removeLine());
    PanelHomeFactory.getInstance().getStyle().initJButton(LafConstant.BUTTON, jButtonAdd, jButtonDelete);
    // Each of the five choosers gets the find image on its title button.
    for (PanelCoreChoiceEntity choice : new PanelCoreChoiceEntity[] {nature, category, subCategory, theme, currentImmobilization}) {
      PanelHomeFactory.getInstance().getStyle().setImageButton(ImageGalmeliaCoreEnum.FIND, choice.getjButtonTitle(), StyleConstants.imageButtonChoice, BorderLayout.CENTER, BorderLayout.WEST);
    }
    // The column keys serve both as header message keys and as the case labels in getValue, so the
    // two must stay spelled alike. For an expenditure this gives six columns: nature, category,
    // sub.category, theme, current.immobilization, amount. Without current immobilization there
    // are five.
    final List<String> columns = new ArrayList<>(List.of("nature", "category", "sub.category", "theme"));
    // Second editor row, built in step with the columns: theme, then the optional current
    // immobilization, then amount.
    List<Component> second = new ArrayList<>(List.of(theme));
    if (model.isCurrentImmobilization()) {
      columns.add("current.immobilization");
      second.add(currentImmobilization);
    }
    columns.add("amount");
    second.add(amount);
    // Headers are the translated column keys, in the same order.
    String[] headers = new String[columns.size()];
    for (int i = 0; i < headers.length; i++) {
      headers[i] = MessageFactory.getMessageService().getBundleStructure(columns.get(i));
    }
    // A table cell is found through the column's key. In an expenditure, column index 4 maps to
    // "current.immobilization"; in a model without current immobilization, the same index maps to
    // "amount".
    lines = new AbstractTable<D>(headers, new Integer[0]) {
      @Override
      protected Object getValueAt(D detail, int rowIndex, int columnIndex) {
        return getValue(detail, columns.get(columnIndex));
      }
    };
    table.initialize(lines, null, null);
    // Events that are still adjusting, and clearing the selection (row -1), are skipped, so the
    // editor only loads a line once per settled selection.
    table.getSelectionModel().addListSelectionListener(e -> {
      if (!e.getValueIsAdjusting() && table.getSelectedRow() >= 0) {
        showLine(lines.getEntity(table.getSelectedRow()));
      }
    });
    JScrollPane scrollPane = new JScrollPane(table);
    scrollPane.setPreferredSize(new Dimension(760, 180));
    init(null, new PanelCoreGridBagLayout().addCmp(scrollPane),
        new PanelCoreGridBagLayout().addCmpBorder(nature, category, subCategory).addCmpBorder(second.toArray(new Component[0])),
        new PanelCoreGridBagLayout().addCmp(jButtonAdd, jButtonDelete));
  }

  /**
   * A null locale shows as empty text; otherwise the entitled text is taken in the JVM's default
   * locale.
   */
  private static String label(LocaleEntitled locale) {
    return locale == null ? "" : ToolsClient.getInstance().formatString(locale.getEntitled(Locale.getDefault()));
  }

  private Object getValue(D detail, String column) {
    switch (column) {
      case "nature":
        return detail.getNature() == null ? "" : label(detail.getNature().getLocale());
      case "category":
        return detail.getCategory() == null ? "" : label(detail.getCategory().getLocale());
      case "sub.category":
        return detail.getSubCategory() == null ? "" : label(detail.getSubCategory().getLocale());
      case "theme":
        return detail.getTheme() == null ? "" : ToolsClient.getInstance().formatString(detail.getTheme().getEntitled());
      case "current.immobilization":
        return detail.getCurrentImmobilization() == null ? "" : ToolsClient.getInstance().formatString(detail.getCurrentImmobilization().getEntitled());
      // Any key not listed, which here means only "amount", shows the line's total as a formatted
      // amount.
      default:
        return ToolsClient.getInstance().formatDoubleAmount(detail.getAmountTotal());
    }
  }

  /**
   * The category is cleared first, which also clears the sub-category. A changed nature therefore
   * never keeps children from another nature.
   */
  private void setNature(Nature nature) {
    setCategory(null);
    natureEntity = nature;
    this.nature.getjTextField().setText(nature == null ? "" : label(nature.getLocale()));
  }

  /**
   * The sub-category is cleared first. A category that carries a nature then replaces the chosen
   * nature. Example: nature N with a category whose nature is M leaves M shown.
   */
  private void setCategory(Category category) {
    setSubCategory(null);
    categoryEntity = category;
    this.category.getjTextField().setText(category == null ? "" : label(category.getLocale()));
    if (category != null && category.getNature() != null) {
      natureEntity = category.getNature();
      nature.getjTextField().setText(label(natureEntity.getLocale()));
    }
  }

  /**
   * Setting the parent category calls setSubCategory(null), which wipes this sub-category. The
   * next two lines restore it. Without them, picking a sub-category would leave the field empty
   * while its category and nature were filled.
   */
  private void setSubCategory(SubCategory subCategory) {
    subCategoryEntity = subCategory;
    this.subCategory.getjTextField().setText(subCategory == null ? "" : label(subCategory.getLocale()));
    if (subCategory != null && subCategory.getCategory() != null) {
      setCategory(subCategory.getCategory());
      subCategoryEntity = subCategory;
      this.subCategory.getjTextField().setText(label(subCategory.getLocale()));
    }
  }

  private void setTheme(Theme theme) {
    themeEntity = theme;
    this.theme.getjTextField().setText(theme == null ? "" : ToolsClient.getInstance().formatString(theme.getEntitled()));
  }

  /**
   * Set even when the model hides this chooser. addLine then stores null in that case.
   */
  private void setCurrentImmobilization(CurrentImmobilization currentImmobilization) {
    currentImmobilizationEntity = currentImmobilization;
    this.currentImmobilization.getjTextField().setText(
        currentImmobilization == null ? "" : ToolsClient.getInstance().formatString(currentImmobilization.getEntitled()));
  }

  /**
   * Takes the entity chosen in one of the lists.
   */
  @Override
  public void setObject(Object object) {
    // Only the five follow row types are handled; anything else is ignored. Each row is reloaded
    // as its full entity through its service. A failure from any service shows one error message
    // and leaves the editor unchanged.
    try {
      if (object instanceof FollowNature) {
        setNature(NatureFactory.getFollowNatureService().get((FollowNature) object));
      } else if (object instanceof FollowCategory) {
        setCategory(CategoryFactory.getFollowCategoryService().get((FollowCategory) object));
      } else if (object instanceof FollowSubCategory) {
        setSubCategory(SubCategoryFactory.getFollowSubCategoryService().get((FollowSubCategory) object));
      } else if (object instanceof FollowTheme) {
        setTheme(ThemeFactory.getFollowThemeService().get((FollowTheme) object));
      } else if (object instanceof FollowCurrentImmobilization) {
        setCurrentImmobilization(CurrentImmobilizationFactory.getFollowCurrentImmobilizationService().get((FollowCurrentImmobilization) object));
      }
    } catch (ErrorException ex) {
      MessageFactory.getMessageService().showMessageErrorException("error.get", getClass(), ex);
    }
  }

  /**
   * Selects that line of the invoice and edits it.
   */
  public void select(D detail) {
    // Does nothing when the detail is not in the table (row -1). Otherwise it selects that row and
    // loads the line into the editor.
    int row = lines.getEntities().indexOf(detail);
    if (row >= 0) {
      table.setRowSelectionInterval(row, row);
      showLine(detail);
    }
  }

  /**
   * Edits the line; null for a new one.
   */
  private void showLine(D detail) {
    // Order matters, since each setter clears the levels below it. Nature, then category, then
    // sub-category leaves all three as stored. The category's or sub-category's own parent wins
    // over a differing stored one.
    line = detail;
    setNature(detail == null ? null : detail.getNature());
    setCategory(detail == null ? null : detail.getCategory());
    setSubCategory(detail == null ? null : detail.getSubCategory());
    setTheme(detail == null ? null : detail.getTheme());
    setCurrentImmobilization(detail == null ? null : detail.getCurrentImmobilization());
    // An empty amount for a new line; otherwise the line's total.
    amount.getjTextField().setText(detail == null ? "" : ToolsCommon.getInstance().convertToString(detail.getAmountTotal()));
    // The button reads "add" for a new line and "set" while one is being edited.
    jButtonAdd.setText(MessageFactory.getMessageService().getBundleStructure(detail == null ? "add" : "set"));
  }

  private void addLine() {
    // Reuses the line being edited, so changes apply to the object already in the invoice;
    // otherwise a blank detail is created.
    D detail = line == null ? model.newDetail() : line;
    detail.setNature(natureEntity);
    detail.setCategory(categoryEntity);
    detail.setSubCategory(subCategoryEntity);
    detail.setTheme(themeEntity);
    detail.setCurrentImmobilization(model.isCurrentImmobilization() ? currentImmobilizationEntity : null);
    // The typed amount v is stored as the unit amount and as the total with quantity 1, so the
    // total is 1 × v. Typing v = 40 gives amount 40 and total 40.
    double value = ToolsCommon.getInstance().convertToNumber(amount.getjTextField().getText(), Double.class).doubleValue();
    detail.setQuantity(1d);
    detail.setAmount(value);
    detail.setAmountTotal(value);
    // Only new lines are appended; an edited line is already in the invoice's list.
    if (line == null) {
      model.getDetails(getInvoice()).add(detail);
    }
    // Recomputes the invoice, refreshes the table and clears the editor for a new line.
    showLines();
  }

  private void removeLine() {
    // Without a selected row, delete does nothing.
    if (table.getSelectedRow() >= 0) {
      model.getDetails(getInvoice()).remove(lines.getEntity(table.getSelectedRow()));
      showLines();
    }
  }

  /**
   * Shows the invoice's lines and a new line to edit.
   */
  private void showLines() {
    // The invoice is recalculated before the table is refilled, so the table shows current values.
    model.calculate(getInvoice());
    // The table is given the invoice's own detail list, so its row indexes match that list for
    // getEntity.
    lines.setEntities(model.getDetails(getInvoice()));
    showLine(null);
  }

  @Override
  protected void showInvoice(I invoice) {
    // The argument is the invoice that setField has just stored, so drawing through getInvoice
    // shows the same object.
    showLines();
  }

  @Override
  protected void resetError() {
    nature.resetError();
    category.resetError();
    subCategory.resetError();
    theme.resetError();
    currentImmobilization.resetError();
    amount.resetError();
  }
}
