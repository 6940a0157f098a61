package com.galmelia.home.service.theme;

import com.galmelia.core.service.FollowService;
import com.galmelia.home.entity.theme.FollowTheme;
import com.galmelia.home.entity.theme.Theme;

/**
 * The list; its search takes no criteria.
 */
public interface FollowThemeService extends FollowService<FollowTheme, Theme> {
}
