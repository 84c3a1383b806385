package com.netflix.mediaclient.service.webclient;

import java.net.URL;

/**
 * ServiceUrlProvider extends this interface, so every ServiceUrlProvider must implement all three URL methods.
 */
public interface UrlProvider {

    URL getUrl();

    URL getUrl(String prefix);

    URL createUrl(String path);
}
