/*
 * Wraps one image view as a game tile that can be positioned, sized, tagged and filled with a
 * bitmap from the app's assets. _initialize must run first: it records a callback object and event
 * name and creates the view with the event prefix imgTile. That prefix sends the view's clicks to
 * _imgtile_click, which passes them on to the callback. The position and size accessors read and
 * write the view directly, while the index and image file name are only kept in fields.
 */
package com.solrovik.bubbletap;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ImageViewWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

public class clstile extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public int _tileindex = 0;
    public ImageViewWrapper _tileimage = null;
    /**
     * Target of the passed-on click; only a placeholder object until _initialize replaces it.
     */
    public Object _callbackmodule = null;
    public String _eventname = "";
    public String _imagefile = "";
    public com.solrovik.bubbletap.main _main = null;
    public com.solrovik.bubbletap.starter _starter = null;
    public com.solrovik.bubbletap.options _options = null;
    public com.solrovik.bubbletap.highscores _highscores = null;
    public com.solrovik.bubbletap.help _help = null;
    public com.solrovik.bubbletap.purchase _purchase = null;
    public com.solrovik.bubbletap.camutils _camutils = null;
    public com.solrovik.bubbletap.challengesactivity _challengesactivity = null;
    public com.solrovik.bubbletap.stats _stats = null;
    public com.solrovik.bubbletap.httputils2service _httputils2service = null;
    public String  _addtoactivity(anywheresoftware.b4a.objects.ActivityWrapper _a,int _left,int _top,int _width,int _height) throws Exception{
// The view only exists once _initialize has set up the wrapper, so this must come after it.
_a.AddView((android.view.View)(_tileimage.getObject()),_left,_top,_width,_height);
return "";
}
    public String  _class_globals() throws Exception{
_tileindex = 0;
_tileimage = new ImageViewWrapper();
_callbackmodule = new Object();
_eventname = "";
_imagefile = "";
return "";
}
    public int  _gettileheight() throws Exception{
return _tileimage.getHeight();
}
    public String  _getimagefile() throws Exception{
return _imagefile;
}
    public int  _gettileindex() throws Exception{
return _tileindex;
}
    public int  _gettileleft() throws Exception{
return _tileimage.getLeft();
}
    public String  _gettiletag() throws Exception{
return BA.ObjectToString(_tileimage.getTag());
}
    public int  _gettiletop() throws Exception{
return _tileimage.getTop();
}
    public int  _gettilewidth() throws Exception{
return _tileimage.getWidth();
}
    // Forwards the click to the callback module as <eventName>_Click
    public String  _imgtile_click() throws Exception{
// No arguments are passed, so with event name Tile the callback's Tile_Click sub runs without
// being told which tile was hit.
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_callbackmodule,_eventname+"_Click");
return "";
}
    public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callback,String _event) throws Exception{
innerInitialize(_ba);
_callbackmodule = _callback;
_eventname = _event;
// The imgTile prefix ties the view's Click event to _imgtile_click; changing it stops clicks from
// being passed on.
_tileimage.Initialize(ba,"imgTile");
// FILL stretches the bitmap to the view's bounds, so any size set later reshapes the image.
_tileimage.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
return "";
}
    public String  _settileheight(int _h) throws Exception{
_tileimage.setHeight(_h);
return "";
}
    public String  _setimagefile(String _f) throws Exception{
_imagefile = _f;
// The file is loaded from the assets folder, and the name is kept for _getimagefile.
_tileimage.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_imagefile).getObject());
return "";
}
    public String  _settileindex(int _i) throws Exception{
// Only stored; the view itself never uses the index.
_tileindex = _i;
return "";
}
    public String  _settileleft(int _l) throws Exception{
_tileimage.setLeft(_l);
return "";
}
    // The tag doubles as the accessibility description
    public String  _settiletag(String _t) throws Exception{
anywheresoftware.b4a.objects.Accessibility _acc = null;
_acc = new anywheresoftware.b4a.objects.Accessibility();
_tileimage.setTag((Object)(_t));
// Screen readers announce the same text that _gettiletag returns.
_acc.SetContentDescription((android.view.View)(_tileimage.getObject()),BA.ObjectToCharSequence(_t));
return "";
}
    public String  _settiletop(int _t) throws Exception{
_tileimage.setTop(_t);
return "";
}
    public String  _settilewidth(int _w) throws Exception{
_tileimage.setWidth(_w);
return "";
}
    private void innerInitialize(BA _ba) throws Exception {
        // Built once per instance; htSubs is static, so the first tile loads the sub table and
        // later tiles reuse it.
        if (ba == null) {
            ba = new anywheresoftware.b4a.BA(_ba, this, htSubs, "com.solrovik.bubbletap.clstile");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        // Both paths run _class_globals, which creates the image wrapper that _initialize then
        // sets up.
        if (anywheresoftware.b4a.BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", clstile.class).invoke(this, new Object[] {null});
        }
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

        /**
         * Shared by every clstile instance.
         */
        private static HashMap<String, Method> htSubs;

    // Subs are dispatched through htSubs, so nothing is handled here
    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
}
