/*
 * Lists tiers page by page. It filters Tier rows by an optional part type, allows sorting by name
 * and city, and projects id, name, city and part type into FollowTier beans by alias.
 * FollowTierServiceImpl reaches this DAO through TierFactory.
 */
package com.galmelia.home.service.tier;

import com.galmelia.core.dao.DaoFactory;
import com.galmelia.core.dao.Tools;
import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.entity.pagination.Paginator;
import com.galmelia.core.service.FollowDao;
import com.galmelia.home.entity.model.PartType;
import com.galmelia.home.entity.tier.FollowTier;
import com.galmelia.home.entity.tier.Tier;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.ProjectionList;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.hibernate.transform.Transformers;

public class FollowTierHibernateImpl implements FollowDao<FollowTier> {

    /**
     * Criteria: PartType (null or EMPTY: every tier).
     */
    @Override
    public List<FollowTier> search(Paginator paginator, Object... objects) throws ErrorException {
        // Only index 0 is read, so any further criteria are ignored. A value there that is not a
        // PartType fails the cast.
        PartType partType = (PartType) Tools.getCriterion(objects, 0);

        Criteria criteria = DaoFactory.getDaoService().createCriteria(Tier.class);
        if (partType != null && !partType.equals(PartType.EMPTY)) {
            criteria.add(Restrictions.eq("this.partType", partType));
        }

        List<Order> orders = new ArrayList<Order>();
        Tools.setOrders(paginator, orders, FollowTier.Attribute.TIER_NAME, "this.tierName");
        // The city sorts on the same path it is projected from, so the tierCity column and its
        // sort stay in step.
        Tools.setOrders(paginator, orders, FollowTier.Attribute.TIER_CITY, "this.address.city");

        ProjectionList proList = Projections.projectionList();
        proList.add(Projections.property("this.id"), "id");
        proList.add(Projections.property("this.tierName"), "tierName");
        proList.add(Projections.property("this.address.city"), "tierCity");
        proList.add(Projections.property("this.partType"), "partType");
        return Tools.getPaginableList(paginator, criteria, proList, orders, Transformers.aliasToBean(FollowTier.class));
    }
}
