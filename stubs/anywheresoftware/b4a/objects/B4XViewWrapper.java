// Stand-in for B4A's XUI B4XView wrapper (not served by any registry); here it only wraps panels.
package anywheresoftware.b4a.objects;

public class B4XViewWrapper extends PanelWrapper {
}
