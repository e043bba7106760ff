/*
 * Holds a publisher id given at construction and returns it unchanged.
 */
package com.game.resources.game.speedhiker;

public class AdController {
	private final String _publisherId;

	public AdController(String publisherId) {
		_publisherId = publisherId;
	}

	public String getPublisherId() {
		return _publisherId;
	}
}
