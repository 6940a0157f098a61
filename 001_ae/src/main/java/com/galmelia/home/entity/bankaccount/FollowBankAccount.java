/*
 * Unmapped row for the bank account list, holding only the id and the account name set by the
 * caller.
 */
package com.galmelia.home.entity.bankaccount;

import com.galmelia.core.entity.Identifiable;
import com.galmelia.core.entity.pagination.AttributeType;

/**
 * Plain holder of one row of the bank account list.
 */
public class FollowBankAccount implements Identifiable {

    private static final long serialVersionUID = 1L;

    /**
     * Typed as pagination AttributeType; NAME_BANK_ACCOUNT stands for the one name field and EMPTY
     * for none.
     */
    public enum Attribute implements AttributeType {

        EMPTY,
        NAME_BANK_ACCOUNT
    }

    private Long id;

    private String nameBankAccount;

    public FollowBankAccount() {
    }

    @Override
    public Long getId() {
        return id;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    public String getNameBankAccount() {
        return nameBankAccount;
    }

    public void setNameBankAccount(String nameBankAccount) {
        this.nameBankAccount = nameBankAccount;
    }
}
