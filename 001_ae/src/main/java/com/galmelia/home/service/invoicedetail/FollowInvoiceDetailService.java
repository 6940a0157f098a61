package com.galmelia.home.service.invoicedetail;

import com.galmelia.core.service.FollowService;
import com.galmelia.home.entity.invoicedetail.FollowInvoiceDetail;
import com.galmelia.home.entity.invoicedetail.InvoiceDetail;

/**
 * The income and expenditure journals; their search criteria, in this order: Tier, Theme, Nature, Category,
 * SubCategory, CurrentImmobilization, (unused), InvoiceDetailType, VatType, Boolean unmargined,
 * Locale of the labels, Period; null means no filter. The result is a PaginableList whose amount
 * is an AmountInvoiceDetail over every matching line.
 */
public interface FollowInvoiceDetailService extends FollowService<FollowInvoiceDetail, InvoiceDetail> {
}
