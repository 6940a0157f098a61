/*
 * Starts the server process. main builds the session factory on the configured database, loads the
 * reference data, then opens the HTTP endpoint; the tests call start alone after initialising
 * their own database. getServices maps each service interface's fully qualified name to the single
 * implementation instance that SrmiHandler dispatches to, so every request on every pool thread
 * shares those instances. The database must be initialised before the reference data loads or any
 * request arrives, since both open sessions through the DAO's session factory, which stays null
 * until init.
 */
package com.galmelia.core.server;

import com.galmelia.ae.service.AeGuarantee.AeGuaranteeFactory;
import com.galmelia.ae.service.designation.DesignationFactory;
import com.galmelia.ae.service.designation.DesignationService;
import com.galmelia.ae.service.designation.FollowDesignationService;
import com.galmelia.ae.service.exerciseforecast.ExerciseForecastFactory;
import com.galmelia.ae.service.exerciseforecast.ExerciseForecastService;
import com.galmelia.ae.service.exerciseforecast.FollowExerciseForecastService;
import com.galmelia.ae.service.guarantee.AeFollowGuaranteeService;
import com.galmelia.ae.service.guarantee.AeGuaranteeService;
import com.galmelia.ae.service.margin.FollowMarginService;
import com.galmelia.ae.service.margin.MarginFactory;
import com.galmelia.ae.service.margintreasury.FollowMarginTreasuryService;
import com.galmelia.ae.service.margintreasury.MarginTreasuryFactory;
import com.galmelia.ae.service.orderlist.FollowOrderListService;
import com.galmelia.ae.service.orderlist.FollowOrderListToTransferService;
import com.galmelia.ae.service.orderlist.OrderListDetailService;
import com.galmelia.ae.service.orderlist.OrderListFactory;
import com.galmelia.ae.service.orderlist.OrderListService;
import com.galmelia.ae.service.product.FollowProductService;
import com.galmelia.ae.service.product.ProductFactory;
import com.galmelia.ae.service.product.ProductService;
import com.galmelia.core.dao.DaoFactory;
import com.galmelia.home.service.accountingentry.AccountingEntryFactory;
import com.galmelia.home.service.accountingentry.FollowAccountingEntryService;
import com.galmelia.home.service.bankaccount.BankAccountFactory;
import com.galmelia.home.service.bankaccount.FollowBankAccountService;
import com.galmelia.home.service.bankcard.BankCardFactory;
import com.galmelia.home.service.bankcard.FollowBankCardService;
import com.galmelia.home.service.category.CategoryFactory;
import com.galmelia.home.service.category.FollowCategoryService;
import com.galmelia.home.service.currentimmobilization.CurrentImmobilizationFactory;
import com.galmelia.home.service.currentimmobilization.FollowCurrentImmobilizationService;
import com.galmelia.home.service.expenditure.ExpenditureFactory;
import com.galmelia.home.service.expenditure.ExpenditureService;
import com.galmelia.home.service.galmelia.GalmeliaService;
import com.galmelia.home.service.galmelia.GalmeliaServiceImpl;
import com.galmelia.home.service.income.IncomeFactory;
import com.galmelia.home.service.income.IncomeService;
import com.galmelia.home.service.invoicedetail.FollowInvoiceDetailService;
import com.galmelia.home.service.invoicedetail.InvoiceDetailFactory;
import com.galmelia.home.service.invoicedetail.InvoiceDetailService;
import com.galmelia.home.service.nature.FollowNatureService;
import com.galmelia.home.service.nature.NatureFactory;
import com.galmelia.home.service.profile.ProfileFactory;
import com.galmelia.home.service.profile.ProfileService;
import com.galmelia.home.service.subcategory.FollowSubCategoryService;
import com.galmelia.home.service.subcategory.SubCategoryFactory;
import com.galmelia.home.service.taxe.TaxeFactory;
import com.galmelia.home.service.taxe.TaxeService;
import com.galmelia.home.service.theme.FollowThemeService;
import com.galmelia.home.service.theme.ThemeFactory;
import com.galmelia.home.service.tier.FollowTierService;
import com.galmelia.home.service.tier.TierFactory;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.logging.Logger;

import com.sun.net.httpserver.HttpServer;

/**
 * The server program. Settings (system properties): ae.port, the port on this machine (8090);
 * ae.db.url, the database (an H2 file database in ~/.ae); ae.edition (AE_EDITION). It builds the
 * database from the mappings, loads the reference data into an empty database and serves the
 * remote calls at /srmi until stopped.
 */
public class LaunchServer {

