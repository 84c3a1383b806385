package com.netflix.mediaclient.net;

/**
 * The network agent's configuration.
 */
public class values {
}
