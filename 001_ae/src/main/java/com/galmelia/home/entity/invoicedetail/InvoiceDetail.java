/*
 * Maps the common part of an invoice line: amount, quantity and total, plus links to its nature,
 * category, sub-category, theme and current immobilization. The class is abstract, so only
 * subclasses such as TaxeDetail are saved. With single-table inheritance they all share the
 * InvoiceDetail table, and JPA tells their rows apart through a discriminator column.
 */
package com.galmelia.home.entity.invoicedetail;

import com.galmelia.core.entity.Access;
import com.galmelia.core.entity.Identifiable;
import com.galmelia.core.entity.Persist;
import com.galmelia.core.entity.tools.Tools;
import com.galmelia.home.entity.category.Category;
import com.galmelia.home.entity.currentimmobilization.CurrentImmobilization;
import com.galmelia.home.entity.invoice.Invoice;
import com.galmelia.home.entity.nature.Nature;
import com.galmelia.home.entity.subcategory.SubCategory;
import com.galmelia.home.entity.theme.Theme;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * What the lines of income, expenditure and tax invoices share, in one table. The invoice owns
 * its lines through the idInvoice column; invoice reads that column back for the journals. The
 * current immobilization applies to expenditure lines only.
 */
@Entity
@Table(name = "InvoiceDetail")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
public abstract class InvoiceDetail implements Persist<InvoiceDetail>, Identifiable {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    private Long id;

    private Access access;

    /**
     * With insertable and updatable false, this mapping never writes idInvoice, and changing
     * invoice here changes nothing in the database. LAZY loads the invoice on first access rather
     * than with the line.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "idInvoice", insertable = false, updatable = false)
    private Invoice invoice;

    /**
     * These five links keep the default eager fetch of ManyToOne, so loading a line also loads its
     * classification rows; each may be null.
     */
    @ManyToOne
    private Nature nature;

    @ManyToOne
    private Category category;

    @ManyToOne
    private SubCategory subCategory;

    @ManyToOne
    private Theme theme;

    @ManyToOne
    private CurrentImmobilization currentImmobilization;

    /**
     * The column definition gives rows inserted without a value a database default of 0, matching
     * the Java default.
     */
    @Column(columnDefinition = "double DEFAULT 0")
    private double amount = 0;

    @Column(columnDefinition = "double DEFAULT 0")
    private double quantity = 0;

    @Column(columnDefinition = "double DEFAULT 0")
    private double amountTotal = 0;

    public Nature getNature() {
        return nature;
    }

    public void setNature(Nature nature) {
        this.nature = nature;
    }

    public Category getCategory() {
        return category;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public SubCategory getSubCategory() {
        return subCategory;
    }

    public void setSubCategory(SubCategory subCategory) {
        this.subCategory = subCategory;
    }

    public Theme getTheme() {
        return theme;
    }

    public void setTheme(Theme theme) {
        this.theme = theme;
    }

    public CurrentImmobilization getCurrentImmobilization() {
        return currentImmobilization;
    }

    public void setCurrentImmobilization(CurrentImmobilization currentImmobilization) {
        this.currentImmobilization = currentImmobilization;
    }

    public double getAmount() {
        return amount;
    }

    /**
     * The boxed parameter admits null; the field keeps what Tools.getPrimitiveDouble returns, and
     * quantity and amountTotal are set the same way. Nothing here derives amountTotal from amount
     * and quantity; each is set on its own.
     */
    public void setAmount(Double amount) {
        this.amount = Tools.getPrimitiveDouble(amount);
    }

    public double getQuantity() {
        return quantity;
    }

    public void setQuantity(Double quantity) {
        this.quantity = Tools.getPrimitiveDouble(quantity);
    }

    public double getAmountTotal() {
        return amountTotal;
    }

    public void setAmountTotal(Double amountTotal) {
        this.amountTotal = Tools.getPrimitiveDouble(amountTotal);
    }

    @Override
    public Long getId() {
        return id;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public Access getAccess() {
        return access;
    }

    @Override
    public void setAccess(Access access) {
        this.access = access;
    }
}
