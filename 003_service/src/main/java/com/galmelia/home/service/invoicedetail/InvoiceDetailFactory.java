/*
 * Every getter returns the same object to every caller, so any state these services and the DAO
 * hold is shared by all callers. FollowInvoiceDetailServiceImpl does not keep its own copies: it
 * reaches the invoice line service and the follow DAO back through this class's getters on each
 * call.
 */
package com.galmelia.home.service.invoicedetail;

import com.galmelia.core.service.AbstractPersistService;
import com.galmelia.core.service.FollowDao;
import com.galmelia.home.entity.invoicedetail.FollowInvoiceDetail;
import com.galmelia.home.entity.invoicedetail.InvoiceDetail;

/**
 * Holds one shared instance of each invoice line service and DAO, created when the class loads.
 */
public class InvoiceDetailFactory {

    private static InvoiceDetailService theInvoiceDetailService = new InvoiceDetailServiceImpl();

    public static InvoiceDetailService getInvoiceDetailService() {
        return theInvoiceDetailService;
    }

    private static FollowInvoiceDetailService theFollowInvoiceDetailService = new FollowInvoiceDetailServiceImpl();

    public static FollowInvoiceDetailService getFollowInvoiceDetailService() {
        return theFollowInvoiceDetailService;
    }

    private static FollowDao<FollowInvoiceDetail> theFollowInvoiceDetailDao = new FollowInvoiceDetailHibernateImpl();

    public static FollowDao<FollowInvoiceDetail> getFollowInvoiceDetailDao() {
        return theFollowInvoiceDetailDao;
    }

    /**
     * An invoice line of any kind.
     */
    private static class InvoiceDetailServiceImpl extends AbstractPersistService<InvoiceDetail> implements InvoiceDetailService {

        /**
         * The constructor can only be reached from inside this factory. Passing
         * InvoiceDetail.class names the entity type the base service is built for.
         */
        InvoiceDetailServiceImpl() {
            super(InvoiceDetail.class);
        }
    }
}
