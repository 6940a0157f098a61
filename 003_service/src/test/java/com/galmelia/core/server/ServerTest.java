/*
 * Ties every test to one H2 in-memory database and to the account factory, both held in static
 * state, so what one helper sets is seen by all the others. emptyDatabase points the DAO at that
 * database and truncates every public table. call wraps a service in a dynamic proxy whose every
 * method goes to ServiceInvoker.invoke with a login. inSession, save and user reach the database
 * directly, bypassing the invoker. Because paid() replaces the account factory's service, standIn
 * must run after each test so that no later test inherits a bought account.
 */
package com.galmelia.core.server;

import com.galmelia.core.account.AccountService;
import com.galmelia.core.account.AccountServiceFactory;
import com.galmelia.core.account.AccountServiceStandIn;
import com.galmelia.core.dao.DaoFactory;
import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.entity.MessageKey;
import com.galmelia.core.entity.user.User;

import java.lang.reflect.Proxy;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.hibernate.Session;
import org.hibernate.Transaction;
import org.hibernate.criterion.Restrictions;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/**
 * Base of the server tests: an empty in-memory database before each test, services called
 * through the invoker as the server calls them, and the stand-in account restored after each test.
 */
public abstract class ServerTest {

    /**
     * Login of the default caller in call and of the account paid() installs, so the rows owned
     * through either one belong to the same user.
     */
    protected static final String LOGIN = "test";

    @BeforeEach
    void emptyDatabase() {
        // DB_CLOSE_DELAY=-1 keeps the named in-memory database alive for as long as the JVM runs,
        // instead of dropping it when its last connection closes, so the schema lasts between
        // tests and only the rows are cleared.
        DaoFactory.getDaoService().init("jdbc:h2:mem:test;DB_CLOSE_DELAY=-1");
        inSession(session -> {
            // Integrity checks are switched off while truncating, so tables referenced by others
            // can be emptied in whatever order the catalogue lists them.
            session.createNativeQuery("SET REFERENTIAL_INTEGRITY FALSE").executeUpdate();
            for (Object table : session.createNativeQuery(
                    "SELECT TABLE_NAME FROM INFORMATION_SCHEMA.TABLES WHERE TABLE_SCHEMA = 'PUBLIC'").list()) {
                // The name is quoted so it matches exactly as the catalogue stores it.
                session.createNativeQuery("TRUNCATE TABLE \"" + table + "\"").executeUpdate();
            }
            session.createNativeQuery("SET REFERENTIAL_INTEGRITY TRUE").executeUpdate();
            return null;
        });
    }

    @AfterEach
    void standIn() {
        AccountServiceFactory.setAccountService(new AccountServiceStandIn());
    }

    /**
     * Installs an account that has bought, for this test only.
     */
    protected static void paid() {
        AccountServiceFactory.setAccountService(new AccountService() {
            public String getLogin() {
                return LOGIN;
            }

            public boolean isBuy(String login) {
                return true;
            }

            public Date getExpireDate(String login) {
                return null;
            }
        });
    }

    /**
     * The service as a caller of that login reaches it: each call through the invoker.
     */
    @SuppressWarnings("unchecked")
    protected static <T> T call(Class<T> type, Object service, String login) {
        // The proxy implements only the given interface; each call, with its method and arguments,
        // is passed to the invoker together with the login and the real service object.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type },
                (proxy, method, args) -> ServiceInvoker.invoke(login, service, method, args));
    }

    protected static <T> T call(Class<T> type, Object service) {
        return call(type, service, LOGIN);
    }

    protected interface Work<T> {
        T run(Session session);
    }

    /**
     * Runs that work in a transaction of its own, for rows no service here creates.
     */
    protected static <T> T inSession(Work<T> work) {
        Session session = DaoFactory.getDaoService().getSession();
        Transaction transaction = session.beginTransaction();
        T result = work.run(session);
        transaction.commit();
        return result;
    }

    /**
     * Stores all the entities in one transaction, in argument order, so an entity that others
     * refer to should come first.
     */
    protected static void save(Object... entities) {
        inSession(session -> {
            for (Object entity : entities) {
                session.save(entity);
            }
            return null;
        });
    }

    protected static User user(String login) {
        return inSession(session -> (User) session.createCriteria(User.class)
                .add(Restrictions.eq("login", login)).uniqueResult());
    }

    /**
     * Expects the yyyy-mm-dd form; any other form makes java.sql.Date.valueOf throw
     * IllegalArgumentException.
     */
    protected static Date date(String isoDate) {
        return java.sql.Date.valueOf(isoDate);
    }

    /**
     * Keeps the order of the message keys, so tests can compare them with an exact list.
     */
    protected static List<String> keys(ErrorException ex) {
        return ex.getMessageKeys().stream().map(MessageKey::getKey).collect(Collectors.toList());
    }
}
