package com.galmelia.home.service.invoicedetail;

import com.galmelia.core.service.AbstractFollowService;
import com.galmelia.core.service.FollowDao;
import com.galmelia.core.service.PersistService;
import com.galmelia.home.entity.invoicedetail.FollowInvoiceDetail;
import com.galmelia.home.entity.invoicedetail.InvoiceDetail;

/**
 * The journals' lines; a row leads to its invoice line.
 */
public class FollowInvoiceDetailServiceImpl extends AbstractFollowService<FollowInvoiceDetail, InvoiceDetail>
        implements FollowInvoiceDetailService {

    FollowInvoiceDetailServiceImpl() {
    }

    /**
     * None: a line is always of one kind of invoice.
     */
    @Override
    public InvoiceDetail getInstance() {
        return null;
    }

    @Override
    public PersistService<InvoiceDetail> getPersistService() {
        return InvoiceDetailFactory.getInvoiceDetailService();
    }

    @Override
    public FollowDao<FollowInvoiceDetail> getFollowDao() {
        return InvoiceDetailFactory.getFollowInvoiceDetailDao();
    }
}
