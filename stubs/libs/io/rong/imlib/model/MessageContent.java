// Stand-in for RongCloud IMLib's io.rong.imlib.model.MessageContent: the abstract base of every
// message body (TextMessage is the only one provided).
package io.rong.imlib.model;

/**
 * No abstract encode() here, unlike the SDK's MessageContent, which every body must implement.
 */
public abstract class MessageContent {
}
