/*
 * Persists products under owner-based rules. verify refuses changes to a product owned by another
 * user, and init stamps the original owner, limits public visibility to managers and derives the
 * total quantity. remove deletes only the current user's own product.
 */
package com.galmelia.ae.service.product;

import com.galmelia.ae.entity.product.Product;
import com.galmelia.core.dao.DaoFactory;
import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.entity.MessageKey;
import com.galmelia.core.entity.account.Role;
import com.galmelia.core.security.SecurityContext;
import com.galmelia.core.service.AbstractPersistService;
import com.galmelia.core.tools.ToolsCommon;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ProductServiceImpl extends AbstractPersistService<Product> implements ProductService {

    public ProductServiceImpl() {
        super(Product.class);
    }

    @Override
    public List<MessageKey> verify(Product entity) throws ErrorException {
        // The base checks run first, and the ownership error is added to their list.
        List<MessageKey> messageKeys = super.verify(entity);
        Product owned = entity;
        // For an existing product the owner is read from the stored row, not from the submitted
        // copy, so changing the owner on the copy does not get past the check.
        if (entity != null && entity.getId() != null) {
            Product stored = get(entity.getId());
            if (stored != null) {
                owned = stored;
            }
        }
        // A product with no access record or no owner id passes; only an owner that differs from
        // the current user adds the error.
        if (owned != null && owned.getAccess() != null && owned.getAccess().getIdOwner() != null &&
                !owned.getAccess().getIdOwner().equals(SecurityContext.getUserId())) {
            messageKeys.add(new MessageKey("error.action.not.authorized"));
        }

        return messageKeys;
    }

    protected boolean testLimitedVersion() {
        return true;
    }

    @Override
    public void init(Product entity) {
        if (entity != null) {
            // A new product gets the current user as original owner; an existing one keeps its own.
            if (entity.getId() == null) {
                entity.setIdOriginalOwner(SecurityContext.getUserId());
            }
            // only managers may make a product public
            if (!SecurityContext.hasRole(Role.MANAGER) && entity.isPublic() && entity.getId() == null) {
                entity.setPublic(false);
            }

            // Total quantity is nb times quantity, rounded to two places; for example, nb 4 and
            // quantity 2.5 give 10.
            entity.setTotalQuantity(ToolsCommon.getInstance().round(entity.getNb() * entity.getQuantity(),2));

            // A non-manager editing an existing product may keep it public only if the stored copy
            // is already public; a private or missing stored copy sets the flag to false. A lookup
            // error is logged and leaves the flag unchanged.
            if (!SecurityContext.hasRole(Role.MANAGER) && entity.isPublic() && entity.getId() != null) {
                try {
                    Product stored = get(entity.getId());
                    if (stored != null && !stored.isPublic() || stored == null) {
                        entity.setPublic(false);
                    }
                } catch (ErrorException ex) {
                    Logger.getLogger(ProductServiceImpl.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
        }
    }

    @Override
    public void remove(Product entity) throws ErrorException {
        // The product is reloaded so that the owner check below uses stored data; if the lookup
        // gives null, nothing is removed.
        if (entity != null && entity.getId() != null) {
            entity = get(entity.getId());
        }
        // Removal happens only when the stored owner equals the current user; otherwise the call
        // returns with no error and no effect.
        if (entity != null && entity.getAccess() != null && entity.getAccess().getIdOwner() != null &&
                entity.getAccess().getIdOwner().equals(SecurityContext.getUserId())){
                DaoFactory.getDaoService().remove(entity, getSession());
        }
    }
}
