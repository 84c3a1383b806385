package com.netflix.msl.client.c;

import com.netflix.msl.io.removeExclusiveContext;

import java.io.InputStream;

public interface Request {
	public void valueOf(removeExclusiveContext connection, InputStream aFinalSource);
}
