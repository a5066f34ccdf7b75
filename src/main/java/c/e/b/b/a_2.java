package c.e.b.b;

import java.util.ArrayList;

/** The "more apps" grid's two parallel lists: a = icon addresses, b_4 = store links. */
public class a_2 {

    public static ArrayList<String> a = new ArrayList<>();
    public static ArrayList<String> b_4 = new ArrayList<>();
}
