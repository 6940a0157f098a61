/*
 * JPA entity for a named bank account, linked to bank details through a many-to-one
 * BankingCoordinate. It meets the Persist contract with an Access object and cloneDeep, which
 * yields an unsaved copy for creating a similar account.
 */
package com.galmelia.home.entity.bankaccount;

import com.galmelia.core.entity.Access;
import com.galmelia.core.entity.Identifiable;
import com.galmelia.core.entity.Persist;
import com.galmelia.home.entity.bankingcoordinate.BankingCoordinate;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.validation.constraints.Size;

/**
 * A bank account of the user.
 */
@Entity
@Table(name = "BankAccount")
public class BankAccount implements Persist<BankAccount>, Identifiable {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    private Long id;

    private Access access;

    @Size(max = 50)
    private String nameBankAccount;

    /**
     * Many-to-one: several accounts can point at one set of bank details, and this row holds only
     * the link.
     */
    @ManyToOne
    private BankingCoordinate bankingCoordinate;

    public String getNameBankAccount() {
        return nameBankAccount;
    }

    public void setNameBankAccount(String nameBankAccount) {
        this.nameBankAccount = nameBankAccount;
    }

    public BankingCoordinate getBankingCoordinate() {
        return bankingCoordinate;
    }

    public void setBankingCoordinate(BankingCoordinate bankingCoordinate) {
        this.bankingCoordinate = bankingCoordinate;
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

    /**
     * clone copies the fields, so bankingCoordinate is shared with the original. access is then
     * replaced by its own deep copy, and id is cleared so that saving the copy makes a new row
     * with a generated key. If clone throws, the failure is logged and the blank instance built
     * first is returned, still given the copied access.
     */
    @Override
    public BankAccount cloneDeep() {
        BankAccount o = new BankAccount();
        try {
            o = (BankAccount) this.clone();
        } catch (CloneNotSupportedException ex) {
            Logger.getLogger(BankAccount.class.getName()).log(Level.SEVERE, null, ex);
        }
        if (this.access != null) {
            o.setAccess(this.access.cloneDeep());
        }
        o.setId(null);
        return o;
    }
}
