// Stand-in for the B4A runtime's LayoutValues (not served by any registry): the screen values that a
// designer script is run for; the app's scripts read none of them.
package anywheresoftware.b4a.keywords;

public class LayoutValues {
}
