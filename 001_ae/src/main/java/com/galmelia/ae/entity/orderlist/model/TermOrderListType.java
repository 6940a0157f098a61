/*
 * Declares three term constants, EMPTY, TERM_1 and TERM_2, with no extra state.
 */
package com.galmelia.ae.entity.orderlist.model;

public enum TermOrderListType
{
  EMPTY,TERM_1,TERM_2;
}
