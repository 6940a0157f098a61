/*
 * Unmapped row for the bank card list, with the card name and the account shown by its name rather
 * than by an entity link.
 */
package com.galmelia.home.entity.bankcard;

import com.galmelia.core.entity.Identifiable;
import com.galmelia.core.entity.pagination.AttributeType;

/**
 * Plain holder of one row of the bank card list, with its bank account by name.
 */
public class FollowBankCard implements Identifiable {

    private static final long serialVersionUID = 1L;

    /**
     * Pagination AttributeType constants for the two shown columns: BANK_ACCOUNT refers to the
     * account name string, and EMPTY to no field.
     */
    public enum Attribute implements AttributeType {

        EMPTY,
        NAME_BANK_CARD,
        BANK_ACCOUNT
    }

    private Long id;

    private String nameBankCard;

    /**
     * A plain String, so a row already built keeps the name it was given even if the account is
     * renamed.
     */
    private String bankAccount;

    public FollowBankCard() {
    }

    @Override
    public Long getId() {
        return id;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    public String getNameBankCard() {
        return nameBankCard;
    }

    public void setNameBankCard(String nameBankCard) {
        this.nameBankCard = nameBankCard;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }
}
