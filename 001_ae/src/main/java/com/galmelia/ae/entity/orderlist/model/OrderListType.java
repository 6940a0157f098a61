/*
 * Declares three order-list kinds: EMPTY, REQUEST_OF_PRICE and ORDER.
 */
package com.galmelia.ae.entity.orderlist.model;

public enum OrderListType
{
 EMPTY,REQUEST_OF_PRICE,ORDER;
}
