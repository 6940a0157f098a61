package com.galmelia.ae.entity.product.model.model;

/**
 * Stored by ordinal, so U, not EMPTY, is ordinal 0 and is what a zero column reads back as.
 */
public enum  ProductUnitType
{
      U // Unité
    , EMPTY // Absence d'unité de mesure
    , PIECE // Soit "pièce / unité", équivaut à quantité = "1" unité.
    , KG // Kilogramme
    , G // Gramme
    , L // Litre
    , CL // Centilitre
    , ML // Millilitre
    , M // Mètre
    , CM // Centimètre
    , MM // Millimètre
}
