/*
 * Lists themes page by page. Every Theme row is projected to its id and its label into a
 * FollowTheme bean, with no filter applied.
 */
package com.galmelia.home.service.theme;

import com.galmelia.core.dao.DaoFactory;
import com.galmelia.core.dao.Tools;
import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.entity.pagination.Paginator;
import com.galmelia.core.service.FollowDao;
import com.galmelia.home.entity.theme.FollowTheme;
import com.galmelia.home.entity.theme.Theme;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.ProjectionList;
import org.hibernate.criterion.Projections;
import org.hibernate.transform.Transformers;

public class FollowThemeHibernateImpl implements FollowDao<FollowTheme> {

    /**
     * Takes no criteria.
     */
    @Override
    public List<FollowTheme> search(Paginator paginator, Object... objects) throws ErrorException {
        // Any objects passed in are ignored, so every theme is listed.
        Criteria criteria = DaoFactory.getDaoService().createCriteria(Theme.class);

        List<Order> orders = new ArrayList<Order>();
        // Unlike natures and sub-categories, the label here is one plain column and is not chosen
        // by locale. Sorting and projection therefore both use this.entitled.
        Tools.setOrders(paginator, orders, FollowTheme.Attribute.ENTITLED, "this.entitled");

        ProjectionList proList = Projections.projectionList();
        proList.add(Projections.property("this.id"), "id");
        proList.add(Projections.property("this.entitled"), "entitled");
        return Tools.getPaginableList(paginator, criteria, proList, orders, Transformers.aliasToBean(FollowTheme.class));
    }
}
