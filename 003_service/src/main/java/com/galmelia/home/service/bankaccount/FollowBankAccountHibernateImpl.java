/*
 * Lists every bank account as one projected row per account, holding its id and name, sortable by
 * name and paged by Tools.getPaginableList.
 */
package com.galmelia.home.service.bankaccount;

import com.galmelia.core.dao.DaoFactory;
import com.galmelia.core.dao.Tools;
import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.entity.pagination.Paginator;
import com.galmelia.core.service.FollowDao;
import com.galmelia.home.entity.bankaccount.BankAccount;
import com.galmelia.home.entity.bankaccount.FollowBankAccount;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.ProjectionList;
import org.hibernate.criterion.Projections;
import org.hibernate.transform.Transformers;

public class FollowBankAccountHibernateImpl implements FollowDao<FollowBankAccount> {

    /**
     * Takes no criteria.
     */
    @Override
    public List<FollowBankAccount> search(Paginator paginator, Object... objects) throws ErrorException {
        // No restriction is added and the criteria array is never read, so every bank account
        // matches.
        Criteria criteria = DaoFactory.getDaoService().createCriteria(BankAccount.class);

        List<Order> orders = new ArrayList<Order>();
        // Name is the only column this list can sort on.
        Tools.setOrders(paginator, orders, FollowBankAccount.Attribute.NAME_BANK_ACCOUNT, "this.nameBankAccount");

        ProjectionList proList = Projections.projectionList();
        proList.add(Projections.property("this.id"), "id");
        proList.add(Projections.property("this.nameBankAccount"), "nameBankAccount");
        // aliasToBean copies each alias onto the FollowBankAccount property of the same name, so
        // the aliases above must match its properties.
        return Tools.getPaginableList(paginator, criteria, proList, orders, Transformers.aliasToBean(FollowBankAccount.class));
    }
}
