/*
 * Declares the two lookups that fill FollowProduct rows: one reads order lines filtered by tier,
 * designation, brand and title, and the other reads the product catalogue filtered by brand, title
 * and access mode.
 */
package com.galmelia.ae.service.product;

import com.galmelia.ae.entity.designation.Designation;
import com.galmelia.ae.entity.product.FollowProduct;
import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.entity.pagination.Paginator;
import com.galmelia.core.service.FollowDao;
import com.galmelia.home.entity.model.AccessModeType;
import com.galmelia.home.entity.tier.Tier;

import java.util.List;
import java.util.Locale;

public interface FollowProductDao extends FollowDao<FollowProduct> {

    public List<FollowProduct> searchInOrder(Paginator paginator, Tier tier, Designation designation, String brand, String entitled, Locale locale) throws ErrorException;

    public List<FollowProduct> searchInProduct(Paginator paginator, String brand, String entitled, AccessModeType accessModeType) throws ErrorException;

}
