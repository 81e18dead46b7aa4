package com.talletia.iptvclient.android.menu.model;

import com.talletia.iptvclient.android.menu.MenuRepository;

/**
 * One row of the side menu: the page it opens (fragmentClass, or url for a web page), its title
 * and icon. Two items are equal when their types are.
 */
public class MenuItem {
    public MenuRepository.MenuType type;
    public Class<?> fragmentClass;
    public String url;
    public int titleRes;
    public int iconRes;

    public MenuItem() {
    }

    public MenuItem(MenuRepository.MenuType type, Class<?> fragmentClass, int titleRes, int iconRes) {
        this.type = type;
        this.fragmentClass = fragmentClass;
        this.titleRes = titleRes;
        this.iconRes = iconRes;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MenuItem && ((MenuItem) o).type == type;
    }

    @Override
    public int hashCode() {
        return type == null ? 0 : type.hashCode();
    }
}
