/*
 * Lists natures for a paginated screen. It reads a part type and a locale from the loose criteria,
 * narrows the Nature query, declares sortable attributes and projected columns, and hands all of
 * it to Tools to build the page. Each row becomes a FollowNature bean filled by alias, so every
 * alias below must match a property of that bean. FollowNatureServiceImpl gets this DAO through
 * NatureFactory.
 */
package com.galmelia.home.service.nature;

import com.galmelia.core.dao.DaoFactory;
import com.galmelia.core.dao.Tools;
import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.entity.pagination.Paginator;
import com.galmelia.core.service.FollowDao;
import com.galmelia.home.entity.model.PartType;
import com.galmelia.home.entity.nature.FollowNature;
import com.galmelia.home.entity.nature.Nature;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.hibernate.Criteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.ProjectionList;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.hibernate.transform.Transformers;

public class FollowNatureHibernateImpl implements FollowDao<FollowNature> {

    /**
     * Criteria: PartType (null or EMPTY: every nature), Locale of the labels.
     */
    @Override
    public List<FollowNature> search(Paginator paginator, Object... objects) throws ErrorException {
        // Criteria are positional: index 0 is the part type and index 1 the locale. A value of
        // another type in a slot fails the cast with a ClassCastException.
        PartType partType = (PartType) Tools.getCriterion(objects, 0);
        Locale locale = (Locale) Tools.getCriterion(objects, 1);

        Criteria criteria = DaoFactory.getDaoService().createCriteria(Nature.class);
        if (partType != null && !partType.equals(PartType.EMPTY)) {
            criteria.add(Restrictions.eq("this.partType", partType));
        }

        List<Order> orders = new ArrayList<Order>();
        // Each call ties one FollowNature attribute to the path it sorts on. The label sorts on
        // the same localized path as the entitled column projected below.
        Tools.setOrders(paginator, orders, FollowNature.Attribute.ENTITLED, Tools.getEntitled("this.locale", locale));
        Tools.setOrders(paginator, orders, FollowNature.Attribute.N_ACCOUNTANT, "this.nAccountant");
        Tools.setOrders(paginator, orders, FollowNature.Attribute.PART_TYPE, "this.partType");

        ProjectionList proList = Projections.projectionList();
        proList.add(Projections.property("this.id"), "id");
        proList.add(Projections.property(Tools.getEntitled("this.locale", locale)), "entitled");
        // entitledDefault carries the base label next to the localized one.
        proList.add(Projections.property("this.locale.entitled"), "entitledDefault");
        proList.add(Projections.property("this.nAccountant"), "nAccountant");
        proList.add(Projections.property("this.partType"), "partType");
        proList.add(Projections.property("this.unmargined"), "unmargined");
        return Tools.getPaginableList(paginator, criteria, proList, orders, Transformers.aliasToBean(FollowNature.class));
    }
}
