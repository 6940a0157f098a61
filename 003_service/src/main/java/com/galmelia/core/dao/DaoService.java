package com.galmelia.core.dao;

import com.galmelia.core.entity.Persist;

import org.hibernate.Criteria;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;

/**
 * The Hibernate session of the current service call, opened by the invoker: criteria are
 * created and entities removed in it.
 */
public class DaoService {

    private SessionFactory sessionFactory;

    /**
     * Builds the session factory over every entity of hibernate.cfg.xml, on the database of that
     * JDBC URL; the schema follows the mappings. Done once.
     */
    public synchronized void init(String url) {
        if (sessionFactory == null) {
            sessionFactory = new Configuration().configure()
                    .setProperty("hibernate.connection.url", url).buildSessionFactory();
        }
    }

    public Session getSession() {
        return sessionFactory.getCurrentSession();
    }

    /**
     * A criteria on that entity, whose root alias is "this".
     */
    public Criteria createCriteria(Class<?> entityClass) {
        return getSession().createCriteria(entityClass);
    }

    public void remove(Persist<?> entity, Session session) {
        session.delete(entity);
    }
}
