/*
 * Stand-in for the outside image loader's load status (see ImageQuery): where an image came from.
 */
package com.query.callback;

public class LoadStatus {

	public static final int NETWORK = 1;
	public static final int MEMORY = 2;
	public static final int FAILED = 3;

	private final int source;

	public LoadStatus(int source) {
		this.source = source;
	}

	public int getSource() {
		return source;
	}
}
