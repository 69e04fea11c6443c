/*
 * Stands for the Facebook SDK's FacebookAuthorizationException (a refused sign-in).
 */
package com.facebook;

/**
 * Only a no-argument constructor here; the SDK's takes a message.
 */
public class FacebookAuthorizationException extends FacebookException {
}
