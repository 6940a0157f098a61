package com.galmelia.core.security;

import com.galmelia.core.account.AccountServiceFactory;
import com.galmelia.core.dao.DaoFactory;
import com.galmelia.core.entity.account.Role;
import com.galmelia.core.entity.user.User;

import org.hibernate.Session;
import org.hibernate.criterion.Restrictions;

/**
 * The caller of the current service call: its user, its role and whether its account has bought.
 */
public class SecurityContext {

    private static final ThreadLocal<User> CALLER = new ThreadLocal<>();

    private SecurityContext() {
    }

    /**
     * Makes the user of that login the caller, creating it on its first call.
     */
    public static void setCaller(String login) {
        Session session = DaoFactory.getDaoService().getSession();
        User user = (User) session.createCriteria(User.class).add(Restrictions.eq("login", login)).uniqueResult();
        if (user == null) {
            user = new User();
            user.setLogin(login);
            session.save(user);
        }
        CALLER.set(user);
    }

    public static void clear() {
        CALLER.remove();
    }

    public static Long getUserId() {
        User user = CALLER.get();
        return user == null ? null : user.getId();
    }

    public static boolean hasRole(Role role) {
        User user = CALLER.get();
        return user != null && user.getRole() == role;
    }

    /**
     * Asks the account service whether the caller's account has bought the program.
     */
    public static boolean isBuy() {
        User user = CALLER.get();
        return user != null && AccountServiceFactory.getAccountService().isBuy(user.getLogin());
    }
}
