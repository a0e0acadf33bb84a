/*
 * Stand-in for GalleryFinal's ThemeConfig (cn.finalteam.galleryfinal): the default theme CoreConfig takes.
 */
package cn.finalteam.galleryfinal;

public class ThemeConfig {
    public static final ThemeConfig DEFAULT = new ThemeConfig();
}
