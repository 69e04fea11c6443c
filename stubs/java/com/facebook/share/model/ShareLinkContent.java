/*
 * Stands for the Facebook SDK's ShareLinkContent; only its type is asked for (ShareDialog.canShow).
 */
package com.facebook.share.model;

public final class ShareLinkContent extends ShareContent {
}
