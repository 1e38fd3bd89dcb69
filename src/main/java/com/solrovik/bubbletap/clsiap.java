/*
 * Holds only the shared module references and runs the standard set-up. _initialize creates the BA
 * context and raises an empty class_globals, so an instance keeps no state of its own.
 */
package com.solrovik.bubbletap;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class clsiap extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Same pattern as the other classes: one BA per instance, a static sub table loaded once, then
     * class_globals raised on every call.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.solrovik.bubbletap.clsiap");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", com.solrovik.bubbletap.clsiap.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public com.solrovik.bubbletap.main _mainmodule = null;
public com.solrovik.bubbletap.starter _starter = null;
public com.solrovik.bubbletap.options _options = null;
public com.solrovik.bubbletap.highscores _highscores = null;
public com.solrovik.bubbletap.help _help = null;
public com.solrovik.bubbletap.purchase _purchase = null;
public com.solrovik.bubbletap.camutils _camutils = null;
public com.solrovik.bubbletap.challengesactivity _challengesactivity = null;
public com.solrovik.bubbletap.stats _stats = null;
public com.solrovik.bubbletap.httputils2service _httputils2service = null;
/**
 * The only entry point. It does nothing beyond the BA set-up.
 */
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
public String  _class_globals() throws Exception{
return "";
}
}
