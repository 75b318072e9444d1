/*
 * Holds one shared, mutable Boolean flag that starts as true.
 */
package app.ui.dialog;

public class DialogFlags {
    public static Boolean defaultFlag = true;
}
