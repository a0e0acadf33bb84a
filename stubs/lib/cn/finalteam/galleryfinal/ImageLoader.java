/*
 * Stand-in for GalleryFinal's ImageLoader (cn.finalteam.galleryfinal): the type CoreConfig takes.
 * Photos are chosen in the system picker here, so nothing is drawn through it.
 */
package cn.finalteam.galleryfinal;

public interface ImageLoader {
}
