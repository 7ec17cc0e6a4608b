/* Stand-in for Google's ad library, which cannot be had here: a request that only carries test devices. */
package com.google.android.gms.ads;

public class AdRequest {

	/** Names the emulator as a test device. */
	public static final String a_4 = "TEST_EMULATOR";

	public static final class Builder {

		public Builder b(String testDevice) {
			return this;
		}

		public AdRequest a() {
			return build();
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
