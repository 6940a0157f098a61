/*
 * Declares EMPTY, UNIT and thirty-eight numbered formats, FORMAT_1 to FORMAT_38. Product maps this
 * enum with the default @Enumerated setting, so stored values are ordinals and any new constants
 * belong at the end.
 */
package com.galmelia.ae.entity.product.model.model;

public enum ProductFormatType
{
     EMPTY
    ,UNIT
    ,FORMAT_1
    ,FORMAT_2
    ,FORMAT_3
    ,FORMAT_4
    ,FORMAT_5
    ,FORMAT_6
    ,FORMAT_7
    ,FORMAT_8
    ,FORMAT_9
    ,FORMAT_10
    ,FORMAT_11
    ,FORMAT_12
    ,FORMAT_13
    ,FORMAT_14
    ,FORMAT_15
    ,FORMAT_16
    ,FORMAT_17
    ,FORMAT_18
    ,FORMAT_19
    ,FORMAT_20
    ,FORMAT_21
    ,FORMAT_22
    ,FORMAT_23
    ,FORMAT_24
    ,FORMAT_25
    ,FORMAT_26
    ,FORMAT_27
    ,FORMAT_28
    ,FORMAT_29
    ,FORMAT_30
    ,FORMAT_31
    ,FORMAT_32
    ,FORMAT_33
    ,FORMAT_34
    ,FORMAT_35
    ,FORMAT_36
    ,FORMAT_37
    ,FORMAT_38
}
