/*
 * Declares one boolean query, ServerError(), for implementers to answer.
 */
package com.netflix.mediaclient.service;

public interface EventSender {
  boolean ServerError();
}
