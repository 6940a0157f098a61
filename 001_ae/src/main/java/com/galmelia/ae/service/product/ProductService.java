/*
 * Persistence service for Product entities, declaring no operations of its own.
 */
package com.galmelia.ae.service.product;

import com.galmelia.ae.entity.product.Product;
import com.galmelia.core.service.PersistService;

public interface ProductService extends PersistService<Product> {
}
