// Stand-in for AppCompat's menu presenter callback: nothing calls its members here.
package widget.popup;

public interface MenuCallback {
}
