/*
 * A carrier and number pair that SongParser collects from each callertune element inside a song.
 */
package com.EvleRa.cdApp.model;

public class CallerTune {

	private String carrier;
	private String number;

	public CallerTune() {
	}

	public void setCarrier(String carrier) {
		this.carrier = carrier;
	}

	public void setNumber(String number) {
		this.number = number;
	}

}
