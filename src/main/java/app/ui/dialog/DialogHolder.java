/*
 * An empty class. Listener constructors here take an instance but do not keep it.
 */
package app.ui.dialog;

public class DialogHolder {

}
