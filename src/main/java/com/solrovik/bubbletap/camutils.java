/*
 * Provides image helpers: computing a size that fits inside a bounding box while keeping the
 * aspect ratio, and loading a bitmap sampled to a requested size, optionally rotated to match the
 * file's EXIF Orientation tag. All work happens in static methods that take the caller's BA, and
 * getObject always throws, so the module is never used as an object.
 */
package com.solrovik.bubbletap;

import anywheresoftware.b4a.BA;

public class camutils {
	private static camutils mostCurrent = new camutils();
	
public anywheresoftware.b4a.keywords.Common __c = null;
public com.solrovik.bubbletap.main _main = null;
public com.solrovik.bubbletap.starter _starter = null;
public com.solrovik.bubbletap.options _options = null;
public com.solrovik.bubbletap.highscores _highscores = null;
public com.solrovik.bubbletap.help _help = null;
public com.solrovik.bubbletap.purchase _purchase = null;
public com.solrovik.bubbletap.challengesactivity _challengesactivity = null;
public com.solrovik.bubbletap.stats _stats = null;
public com.solrovik.bubbletap.httputils2service _httputils2service = null;

public static Object  getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
public static String  _process_globals() throws Exception{
return "";
}
// Scales width and height by the largest factor that fits inside maxwidth x maxheight.
public static int[] _calculatefitsize(anywheresoftware.b4a.BA _ba,int _width,int _height,int _maxwidth,int _maxheight) throws Exception{
float _factor;
// Taking the smaller ratio keeps both sides within bounds and keeps the aspect ratio; for example
// 4000x3000 into 800x800 gives ratios 0.2 and 0.267, so factor 0.2 and size 800x600. A factor
// above 1 enlarges small images.
_factor = (float) (anywheresoftware.b4a.keywords.Common.Min(_maxwidth/(double)_width,_maxheight/(double)_height));
// The int casts truncate, so a scaled side of 333.9 becomes 333.
return new int[]{(int) (_width*_factor),(int) (_height*_factor)};
}
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _loadorientedbitmap(anywheresoftware.b4a.BA _ba,String _dir,String _fn,int _width,int _height,boolean _applyorientation) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
com.rootsoft.bitmaplibrary.BitmapLibrary _bmplib = null;
anywheresoftware.b4a.agraham.jpegutils.ExifUtils _eu = null;
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmp = anywheresoftware.b4a.keywords.Common.LoadBitmapSample(_dir,_fn,_width,_height);
if (_applyorientation) {
_bmplib = new com.rootsoft.bitmaplibrary.BitmapLibrary();
_eu = new anywheresoftware.b4a.agraham.jpegutils.ExifUtils();
try {
// The process-level BA is used when present, otherwise the caller's BA.
_bmplib.Initialize(_ba.processBA == null ? _ba : _ba.processBA,"");
_eu.Initialize(_dir,_fn);
anywheresoftware.b4a.keywords.Common.LogImpl("823724052",_eu.getAttribute("Orientation"),0);
// EXIF orientation 3, 6 and 8 mean the image must be rotated by 180, 90 and 270 degrees
switch (BA.switchObjectToInt(_eu.getAttribute("Orientation"),BA.NumberToString(3),BA.NumberToString(6),BA.NumberToString(8))) {
case 0: {
_bmp = (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), _bmplib.rotateBitmap(_bmp.getObject(),(float) (180))));
 break; }
case 1: {
_bmp = (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), _bmplib.rotateBitmap(_bmp.getObject(),(float) (90))));
 break; }
case 2: {
_bmp = (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), _bmplib.rotateBitmap(_bmp.getObject(),(float) (270))));
 break; }
}
 } 
       catch (Exception e30) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e30);
// Any failure in initializing the libraries, reading EXIF or rotating is stored as the last
// exception and logged, and the method still returns the sampled bitmap without further rotation.
anywheresoftware.b4a.keywords.Common.LogImpl("823724064",anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage(),0);
 }
 }
return _bmp;
}
}
