package com.netflix.mediaclient.service.deviceauth.esn;

/**
 * EsnHolder.getEsn returns its PrvEsn through this type.
 */
public interface AuthFailureError {
    byte[] AuthFailureError();

    String NoConnectionError();

    String Request();

    String Request$ResourceLocationType();

    String ServerError();
}
