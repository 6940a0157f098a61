/*
 * Maps each order-list payment mode onto one value of the shared PaymentModeType enum and supports
 * lookups in both directions. Each constant stores its PaymentModeType when it is constructed.
 * contains and getPaymentType scan values() in declaration order and compare using equals. A null
 * argument therefore matches nothing: contains returns false and getPaymentType returns EMPTY.
 */
package com.galmelia.ae.entity.orderlist.model;

import com.galmelia.home.entity.model.PaymentModeType;

public enum OrderListPaymentModeType
{
	EMPTY(PaymentModeType.EMPTY),
	LEVY( PaymentModeType.LEVY ),
	CREDIT_CARD(PaymentModeType.CREDIT_CARD),
	WALLLET( PaymentModeType.WALLLET ),
	CHECK( PaymentModeType.CHECK ),
	TRANSFER( PaymentModeType.TRANSFER ),
	TIP( PaymentModeType.TIP ),
	BANK_CHECK(  PaymentModeType.BANK_CHECK  )
	;
	
	private PaymentModeType paymentModeType  = null;
	
	private OrderListPaymentModeType( PaymentModeType paymentModeType  )
	{
		this.paymentModeType = paymentModeType ;
	}
	
	public PaymentModeType getPaymentModeType( )
	{
		return this.paymentModeType;
	}
	
	public static boolean contains(final PaymentModeType paymentModeType)
	{
		boolean containsValue = false;
		for(final OrderListPaymentModeType paymentType:OrderListPaymentModeType.values())
		{
			if(paymentType.getPaymentModeType().equals( paymentModeType ))
			{
				containsValue = true;
				break;
			}
		}
		return containsValue;
	}
	
	public static OrderListPaymentModeType getPaymentType(final PaymentModeType paymentModeType  )
	{
		for(final OrderListPaymentModeType paymentType:OrderListPaymentModeType.values())
		{
			if(paymentType.getPaymentModeType().equals(paymentModeType))
			{
				return paymentType;
			}
		}
		// Input with no match, including null, maps to EMPTY rather than null, so callers always
		// get a constant back.
		return OrderListPaymentModeType.EMPTY;
	}
}
