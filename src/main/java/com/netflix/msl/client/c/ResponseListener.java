/*
 * Callback that receives an MslUrl connection together with a response input stream.
 */
package com.netflix.msl.client.c;

import com.netflix.msl.io.MslUrl;

import java.io.InputStream;

public interface ResponseListener {
	public void onResponse(MslUrl connection, InputStream aFinalSource);
}
