// Stand-in for agraham's B4A JpegUtils ExifUtils (not served by any registry); it hands on to
// android.media.ExifInterface.
package anywheresoftware.b4a.agraham.jpegutils;

import android.media.ExifInterface;

import anywheresoftware.b4a.objects.streams.File;

import java.io.InputStream;

public class ExifUtils {
	private ExifInterface exif;

	public void Initialize(String dir, String fileName) throws Exception {
		InputStream in = File.OpenInput(dir, fileName).getObject();
		try {
			exif = new ExifInterface(in);
		} finally {
			in.close();
		}
	}

	public String getAttribute(String tag) {
		return exif.getAttribute(tag);
	}
}
