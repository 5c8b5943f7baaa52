// Stand-in for the Android IDE's debug log hook. It would forward the app's log to the IDE package
// that it is given; no such IDE is here, so it does nothing.
package adrt;

import android.content.Context;

public class ADRTLogCatReader {
	
	public static void onContext(Context _context, String _idePackage) {
	}
}
