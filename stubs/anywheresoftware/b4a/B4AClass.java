// Stand-in for the B4A runtime's B4AClass (not served by any registry): the base of the app's classes.
package anywheresoftware.b4a;

public interface B4AClass {
	abstract class ImplB4AClass implements B4AClass {
		public BA ba;

		public BA getActivityBA() {
			return ba.getActivityBA();
		}
	}
}
