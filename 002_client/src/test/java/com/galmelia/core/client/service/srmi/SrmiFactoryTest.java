/*
 * Starts the real server on an in-memory H2 database and a free loopback port, points
 * ae.server.url at its /srmi context, and calls the client-side factories so each call crosses
 * HTTP and serialization to the server's invoker. The first test installs an account service that
 * answers true to isBuy for any login, saves a designation, finds it again by search, and checks
 * that a refused save brings back its message key. The second test checks the refusal key of the
 * order-list follow service. The account service is reset after each test so that one test's
 * setting does not carry into the next.
 */
package com.galmelia.core.client.service.srmi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.galmelia.ae.client.services.designation.DesignationFactory;
import com.galmelia.ae.client.services.orderlist.OrderListFactory;
import com.galmelia.ae.entity.designation.Designation;
import com.galmelia.ae.entity.designation.FollowDesignation;
import com.galmelia.core.account.AccountService;
import com.galmelia.core.account.AccountServiceFactory;
import com.galmelia.core.account.AccountServiceStandIn;
import com.galmelia.core.dao.DaoFactory;
import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.entity.MessageKey;
import com.galmelia.core.entity.pagination.Paginator;
import com.galmelia.core.server.LaunchServer;

import java.io.IOException;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpServer;

/**
 * Calls through the client's proxies to a real server on a free port of this machine.
 */
class SrmiFactoryTest {

    private static HttpServer server;

    @BeforeAll
    static void startServer() throws IOException {
        // DB_CLOSE_DELAY=-1 keeps the in-memory database alive for the whole JVM, not just while a
        // connection is open. init builds the session factory only on its first call, so it must
        // run before any request reaches the server.
        DaoFactory.getDaoService().init("jdbc:h2:mem:srmi;DB_CLOSE_DELAY=-1");
        // Port 0 lets the system choose a free port; the port actually bound is read back from the
        // server's address on the next line.
        server = LaunchServer.start(0);
        System.setProperty("ae.server.url", "http://localhost:" + server.getAddress().getPort() + "/srmi");
    }

    @AfterAll
    static void stopServer() {
        server.stop(0);
        System.clearProperty("ae.server.url");
    }

    @AfterEach
    void standIn() {
        AccountServiceFactory.setAccountService(new AccountServiceStandIn());
    }

    @Test
    void designationIsSavedAndFoundAgainAndRefusalKeysCrossTheWire() throws ErrorException {
        AccountServiceFactory.setAccountService(new AccountService() {
            public String getLogin() {
                return "paid";
            }

            public boolean isBuy(String login) {
                return true;
            }

            public Date getExpireDate(String login) {
                return null;
            }
        });
        Designation designation = new Designation();
        designation.setEntitled("Vis inox");
        assertNotNull(DesignationFactory.getDesignationService().add(designation).getId());
        List<FollowDesignation> found = DesignationFactory.getFollowDesignationService().search(new Paginator(), "inox");
        assertEquals("Vis inox", found.get(0).getEntitled());

        // A Designation with no label set is expected to be refused, and only the key
        // error.entitled must reach the client.
        ErrorException ex = assertThrows(ErrorException.class, () -> DesignationFactory.getDesignationService().add(new Designation()));
        assertEquals(List.of("error.entitled"), ex.getMessageKeys().stream().map(MessageKey::getKey).collect(Collectors.toList()));
    }

    @Test
    void orderListCallIsRefusedForTheStandInAccount() {
        ErrorException ex = assertThrows(ErrorException.class,
                () -> OrderListFactory.getFollowOrderListService().search(new Paginator(), (Object) null));
        assertEquals("error.account.no.buy", ex.getMessageKeys().get(0).getKey());
    }
}
