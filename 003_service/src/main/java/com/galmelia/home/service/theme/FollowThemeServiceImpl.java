/*
 * Binds the generic follow service to themes. getInstance yields a blank Theme, and the persist
 * service and list DAO come from ThemeFactory on each call. The package-private constructor leaves
 * creation to ThemeFactory.
 */
package com.galmelia.home.service.theme;

import com.galmelia.core.service.AbstractFollowService;
import com.galmelia.core.service.FollowDao;
import com.galmelia.core.service.PersistService;
import com.galmelia.home.entity.theme.FollowTheme;
import com.galmelia.home.entity.theme.Theme;

public class FollowThemeServiceImpl extends AbstractFollowService<FollowTheme, Theme> implements FollowThemeService {

    FollowThemeServiceImpl() {
    }

    @Override
    public Theme getInstance() {
        return new Theme();
    }

    @Override
    public PersistService<Theme> getPersistService() {
        return ThemeFactory.getThemeService();
    }

    @Override
    public FollowDao<FollowTheme> getFollowDao() {
        return ThemeFactory.getFollowThemeDao();
    }
}
