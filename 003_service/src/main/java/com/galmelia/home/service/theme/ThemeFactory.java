/*
 * Each getter returns one instance shared by every caller. The persist service is an empty
 * anonymous subclass of AbstractPersistService fixed to Theme.class. FollowThemeServiceImpl reads
 * that service and the FollowThemeHibernateImpl DAO back from here.
 */
package com.galmelia.home.service.theme;

import com.galmelia.core.service.AbstractPersistService;
import com.galmelia.core.service.FollowDao;
import com.galmelia.core.service.PersistService;
import com.galmelia.home.entity.theme.FollowTheme;
import com.galmelia.home.entity.theme.Theme;

/**
 * Holds one shared instance of each theme service and DAO, created when the class loads.
 */
public class ThemeFactory {

    private static PersistService<Theme> theThemeService = new AbstractPersistService<Theme>(Theme.class) {
    };

    public static PersistService<Theme> getThemeService() {
        return theThemeService;
    }

    private static FollowThemeService theFollowThemeService = new FollowThemeServiceImpl();

    public static FollowThemeService getFollowThemeService() {
        return theFollowThemeService;
    }

    private static FollowDao<FollowTheme> theFollowThemeDao = new FollowThemeHibernateImpl();

    public static FollowDao<FollowTheme> getFollowThemeDao() {
        return theFollowThemeDao;
    }
}
