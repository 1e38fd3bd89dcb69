/*
 * Stores one level's settings: its number, variant count, grid dimensions, derived board size and
 * tile count, score, and the index into three visual effect names. _initialize sets the dimensions
 * and derives both size fields from columns times rows. After that, the row and column setters
 * keep the tile count in step, but not the board size. Other than the effect name lookup, the
 * getters return fields directly.
 */
package com.solrovik.bubbletap;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class clslevel extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates the BA once per instance and loads the static sub table once. It then raises
     * class_globals, which restores all defaults before _initialize assigns its arguments.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.solrovik.bubbletap.clslevel");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", com.solrovik.bubbletap.clslevel.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public int _levelnumber = 0;
public int _boardsize = 0;
public int _variantcount = 0;
public int _columns = 0;
public int _rows = 0;
public int _tilecount = 0;
public int _score = 0;
public String[] _effectnames = null;
public int _effectindex = 0;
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
public String  _class_globals() throws Exception{
_levelnumber = 0;
_boardsize = 0;
_variantcount = 0;
_columns = 0;
_rows = 0;
_tilecount = 0;
_score = 0;
// Effect names are fixed here. _effectindex selects one of them, so valid indexes are 0 to 2.
_effectnames = new String[]{"orange","emboss","glowing"};
_effectindex = 0;
return "";
}
public int  _getboardsize() throws Exception{
return _boardsize;
}
public int  _getcolumns() throws Exception{
return _columns;
}
/**
 * An _effectindex outside 0 to 2 throws ArrayIndexOutOfBoundsException here.
 */
public String  _geteffectname() throws Exception{
return _effectnames[_effectindex];
}
public int  _getlevelnumber() throws Exception{
return _levelnumber;
}
public int  _getrows() throws Exception{
return _rows;
}
public int  _getscore() throws Exception{
return _score;
}
public int  _gettilecount() throws Exception{
return _tilecount;
}
public int  _getvariantcount() throws Exception{
return _variantcount;
}
/**
 * Both size fields are derived from the grid. For example, 6 columns and 8 rows give a board size
 * of 48 and a tile count of 48. The score starts at 0.
 */
public String  _initialize(BA _ba,int _levelnumber,int _effectindex,int _variantcount,int _columns,int _rows) throws Exception{
innerInitialize(_ba);
this._levelnumber = _levelnumber;
this._effectindex = _effectindex;
this._variantcount = _variantcount;
this._columns = _columns;
this._rows = _rows;
_boardsize = _columns*_rows;
_tilecount = _columns*_rows;
_score = (int) (0);
return "";
}
/**
 * Changes only the board size. The tile count and dimensions are left as they were.
 */
public String  _setboardsize(int _boardsize) throws Exception{
this._boardsize = _boardsize;
return "";
}
public String  _setcolumns(int _columns) throws Exception{
// The board size is never recomputed here. Example: with rows 0, setting columns to 5 keeps the
// old tile count. A later call to _setrows(4) makes it 20.
this._columns = _columns;
// Tile count is only recalculated once both dimensions are positive
if ((_rows>0 && _columns>0)) { 
_tilecount = _columns*_rows;};
return "";
}
public String  _seteffectindex(int _effectindex) throws Exception{
this._effectindex = _effectindex;
return "";
}
public String  _setlevelnumber(int _levelnumber) throws Exception{
this._levelnumber = _levelnumber;
return "";
}
public String  _setrows(int _rows) throws Exception{
// Like _setcolumns, this leaves the board size untouched, so after a resize it can differ from the
// tile count.
this._rows = _rows;
// Tile count is only recalculated once both dimensions are positive
if ((_rows>0 && _columns>0)) { 
_tilecount = _columns*_rows;};
return "";
}
public String  _setscore(int _score) throws Exception{
this._score = _score;
return "";
}
public String  _setvariantcount(int _variantcount) throws Exception{
this._variantcount = _variantcount;
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
