/*
 * Both lists are static and start empty, so whatever is put into them lasts as long as the
 * process.
 */
package app.sticker;

import java.util.ArrayList;

/** The "more apps" grid's two parallel lists: icons (icon addresses) and links (store links). */
public class MoreApps {

    public static ArrayList<String> icons = new ArrayList<>();
    public static ArrayList<String> links = new ArrayList<>();
}
