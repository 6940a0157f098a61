/*
 * Follow service pairing FollowProduct with Product through FollowService, adding no methods.
 */
package com.galmelia.ae.service.product;

import com.galmelia.ae.entity.product.FollowProduct;
import com.galmelia.ae.entity.product.Product;
import com.galmelia.core.service.FollowService;

public interface FollowProductService extends FollowService<FollowProduct, Product> {
}
