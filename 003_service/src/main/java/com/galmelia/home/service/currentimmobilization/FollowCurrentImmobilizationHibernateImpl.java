/*
 * Lists every current immobilization as id and label rows, sortable by label and paged through
 * Tools.getPaginableList into FollowCurrentImmobilization beans.
 */
package com.galmelia.home.service.currentimmobilization;

import com.galmelia.core.dao.DaoFactory;
import com.galmelia.core.dao.Tools;
import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.entity.pagination.Paginator;
import com.galmelia.core.service.FollowDao;
import com.galmelia.home.entity.currentimmobilization.CurrentImmobilization;
import com.galmelia.home.entity.currentimmobilization.FollowCurrentImmobilization;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.ProjectionList;
import org.hibernate.criterion.Projections;
import org.hibernate.transform.Transformers;

public class FollowCurrentImmobilizationHibernateImpl implements FollowDao<FollowCurrentImmobilization> {

    /**
     * Takes no criteria.
     */
    @Override
    public List<FollowCurrentImmobilization> search(Paginator paginator, Object... objects) throws ErrorException {
        // The criteria array is never read and nothing restricts the query, so every current
        // immobilization matches.
        Criteria criteria = DaoFactory.getDaoService().createCriteria(CurrentImmobilization.class);

        List<Order> orders = new ArrayList<Order>();
        // The label is a plain property, not resolved by locale as category labels are.
        Tools.setOrders(paginator, orders, FollowCurrentImmobilization.Attribute.ENTITLED, "this.entitled");

        ProjectionList proList = Projections.projectionList();
        proList.add(Projections.property("this.id"), "id");
        // The aliases id and entitled must match FollowCurrentImmobilization properties, since
        // aliasToBean sets them by name.
        proList.add(Projections.property("this.entitled"), "entitled");
        return Tools.getPaginableList(paginator, criteria, proList, orders, Transformers.aliasToBean(FollowCurrentImmobilization.class));
    }
}
