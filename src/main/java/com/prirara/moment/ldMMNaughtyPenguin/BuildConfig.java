package com.prirara.moment.ldMMNaughtyPenguin;

public final class BuildConfig {
	public static final boolean DEBUG = true;
}
