/*
 * Persistence service for InvoiceDetail; it adds nothing beyond PersistService.
 */
package com.galmelia.home.service.invoicedetail;

import com.galmelia.core.service.PersistService;
import com.galmelia.home.entity.invoicedetail.InvoiceDetail;

public interface InvoiceDetailService extends PersistService<InvoiceDetail> {
}
