/*
 * Builds the paged category list, optionally narrowed by its nature's part type or by nature.
 * Labels are projected in the requested locale next to the default label.
 */
package com.galmelia.home.service.category;

import com.galmelia.core.dao.DaoFactory;
import com.galmelia.core.dao.Tools;
import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.entity.pagination.Paginator;
import com.galmelia.core.service.FollowDao;
import com.galmelia.home.entity.category.Category;
import com.galmelia.home.entity.category.FollowCategory;
import com.galmelia.home.entity.model.PartType;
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

public class FollowCategoryHibernateImpl implements FollowDao<FollowCategory> {

    /**
     * Criteria: PartType of the nature, Nature, Locale of the labels; null: no filter.
     */
    @Override
    public List<FollowCategory> search(Paginator paginator, Object... objects) throws ErrorException {
        // Positions are 0 for part type, 1 for nature and 2 for locale. The locale is not a
        // filter; it is passed to Tools.getEntitled to build the label paths.
        PartType partType = (PartType) Tools.getCriterion(objects, 0);
        Nature nature = (Nature) Tools.getCriterion(objects, 1);
        Locale locale = (Locale) Tools.getCriterion(objects, 2);

        Criteria criteria = DaoFactory.getDaoService().createCriteria(Category.class);
        // A left join keeps categories without a nature when no filter applies. Either filter
        // below compares against the joined nature, so such categories drop out once a filter is
        // set.
        criteria.createAlias("this.nature", "nature", Criteria.LEFT_JOIN);
        // PartType.EMPTY counts as no filter, the same as null.
        if (partType != null && !partType.equals(PartType.EMPTY)) {
            criteria.add(Restrictions.eq("nature.partType", partType));
        }
        if (nature != null) {
            criteria.add(Restrictions.eq("nature.id", nature.getId()));
        }

        List<Order> orders = new ArrayList<Order>();
        // Both label columns sort on the same locale path they are projected from, so the order
        // matches what is shown.
        Tools.setOrders(paginator, orders, FollowCategory.Attribute.ENTITLED, Tools.getEntitled("this.locale", locale));
        Tools.setOrders(paginator, orders, FollowCategory.Attribute.ENTITLED_NATURE, Tools.getEntitled("nature.locale", locale));

        ProjectionList proList = Projections.projectionList();
        proList.add(Projections.property("this.id"), "id");
        proList.add(Projections.property(Tools.getEntitled("this.locale", locale)), "entitled");
        // The category's default label is projected beside the locale one as entitledDefault; the
        // nature gets only its locale label.
        proList.add(Projections.property("this.locale.entitled"), "entitledDefault");
        proList.add(Projections.property(Tools.getEntitled("nature.locale", locale)), "entitledNature");
        return Tools.getPaginableList(paginator, criteria, proList, orders, Transformers.aliasToBean(FollowCategory.class));
    }
}
