// Stand-in for a KTPlay error.
package com.ktplay.open;

public class KTError {
	public final String description;

	KTError(String description) {
		this.description = description;
	}
}
