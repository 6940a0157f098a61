/*
 * Holds one journal line flattened together with its invoice, tier and classification labels,
 * filled through setters and read through getters. Amounts arrive boxed and are kept as primitives
 * through Tools. Debit and credit are not stored: each call derives them from the part type and
 * the line amount. The nested Attribute enum names this row's columns for the pagination layer's
 * AttributeType.
 */
package com.galmelia.home.entity.invoicedetail;

import com.galmelia.core.entity.Identifiable;
import com.galmelia.core.entity.pagination.AttributeType;
import com.galmelia.core.entity.tools.Tools;
import com.galmelia.home.entity.model.PartType;
import com.galmelia.home.entity.model.RefundType;

import java.util.Date;

/**
 * Plain holder of one line of the income or expenditure journal with its invoice; id is the line's id.
 * An income line is a credit, an expenditure or tax line a debit.
 */
public class FollowInvoiceDetail implements Identifiable {

    private static final long serialVersionUID = 1L;

    /**
     * DEBIT and CREDIT have no field of their own and stand for getDebit and getCredit. The ids,
     * partType, tierCity, amountDetail and the three default labels have no entry here.
     */
    public enum Attribute implements AttributeType {

        EMPTY,
        TIER_NAME,
        REFUND_TYPE,
        NUMBER_INVOICE,
        DATE_INVOICE,
        AMOUNT_INVOICE,
        DEBIT,
        CREDIT,
        ENTITLED_THEME,
        ENTITLED_NATURE,
        ENTITLED_CATEGORY,
        ENTITLED_SUB_CATEGORY,
        ENTITLED_CURRENT_IMMOBILIZATION,
        UNMARGINED
    }

    private Long id;

    private Long idInvoice;

    private Long idDetail;

    private PartType partType;

    private RefundType refundType;

    private String tierName;

    private String tierCity;

    private String numberInvoice;

    private Date dateInvoice;

    /**
     * Starts at 0 and is read by neither getDebit nor getCredit, which look only at amountDetail.
     */
    private double amountInvoice = 0;

    /**
     * The line's own amount, the only value getDebit and getCredit split between the two sides.
     */
    private double amountDetail = 0;

    private String entitledTheme;

    private String entitledNature;

    /**
     * Kept beside entitledNature as a second label; category and sub-category have the same pair,
     * while theme and current immobilization have one label each.
     */
    private String entitledNatureDefault;

    private String entitledCategory;

    private String entitledCategoryDefault;

    private String entitledSubCategory;

    private String entitledSubCategoryDefault;

    private String entitledCurrentImmobilization;

    private boolean unmargined = false;

    public FollowInvoiceDetail() {
    }

    @Override
    public Long getId() {
        return id;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    public Long getIdInvoice() {
        return idInvoice;
    }

    public void setIdInvoice(Long idInvoice) {
        this.idInvoice = idInvoice;
    }

    public Long getIdDetail() {
        return idDetail;
    }

    public void setIdDetail(Long idDetail) {
        this.idDetail = idDetail;
    }

    public PartType getPartType() {
        return partType;
    }

    public void setPartType(PartType partType) {
        this.partType = partType;
    }

    public RefundType getRefundType() {
        return refundType;
    }

    public void setRefundType(RefundType refundType) {
        this.refundType = refundType;
    }

    public String getTierName() {
        return tierName;
    }

    public void setTierName(String tierName) {
        this.tierName = tierName;
    }

    public String getTierCity() {
        return tierCity;
    }

    public void setTierCity(String tierCity) {
        this.tierCity = tierCity;
    }

    public String getNumberInvoice() {
        return numberInvoice;
    }

    public void setNumberInvoice(String numberInvoice) {
        this.numberInvoice = numberInvoice;
    }

    public Date getDateInvoice() {
        return dateInvoice;
    }

    public void setDateInvoice(Date dateInvoice) {
        this.dateInvoice = dateInvoice;
    }

    public double getAmountInvoice() {
        return amountInvoice;
    }

    /**
     * The boxed parameter lets a caller pass a null value; the field keeps the primitive that
     * Tools.getPrimitiveDouble returns, and setAmountDetail works the same way.
     */
    public void setAmountInvoice(Double amountInvoice) {
        this.amountInvoice = Tools.getPrimitiveDouble(amountInvoice);
    }

    public double getAmountDetail() {
        return amountDetail;
    }

    public void setAmountDetail(Double amountDetail) {
        this.amountDetail = Tools.getPrimitiveDouble(amountDetail);
    }

    public String getEntitledTheme() {
        return entitledTheme;
    }

    public void setEntitledTheme(String entitledTheme) {
        this.entitledTheme = entitledTheme;
    }

    public String getEntitledNature() {
        return entitledNature;
    }

    public void setEntitledNature(String entitledNature) {
        this.entitledNature = entitledNature;
    }

    public String getEntitledNatureDefault() {
        return entitledNatureDefault;
    }

    public void setEntitledNatureDefault(String entitledNatureDefault) {
        this.entitledNatureDefault = entitledNatureDefault;
    }

    public String getEntitledCategory() {
        return entitledCategory;
    }

    public void setEntitledCategory(String entitledCategory) {
        this.entitledCategory = entitledCategory;
    }

    public String getEntitledCategoryDefault() {
        return entitledCategoryDefault;
    }

    public void setEntitledCategoryDefault(String entitledCategoryDefault) {
        this.entitledCategoryDefault = entitledCategoryDefault;
    }

    public String getEntitledSubCategory() {
        return entitledSubCategory;
    }

    public void setEntitledSubCategory(String entitledSubCategory) {
        this.entitledSubCategory = entitledSubCategory;
    }

    public String getEntitledSubCategoryDefault() {
        return entitledSubCategoryDefault;
    }

    public void setEntitledSubCategoryDefault(String entitledSubCategoryDefault) {
        this.entitledSubCategoryDefault = entitledSubCategoryDefault;
    }

    public String getEntitledCurrentImmobilization() {
        return entitledCurrentImmobilization;
    }

    public void setEntitledCurrentImmobilization(String entitledCurrentImmobilization) {
        this.entitledCurrentImmobilization = entitledCurrentImmobilization;
    }

    public boolean isUnmargined() {
        return unmargined;
    }

    /**
     * Takes a boxed Boolean and stores the primitive Tools.getPrimitiveBoolean returns; the field
     * starts false.
     */
    public void setUnmargined(Boolean unmargined) {
        this.unmargined = Tools.getPrimitiveBoolean(unmargined);
    }

    /**
     * Every part type but INCOME counts as debit, including EXPENDITURE, TAXE, EMPTY and a null
     * partType, since INCOME.equals(null) is false. Example: partType TAXE with amountDetail 80
     * gives debit 80 and credit 0.
     */
    public double getDebit() {
        return PartType.INCOME.equals(partType) ? 0 : amountDetail;
    }

    /**
     * Mirrors getDebit, so debit plus credit always equals amountDetail and one of the two is 0.
     * Example: INCOME with amountDetail 120 gives credit 120 and debit 0.
     */
    public double getCredit() {
        return PartType.INCOME.equals(partType) ? amountDetail : 0;
    }
}
