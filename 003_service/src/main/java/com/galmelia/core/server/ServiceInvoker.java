package com.galmelia.core.server;

import com.galmelia.core.dao.DaoFactory;
import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.entity.MessageKey;
import com.galmelia.core.security.DisallowedWhenAccountNoBuy;
import com.galmelia.core.security.SecurityContext;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import org.hibernate.Hibernate;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.hibernate.collection.spi.PersistentCollection;
import org.hibernate.proxy.HibernateProxy;

/**
 * Runs one service call for a caller: in its own session and transaction, committed at the end
 * and rolled back on error, with the caller in SecurityContext. A service marked
 * DisallowedWhenAccountNoBuy is refused when the caller's account has not bought. The result
 * comes back as plain objects, which read without Hibernate.
 */
public class ServiceInvoker {

    private ServiceInvoker() {
    }

    public static Object invoke(String login, Object service, Method method, Object[] args) throws Throwable {
        Session session = DaoFactory.getDaoService().getSession();
        Transaction transaction = session.beginTransaction();
        try {
            SecurityContext.setCaller(login);
            if (service.getClass().isAnnotationPresent(DisallowedWhenAccountNoBuy.class) && !SecurityContext.isBuy()) {
                throw new ErrorException(Collections.singletonList(new MessageKey("error.account.no.buy")));
            }
            Object result = method.invoke(service, args);
            session.flush();
            result = plain(result, new IdentityHashMap<>());
            session.clear();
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

    /**
     * Replaces, through every object of this program that the value reaches, Hibernate proxies by
     * their entity and persistent collections by plain ones; done is what was already replaced.
     */
    @SuppressWarnings("unchecked")
    private static Object plain(Object value, Map<Object, Object> done) throws IllegalAccessException {
        if (value instanceof HibernateProxy) {
            value = Hibernate.unproxy(value);
        }
        if (value == null || value instanceof Enum) {
            return value;
        }
        if (done.containsKey(value)) {
            return done.get(value);
        }
        Object plain = value;
        if (value instanceof PersistentCollection) {
            plain = value instanceof Set ? new LinkedHashSet<>((Set<?>) value) : new ArrayList<>((Collection<?>) value);
        }
        done.put(value, plain);
        if (plain instanceof List) {
            for (ListIterator<Object> iterator = ((List<Object>) plain).listIterator(); iterator.hasNext();) {
                Object element = iterator.next();
                Object plainElement = plain(element, done);
                if (plainElement != element) {
                    iterator.set(plainElement);
                }
            }
        }
        for (Class<?> type = plain.getClass(); type != null && type.getName().startsWith("com.galmelia."); type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && !field.getType().isPrimitive()) {
                    field.setAccessible(true);
                    Object fieldValue = field.get(plain);
                    Object plainValue = plain(fieldValue, done);
                    if (plainValue != fieldValue) {
                        field.set(plain, plainValue);
                    }
                }
            }
        }
        return plain;
    }
}
