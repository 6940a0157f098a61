/*
 * Builds the paged bank card list with an optional bank account filter. Each row carries the
 * card's id, the card's name and its account's name, and the list sorts by either name.
 */
package com.galmelia.home.service.bankcard;

import com.galmelia.core.dao.DaoFactory;
import com.galmelia.core.dao.Tools;
import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.entity.pagination.Paginator;
import com.galmelia.core.service.FollowDao;
import com.galmelia.home.entity.bankaccount.BankAccount;
import com.galmelia.home.entity.bankcard.BankCard;
import com.galmelia.home.entity.bankcard.FollowBankCard;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.ProjectionList;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.hibernate.transform.Transformers;

public class FollowBankCardHibernateImpl implements FollowDao<FollowBankCard> {

    /**
     * Criteria: BankAccount (null: every card).
     */
    @Override
    public List<FollowBankCard> search(Paginator paginator, Object... objects) throws ErrorException {
        // The account is the only criterion, read from index 0; anything other than a BankAccount
        // there fails the cast.
        BankAccount bankAccount = (BankAccount) Tools.getCriterion(objects, 0);

        Criteria criteria = DaoFactory.getDaoService().createCriteria(BankCard.class);
        // The left join keeps cards with no account in the unfiltered list, with their account
        // name null; once an account is given, only its cards match by id.
        criteria.createAlias("this.bankAccount", "bankAccount", Criteria.LEFT_JOIN);
        if (bankAccount != null) {
            criteria.add(Restrictions.eq("bankAccount.id", bankAccount.getId()));
        }

        List<Order> orders = new ArrayList<Order>();
        Tools.setOrders(paginator, orders, FollowBankCard.Attribute.NAME_BANK_CARD, "this.nameBankCard");
        Tools.setOrders(paginator, orders, FollowBankCard.Attribute.BANK_ACCOUNT, "bankAccount.nameBankAccount");

        ProjectionList proList = Projections.projectionList();
        proList.add(Projections.property("this.id"), "id");
        proList.add(Projections.property("this.nameBankCard"), "nameBankCard");
        // The bankAccount alias holds the account's name, which aliasToBean sets on the bean's
        // bankAccount property.
        proList.add(Projections.property("bankAccount.nameBankAccount"), "bankAccount");
        return Tools.getPaginableList(paginator, criteria, proList, orders, Transformers.aliasToBean(FollowBankCard.class));
    }
}
