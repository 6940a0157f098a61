/*
 * JPA entity for a named bank card drawn on one BankAccount, with an Access object and cloneDeep
 * for the Persist contract. BankAccount keeps no list of cards, so the link can only be followed
 * from the card.
 */
package com.galmelia.home.entity.bankcard;

import com.galmelia.core.entity.Access;
import com.galmelia.core.entity.Identifiable;
import com.galmelia.core.entity.Persist;
import com.galmelia.home.entity.bankaccount.BankAccount;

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
 * A bank card of the user, on one of its bank accounts.
 */
@Entity
@Table(name = "BankCard")
public class BankCard implements Persist<BankCard>, Identifiable {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    private Long id;

    private Access access;

    @Size(max = 50)
    private String nameBankCard;

    /**
     * Many-to-one, so one account can carry several cards.
     */
    @ManyToOne
    private BankAccount bankAccount;

    public String getNameBankCard() {
        return nameBankCard;
    }

    public void setNameBankCard(String nameBankCard) {
        this.nameBankCard = nameBankCard;
    }

    public BankAccount getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(BankAccount bankAccount) {
        this.bankAccount = bankAccount;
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
     * The field copy made by clone shares the bankAccount reference with the original. Only access
     * gets a deep copy, and id is set to null so that persisting the result inserts a new card. On
     * CloneNotSupportedException the log entry is the only trace, and the blank new instance is
     * returned.
     */
    @Override
    public BankCard cloneDeep() {
        BankCard o = new BankCard();
        try {
            o = (BankCard) this.clone();
        } catch (CloneNotSupportedException ex) {
            Logger.getLogger(BankCard.class.getName()).log(Level.SEVERE, null, ex);
        }
        if (this.access != null) {
            o.setAccess(this.access.cloneDeep());
        }
        o.setId(null);
        return o;
    }
}