    /**
     * The order of the three steps matters: the session factory must exist before
     * ReferenceData.load opens a session, and before start lets any request reach the services.
     */
    public static void main(String[] args) throws IOException {
        // Without ae.db.url, the database is an H2 file under the user's home directory, so its
        // data outlives the process.
        DaoFactory.getDaoService().init(System.getProperty("ae.db.url", "jdbc:h2:file:~/.ae/ae"));
        // This adds rows only when the database has no nature yet, so a restart on a filled
        // database leaves it as it is.
        ReferenceData.load();
        // Integer.getInteger falls back to 8090 when ae.port is unset or is not a number.
        HttpServer server = start(Integer.getInteger("ae.port", 8090));
        // Reading the port back from the bound address also logs the real port when ae.port is 0.
        Logger.getLogger(LaunchServer.class.getName()).info("Serving at http://localhost:" + server.getAddress().getPort() + "/srmi");
    }

    /**
     * Serves the remote services at /srmi on that port of this machine; 0 takes a free port.
     */
    public static HttpServer start(int port) throws IOException {
        // Binding to the loopback address means only this machine can reach the server. A backlog
        // of 0 leaves the queue length to the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        // Every request under /srmi goes to one handler holding the one map built here, so all
        // requests share the same service objects.
        server.createContext("/srmi", new SrmiHandler(getServices()));
        // A cached pool runs each exchange on a pool thread and creates threads as needed, so
        // calls run in parallel; SecurityContext keeps the caller per thread, so parallel callers
        // stay apart. Without an executor, every exchange would run one at a time on the server's
        // own thread.
        server.setExecutor(Executors.newCachedThreadPool());
        // start returns once the server is listening; the caller owns it and stops it, as the test
        // does with stop(0).
        server.start();
        return server;
    }

    /**
     * Every service interface that the client calls, with its implementation.
     */
    private static Map<String, Object> getServices() {
        // Keys must be fully qualified interface names: SrmiHandler looks a request up by that
        // name and also loads the class by it to find the method. A key that differs from the name
        // the client sends leaves that service unknown.
        Map<String, Object> services = new HashMap<>();
        // Each factory is called once, here at start-up, and the instance it returns then serves
        // every request.
        services.put(DesignationService.class.getName(), DesignationFactory.getDesignationService());
        services.put(FollowDesignationService.class.getName(), DesignationFactory.getFollowDesignationService());
        services.put(ExerciseForecastService.class.getName(), ExerciseForecastFactory.getExerciseForecastService());
        services.put(FollowExerciseForecastService.class.getName(), ExerciseForecastFactory.getFollowExerciseForecastService());
        services.put(AeGuaranteeService.class.getName(), AeGuaranteeFactory.getAeGuaranteeService());
        services.put(AeFollowGuaranteeService.class.getName(), AeGuaranteeFactory.getAeFollowGuaranteeService());
        services.put(FollowMarginService.class.getName(), MarginFactory.getFollowMarginService());
        services.put(FollowMarginTreasuryService.class.getName(), MarginTreasuryFactory.getFollowMarginTreasuryService());
        services.put(OrderListService.class.getName(), OrderListFactory.getOrderListService());
        services.put(FollowOrderListService.class.getName(), OrderListFactory.getFollowOrderListService());
        services.put(OrderListDetailService.class.getName(), OrderListFactory.getOrderListDetailService());
        services.put(FollowOrderListToTransferService.class.getName(), OrderListFactory.getFollowOrderListToTransferService());
        services.put(ProductService.class.getName(), ProductFactory.getProductService());
        services.put(FollowProductService.class.getName(), ProductFactory.getFollowProductService());
        services.put(ProfileService.class.getName(), ProfileFactory.getProfileService());
        services.put(InvoiceDetailService.class.getName(), InvoiceDetailFactory.getInvoiceDetailService());
        services.put(FollowInvoiceDetailService.class.getName(), InvoiceDetailFactory.getFollowInvoiceDetailService());
        services.put(IncomeService.class.getName(), IncomeFactory.getIncomeService());
        services.put(ExpenditureService.class.getName(), ExpenditureFactory.getExpenditureService());
        services.put(TaxeService.class.getName(), TaxeFactory.getTaxeService());
        services.put(FollowTierService.class.getName(), TierFactory.getFollowTierService());
        services.put(FollowNatureService.class.getName(), NatureFactory.getFollowNatureService());
        services.put(FollowCategoryService.class.getName(), CategoryFactory.getFollowCategoryService());
        services.put(FollowSubCategoryService.class.getName(), SubCategoryFactory.getFollowSubCategoryService());
        services.put(FollowThemeService.class.getName(), ThemeFactory.getFollowThemeService());
        services.put(FollowCurrentImmobilizationService.class.getName(), CurrentImmobilizationFactory.getFollowCurrentImmobilizationService());
        services.put(FollowBankAccountService.class.getName(), BankAccountFactory.getFollowBankAccountService());
        services.put(FollowBankCardService.class.getName(), BankCardFactory.getFollowBankCardService());
        services.put(FollowAccountingEntryService.class.getName(), AccountingEntryFactory.getFollowAccountingEntryService());
        // This entry is built directly rather than taken from a factory: one new
        // GalmeliaServiceImpl serves every request of this server.
        services.put(GalmeliaService.class.getName(), new GalmeliaServiceImpl());
        return services;
    }
}
