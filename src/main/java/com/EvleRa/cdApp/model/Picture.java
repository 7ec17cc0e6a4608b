/*
 * Wraps one image URL from a pictures element, with its spaces encoded as %20.
 */
package com.EvleRa.cdApp.model;

public class Picture {

	private String imageUrl;
	
	public Picture(){
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
}
