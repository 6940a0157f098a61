package com.galmelia.core.server;

import com.galmelia.core.dao.DaoFactory;
import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.entity.MessageKey;
import com.galmelia.core.security.DisallowedWhenAccountNoBuy;
import com.galmelia.core.security.SecurityContext;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collections;

import org.hibernate.Transaction;

/**
 * Runs one service call for a caller: in its own session and transaction, committed at the end
 * and rolled back on error, with the caller in SecurityContext. A service marked
 * DisallowedWhenAccountNoBuy is refused when the caller's account has not bought.
 */
public class ServiceInvoker {

    private ServiceInvoker() {
    }

    public static Object invoke(String login, Object service, Method method, Object[] args) throws Throwable {
        Transaction transaction = DaoFactory.getDaoService().getSession().beginTransaction();
        try {
            SecurityContext.setCaller(login);
            if (service.getClass().isAnnotationPresent(DisallowedWhenAccountNoBuy.class) && !SecurityContext.isBuy()) {
                throw new ErrorException(Collections.singletonList(new MessageKey("error.account.no.buy")));
            }
            Object result = method.invoke(service, args);
            transaction.commit();
            return result;
        } catch (InvocationTargetException ex) {
            throw ex.getCause();
        } finally {
            if (transaction.isActive()) {
                transaction.rollback();
            }
            SecurityContext.clear();
        }
    }
}
