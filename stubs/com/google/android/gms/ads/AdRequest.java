/* Stand-in for Google's ad library, which cannot be had here: a request that only carries test devices. */
package com.google.android.gms.ads;

public class AdRequest {

	/** Names the emulator as a test device. */
	public static final String DEVICE_ID_EMULATOR = "TEST_EMULATOR";

	public static final class Builder {

		/**
		 * The device is ignored in this stub, unlike the library's builder, which records it as a
		 * test device.
		 */
		public Builder addTestDevice(String testDevice) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
