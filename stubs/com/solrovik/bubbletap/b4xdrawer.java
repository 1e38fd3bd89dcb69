// Stand-in for B4A's B4XDrawer class (XUI Views library, compiled into the app package; not
// served by any registry): a panel on top of the parent's views that is shown and hidden.
package com.solrovik.bubbletap;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;

public class b4xdrawer extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.solrovik.bubbletap.b4xdrawer");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public B4XViewWrapper _panel = null;
public String  _class_globals() throws Exception{
_panel = new B4XViewWrapper();
return "";
}
// The panel is width wide and as high as the parent, added last so it lies over the parent's
// views, and hidden until shown.
public String  _initialize(BA _ba,Object _callback,String _eventname,B4XViewWrapper _parent,int _width) throws Exception{
innerInitialize(_ba);
_panel.Initialize(ba,"");
_parent.AddView((android.view.View)(_panel.getObject()),(int) (0),(int) (0),_width,_parent.getHeight());
_panel.setVisible(__c.False);
return "";
}
public B4XViewWrapper  getPanel() throws Exception{
return _panel;
}
public void  setVisible(boolean _b) throws Exception{
_panel.setVisible(_b);
}
public boolean  isVisible() throws Exception{
return _panel.getVisible();
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
