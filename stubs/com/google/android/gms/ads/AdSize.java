/* Stand-in for Google's ad library, which cannot be had here: the two sizes the app asks for. */
package com.google.android.gms.ads;

public final class AdSize {

	/**
	 * These sizes carry no width or height in this stub, unlike the library's AdSize.
	 */
	public static final AdSize MEDIUM_RECTANGLE = new AdSize();
	public static final AdSize SMART_BANNER = new AdSize();
}
