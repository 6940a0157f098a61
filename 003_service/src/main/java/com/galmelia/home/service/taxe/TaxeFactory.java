package com.galmelia.home.service.taxe;

/**
 * Holds one shared instance of the tax invoice service, created when the class loads.
 */
public class TaxeFactory {

    private static TaxeService theTaxeService = new TaxeServiceImpl();

    public static TaxeService getTaxeService() {
        return theTaxeService;
    }
}
